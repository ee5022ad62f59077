/*
 * Keeps the CustomerDetailContract.View given at construction. It builds that contract's Api as a
 * ShoppingCartApiImpl over a CustomerApi.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ShoppingCartApiImpl;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.CustomerDetailContract;

public class CustomerDetailModule {
    private CustomerDetailContract.View delegate;

    public CustomerDetailModule(CustomerDetailContract.View delegate) {
        this.delegate = delegate;
    }
    public CustomerDetailContract.View getDelegate(){
        return delegate;
    }

    /**
     * Every call returns a new ShoppingCartApiImpl around the passed api.
     */
    public CustomerDetailContract.Api createBinding(CustomerApi api){
        return new ShoppingCartApiImpl(api);
    }
}
