package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.QueryHistoryRepository;
import net.pelvorio.app.contract.HouseQueryContract;

/**
 * Holds the view it was built with and creates the HouseQueryContract.Model for it.
 */
public class AccountModule {
    private HouseQueryContract.View accountSource;

    public AccountModule(HouseQueryContract.View accountSource) {
        this.accountSource = accountSource;
    }

    public HouseQueryContract.View getAccountSource() {
        return accountSource;
    }

    /**
     * Builds a new QueryHistoryRepository on every call; nothing is cached here.
     */
    public HouseQueryContract.Model createAccount(ApiService api) {
        return new QueryHistoryRepository(api);
    }
}
