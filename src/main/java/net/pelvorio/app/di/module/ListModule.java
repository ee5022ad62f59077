package net.pelvorio.app.di.module;

import net.pelvorio.app.api.LawInquiryRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.LawContract;

/**
 * Supplies the LawContract view and model; the view given to the constructor is returned as-is.
 */
public class ListModule {
    private LawContract.View2 view;

    public ListModule(LawContract.View2 view) {
        this.view = view;
    }

    public LawContract.View2 getView() {
        return view;
    }

    /**
     * Creates a new LawInquiryRepository on every call.
     */
    public LawContract.Model providePresenter(ApiService api) {
        return new LawInquiryRepository(api);
    }
}
