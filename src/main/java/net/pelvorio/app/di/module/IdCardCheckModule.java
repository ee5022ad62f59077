/*
 * Ties one IdCardCheckContract.View to a model builder: view factories read getView, and the model
 * factory passes an ApiService into provideModel, which returns a FeedbackRepository typed as the
 * contract's Model.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.FeedbackRepository;
import net.pelvorio.app.contract.IdCardCheckContract;

/**
 * Holds the view it was built with and creates the IdCardCheckContract.Model for it.
 */
public class IdCardCheckModule {
    private IdCardCheckContract.View view;

    public IdCardCheckModule(IdCardCheckContract.View view) {
        this.view = view;
    }

    public IdCardCheckContract.View getView() {
        return view;
    }

    /**
     * Builds a new FeedbackRepository on every call; nothing is cached here.
     */
    public IdCardCheckContract.Model provideModel(ApiService api) {
        return new FeedbackRepository(api);
    }
}
