package net.pelvorio.app.presenter;

import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.BSSignContract;

/**
 * Presenter for identity verification, sign codes and the chat enable and disable calls.
 */
public class SignPresenter
        extends BasePresenter<BSSignContract.Model, BSSignContract.View> {

    public SignPresenter(BSSignContract.Model model, BSSignContract.View view) {
        super(model, view);
    }

    /**
     * Sends the real name, ID card number and mobile number to the model for verification. The
     * result object is handed to the view unchanged.
     */
    public void verifySign(String realName, String idCard, String mobile) {
        model.verifySign(realName, idCard, mobile)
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
     * Requests a sign code for the mobile number. On success the view is told to show loading.
     */
    public void modifySign(String mobile) {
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

    public void enableChat(long userId) {
        model.requestSignStatus(userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {

                    @Override
                    public void onNext(BaseBean response) {
                        handleResult(response);
                    }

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
     * On success the view's showSignError is called, not an error path.
     */
    public void disableChat(long userId) {
        model.requestCancelSign(userId)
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
     * Fetches the chat key and passes only its string to showMessage.
     */
    public void initContext() {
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
