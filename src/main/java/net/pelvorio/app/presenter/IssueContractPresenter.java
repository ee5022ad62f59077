/*
 * Drives the requests of one contract signing, each keyed by signId: sending the contract, sending
 * the voice check, waiving the sign and loading the sign process, plus fetching a chat key. The
 * four sign requests share one shape. The BaseBean reply is checked with success(), a good reply
 * goes to a view method, and a failed one is wrapped in an ApiException with the reply's status
 * and message. The methods hold no shared state, so none depends on another having run first.
 */
package net.pelvorio.app.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.IssueContractContract;

/**
 * Issue-contract presenter; each request runs on io and reports on the main thread, routing a failed
 * success() to onError.
 */
public class IssueContractPresenter extends BasePresenter<IssueContractContract.Model, IssueContractContract.View> {
    public IssueContractPresenter(IssueContractContract.Model model, IssueContractContract.View view) {
        super(model, view);
    }

    /**
     * Sends the contract for the sign and passes the whole bean to showContractSent.
     */
    public void sendContract(long signId) {
        model.requestSendContract(signId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // A reply the server rejects never reaches showContractSent.
                        if (bean.success()) {
                            view.showContractSent(bean);
                        } else {
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            // Calling onError directly gives the rejection to ApiObserver's error
                            // handling, the same path a network failure takes.
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }
                });
    }

    /**
     * Sends the voice check for the sign and shows the returned status.
     */
    public void sendVoice(long signId) {
        model.requestSendVoice(signId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.success()) {
                            // The whole bean is passed, not just its status.
                            view.showVoiceSent(bean);
                        } else {
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }
                });
    }

    /**
     * Uses a plain Observer, so neither ApiObserver's view handling nor its error reporting
     * applies; the only visible outcome is hiding loading on success.
     */
    public void waiveSign(long signId) {
        // The anonymous Observer's onSubscribe ignores the Disposable, so this request cannot be
        // cancelled once started.
        model.requestWaiveSign(signId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.success()) {
                            view.hideLoading();
                        } else {
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            // This onError is the anonymous Observer's own method below, not
                            // ApiObserver's.
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the sign process and shows the result bean.
     */
    public void loadSignProcess(long signId) {
        model.requestSignProcess(signId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.success()) {
                            // The full reply bean goes to showOperationResult, and the view reads
                            // the process out of it.
                            view.showOperationResult(bean);
                        } else {
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the chat key and shows it through showMessage.
     */
    public void loadChatKey() {
        // Unlike the sign calls, this one uses RxSchedulers.applySchedulers and has no success()
        // check, so any reply that arrives is shown.
        model.requestChatKey()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ChatKeyBean>(context, view) {
                    @Override
                    public void onNext(ChatKeyBean bean) {
                        // Whatever getChatKey returns, null included, is passed to showMessage.
                        view.showMessage(bean.getChatKey());
                    }
                });
    }
}
