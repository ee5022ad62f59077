package net.pelvorio.app.toolkit.module;

import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalcResultContract;
import net.pelvorio.app.toolkit.mvp.model.LoanCalcResultModel;

public class LoanCalcModule {

    private LoanCalcResultContract.LoanCalcResultView view;

    /**
     * The given view is returned unchanged by getView(); passing null makes LoanCalcViewFactory
     * throw at injection.
     */
    public LoanCalcModule(LoanCalcResultContract.LoanCalcResultView view) {
        this.view = view;
    }

    LoanCalcResultContract.LoanCalcResultView getView() {
        return view;
    }

    /**
     * Each call builds a new LoanCalcResultModel over the given API.
     */
    LoanCalcResultContract.Presenter providePresenter(CustomerApi customerApi) {
        return new LoanCalcResultModel(customerApi);
    }
}
