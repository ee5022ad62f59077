/*
 * Dagger module for the index screen: getView exposes the stored IndexContract.View, and
 * provideApi wraps whatever ApiService it is given in an IndexService. IndexViewFactory and
 * IndexApiFactory call these two methods.
 */
package net.pelvorio.app.di.module;

import dagger.Module;
import dagger.Provides;
import net.pelvorio.app.api.IndexService;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.IndexContract;

/**
 * Holds the index view and builds IndexService around the shared ApiService.
 */
@Module
public class IndexModule {

    private IndexContract.View view;

    public IndexModule(IndexContract.View view) {
        this.view = view;
    }

    @Provides
    public IndexContract.View getView() {

        return view;
    }

    /**
     * Returns a new IndexService on each call.
     */
    @Provides
    public IndexContract.Api provideApi(ApiService apiService){
        return new IndexService(apiService);
    }
}
