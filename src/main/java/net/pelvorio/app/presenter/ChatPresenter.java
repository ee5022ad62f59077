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
import net.pelvorio.app.contract.ChatContract;

/**
 * Chat presenter; each request runs on io and reports on the main thread, routing a failed
 * success() to onError.
 */
public class ChatPresenter extends BasePresenter<ChatContract.Model, ChatContract.View> {
    public ChatPresenter(ChatContract.Model model, ChatContract.View view) {
        super(model, view);
    }

    /**
     * Requests chat enabling for the customer and passes the whole bean to showChatKey.
     */
    public void queryChatRecord(long customerId) {
        model.requestEnableChat(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.success()) {
                            view.showChatKey(bean);
                        } else {
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }
                });
    }

    /**
     * Calls the disable-chat request and shows the returned status.
     */
    public void pinChat(long customerId) {
        model.requestDisableChat(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.success()) {
                            view.showChatStatus(bean);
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
    public void deleteChat(long customerId) {
        model.requestMarkRead(customerId)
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
     * Calls the recall request and shows the result bean.
     */
    public void muteChat(long customerId) {
        model.requestRecall(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.success()) {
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
    public void initContext() {
        model.requestChatKey()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ChatKeyBean>(context, view) {
                    @Override
                    public void onNext(ChatKeyBean bean) {
                        view.showMessage(bean.getChatKey());
                    }
                });
    }
}
