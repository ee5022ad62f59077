/*
 * Submits withdrawal settings by passing six values to the model's saveWithdrawSetting: cashRate
 * as a Long and the rest as strings. The request runs on the io scheduler, and its result is
 * observed on the Android main thread, where the view is updated.
 */
package net.pelvorio.app.openaccount.mvp.presenter;

import android.annotation.SuppressLint;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.openaccount.mvp.contract.SaveWithdrawContract;

/**
 *
 *  开户提交
 *
 */
@SuppressLint("CheckResult")
public class SubmitPresenter extends BasePresenter<SaveWithdrawContract.SaveWithdrawModel, SaveWithdrawContract.SaveWithdrawView> {

    public SubmitPresenter(SaveWithdrawContract.SaveWithdrawModel model, SaveWithdrawContract.SaveWithdrawView view) {
        super(model, view);
    }



    public void submitMerchantInfo(Long cashRate, String cashFeeExt1, String cashFeeExt2, String cashFeeFixed, String dayMaxCash, String singleCashMax) {
        model.saveWithdrawSetting(cashRate, cashFeeExt1, cashFeeExt2, cashFeeFixed, dayMaxCash, singleCashMax)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleSubmitResult(((BaseBean) o));
                    }

                    public void handleSubmitResult(BaseBean bean) {
                        // success() decides the outcome: true calls showLoading, and false wraps
                        // the status and message in an ApiException for this observer's onError,
                        // the same path that request failures take.
                        if (bean.success()) {
                            view.showLoading();
                        } else {
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }

                });
    }
}
