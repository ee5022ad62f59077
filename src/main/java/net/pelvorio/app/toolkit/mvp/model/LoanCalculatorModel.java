/*
 * Implements the empty calculator presenter contract and only stores the CustomerApi passed to its
 * constructor.
 */
package net.pelvorio.app.toolkit.mvp.model;

import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalculatorContract;

public class LoanCalculatorModel implements LoanCalculatorContract.Presenter {

    private CustomerApi model;

    public LoanCalculatorModel(CustomerApi model) {
        this.model = model;
    }
}
