/*
 * Keeps the ContractStateView given at construction and returns that same instance. Each
 * provideModel call builds a new ContractStateRepository over the supplied AccountApi.
 */
package net.pelvorio.app.openaccount.di.module;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.openaccount.mvp.contract.ContractStateContract;
import net.pelvorio.app.openaccount.mvp.repository.ContractStateRepository;

/**
 * Holds the view of the contract screen and builds its model from AccountApi.
 */
public class ContractModule {
    private final ContractStateContract.ContractStateView view;

    public ContractModule(ContractStateContract.ContractStateView view) {
        this.view = view;
    }

    ContractStateContract.ContractStateView provideView() {
        return view;
    }

    /**
     * Nothing is cached here, so every call creates another repository.
     */
    ContractStateContract.ContractStateModel provideModel(AccountApi api) {
        return new ContractStateRepository(api);
    }
}
