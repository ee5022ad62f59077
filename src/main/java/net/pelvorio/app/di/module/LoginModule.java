/*
 * Keeps the login view given at construction and builds a model from an ApiService, supplying both
 * sides of the login verification contract.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.SmsLoginRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.LoginVerifyContract;

public class LoginModule {
    private LoginVerifyContract.View view;

    public LoginModule(LoginVerifyContract.View view) {
        this.view = view;
    }

    LoginVerifyContract.View getView() {
        return view;
    }

    /**
     * Each call wraps the given ApiService in a new SmsLoginRepository, typed as the contract's
     * Model.
     */
    LoginVerifyContract.Model providePresenter(ApiService api) {
        return new SmsLoginRepository(api);
    }

}
