/*
 * Keeps the BatchBuyFilterContract.View given at construction. It also builds that contract's Api
 * as a CustomerPickService over a CustomerApi.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.CustomerPickService;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.BatchBuyFilterContract;

public class BatchBuyFilterModule {
    /**
     * Stored without a null check; getDelegate returns this same instance every time.
     */
    private BatchBuyFilterContract.View delegate;

    public BatchBuyFilterModule(BatchBuyFilterContract.View delegate) {
        this.delegate = delegate;
    }

    public BatchBuyFilterContract.View getDelegate(){
        return delegate;
    }

    /**
     * Every call builds a new CustomerPickService around the given api.
     */
    public BatchBuyFilterContract.Api createBinding(CustomerApi api){
        return new CustomerPickService(api);
    }

}
