/*
 * Stores a HomeContract.View and builds the HomeContract.Api. CreditCardViewFactory reads the view
 * through getDelegate, and CreditCardApiFactory passes a resolved ProductApi to createBinding.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.BannerApiImpl;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.HomeContract;

/**
 * Holds the view given at construction and builds the Api from a ProductApi, not an ApiService.
 */
public class CreditCardModule {
    private  HomeContract.View delegate;

    /**
     * A null view is accepted here and is only rejected later by the service factory.
     */
    public CreditCardModule(HomeContract.View delegate) {
        this.delegate=delegate;
    }
    /**
     * Returns the constructor argument as is, so a null view surfaces only in
     * CreditCardViewFactory's check.
     */
    public HomeContract.View getDelegate(){
        return delegate;
    }
    /**
     * Each call makes a new BannerApiImpl around the given ProductApi.
     */
    public HomeContract.Api createBinding(ProductApi api){
        return new BannerApiImpl(api);
    }

}
