package net.pelvorio.app.di.module;

import net.pelvorio.app.api.MobileUpdateApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.UpdateMobileContract;

/**
 * Keeps the view given at construction. createSearch returns a new MobileUpdateApi wrapping the
 * given api on every call.
 */
public class SearchModule2 {
    private UpdateMobileContract.View searchSource;

    public SearchModule2(UpdateMobileContract.View searchSource) {
        this.searchSource = searchSource;
    }

    public UpdateMobileContract.View getSearchSource() {
        return searchSource;
    }

    public UpdateMobileContract.Model createSearch(ApiService api) {
        return new MobileUpdateApi(api);
    }
}
