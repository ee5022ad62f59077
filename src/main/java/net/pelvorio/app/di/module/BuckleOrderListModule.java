/*
 * Module for the buckle order list screen that stores its view for getView and, through
 * provideModel, wraps an ApiService in a BuckleOrderApiImpl acting as the model.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.BuckleOrderApiImpl;
import net.pelvorio.app.contract.BuckleOrderListContract;

/**
 * Holds the view it was built with and creates the BuckleOrderListContract.Model for it.
 */
public class BuckleOrderListModule {
    /**
     * Assigned only by the constructor, so getView hands back that exact reference.
     */
    private BuckleOrderListContract.View view;

    public BuckleOrderListModule(BuckleOrderListContract.View view) {
        this.view = view;
    }

    public BuckleOrderListContract.View getView() {
        return view;
    }

    /**
     * Builds a new BuckleOrderApiImpl on every call; nothing is cached here.
     */
    public BuckleOrderListContract.Model provideModel(ApiService api) {
        return new BuckleOrderApiImpl(api);
    }
}
