/*
 * Dagger module for the bank-sign screen: it keeps the view passed to its constructor and returns
 * that same reference from getView, while provideApi builds the Api from whatever ApiService
 * Dagger injects.
 */
package net.pelvorio.app.di.module;

import dagger.Module;
import dagger.Provides;
import net.pelvorio.app.api.BankSignService;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BankSignContract;

/**
 * Holds one view handed in at construction and builds the bank-sign service on request.
 */
@Module
public class BankSignModule{

    /**
     * Set once in the constructor and never reassigned, so every getView call returns one
     * reference.
     */
    private BankSignContract.View view;

    public BankSignModule(BankSignContract.View view) {
        this.view = view;
    }

    @Provides
    public BankSignContract.View getView() {

        return view;
    }

    /**
     * Each call wraps the given ApiService in a new BankSignService.
     */
    @Provides
    public BankSignContract.Api provideApi(ApiService apiService){
        return new BankSignService(apiService);
    }
}
