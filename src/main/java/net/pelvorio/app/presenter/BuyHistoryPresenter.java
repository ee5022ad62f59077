/*
 * Provides two kinds of customer purchase data: the purchase history for a cart and batch, and the
 * detail of a single order. Each method issues one model request through the shared RxSchedulers
 * transformer and forwards the result bean to the matching view method. The two requests share no
 * state and may be called in any order.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.CustomerBuyHistoryListBean;
import net.pelvorio.app.bean.CustomerBuyOrderDetailBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.CustomerBuyHistoryContract;

public class BuyHistoryPresenter extends BasePresenter<CustomerBuyHistoryContract.Api, CustomerBuyHistoryContract.View> {

    public BuyHistoryPresenter(CustomerBuyHistoryContract.Api model, CustomerBuyHistoryContract.View view) {
        super(model, view);
    }


    /**
     * cartId and batchNo go to the model together; which history entries come back is decided by
     * the server.
     */
    public void loadBuyHistory(long cartId, String batchNo) {
        model
                .getBuyHistory(cartId, batchNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((List<CustomerBuyHistoryListBean>) result);
                    }

                    public void handleResult(List<CustomerBuyHistoryListBean> result) {
                        view.showBuyHistory(result);
                    }
                });
    }

    /**
     * orderId is a String here, unlike the long cartId above, and is passed to the model
     * unchanged.
     */
    public void loadBuyOrderDetail(String orderId) {
        model
                .getBuyOrderDetail(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((CustomerBuyOrderDetailBean) result);
                    }

                    public void handleResult(CustomerBuyOrderDetailBean result) {
                        view.showBuyOrderDetail(result);
                    }
                });
    }
}
