/*
 * Pairs one HouseQueryContract.View with a builder for its model: the model factory calls
 * provideModel with an ApiService, and the view factories read getView.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.QueryHistoryRepository;
import net.pelvorio.app.contract.HouseQueryContract;

/**
 * Holds the view it was built with and creates the HouseQueryContract.Model for it.
 */
public class HouseQueryModule {
    private HouseQueryContract.View view;

    public HouseQueryModule(HouseQueryContract.View view) {
        // Stored as given, null included; a null surfaces only when a view factory null-checks it.
        this.view = view;
    }

    public HouseQueryContract.View getView() {
        return view;
    }

    /**
     * Builds a new QueryHistoryRepository on every call; nothing is cached here.
     */
    public HouseQueryContract.Model provideModel(ApiService api) {
        return new QueryHistoryRepository(api);
    }
}
