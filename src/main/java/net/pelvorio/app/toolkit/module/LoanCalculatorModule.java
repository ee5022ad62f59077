/*
 * Holds the calculator view and builds a new LoanCalculatorModel from a CustomerApi whenever a
 * presenter is requested.
 */
package net.pelvorio.app.toolkit.module;

import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalculatorContract;
import net.pelvorio.app.toolkit.mvp.model.LoanCalculatorModel;

public class LoanCalculatorModule {

    private LoanCalculatorContract.LoanCalculatorView view;

    /**
     * getView() returns this view unchanged; if it is null, LoanCalculatorViewFactory throws at
     * injection.
     */
    public LoanCalculatorModule(LoanCalculatorContract.LoanCalculatorView view) {
        this.view = view;
    }

    LoanCalculatorContract.LoanCalculatorView getView() {
        return view;
    }

    /**
     * Each call returns a new model, and the model is what fills the presenter slot.
     */
    LoanCalculatorContract.Presenter providePresenter(CustomerApi customerApi) {
        return new LoanCalculatorModel(customerApi);
    }
}
