/*
 * Drives the customer-detail screen: cart changes, common customer info, purchase state, customer
 * detail and state updates each go through one model request and land on a view method. Every cart
 * response, whether from adding, changing quantity or loading, passes through markAvailability
 * before the view sees it, so each item carries a header for its group. State updates are checked
 * with BaseBean.success(), and a rejected one goes to the observer's onError. The nested
 * CallTimerListener does not use the presenter and keeps its own timing state.
 */
package net.pelvorio.app.presenter;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.ShoppingCartBean;
import net.pelvorio.app.bean.SuccessCustomerBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.CustomerDetailContract;
import net.pelvorio.app.ui.activity.CustomerDetailActivity;
import net.pelvorio.app.service.CustomerDetailService;

public class ShoppingCartPresenter extends BasePresenter<CustomerDetailContract.Api, CustomerDetailContract.View> implements CustomerDetailService {

    public ShoppingCartPresenter(CustomerDetailContract.Api model, CustomerDetailContract.View view) {
        super(model, view);
    }

    /**
     * customerId, specsStr, paid, productId and sourceType go to the model unchanged; the reply is
     * a whole ShoppingCartBean, labelled like every other cart result.
     */
    public void addToCart(long customerId, String specsStr, double paid, String productId, String sourceType) {
        model
                .addToShoppingCart(customerId, specsStr, paid, productId, sourceType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((ShoppingCartBean) result);
                    }

                    public void handleResult(ShoppingCartBean result) {
                        view.showShoppingCart(markAvailability(result));
                    }
                });
    }

    /**
     * Sends the new quantity through the model's getCartItems request and shows the resulting
     * cart, labelled by markAvailability.
     */
    public void updateCartQuantity(long cartId, int quantity) {
        model
                .getCartItems(cartId, quantity)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((ShoppingCartBean) result);
                    }

                    public void handleResult(ShoppingCartBean result) {
                        view.showShoppingCart(markAvailability(result));
                    }
                });
    }

    public void loadShoppingCart() {
        model
                .getShoppingCart()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((ShoppingCartBean) result);
                    }

                    public void handleResult(ShoppingCartBean result) {
                        view.showShoppingCart(markAvailability(result));
                    }
                });
    }

    public void loadCustomerCommon() {
        model
                .getCommonInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((CustomerCommonnBean) result);
                    }

                    public void handleResult(CustomerCommonnBean result) {
                        view.showCommonInfo(result);
                    }
                });
    }

    /**
     * Reports the customer's chosen address and coordinates for a cart; the reply is the same
     * CustomerCommonnBean that loadCustomerCommon returns, and it reaches the view through the
     * same showCommonInfo.
     */
    public void updateCustomerBuy(long cartId, String addrName, double latitude, double longitude, String mobile) {
        model
                .submitCustomerLocation(cartId, addrName, latitude, longitude, mobile)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((CustomerCommonnBean) result);
                    }

                    public void handleResult(CustomerCommonnBean result) {
                        view.showCommonInfo(result);
                    }
                });
    }

    public void loadCustomerBuyState(String batchNo) {
        model
                .getBuyState(batchNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((CustomerBuyStateBean) result);
                    }

                    public void handleResult(CustomerBuyStateBean result) {
                        view.showBuyState(result);
                    }
                });
    }

    public void loadCustomerDetail(long id, int type) {
        model
                .getCustomerDetail(id, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((CustomerDetailBean) result);
                    }

                    public void handleResult(CustomerDetailBean result) {
                        // The requested id is copied onto the bean before the view gets it; id is
                        // captured per call, so overlapping requests each stamp their own id.
                        result.setCustomerId(id);
                        view.showCustomerDetail(result);
                    }
                });
    }


    public void loadSuccessCustomer(long id) {
        model
                .getSuccessCustomer(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((SuccessCustomerBean) result);
                    }

                    public void handleResult(SuccessCustomerBean result) {
                        // Only the mobile number of the successful customer reaches the view, and
                        // it arrives as a message.
                        view.showMessage(result.getMobile());
                    }
                });
    }

    /**
     * state, imeis, custId, productId and starlightPics go to the model unchanged; on success the
     * view's showLoading is called rather than a result method.
     */
    public void batchOperate(Integer state, String imeis, long custId, long productId, String starlightPics) {
        model
                .updateCustomerState(state, imeis, custId, productId, starlightPics)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseBean) result);
                    }

                    public void handleResult(BaseBean result) {
                        if (result.success()) {
                            view.showLoading();
                        } else {
                            Observable.error(new ApiException(result.getStatus(), result.getMessage()));
                            // A reported failure is delivered through this observer's onError as
                            // an ApiException, the same path a stream error takes.
                            onError(new ApiException(result.getStatus(), result.getMessage()));
                        }
                    }
                });
    }

    // Counts the seconds of an off-hook call into CustomerDetailActivity.callTime
    public static class CallTimerListener extends PhoneStateListener {
        private final Context context;
        long customerId = 0;
        /**
         * A single-thread executor runs the counting loop; it is shut down when a call ends and
         * recreated on the next ringing or off-hook.
         */
        private ExecutorService executor;
        /**
         * timerStopped ends the counting loop; callActive records that an off-hook happened, so
         * IDLE stops only a call that was actually answered or dialled.
         */
        boolean timerStopped, callActive;

        /**
         * Creates the executor up front, so an off-hook that arrives first has somewhere to run.
         */
        public CallTimerListener(Context context, long customerId) {
            this.context = context;
            this.customerId = customerId;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            } else {
                if (executor.isShutdown()) {
                    executor = Executors.newSingleThreadExecutor();
                }
            }
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    // IDLE without a prior off-hook, such as a ringing that was never answered,
                    // leaves the state untouched. After a call, it stops the loop and shuts the
                    // executor down, which lets the running loop finish rather than interrupting
                    // it.
                    if (callActive) {
                        callActive = false;
                        timerStopped = true;
                        executor.shutdown();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    // Ringing clears timerStopped and brings back an executor that the last call
                    // shut down, so the answer that follows can start counting.
                    timerStopped = false;
                    if (executor.isShutdown()) {
                        executor = Executors.newSingleThreadExecutor();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    callActive = true;
                    timerStopped = false;
                    // If the executor was shut down, this off-hook recreates it before counting
                    // starts for this call.
                    if (executor.isShutdown()) {
                        executor = Executors.newSingleThreadExecutor();
                    }
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Sleep comes before the increment, so a stop that lands mid-sleep
                                // is seen only after one more increment: a call hung up 2.5
                                // seconds after off-hook adds 3 to callTime.
                                while (!timerStopped) {
                                    try {
                                        Thread.sleep(1000);
                                        // callTime is a static field of CustomerDetailActivity and
                                        // is only added to here, so successive calls keep adding
                                        // to the same value.
                                        CustomerDetailActivity.callTime++;
                                    } catch (InterruptedException e) {
                                        // An interrupt is only logged; the loop carries on and
                                        // ends only when timerStopped is set.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    break;
            }
        }
    }

    /**
     * Labels the bean in place: every item in the available list gets one header text and every
     * item in the unavailable list gets another. The same bean is returned, so it can be passed
     * straight to the view.
     */
    private ShoppingCartBean markAvailability(ShoppingCartBean shoppingCartBean) {
        for (ShoppingCartBean.AvaliableBean ava : shoppingCartBean.getAvaliable()) {
            ava.setShoppingHeader("可抢购");
        }
        for (ShoppingCartBean.AvaliableBean unAva : shoppingCartBean.getUnAvaliable()) {
            unAva.setShoppingHeader("已被抢");
        }
        return shoppingCartBean;
    }

    // true when no item of the list belongs to the given customer
    public Boolean noneBelongToCustomer(List<ShoppingCartBean.AvaliableBean> selectedProducts, long customerId) {
        // A null or empty selection counts as having no item of the customer.
        if (selectedProducts == null || selectedProducts.isEmpty()) {
            return true;
        }
        for (ShoppingCartBean.AvaliableBean ava : selectedProducts) {
            // Returns at the first match: with item customer ids 5, 7, 7 and customerId 7, the
            // loop stops at the second item and returns false.
            if (customerId == ava.getCustomerId()) {
                return false;
            }
        }
        return true;
    }
}
