/*
 * Screen module for buckle details: the view is fixed at construction and returned unchanged by
 * getView, and provideModel turns an ApiService into the model.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.BuckleDetailsRepository;
import net.pelvorio.app.contract.BuckleDetailsContract;

/**
 * Holds the view it was built with and creates the BuckleDetailsContract.Model for it.
 */
public class BuckleDetailsModule {
    /**
     * Assigned only in the constructor, so getView always returns that same reference, null
     * included.
     */
    private BuckleDetailsContract.View view;

    public BuckleDetailsModule(BuckleDetailsContract.View view) {
        this.view = view;
    }

    public BuckleDetailsContract.View getView() {
        return view;
    }

    /**
     * Builds a new BuckleDetailsRepository on every call; nothing is cached here.
     */
    public BuckleDetailsContract.Model provideModel(ApiService api) {
        return new BuckleDetailsRepository(api);
    }
}
