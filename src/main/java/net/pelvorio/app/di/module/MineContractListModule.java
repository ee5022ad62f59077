/*
 * Gathers what the contract-list screen needs: its stored view, a model made by wrapping an
 * ApiService in MineContractRepository, and a MineContractAdapter. The accessors are
 * package-private, so only code in this package can call them.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.R;
import net.pelvorio.app.api.MineContractRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.MineContractListContract;
import net.pelvorio.app.ui.adapter.MineContractAdapter;

/**
 * Supplies the MineContractListContract view, its model and the list adapter.
 */
public class MineContractListModule {
    private MineContractListContract.View view;

    public MineContractListModule(MineContractListContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor argument as is, null included.
     */
    MineContractListContract.View getView() {
        return view;
    }

    /**
     * Each call builds a new MineContractRepository.
     */
    MineContractListContract.Model providePresenter(ApiService api) {
        return new MineContractRepository(api);
    }

    /**
     * Each call returns a new adapter bound to the item_mine_contract row layout, so adapters are
     * never shared.
     */
    MineContractAdapter provideAdapter() {
        return new MineContractAdapter(R.layout.item_mine_contract);
    }
}
