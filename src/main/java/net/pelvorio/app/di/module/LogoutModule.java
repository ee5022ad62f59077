/*
 * Pairs a LogoutContract.View with a model builder: LogoutModelFactory gets a LogoutApi wrapping
 * the given ApiService from provideModel, and LogoutViewFactory reads the view through getView.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.LogoutApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.LogoutContract;

/**
 * The view field is package-visible, so code in this package can replace it. provideModel builds
 * a new LogoutApi per call.
 */
public class LogoutModule {

    LogoutContract.View view;

    public LogoutModule(LogoutContract.View view) {
        this.view = view;
    }

    public LogoutContract.View getView() {
        return view;
    }

    public LogoutContract.Model provideModel(ApiService api) {
        return new LogoutApi(api);
    }
}
