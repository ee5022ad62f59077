package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.QueryHistoryRepository;
import net.pelvorio.app.contract.QueryHouseContract;

/**
 * Holds the view it was built with and creates the QueryHouseContract.Model for it.
 */
public class AccountModule {
    private QueryHouseContract.View2 accountSource;

    public AccountModule(QueryHouseContract.View2 accountSource) {
        this.accountSource = accountSource;
    }

    public QueryHouseContract.View2 getAccountSource() {
        return accountSource;
    }

    /**
     * Builds a new QueryHistoryRepository on every call; nothing is cached here.
     */
    public QueryHouseContract.Model createAccount(ApiService api) {
        return new QueryHistoryRepository(api);
    }
}
