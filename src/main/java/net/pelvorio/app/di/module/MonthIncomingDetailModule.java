/*
 * Provides for MonthIncomingDetailContract: getView returns the stored view, and providePresenter
 * wraps a ProductApi in an IncomingDetailRepository typed as MonthIncomingDetailContract.Model.
 * Both accessors are package-private, so only classes in this package reach them.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.IncomingDetailRepository;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.MonthIncomingDetailContract;

/**
 * Supplies the MonthIncomingDetailContract view and model for one screen; the view passed in is
 * handed back unchanged.
 */
public class MonthIncomingDetailModule {
    private MonthIncomingDetailContract.View view;

    public MonthIncomingDetailModule(MonthIncomingDetailContract.View view) {
        this.view = view;
    }

    MonthIncomingDetailContract.View getView() {
        return view;
    }

    /**
     * Each call builds a new IncomingDetailRepository, so callers never share a model.
     */
    MonthIncomingDetailContract.Model providePresenter(ProductApi api) {
        return new IncomingDetailRepository(api);
    }
}
