/*
 * Dagger module for OpenPage that keeps the AdvertisingView passed in and binds it, along with an
 * OpenPageModel built around the injected TokenApi.
 */
package net.pelvorio.app.discounts.component;

import dagger.Module;
import dagger.Provides;

import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.discounts.mvp.contract.OpenPageContract;
import net.pelvorio.app.discounts.mvp.model.OpenPageModel;

@Module
public class OpenPageModule {
    private OpenPageContract.AdvertisingView view;

    public OpenPageModule(OpenPageContract.AdvertisingView view) {
        this.view = view;
    }

    @Provides
    OpenPageContract.AdvertisingView getView() {
        return view;
    }

    /**
     * Each call constructs a new OpenPageModel; the method carries no scope.
     */
    @Provides
    OpenPageContract.Model createModel(TokenApi api) {
        return new OpenPageModel(api);
    }
}
