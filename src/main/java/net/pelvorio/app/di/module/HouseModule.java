/*
 * Dagger module that binds the HouseContract.View it was given and builds a HouseContract.Api
 * around an ApiService. HouseApiFactory calls provideApi with a resolved ApiService.
 */
package net.pelvorio.app.di.module;

import dagger.Module;
import dagger.Provides;
import net.pelvorio.app.api.HouseValuationService;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.HouseContract;

/**
 * Holds the house view and builds HouseValuationService around the ApiService.
 */
@Module
public class HouseModule {

    private HouseContract.View view;

    public HouseModule(HouseContract.View view) {
        this.view = view;
    }

    /**
     * This method has no scope, but it returns the constructor's view, so every request gets that
     * same object.
     */
    @Provides
    public HouseContract.View getView() {

        return view;
    }

    /**
     * Returns a new HouseValuationService on each call.
     */
    @Provides
    public HouseContract.Api provideApi(ApiService apiService){
        return new HouseValuationService(apiService);
    }
}
