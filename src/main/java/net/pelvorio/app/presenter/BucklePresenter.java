/*
 * Binds an ApiService model to a BuckleMvp.BuckleView through BasePresenter. loadBuckleData makes
 * no request and does not touch the view.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.presenter.contract.BuckleMvp;

/**
 * Presenter of the older deduction tab.
 */
public class BucklePresenter extends BasePresenter<ApiService, BuckleMvp.BuckleView> {

    public BucklePresenter(ApiService model, BuckleMvp.BuckleView view) {
        super(model, view);
    }

    /**
     * The api of this version has no deduction total, so the total keeps its layout text.
     */
    public void loadBuckleData() {
    }
}
