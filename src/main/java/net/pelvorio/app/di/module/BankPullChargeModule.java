/*
 * Module for the bank pull charge screen with no Dagger annotations. BankPullChargeViewFactory and
 * BankPullChargeModelFactory call its two methods.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.BankApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BankPullChargeContract;

/**
 * Keeps the view given at construction. provideModel returns a new BankApi wrapping the given api on
 * every call.
 */
public class BankPullChargeModule {

    /**
     * Assigned only in the constructor; a null argument passes through to getView unchanged.
     */
    private BankPullChargeContract.View view;

    public BankPullChargeModule(BankPullChargeContract.View view) {
        this.view = view;
    }

    public BankPullChargeContract.View getView() {
        return view;
    }

    public BankPullChargeContract.Model provideModel(ApiService api) {
        return new BankApi(api);
    }
}
