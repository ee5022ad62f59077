package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.BuckleRepository;
import net.pelvorio.app.contract.BuckleOrderDetailContract;

/**
 * Holds the view it was built with and creates the BuckleOrderDetailContract.Model for it.
 */
public class TagModule {
    private BuckleOrderDetailContract.View tagSource;

    public TagModule(BuckleOrderDetailContract.View tagSource) {
        this.tagSource = tagSource;
    }

    public BuckleOrderDetailContract.View getTagSource() {
        return tagSource;
    }

    /**
     * Builds a new BuckleRepository on every call; nothing is cached here.
     */
    public BuckleOrderDetailContract.Model createTag(ApiService api) {
        return new BuckleRepository(api);
    }
}
