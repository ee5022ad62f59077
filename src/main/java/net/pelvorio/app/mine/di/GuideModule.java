/*
 * Stores the guide view and builds a new OperationGuideModelImpl over the given ApiService on each
 * providePresenter call. Both methods are package-private, so only code in this package, such as
 * the factories, can reach them.
 */
package net.pelvorio.app.mine.di;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.model.OperationGuideModelImpl;
import net.pelvorio.app.mine.mvp.contract.GuideContract;

/**
 * 操作指引
 */
public class GuideModule {
    private GuideContract.GuideView view;

    public GuideModule(final GuideContract.GuideView view) {
        this.view = view;
    }

    GuideContract.GuideView getView(){
        return view;
    }

    GuideContract.GuideModel providePresenter(final ApiService apiService){
        return new OperationGuideModelImpl(apiService);
    }

}
