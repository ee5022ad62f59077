/*
 * Loads the message list and marks messages read, all through the model. loadMessages picks its
 * observer from the flag before subscribing, and both observers cast each emission to a list of
 * MessageInfoBean and show it. readAllMessages and readMessage send an action and check the
 * BaseBean reply with success(). On success they hide loading or show the empty state, and on
 * failure they pass an ApiException to ApiObserver's onError. Only the view and context from the
 * base class are shared between calls.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MessageInfoBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.contract.MessageInfoContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageInfoPresenter extends BasePresenter<MessageInfoContract.Model, MessageInfoContract.View> {

    public MessageInfoPresenter(MessageInfoContract.Model model, MessageInfoContract.View rootView) {
        super(model, rootView);
    }

    public void loadMessages(int state, long flag) {
        // A flag of 1 uses ApiObserver bound to the view. Any other value uses BaseObserver, which
        // shows loading after the base error handling. The flag is also passed to the request.
        BaseObserver observer = (flag == 1L) ? (new ApiObserver(context, view) {

            @Override
            public void onNext(Object response) {
                // The cast is unchecked: a List of another element type gets past it and fails
                // later where an element is used, while a non-List throws ClassCastException at
                // once.
                handleMessages((List<MessageInfoBean>) response);
            }

            public void handleMessages(List<MessageInfoBean> messageInfoBeans) {
                view.showMessages(messageInfoBeans);
            }
        }) : (new BaseObserver(context) {

            @Override
            public void onNext(Object response) {
                handleMessages((List<MessageInfoBean>) response);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoading();
            }

            public void handleMessages(List<MessageInfoBean> messageInfoBeans) {
                view.showMessages(messageInfoBeans);
            }
        });
        // state goes to the request unchanged alongside the flag.
        model.requestMessages(state, flag)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    /**
     * On success the loading indicator is hidden. A failed BaseBean is turned into an ApiException
     * carrying its status and message, then routed to onError.
     */
    public void readAllMessages(int messageType) {
        // Schedulers are set directly here: the request runs on io and the reply is handled on the
        // main thread.
        model.requestMessageAction(messageType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {

                    @Override
                    public void onNext(Object response) {
                        // An emission that is not a BaseBean throws ClassCastException here.
                        handleAction((BaseBean) response);
                    }

                    public void handleAction(BaseBean baseBean) {
                        if (baseBean.success()) {
                            view.hideLoading();
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            // onError here is ApiObserver's, so a rejected reply is reported the
                            // same way as a transport failure.
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }

                });
    }

    /**
     * On success the view is switched to its empty state.
     */
    public void readMessage(long messageId) {
        // messageId is used only to build the request. On success the view is switched to empty
        // whatever it showed before.
        model.requestMessageRead(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {

                    @Override
                    public void onNext(Object response) {
                        handleDelete((BaseBean) response);
                    }

                    public void handleDelete(BaseBean baseBean) {
                        if (baseBean.success()) {
                            view.showEmpty();
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }

                });

    }

}
