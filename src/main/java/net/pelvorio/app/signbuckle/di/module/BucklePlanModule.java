/*
 * Keeps the BucklePlan view given at construction and builds the model behind BucklePlanApi; the
 * view and API factories in this package read it through getView and provideApi.
 */
package net.pelvorio.app.signbuckle.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.signbuckle.mvp.contract.BucklePlanContract;
import net.pelvorio.app.signbuckle.mvp.model.BucklePlanModelImpl;

public class BucklePlanModule {
    private BucklePlanContract.BucklePlanView view;

    public BucklePlanModule(BucklePlanContract.BucklePlanView view) {
        this.view = view;
    }

    BucklePlanContract.BucklePlanView getView() {
        return this.view;
    }

    /**
     * Builds a new BucklePlanModelImpl on every call, with nothing cached.
     */
    BucklePlanContract.BucklePlanApi provideApi(ApiService service) {
        return new BucklePlanModelImpl(service);
    }
}
