/*
 * Binds an IssueContractContract.View and builds its model. providePresenter returns a
 * SignContractRepository typed as IssueContractContract.Model, not a presenter, created around the
 * ApiService passed in.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.SignContractRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.IssueContractContract;

/**
 * Supplies the IssueContractContract view and model; getView returns the constructor argument unchanged.
 */
public class IssueContractModule {
    private IssueContractContract.View view;

    public IssueContractModule(IssueContractContract.View view) {
        this.view = view;
    }

    public IssueContractContract.View getView() {
        return view;
    }

    /**
     * Each call creates a new SignContractRepository.
     */
    public IssueContractContract.Model providePresenter(ApiService api) {
        return new SignContractRepository(api);
    }
}
