package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.BuckleOrderApiImpl;
import net.pelvorio.app.contract.BuckleOrderListContract;

/**
 * Holds the view it was built with and creates the BuckleOrderListContract.Model for it.
 */
public class LinkModule {
    private BuckleOrderListContract.View linkSource;

    public LinkModule(BuckleOrderListContract.View linkSource) {
        this.linkSource = linkSource;
    }

    public BuckleOrderListContract.View getLinkSource() {
        return linkSource;
    }

    /**
     * Builds a new BuckleOrderApiImpl on every call; nothing is cached here.
     */
    public BuckleOrderListContract.Model createLink(ApiService api) {
        return new BuckleOrderApiImpl(api);
    }
}
