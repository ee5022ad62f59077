/*
 * Pairs a ProductLabelContract.View, read by ProductLabelViewFactory through getDelegate, with
 * createBinding, which ProductLabelApiFactory uses to turn a ProductApi into the Api binding.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ProductLabelService;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ProductLabelContract;

/**
 * Holds the view given at construction, and its accessors are package-private.
 */
public class ProductLabelModule {
    /**
     * Holds the view; set once in the constructor and may be null, which only the view factory
     * checks.
     */
    private ProductLabelContract.View delegate;

    public ProductLabelModule(ProductLabelContract.View delegate) {
        this.delegate = delegate;
    }

    /**
     * Package-private, so any factory reading it must live in this package.
     */
    ProductLabelContract.View getDelegate(){
        return delegate;
    }

    /**
     * Each call makes a new ProductLabelService around the given ProductApi.
     */
    ProductLabelContract.Api createBinding(ProductApi api){
        return new ProductLabelService(api);
    }
}
