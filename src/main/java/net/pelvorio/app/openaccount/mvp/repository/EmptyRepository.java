/*
 * Implements the method-less empty model, keeping the AccountApi it is given in a field.
 */
package net.pelvorio.app.openaccount.mvp.repository;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.openaccount.mvp.contract.EmptyContract;

public class EmptyRepository implements EmptyContract.EmptyModel {
    private AccountApi api;

    public EmptyRepository(AccountApi api) {
        this.api = api;
    }
}
