/*
 * Keeps a GoToBorrowContract.View and builds a HistoryLabelContract.HistoryLabelModel from a
 * ProductApi. The model type comes from the loan HistoryLabelContract, not from
 * GoToBorrowContract.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.HistoryLabelContract;
import net.pelvorio.app.loan.mvp.repository.HistoryLabelRepository;
import net.pelvorio.app.presenter.contract.GoToBorrowContract;

/**
 * Holds the view of the product library page and builds its model from ProductApi.
 */
public class GoToBorrowModule {
    private final GoToBorrowContract.View view;

    public GoToBorrowModule(GoToBorrowContract.View view) {
        this.view = view;
    }

    public GoToBorrowContract.View getView() {
        return view;
    }

    /**
     * Each call makes a new HistoryLabelRepository; nothing is cached.
     */
    public HistoryLabelContract.HistoryLabelModel createModel(ProductApi api) {
        return new HistoryLabelRepository(api);
    }
}
