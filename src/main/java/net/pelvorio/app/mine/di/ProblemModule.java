/*
 * Keeps the problem-list view and builds a new ProblemListModelImpl over the given ApiService on
 * each providePresenter call. Both methods are package-private, so only code in this package, such
 * as the factories, reaches them.
 */
package net.pelvorio.app.mine.di;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.model.ProblemListModelImpl;
import net.pelvorio.app.mine.mvp.contract.ProblemContract;

/**
 * 问题列表Module
 */
public class ProblemModule {
    private ProblemContract.ProblemView view;

    public ProblemModule(final ProblemContract.ProblemView view) {
        this.view = view;
    }

    ProblemContract.ProblemView getView(){
        return view;
    }

    ProblemContract.ProblemModel providePresenter(final ApiService apiService){
        return new ProblemListModelImpl(apiService);
    }
}
