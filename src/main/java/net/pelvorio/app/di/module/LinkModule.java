package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.BuckleOrderApiImpl;
import net.pelvorio.app.contract.BuckleOrderListContract;

/**
 * Holds the view it was built with and creates the BuckleOrderListContract.Model for it.
 */
public class LinkModule {
    private BuckleOrderListContract.View2 linkSource;

    public LinkModule(BuckleOrderListContract.View2 linkSource) {
        this.linkSource = linkSource;
    }

    public BuckleOrderListContract.View2 getLinkSource() {
        return linkSource;
    }

    /**
     * Builds a new BuckleOrderApiImpl on every call; nothing is cached here.
     */
    public BuckleOrderListContract.Model createLink(ApiService api) {
        return new BuckleOrderApiImpl(api);
    }
}
