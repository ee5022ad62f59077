/*
 * Loads the deduction order list and its detail views through the model. Each request uses
 * RxSchedulers.applySchedulers and hands its bean straight to a single view method. The list
 * request picks its observer by id. The sign detail, deduction info, deduction detail and chat key
 * lookups all use ApiObserver bound to the context and view, so their errors take the same path.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.BuckleOrderBean;
import net.pelvorio.app.bean.BuckleOrderInfoBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.contract.BuckleOrderListContract;

/**
 * Presenter for the deduction order list screen, plus the sign and deduction detail lookups.
 */
public class BuckleOrderListPresenter extends BasePresenter<BuckleOrderListContract.Model, BuckleOrderListContract.View> {

    public BuckleOrderListPresenter(BuckleOrderListContract.Model model, BuckleOrderListContract.View view) {
        super(model, view);
    }

    /**
     * The id chooses the observer. With id 1, ApiObserver handles errors its usual way through the
     * view. Any other id uses a BaseObserver whose onError also calls view.hideLoading(), and
     * whose onComplete does nothing.
     */
    public void loadBuckleOrderList(long id, String startTime, String endTime) {
        // Declared as raw BaseObserver so either branch can be assigned to it. The ApiObserver
        // branch compiles only because ApiObserver is a BaseObserver.
        BaseObserver observer;
        // Only exactly 1 picks ApiObserver. For example, 0 and 2 both take the BaseObserver
        // branch.
        if (id == 1) {
            observer = new ApiObserver<List<BuckleOrderBean>>(context, view) {
                @Override
                public void onNext(List<BuckleOrderBean> data) {
                    handleList(data);
                }

                public void handleList(List<BuckleOrderBean> data) {
                    view.showBuckleOrders(data);
                }
            };
        } else {
            // This branch is built with only the context, so BaseObserver gets no view. Its
            // onError calls super first, so the base error handling finishes before the loading
            // indicator is hidden.
            observer = new BaseObserver<List<BuckleOrderBean>>(context) {
                @Override
                public void onNext(List<BuckleOrderBean> data) {
                    handleList(data);
                }

                @Override
                public void onError(Throwable throwError) {
                    super.onError(throwError);
                    view.hideLoading();
                }

                public void handleList(List<BuckleOrderBean> data) {
                    view.showBuckleOrders(data);
                }

                // This empty override replaces BaseObserver's own onComplete, so completion has no
                // effect in this branch.
                @Override
                public void onComplete() {

                }
            };
        }
        // The time range is passed to the model unchanged. Either observer hands the list straight
        // to view.showBuckleOrders().
        model.requestBuckleOrders(id, startTime, endTime)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    // 签约详情
    public void loadSignOrder(long id) {
        // The sign detail goes to showSignOrderInfo. Errors take ApiObserver's path, unlike the
        // non-1 list branch.
        model.requestSignOrder(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<SignOrderInfoBean>(context, view) {

                    @Override
                    public void onNext(SignOrderInfoBean data) {
                        handleSignOrder(data);
                    }

                    public void handleSignOrder(SignOrderInfoBean data) {
                        view.showSignOrderInfo(data);
                    }


                });
    }

    // 代扣详情
    public void loadBuckleOrderInfo(long id) {
        model.requestBuckleOrderInfo(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BuckleOrderInfoBean>(context, view) {

                    @Override
                    public void onNext(BuckleOrderInfoBean data) {
                        handleBuckleOrderInfo(data);
                    }

                    public void handleBuckleOrderInfo(BuckleOrderInfoBean data) {
                        view.showBuckleOrderInfo(data);
                    }
                });
    }

    /**
     * Same handling as loadBuckleOrderInfo, but the data comes from requestBuckleOrderDetail. Both
     * feed view.showBuckleOrderInfo().
     */
    public void loadBuckleOrderDetail(long id) {
        model.requestBuckleOrderDetail(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BuckleOrderInfoBean>(context, view) {
                    @Override
                    public void onNext(BuckleOrderInfoBean data) {
                        handleBuckleOrderInfo(data);
                    }

                    public void handleBuckleOrderInfo(BuckleOrderInfoBean data) {
                        view.showBuckleOrderInfo(data);
                    }
                });
    }

    /**
     * Same chat-key request as in BuckleOrderPresenter. Only the key string reaches the view.
     */
    public void loadChatKey() {
        // A ChatKeyBean is required, or the call fails. Its key string, even if null, is passed to
        // showMessage without a check.
        model.requestChatKey()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ChatKeyBean>(context, view) {
                   @Override
                    public void onNext(ChatKeyBean data) {
                            handleChatKey(data);
                   }
                    public void handleChatKey(ChatKeyBean data) {
                        view.showMessage(data.getChatKey());
                    }
                });
    }
}
