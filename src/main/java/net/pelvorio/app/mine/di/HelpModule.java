/*
 * Keeps the help view and creates a new ProblemModelImpl from the given ApiService on each
 * providePresenter call. Both methods are package-private and are reached through the factories in
 * this package.
 */
package net.pelvorio.app.mine.di;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.model.ProblemModelImpl;
import net.pelvorio.app.mine.mvp.contract.HelpContract;

/**
 * 常见问题
 */
public class HelpModule {
    private HelpContract.HelpView view;

    public HelpModule(final HelpContract.HelpView view) {
        this.view = view;
    }

    HelpContract.HelpView getView(){
        return view;
    }

    HelpContract.HelpModel providePresenter(final ApiService apiService){
        return new ProblemModelImpl(apiService);
    }

}
