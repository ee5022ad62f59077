/*
 * Holds a bank channel view and builds BankChannelRepository models. Unlike BSSignSmsModule's
 * members, its methods are public, so callers outside the package can use them.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.BankChannelRepository;
import net.pelvorio.app.contract.BankChannelContract;

/**
 * Holds the view it was built with and creates the BankChannelContract.Model for it.
 */
public class BankChannelModule {
    /**
     * Fixed after construction, since no method reassigns it. getView returns it, null included.
     */
    private BankChannelContract.View view;

    public BankChannelModule(BankChannelContract.View view) {
        this.view = view;
    }

    public BankChannelContract.View getView() {
        return view;
    }

    /**
     * Builds a new BankChannelRepository on every call; nothing is cached here.
     */
    public BankChannelContract.Model provideModel(ApiService api) {
        return new BankChannelRepository(api);
    }
}
