/*
 * Drives the apply-to-use screen. Each public method asks the model for an Observable of BaseBean
 * and subscribes with an ApiObserver bound to the presenter's context and view. onNext then checks
 * the bean's success flag. On success the view is updated directly. On failure an ApiException is
 * built from the bean's status and message and passed to the same observer's onError, so a failure
 * reported in the response body takes the same path as a transport error. Both calls use the model
 * and view that BasePresenter holds.
 */
package net.pelvorio.app.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.ApplyToUseContract;

/**
 * Presenter for applying to use the app and requesting a verify code; both calls run on the io
 * scheduler and deliver results on the Android main thread.
 */
public class ApplyToUsePresenter extends BasePresenter<ApplyToUseContract.Model, ApplyToUseContract.View> {

    public ApplyToUsePresenter(ApplyToUseContract.Model model, ApplyToUseContract.View view) {
        super(model, view);
    }

    /**
     * Sends the name, phone and code; on success the returned data is appended to a
     * fixed base address and shown to the user as a toast.
     */
    public void applyToUse(String name, String phone, String code) {
        model.applyToUse(name, phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // success() is checked before getData(), so the cast below only runs on
                        // beans that report success. For example, data "abc" gives the base
                        // address followed by abc.
                        if (baseBean.success()) {
                            // The response data is cast to String, so a non-string payload throws
                            // ClassCastException here.
                            String url = "https://appv3.example/"+(String) baseBean.getData();
                            view.showToast(url);
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            // A response that arrived but reports failure is routed through this
                            // observer's own onError, so the view sees the same error handling as
                            // a network failure.
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }

    /**
     * Requests a verify code for the phone; success only hides the loading indicator.
     */
    public void requestVerifyCode(String phone) {
        model.requestVerifyCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A failed code request does not hide the loading indicator here. Whatever
                        // ApiObserver's onError does is the only handling it gets.
                        if (baseBean.success()) {
                            view.hideLoading();
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }
}
