/*
 * Serves LoginContract: getView returns the view given at construction, and providePresenter
 * builds a model, a LoginRepository typed as LoginContract.Model, around the supplied ApiService.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.LoginRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.LoginContract;

/**
 * Supplies the LoginContract view and model; the view is held and returned unchanged.
 */
public class PhoneLoginModule {
    private LoginContract.View view;

    public PhoneLoginModule(LoginContract.View view) {
        // No null check; the view is kept as passed.
        this.view = view;
    }

    public LoginContract.View getView() {
        return view;
    }

    /**
     * Each call builds a new LoginRepository over the given ApiService.
     */
    public LoginContract.Model providePresenter(ApiService api) {
        return new LoginRepository(api);
    }
}
