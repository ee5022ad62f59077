/*
 * Holds one LawContract.View and creates its model: providePresenter returns a
 * LawInquiryRepository typed as LawContract.Model, wrapping the ApiService it receives, while
 * getView returns the stored view.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.LawInquiryRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.LawContract;

/**
 * Supplies the LawContract view and model; the view given to the constructor is returned as-is.
 */
public class LawModule {
    private LawContract.View view;

    public LawModule(LawContract.View view) {
        this.view = view;
    }

    public LawContract.View getView() {
        return view;
    }

    /**
     * Creates a new LawInquiryRepository on every call.
     */
    public LawContract.Model providePresenter(ApiService api) {
        return new LawInquiryRepository(api);
    }
}
