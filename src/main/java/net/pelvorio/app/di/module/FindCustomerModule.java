/*
 * Dagger module that binds the OpenAccountContract.View it was constructed with and builds
 * OpenAccountContract.Api from a CustomerApi. FindCustomerViewFactory and FindCustomerApiFactory
 * call these methods.
 */
package net.pelvorio.app.di.module;

import dagger.Module;
import dagger.Provides;
import net.pelvorio.app.api.AccountService;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.OpenAccountContract;

/**
 * Holds the account-opening view and builds AccountService around a CustomerApi.
 */
@Module
public class FindCustomerModule{

    private OpenAccountContract.View view;

    public FindCustomerModule(OpenAccountContract.View view) {
        this.view = view;
    }

    @Provides
    public OpenAccountContract.View getView() {
        return view;
    }

    /**
     * Returns a new AccountService on each call; nothing here caches it.
     */
    @Provides
    public OpenAccountContract.Api provideApi(CustomerApi customerApi){
        return new AccountService(customerApi);
    }
}
