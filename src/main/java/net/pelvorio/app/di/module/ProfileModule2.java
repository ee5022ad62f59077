package net.pelvorio.app.di.module;

import net.pelvorio.app.api.LogoutApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.LogoutContract;

/**
 * The view field is package-visible, so code in this package can replace it. createProfile builds
 * a new LogoutApi per call.
 */
public class ProfileModule2 {

    LogoutContract.View profileSource;

    public ProfileModule2(LogoutContract.View profileSource) {
        this.profileSource = profileSource;
    }

    public LogoutContract.View getProfileSource() {
        return profileSource;
    }

    public LogoutContract.Model createProfile(ApiService api) {
        return new LogoutApi(api);
    }
}
