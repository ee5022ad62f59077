/*
 * Runs the two steps of mobile validation: sendSmsCode asks the model to text a code, and
 * validateMobile submits the code the user entered. Both subscribe on the io scheduler and observe
 * on the Android main thread. Both use an ApiObserver that checks BaseBean.success(). A failed
 * response is rebuilt as an ApiException from its status and message and passed to the observer's
 * onError. Server-reported failures and transport failures therefore end in one handler.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.ValidateMobileContract;

/**
 * Presenter that texts a code to the current mobile, then validates the mobile with it.
 */
public class ValidateMobilePresenter
        extends BasePresenter<ValidateMobileContract.Model, ValidateMobileContract.View> {

    public ValidateMobilePresenter(ValidateMobileContract.Model model, ValidateMobileContract.View view) {
        super(model, view);
    }

    /**
     * On success the view shows loading. A failure response is turned into an ApiException and
     * sent to onError.
     */
    public void sendSmsCode() {
        model.requestSmsCode()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {

                    @Override
                    public void onNext(BaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(BaseBean response) {
                        if (response.success()) {
                            // The qualified ValidateMobilePresenter.this.view makes it explicit
                            // that the presenter's view, not anything reachable from the anonymous
                            // observer, gets the call.
                            ValidateMobilePresenter.this.view.showLoading();
                        } else {
                            io.reactivex.Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                            // Handing the exception to onError reuses ApiObserver's error handling
                            // for a response the server marked as failed.
                            onError(new ApiException(response.getStatus(), response.getMessage()));
                        }
                    }
                });
    }

    /**
     * Same as sendSmsCode except for the SMS code, and on success this one hides loading
     * instead.
     */
    public void validateMobile(String smsCode) {
        // smsCode is sent exactly as given; no length or format check happens here.
        model.requestValidateMobile(smsCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {

                    @Override
                    public void onNext(BaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(BaseBean response) {
                        if (response.success()) {
                            // A successful validation is reported only through hideLoading; the
                            // response body is not otherwise read.
                            ValidateMobilePresenter.this.view.hideLoading();
                        } else {
                            io.reactivex.Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                            onError(new ApiException(response.getStatus(), response.getMessage()));
                        }
                    }
                });
    }
}
