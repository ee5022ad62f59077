/*
 * Sends the plan request built by the page through model.createPlan, on the schedulers
 * RxSchedulers applies. Errors get ApiObserver's default handling, and a response leads to a
 * single view call.
 */
package net.pelvorio.app.signbuckle.mvp.presenter;

import android.annotation.SuppressLint;

import net.pelvorio.app.bean.BuckleSettingBean;
import net.pelvorio.app.bean.request.BucklePlanCreateRequestBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.signbuckle.mvp.contract.BucklePlanContract;

/**
 * Presenter for the instalment setting page; showLoading opens the result dialog.
 */
@SuppressLint("CheckResult")
public class BucklePlanPresenter extends BasePresenter<BucklePlanContract.BucklePlanApi, BucklePlanContract.BucklePlanView> {

    public BucklePlanPresenter(BucklePlanContract.BucklePlanApi model, BucklePlanContract.BucklePlanView view) {
        super(model, view);
    }

    public void createBucklePlan(BucklePlanCreateRequestBean request) {
        model.createPlan(request).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BuckleSettingBean>(context, view) {
                    @Override
                    public void onNext(BuckleSettingBean bean) {
                        // The returned BuckleSettingBean is not read; only the arrival of a
                        // response matters here.
                        view.showLoading();
                    }
                });
    }
}
