/*
 * Keeps the About view given at construction and builds the About model. The view is only stored
 * and handed back, while providePresenter makes a new ProfileModelImpl over the given ApiService
 * on every call.
 */
package net.pelvorio.app.mine.di;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.model.ProfileModelImpl;
import net.pelvorio.app.mine.mvp.contract.AboutContract;

/**
 * 关于视图
 */
public class AboutModule {
    private AboutContract.AboutView view;

    public AboutModule(final AboutContract.AboutView view) {
        this.view = view;
    }

    public AboutContract.AboutView getView() {
        return view;
    }

    public AboutContract.AboutModel providePresenter(final ApiService apiService) {
        return new ProfileModelImpl(apiService);
    }

}
