/*
 * Module for the buckle order detail screen: getView returns the view given to the constructor,
 * and provideModel wraps an ApiService in a BuckleRepository serving as the model.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.BuckleRepository;
import net.pelvorio.app.contract.BuckleOrderDetailContract;

/**
 * Holds the view it was built with and creates the BuckleOrderDetailContract.Model for it.
 */
public class BuckleOrderDetailModule {
    /**
     * Never reassigned after construction; a null passed in is returned as null.
     */
    private BuckleOrderDetailContract.View view;

    public BuckleOrderDetailModule(BuckleOrderDetailContract.View view) {
        this.view = view;
    }

    public BuckleOrderDetailContract.View getView() {
        return view;
    }

    /**
     * Builds a new BuckleRepository on every call; nothing is cached here.
     */
    public BuckleOrderDetailContract.Model provideModel(ApiService api) {
        return new BuckleRepository(api);
    }
}
