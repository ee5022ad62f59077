/*
 * Keeps the CityListContract.View given at construction and turns a ProductApi into the list
 * model. CityListModelFactory calls provideModel and CityListViewFactory calls getView.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.api.CityRepository;
import net.pelvorio.app.contract.CityListContract;

/**
 * Holds the view it was built with and creates the CityListContract.Model from a ProductApi.
 */
public class CityListModule {
    /**
     * Assigned only in the constructor.
     */
    private CityListContract.View view;

    public CityListModule(CityListContract.View view) {
        this.view = view;
    }

    public CityListContract.View getView() {
        return view;
    }

    /**
     * Builds a new CityRepository on every call; nothing is cached here.
     */
    public CityListContract.Model provideModel(ProductApi api) {
        return new CityRepository(api);
    }
}
