/*
 * Loads a sign order and sends sign actions through the model, handing each reply to a view
 * method. The action calls receive a BaseBean whose status is checked in onNext. A success goes to
 * the view, and a failure is packed into an ApiException and passed to the observer's own onError.
 * getSignOrders fetches one page of orders for the list screens.
 */
package net.pelvorio.app.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.SignOrderBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.SignOrderContract;

public class SignOrderPresenter extends BasePresenter<SignOrderContract.Model, SignOrderContract.View> {

    public SignOrderPresenter(SignOrderContract.Model model, SignOrderContract.View view){
        super(model, view);
    }

    public void loadSignOrderInfo(long orderId){
        model.requestSignOrder(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<SignOrderInfoBean>(context, view) {
                    @Override
                    public void onNext(SignOrderInfoBean bean) {
                        // The whole order bean is passed to showSignOrder as received.
                        view.showSignOrder(bean);
                    }
                });
    }

    /**
     * The request sent is requestSignCancel, and a success is shown through showResult.
     */
    public void confirmSignOrder(long orderId){
        model.requestSignCancel(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if(bean.success()){
                            view.showResult(bean);
                        }else{
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }
                });
    }

    /**
     * status is what is sent to requestSignAction; signType is not sent, but is handed back with a
     * successful reply to showResultWithCode, so the view receives both together.
     */
    public void updateSignStatus(int status, final int signType){
        model.requestSignAction(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if(bean.success()){
                            view.showResultWithCode(bean, signType);
                        }else{
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }
                });
    }

    /**
     * The request sent is requestSignConfirm, and a successful reply is passed to showSignError.
     */
    public void cancelSignOrder(long orderId){
        model.requestSignConfirm(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if(bean.success()){
                            view.showSignError(bean);
                        }else{
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }
                });
    }

    /**
     * For the sign order list pages, whose views take the page through showSignOrders.
     */
    public void getSignOrders(long pageNo, String keyword, String state){
        model.requestSignOrders(pageNo, keyword, state)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<SignOrderBean>>(context, view) {
                    // The view is cast to the SignOrderContract.View in the presenter.contract
                    // package, not the imported one. A view that does not implement it makes this
                    // throw ClassCastException when the page arrives.
                    @Override
                    public void onNext(List<SignOrderBean> orders) {
                        ((net.pelvorio.app.presenter.contract.SignOrderContract.View) view).showSignOrders(orders);
                    }
                });
    }

}
