/*
 * Implements the empty presenter contract and only stores the CustomerApi passed to its
 * constructor.
 */
package net.pelvorio.app.toolkit.mvp.model;

import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalcResultContract;

public class LoanCalcResultModel implements LoanCalcResultContract.Presenter {

    private CustomerApi model;

    public LoanCalcResultModel(CustomerApi model) {
        this.model = model;
    }
}
