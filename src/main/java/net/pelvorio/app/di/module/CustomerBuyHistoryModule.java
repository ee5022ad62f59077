/*
 * Keeps the CustomerBuyHistoryContract.View given at construction. It builds that contract's Api
 * as a CustomerBuyApiImpl over a CustomerApi rather than an ApiService.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.CustomerBuyApiImpl;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.CustomerBuyHistoryContract;

public class CustomerBuyHistoryModule {
    private CustomerBuyHistoryContract.View delegate;

    public CustomerBuyHistoryModule(CustomerBuyHistoryContract.View delegate) {
        this.delegate=delegate;
    }
    public CustomerBuyHistoryContract.View getDelegate(){
        return delegate;
    }
    /**
     * Every call wraps the given CustomerApi in a new CustomerBuyApiImpl; nothing is cached.
     */
    public CustomerBuyHistoryContract.Api createBinding(CustomerApi api){
        return new CustomerBuyApiImpl(api);
    }


}
