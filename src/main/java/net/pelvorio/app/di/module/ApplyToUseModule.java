/*
 * Plain holder with no Dagger annotations. It returns its view and wraps an ApiService in an
 * ApplyToUseRepository when asked.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ApplyToUseRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.ApplyToUseContract;

/**
 * Supplies the ApplyToUseContract view and model; the field is package-visible, so it can be
 * reassigned within the package.
 */
public class ApplyToUseModule {
    /**
     * getView returns this field as it currently stands, so a reassignment changes what later
     * calls return.
     */
    ApplyToUseContract.View view;

    public ApplyToUseModule(ApplyToUseContract.View view) {
        this.view = view;
    }

    public ApplyToUseContract.View getView() {
        return view;
    }

    /**
     * Each call builds a new ApplyToUseRepository.
     */
    public ApplyToUseContract.Model providePresenter(ApiService api) {
        return new ApplyToUseRepository(api);
    }
}
