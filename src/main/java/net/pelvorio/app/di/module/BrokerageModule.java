/*
 * Keeps the BrokerageContract.View given at construction. It builds that contract's Api as a
 * BrokerageApiImpl over an ApiService.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.BrokerageApiImpl;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BrokerageContract;

public class BrokerageModule {
    private BrokerageContract.View delegate;

    public BrokerageModule(BrokerageContract.View delegate) {
        this.delegate = delegate;
    }
    public BrokerageContract.View getDelegate(){
        return delegate;
    }
    /**
     * Every call returns a new BrokerageApiImpl wrapping the passed api; nothing is cached.
     */
    public BrokerageContract.Api createBinding(ApiService api){
        return new BrokerageApiImpl(api);
    }

}
