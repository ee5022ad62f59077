package net.pelvorio.app.di.module;

import net.pelvorio.app.api.MobileApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.SimpleActionContract;

/**
 * Keeps the view given at construction; provideModel returns a new MobileApi wrapping the given api
 * on every call.
 */
public class SimpleActionModule {
    private SimpleActionContract.View view;

    public SimpleActionModule(SimpleActionContract.View view) {
        this.view = view;
    }

    public SimpleActionContract.View getView() {
        return view;
    }

    public SimpleActionContract.Model provideModel(ApiService api) {
        return new MobileApi(api);
    }
}
