package net.pelvorio.app.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.VerifyCodeContract;

/**
 * Presenter for uploading an image and requesting a verify code; both calls run on the io
 * scheduler and deliver results on the Android main thread.
 */
public class UploadPresenter extends BasePresenter<VerifyCodeContract.Model, VerifyCodeContract.View> {

    public UploadPresenter(VerifyCodeContract.Model model, VerifyCodeContract.View view) {
        super(model, view);
    }

    /**
     * Sends the file with the org and user ids; on success the returned data is appended to a
     * fixed base address and shown to the user as a toast.
     */
    public void uploadImage(String file, String orgId, String userId) {
        model.verifyCode(file, orgId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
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
    public void verifyCode(String phone) {
        model.requestVerifyCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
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
