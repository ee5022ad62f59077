/*
 * Handles the SMS steps of a BS sign and the chat key lookup: sending a code, verifying it,
 * waiving a sign and fetching the key. Three of the calls subscribe with a raw ApiObserver, so
 * onNext receives Object and casts it to the expected bean before handing it to a view method.
 * waiveSign uses a hand-written Observer instead. It checks the BaseBean success flag itself and
 * shows its own toast on error, bypassing ApiObserver's error handling. All results arrive on the
 * main thread, either through RxSchedulers or through the explicit schedulers in waiveSign.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.bean.BSSignSendSmsBean;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.contract.BSSignSmsContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BSSignSmsPresenter extends BasePresenter<BSSignSmsContract.Model, BSSignSmsContract.View> {

    public BSSignSmsPresenter(BSSignSmsContract.Model model, BSSignSmsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * customerId is accepted but not sent. Only the phone number and flag go to the model.
     */
    public void sendSignSms(String telnum, long flag, int customerId) {
        model.requestSendSms(telnum, flag)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object response) {
                        handleSendSms((BSSignSendSmsBean) response);
                    }

                    public void handleSendSms(BSSignSendSmsBean sendSmsBean) {
                        view.showSmsSent(sendSmsBean);
                    }

                });
    }

    /**
     * customerId is accepted but not sent. The phone number, code and flag go to the model, and
     * the bean is handed to the view unchanged.
     */
    public void verifySignSms(String telnum, String phoneCode,long flag, int customerId) {
        model.verifySignSms(telnum, phoneCode,flag)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object response) {
                        handleVerify((BSSignVerifyBean) response);
                    }

                    public void handleVerify(BSSignVerifyBean bsSignVerifyBean) {
                        view.showVerifyResult(bsSignVerifyBean);
                    }

                });
    }

    /**
     * Schedulers are set explicitly here instead of through RxSchedulers, and a plain Observer is
     * used rather than ApiObserver. A successful BaseBean shows loading.
     */
    public void waiveSign(long signId) {
        model.requestWaiveSign(signId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    // The Disposable is dropped, so nothing in this presenter can cancel the waive
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object response) {
                        handleSignStatus((BaseBean) response);
                    }

                    // A failed status is wrapped in an ApiException with the bean's status and
                    // message, then passed to this observer's own onError.
                    public void handleSignStatus(BaseBean baseBean) {
                        if (baseBean.success()) {
                            view.showLoading();
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an ApiException supplies a message to show. Any other Throwable,
                        // such as a network error, falls back to the fixed text on the next line,
                        // and so does an ApiException whose getErrorMessage is null.
                        String message = e instanceof ApiException ? ((ApiException) e).getErrorMessage() : null;
                        ToastUtils.showToast(context, message != null ? message : "服务器连接失败");
                    }

                    // Completion needs no action, because the result was already handled in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The chat key string is passed to the view through showMessage.
     */
    public void loadChatKey() {
        model.requestChatKey()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object response) {
                        handleChatKey((ChatKeyBean) response);
                    }

                    public void handleChatKey(ChatKeyBean chatKeyBean) {
                        view.showMessage(chatKeyBean.getChatKey());
                    }

                });

    }
}
