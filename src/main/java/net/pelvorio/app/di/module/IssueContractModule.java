package net.pelvorio.app.di.module;

import net.pelvorio.app.api.SignContractRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.ChatContract;

/**
 * Supplies the ChatContract view and model; getView returns the constructor argument unchanged.
 */
public class IssueContractModule {
    private ChatContract.View view;

    public IssueContractModule(ChatContract.View view) {
        this.view = view;
    }

    public ChatContract.View getView() {
        return view;
    }

    /**
     * Each call creates a new SignContractRepository.
     */
    public ChatContract.Model providePresenter(ApiService api) {
        return new SignContractRepository(api);
    }
}
