/*
 * Asks the model for charge records at offset 0 and passes the list to the view. showProgress is
 * called before the request, and request errors are left to ApiObserver.
 */
package net.pelvorio.app.discounts.mvp.presenter;

import android.annotation.SuppressLint;

import java.util.List;

import net.pelvorio.app.bean.PullChargeRecordBean;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.discounts.mvp.contract.PullRecordContract;

/**
 * 充值记录
 */
@SuppressLint("CheckResult")
public class ChargeRecordPresenter extends BasePresenter<PullRecordContract.Model, PullRecordContract.ChargeRecordView> {

    public ChargeRecordPresenter(PullRecordContract.Model model, PullRecordContract.ChargeRecordView view) {
        super(model, view);
    }

    public void loadChargeRecords() {
        view.showProgress();
        model.fetchChargeRecords(0)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // The cast checks only for List; a list holding other element types fails
                        // later, when its items are read.
                        view.showChargeRecords((List<PullChargeRecordBean>) o);
                    }
                });
    }
}
