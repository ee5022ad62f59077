/*
 * Holds one AddContractContract view and turns an ApiService into a ContractRepository model.
 * Neither method carries Dagger annotations here, so they run only when other code calls them.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ContractRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.AddContractContract;

/**
 * Supplies the AddContractContract view and model; getView returns the constructor argument
 * unchanged.
 */
public class AddContractModule {
    /**
     * No method reassigns this field, and a null constructor argument is returned as is.
     */
    private AddContractContract.View view;

    public AddContractModule(AddContractContract.View view) {
        this.view = view;
    }

    AddContractContract.View getView() {
        return view;
    }

    /**
     * Each call returns a fresh ContractRepository.
     */
    AddContractContract.Model providePresenter(ApiService api) {
        return new ContractRepository(api);
    }

}
