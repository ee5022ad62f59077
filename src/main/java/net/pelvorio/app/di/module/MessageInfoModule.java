/*
 * Keeps one MessageInfoContract.View and builds models for it: MessageInfoModelFactory passes an
 * ApiService to provideModel, which wraps it in a MessageInfoRepository, and
 * MessageInfoViewFactory reads getView.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.MessageInfoRepository;
import net.pelvorio.app.contract.MessageInfoContract;

/**
 * Holds the view it was built with and creates the MessageInfoContract.Model for it.
 */
public class MessageInfoModule {
    private MessageInfoContract.View view;

    public MessageInfoModule(MessageInfoContract.View view) {
        // No check here; a null view is first caught when MessageInfoViewFactory null-checks it.
        this.view = view;
    }

    public MessageInfoContract.View getView() {
        return view;
    }

    /**
     * Builds a new MessageInfoRepository on every call; nothing is cached here.
     */
    public MessageInfoContract.Model provideModel(ApiService api) {
        return new MessageInfoRepository(api);
    }
}
