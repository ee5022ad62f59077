/*
 * Keeps the BatchBuyContract.View given at construction. It builds that contract's Api as a
 * BatchBuyService over the passed CustomerApi.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.BatchBuyService;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.BatchBuyContract;

public class BatchBuyModule {
    private BatchBuyContract.View delegate;

    public BatchBuyModule(BatchBuyContract.View delegate) {
        this.delegate = delegate;
    }

    public BatchBuyContract.View getDelegate(){
        return delegate;
    }

    /**
     * A fresh BatchBuyService is created per call, wrapping whatever api is passed in.
     */
    public BatchBuyContract.Api createBinding(CustomerApi api){
        return new BatchBuyService(api);
    }

}
