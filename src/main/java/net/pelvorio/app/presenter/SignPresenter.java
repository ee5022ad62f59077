/*
 * Wraps the sign-related server calls: verifying a sign, sending a sign code, waiving and
 * cancelling a sign, and loading a chat key. verifySign and loadChatKey compose
 * RxSchedulers.applySchedulers() and pass their result on. The three BaseBean calls subscribe on
 * the RxJava IO scheduler, observe on the Android main thread and branch on success(). Each call
 * stands alone and none reads another's result.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.BSSignContract;

/**
 * Presenter for identity verification, sign codes and the waive and cancel sign calls.
 */
public class SignPresenter
        extends BasePresenter<BSSignContract.Model, BSSignContract.View> {

    public SignPresenter(BSSignContract.Model model, BSSignContract.View view) {
        super(model, view);
    }

    /**
     * Sends the mobile number, SMS code and sign id to the model for verification. The
     * result object is handed to the view unchanged.
     */
    public void verifySign(String mobile, String smsCode, String signId) {
        model.verifySign(mobile, smsCode, signId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BSSignVerifyBean>(context, view) {

                    @Override
                    public void onNext(BSSignVerifyBean response) {
                        handleResult(response);
                    }

                    public void handleResult(BSSignVerifyBean response) {
                        SignPresenter.this.view.showVerifyResult(response);
                    }
                });
    }

    /**
     * Only the mobile number goes to the model. On success the view is told to show its loading
     * state.
     */
    public void sendSignCode(String mobile) {
        model.requestSignCode(mobile)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {

                    @Override
                    public void onNext(BaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(BaseBean response) {
                        // Responses that report a failure are rebuilt as ApiException from their
                        // status and message, then sent to Observable.error and to onError.
                        if (response.success()) {
                            SignPresenter.this.view.showLoading();
                        } else {
                            io.reactivex.Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                            onError(new ApiException(response.getStatus(), response.getMessage()));
                        }
                    }
                });
    }

    /**
     * signId is a long here, while verifySign takes it as a String. On success the view's loading
     * state is hidden.
     */
    public void waiveSign(long signId) {
        model.requestWaiveSign(signId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {

                    @Override
                    public void onNext(BaseBean response) {
                        handleResult(response);
                    }

                    // A failure body goes to this observer's onError as an ApiException built from
                    // its status and message.
                    public void handleResult(BaseBean response) {
                        if (response.success()) {
                            SignPresenter.this.view.hideLoading();
                        } else {
                            io.reactivex.Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                            onError(new ApiException(response.getStatus(), response.getMessage()));
                        }
                    }
                });
    }

    /**
     * On a success() response the view's showSignError is called. A failure body follows the same
     * ApiException path as the other sign calls.
     */
    public void cancelSign(long signId) {
        model.requestCancelSign(signId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {

                    @Override
                    public void onNext(BaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(BaseBean response) {
                        if (response.success()) {
                            SignPresenter.this.view.showSignError();
                        } else {
                            io.reactivex.Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                            onError(new ApiException(response.getStatus(), response.getMessage()));
                        }
                    }
                });
    }

    /**
     * The view gets only the chat key string from the response, through showMessage.
     */
    public void loadChatKey() {
        model.requestChatKey()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ChatKeyBean>(context, view) {

                    @Override
                    public void onNext(ChatKeyBean response) {
                        handleChatKey(response);
                    }

                    public void handleChatKey(ChatKeyBean response) {
                        SignPresenter.this.view.showMessage(response.getChatKey());
                    }
                });
    }
}
