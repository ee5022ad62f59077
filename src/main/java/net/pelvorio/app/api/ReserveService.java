/*
 * Implements AgreementContract.Model, keeping the CustomerApi given to its constructor in a
 * private field.
 */
package net.pelvorio.app.api;

import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.AgreementContract;

public class ReserveService implements AgreementContract.Model {

    private CustomerApi api;

    public ReserveService(CustomerApi api){
        this.api= api;
    }



}
