/*
 * Keeps one ProductApplyContract.View for the life of the module and turns an ApiService into the
 * Api binding; ProductApplyApiFactory and ProductApplyViewFactory both read from it.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.BuckleApiImpl;
import net.pelvorio.app.contract.ProductApplyContract;

/**
 * Holds the view it was built with and creates the ProductApplyContract.Api for it.
 */
public class ProductApplyModule {
    private ProductApplyContract.View view;

    public ProductApplyModule(ProductApplyContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view unchanged, null included; ProductApplyViewFactory rejects the null.
     */
    public ProductApplyContract.View getView() {
        return view;
    }

    /**
     * Returns ProductApplyContract.Api, not a Model, and builds a new BuckleApiImpl on every call.
     */
    public ProductApplyContract.Api provideApi(ApiService api) {
        return new BuckleApiImpl(api);
    }
}
