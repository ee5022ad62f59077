/*
 * Serves the older signing tab with two actions. getSignOrderCount does nothing, and startSign
 * opens the sign form activity. The ApiService model is passed to the base class but never called
 * in this presenter.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.presenter.contract.SigningContract;
import net.pelvorio.app.signbuckle.mvp.ui.activity.SignFillInInfoActivity;

/**
 * Presenter of the older signing tab.
 */
public class SigningPresenter extends BasePresenter<ApiService, SigningContract.View> {

    public SigningPresenter(ApiService model, SigningContract.View view) {
        super(model, view);
    }

    /**
     * The api of this version has no sign order count, so the count keeps its layout text.
     */
    public void getSignOrderCount() {
    }

    /**
     * Opens a new, empty sign form, as the current tabs do.
     */
    public void startSign() {
        // Starts the form straight from the presenter's context, with nothing requested from the
        // model first.
        SignFillInInfoActivity.start(context, 0L, null);
    }
}
