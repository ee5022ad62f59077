/*
 * Keeps the HistoryLabelView given at construction and returns it unchanged. Each provideModel
 * call builds a new HistoryLabelRepository over the supplied ProductApi.
 */
package net.pelvorio.app.loan.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.HistoryLabelContract;
import net.pelvorio.app.loan.mvp.repository.HistoryLabelRepository;

/**
 * Holds the view of the product search screen and builds its model from ProductApi.
 */
public class ProductSearchModule {
    private final HistoryLabelContract.HistoryLabelView view;

    public ProductSearchModule(HistoryLabelContract.HistoryLabelView view) {
        this.view = view;
    }

    HistoryLabelContract.HistoryLabelView provideView() {
        return view;
    }

    /**
     * Nothing is cached here, so every call creates another repository.
     */
    HistoryLabelContract.HistoryLabelModel provideModel(ProductApi api) {
        return new HistoryLabelRepository(api);
    }
}
