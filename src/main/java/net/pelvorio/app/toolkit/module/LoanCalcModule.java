package net.pelvorio.app.toolkit.module;

import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalcResultContract;
import net.pelvorio.app.toolkit.mvp.model.LoanCalcResultModel;

public class LoanCalcModule {

    private LoanCalcResultContract.LoanCalcResultView model;

    /**
     * The given view is returned unchanged by model(); passing null makes LoanCalcModelFactory
     * throw at injection.
     */
    public LoanCalcModule(LoanCalcResultContract.LoanCalcResultView model) {
        this.model = model;
    }

    LoanCalcResultContract.LoanCalcResultView model() {
        return model;
    }

    /**
     * Each call builds a new LoanCalcResultModel over the given API.
     */
    LoanCalcResultContract.Presenter providePresenter(CustomerApi customerApi) {
        return new LoanCalcResultModel(customerApi);
    }
}
