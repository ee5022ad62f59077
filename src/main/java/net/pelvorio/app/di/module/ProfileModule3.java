package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.MessageRepository2;
import net.pelvorio.app.contract.MessageInfoContract;

/**
 * Holds the view it was built with and creates the MessageInfoContract.Model for it.
 */
public class ProfileModule3 {
    private MessageInfoContract.View profileSource;

    public ProfileModule3(MessageInfoContract.View profileSource) {
        this.profileSource = profileSource;
    }

    public MessageInfoContract.View getProfileSource() {
        return profileSource;
    }

    /**
     * Builds a new MessageRepository2 on every call; nothing is cached here.
     */
    public MessageInfoContract.Model createProfile(ApiService api) {
        return new MessageRepository2(api);
    }
}
