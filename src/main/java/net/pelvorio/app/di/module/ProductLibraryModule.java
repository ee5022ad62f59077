/*
 * Keeps one ProductLibraryContract.View, fixed at construction, and exposes it through getView
 * with no checks or conversion.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.presenter.contract.ProductLibraryContract;

/**
 * Holds the view of the product library list.
 */
public class ProductLibraryModule {
    private final ProductLibraryContract.View view;

    public ProductLibraryModule(ProductLibraryContract.View view) {
        this.view = view;
    }

    public ProductLibraryContract.View getView() {
        return view;
    }
}
