/*
 * Supplies MineIncomingContract: getView returns the stored view, and providePresenter wraps a
 * ProductApi, not an ApiService, in an IncomingMonthRepository typed as the contract's Model. Both
 * accessors are package-private.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.IncomingMonthRepository;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.MineIncomingContract;

/**
 * Supplies the MineIncomingContract view and model; it depends on ProductApi.
 */
public class MineIncomingModule {
    private MineIncomingContract.View view;

    public MineIncomingModule(MineIncomingContract.View view) {
        this.view = view;
    }

    MineIncomingContract.View getView() {
        return view;
    }

    /**
     * Each call builds a new IncomingMonthRepository.
     */
    MineIncomingContract.Model providePresenter(ProductApi api) {
        return new IncomingMonthRepository(api);
    }
}
