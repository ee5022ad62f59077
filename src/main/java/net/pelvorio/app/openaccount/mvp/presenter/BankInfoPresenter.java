/*
 * Saves the bank details from the basic-info step and reports the outcome to the view.
 * saveBankInfo subscribes on the io scheduler and observes on the Android main thread, so the
 * request runs off the UI thread and the view callbacks run on it.
 */
package net.pelvorio.app.openaccount.mvp.presenter;

import android.annotation.SuppressLint;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.openaccount.mvp.contract.BasicInfoContract;

/**
 *
 *  开户-基础信息界面
 *
 */
@SuppressLint("CheckResult")
public class BankInfoPresenter extends BasePresenter<BasicInfoContract.BasicInfoModel, BasicInfoContract.BasicInfoView> {

    /**
     *  构造器
     * @param basicInfoModel
     * @param basicInfoView
     */
    public BankInfoPresenter(BasicInfoContract.BasicInfoModel basicInfoModel, BasicInfoContract.BasicInfoView basicInfoView) {
        super(basicInfoModel, basicInfoView);
    }


    public void saveBankInfo(String bankName, String bankCode, String bankNo, String bankRealName, String bankMobile, Integer contactAddrIfBank) {
        model.saveBasicInfo(bankName, bankCode, bankNo, bankRealName, bankMobile, contactAddrIfBank)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleSaveResult(((BaseBean) o));
                    }

                    public void handleSaveResult(BaseBean bean) {
                        // A response can arrive normally yet report failure, and success() decides
                        // which. On success the view gets showLoading. Otherwise an ApiException
                        // built from the bean's status and message is passed to this observer's
                        // own onError, so a rejected save takes the same error path as a failed
                        // request.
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
