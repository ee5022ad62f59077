/*
 * Holds the VersionContract view given at construction and builds the version model when asked,
 * wrapping the passed ApiService in a new AppInfoRepository on every providePresenter call.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.AppInfoRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.VersionContract;

/**
 * Supplies the VersionContract view and model; the view is returned unchanged.
 */
public class VersionModule {
    private VersionContract.View view;

    public VersionModule(VersionContract.View view) {
        this.view = view;
    }

    public VersionContract.View getView() {
        return view;
    }

    /**
     * Each call builds a new AppInfoRepository.
     */
    public VersionContract.Model providePresenter(ApiService api) {
        return new AppInfoRepository(api);
    }
}
