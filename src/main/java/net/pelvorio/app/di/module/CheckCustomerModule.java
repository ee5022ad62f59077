/*
 * Keeps the CheckCustomerContract.View given at construction. It builds that contract's Api as a
 * CustomerSearchService over an ApiService.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.CustomerSearchService;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.CheckCustomerContract;

public class CheckCustomerModule {
    /**
     * Stored unchecked, so a null view passes straight through getDelegate.
     */
    private CheckCustomerContract.View delegate;

    public CheckCustomerModule(CheckCustomerContract.View delegate) {
        this.delegate = delegate;
    }
    public CheckCustomerContract.View getDelegate(){
        return delegate;
    }
    /**
     * Every call creates a new CustomerSearchService.
     */
    public CheckCustomerContract.Api createBinding(ApiService api){
        return new CustomerSearchService(api);
    }

}
