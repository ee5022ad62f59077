package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.FeedbackRepository;
import net.pelvorio.app.contract.IdCardCheckContract;

/**
 * Holds the view it was built with and creates the IdCardCheckContract.Model for it.
 */
public class SearchModule3 {
    private IdCardCheckContract.View searchSource;

    public SearchModule3(IdCardCheckContract.View searchSource) {
        this.searchSource = searchSource;
    }

    public IdCardCheckContract.View getSearchSource() {
        return searchSource;
    }

    /**
     * Builds a new FeedbackRepository on every call; nothing is cached here.
     */
    public IdCardCheckContract.Model createSearch(ApiService api) {
        return new FeedbackRepository(api);
    }
}
