/*
 * Connects the customer-picking screen's model and view through RxJava: most public methods ask
 * the model for one observable, move its work onto the threads set by
 * RxSchedulers.applySchedulers(), and hand each emitted bean to a single view callback.
 * Shopping-cart responses pass through markAvailability, which writes a header label onto every
 * cart item before the view receives them. removeCartItem sets its threads directly and checks the
 * response's success flag itself. isCustomerPicked is a plain check against a cart list.
 * playFlyToCartAnimation flies an image into the cart icon and only then writes the new cart count
 * and total into the views.
 */
package net.pelvorio.app.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChannelDetailBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.CustomerCountBean;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.PickCustomerListBean;
import net.pelvorio.app.bean.ScreenConditionBean;
import net.pelvorio.app.bean.ShoppingCartBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.util.BezierEvaluator;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.contract.CustomerPickContract;
import net.pelvorio.app.ui.weight.BadgeImageView;

/**
 * Declares no fields; the model, view and context it uses are inherited from BasePresenter and set
 * through the constructor.
 */
public class CustomerPresenter extends BasePresenter<CustomerPickContract.Api, CustomerPickContract.View> {
    public CustomerPresenter(CustomerPickContract.Api model, CustomerPickContract.View view) {
        super(model, view);
    }


    /**
     * The refresh flag plays no part in the request; it is only handed to showScreenConditions
     * together with the result.
     */
    public void loadScreenConditions(final boolean refresh) {
        model.getScreenConditions().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<ScreenConditionBean>>(context,view) {
                    @Override
                    public void onNext(List<ScreenConditionBean> screenConditionBeans) {
                        handleScreenConditions(screenConditionBeans);
                    }

                    private void handleScreenConditions(List<ScreenConditionBean> screenConditionBeans) {
                        view.showScreenConditions(screenConditionBeans,refresh);
                    }
                });
    }

    public void loadChannelDetail(String channel) {
        model.getChannelDetail(channel).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ChannelDetailBean>(context,view) {
                    @Override
                    public void onNext(ChannelDetailBean channelDetailBean) {
                        handleChannelDetail(channelDetailBean);
                    }

                    private void handleChannelDetail(ChannelDetailBean channelDetailBean) {
                        view.showChannelDetail(channelDetailBean);
                    }
                });
    }


    /**
     * Sends the channel, status, area map and customerId to pickCustomersByFilter; the observer
     * that receives the result depends on customerId, but in both cases the list goes to
     * showPickCustomers.
     */
    public void loadPickCustomers(String channel, int status, HashMap<String, String> area, long customerId) {
        // A customerId of exactly 1 selects an ApiObserver built with the view; any other value
        // selects the BaseObserver below, which is given only the context.
        BaseObserver<List<PickCustomerListBean>> baseObserver = customerId == 1 ? new ApiObserver<List<PickCustomerListBean>>(context,view) {
            @Override
            public void onNext(List<PickCustomerListBean> pickCustomerListBeans) {
                handlePickCustomers(pickCustomerListBeans);
            }

            private void handlePickCustomers(List<PickCustomerListBean> pickCustomerListBeans) {
                view.showPickCustomers(pickCustomerListBeans);
            }

        } : new BaseObserver<List<PickCustomerListBean>>(context) {
            @Override
            public void onNext(List<PickCustomerListBean> pickCustomerListBeans) {
                handlePickCustomers(pickCustomerListBeans);
            }

            private void handlePickCustomers(List<PickCustomerListBean> pickCustomerListBeans) {
                view.showPickCustomers(pickCustomerListBeans);
            }

            // Runs BaseObserver's own error handling first and then hides the loading indicator,
            // because this observer was not given the view.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                 view.hideLoading();

            }

            // Left empty, so this observer does nothing on completion in place of BaseObserver's
            // handling.
            @Override
            public void onComplete() {

            }

        };

        model.pickCustomersByFilter(channel, status, area,customerId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseObserver);

    }


    /**
     * Unlike loadPickCustomers, this also sends a price filter and always uses an ApiObserver.
     */
    public void loadPickCustomersFiltered(String channel, int status, String price, HashMap<String, String> area, long customerId) {
        model.pickCustomers(channel, status, price, area, customerId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<PickCustomerListBean>>(context,view) {
                    @Override
                    public void onNext(List<PickCustomerListBean> pickCustomerListBeans) {
                        handlePickCustomers(pickCustomerListBeans);
                    }

                    private void handlePickCustomers(List<PickCustomerListBean> pickCustomerListBeans) {
                        view.showPickCustomers(pickCustomerListBeans);
                    }
                });
    }

    /**
     * Only the count field of the response reaches the view, through onCustomerSelected; the rest
     * of the bean is dropped.
     */
    public void loadCustomerCount(String channel, int status, HashMap<String, String> area) {
        model.getCustomerCountByFilter(channel, status, area)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CustomerCountBean>(context,view) {
                    @Override
                    public void onNext(CustomerCountBean customerCountBean) {
                        handleCustomerCount(customerCountBean);
                    }

                    private void handleCustomerCount(CustomerCountBean customerCountBean) {
                        view.onCustomerSelected(customerCountBean.getCount());
                    }
                });

    }


    /**
     * Same as loadCustomerCount but sends the extra price filter to getCustomerCount.
     */
    public void loadFilteredCustomerCount(String channel, int status, String price, HashMap<String, String> area) {
        model.getCustomerCount(channel, status, price, area)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CustomerCountBean>(context,view) {
                    @Override
                    public void onNext(CustomerCountBean customerCountBean) {
                        handleCustomerCount(customerCountBean);
                    }

                    private void handleCustomerCount(CustomerCountBean customerCountBean) {
                        view.onCustomerSelected(customerCountBean.getCount());
                    }
                });
    }


    /**
     * 单个 customer 添加到购物车
     */
    public void addToCart(final long cartId, String latitude, double longitude, double altitude, String address, final int position) {

        // Latitude is sent as a String and longitude and altitude as doubles, in that order;
        // position is final so the observer can read it when the response arrives.
        model.addToCartWithLocation(cartId, latitude, longitude, altitude, address)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ShoppingCartBean>(context,view) {
                    @Override
                    public void onNext(ShoppingCartBean shoppingCartBean) {
                        handleCart(shoppingCartBean);
                    }

                    private void handleCart(ShoppingCartBean shoppingCartBean) {
                        // Labels the available and unavailable items in place before the bean is
                        // tagged and shown.
                        markAvailability(shoppingCartBean);
                        // Stores the caller's adapter position on the bean, so showShoppingCart
                        // receives it together with the cart.
                        shoppingCartBean.setAdapterPosition(position);
                        view.showShoppingCart(shoppingCartBean);
                    }
                });
    }

    /**
     * Fetches the cart for one customer and status; unlike addToCart, no adapter position is set
     * on the result.
     */
    public void updateCartItem(long customerId, int status) {
        model.getCartByStatus(customerId, status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ShoppingCartBean>(context,view) {
                    @Override
                    public void onNext(ShoppingCartBean shoppingCartBean) {
                        handleCart(shoppingCartBean);
                    }

                    private void handleCart(ShoppingCartBean shoppingCartBean) {
                        markAvailability(shoppingCartBean);
                        view.showShoppingCart(shoppingCartBean);
                    }
                });
    }




    public void loadCart() {
        model.getCart()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ShoppingCartBean>(context,view) {
                    @Override
                    public void onNext(ShoppingCartBean shoppingCartBean) {
                        handleCart(shoppingCartBean);
                    }

                    private void handleCart(ShoppingCartBean shoppingCartBean) {
                        markAvailability(shoppingCartBean);
                        view.showShoppingCart(shoppingCartBean);
                    }
                });
    }

    public void loadCustomerCommon() {
        model.getCustomerCommon()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CustomerCommonnBean>(context,view) {
                    @Override
                    public void onNext(CustomerCommonnBean customerCommonnBean) {
                        handleCommonInfo(customerCommonnBean);
                    }

                    private void handleCommonInfo(CustomerCommonnBean customerCommonnBean) {
                        view.showCommonInfo(customerCommonnBean);

                    }
                });
    }


    /**
     * Sends the location to saveCustomerLocation and shows the returned bean through
     * showCommonInfo, the same callback that loadCustomerCommon uses.
     */
    public void loadNearbyCustomers(long customerId, String longitude, double latitude, double altitude, String address) {
        model.saveCustomerLocation(customerId, longitude, latitude, altitude, address)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CustomerCommonnBean>(context,view) {
                    @Override
                    public void onNext(CustomerCommonnBean customerCommonnBean) {
                        handleCommonInfo(customerCommonnBean);
                    }

                    private void handleCommonInfo(CustomerCommonnBean customerCommonnBean) {

                        view.showCommonInfo(customerCommonnBean);

                    }
                });
    }

    public void loadBuyState(String customerId) {
        model.getBuyState(customerId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CustomerBuyStateBean>(context,view) {
                    @Override
                    public void onNext(CustomerBuyStateBean customerBuyStateBean) {
                        handleBuyState(customerBuyStateBean);
                    }

                    private void handleBuyState(CustomerBuyStateBean customerBuyStateBean) {
                        view.showBuyState(customerBuyStateBean);
                    }

                });
    }


    public void loadCustomerDetail(final long customerId, int status) {
        model.getCustomerDetail(customerId, status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CustomerDetailBean>(context,view) {
                    @Override
                    public void onNext(CustomerDetailBean customerDetailBean) {

                        handleCustomerDetail(customerDetailBean);
                    }

                    private void handleCustomerDetail(CustomerDetailBean customerDetailBean) {
                        // Writes the requested customerId onto the response before it is shown, so
                        // the view gets the id this call was made with.
                        customerDetailBean.setCustomerId(customerId);
                        view.showCustomerDetail(customerDetailBean);
                    }
                });
    }


    public void removeCartItem(final long customerId) {
        // Threads are set here directly, with the request on the io scheduler and the callbacks on
        // the Android main thread, rather than through RxSchedulers.
        model.removeCustomer(customerId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context,view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean baseBean) {

                        // The request can complete and still report failure, so the success flag
                        // is checked before the view is told.
                        if (baseBean.success()) {
                            view.showActionResult(baseBean, customerId);
                        } else {
                            io.reactivex.Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            // A failed response is turned into an ApiException from its status and
                            // message and passed to this observer's own onError, so it takes the
                            // same error path as a failed request.
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }

                    }
                });

    }

    /**
     * Mutates the given bean and returns the same instance. Both lists must be non-null, because
     * the for-each loops iterate them directly. An empty list simply leaves nothing to label.
     */
    private ShoppingCartBean markAvailability(ShoppingCartBean shoppingCartBean) {
        for (ShoppingCartBean.AvaliableBean avaliableBean : shoppingCartBean.getAvaliable()) {
            avaliableBean.setShoppingHeader("可抢购");
        }

        for (ShoppingCartBean.AvaliableBean avaliableBean : shoppingCartBean.getUnAvaliable()) {
            avaliableBean.setShoppingHeader("已被抢");
        }
        return shoppingCartBean;
    }


    /**
     * 判断当前customer 是否可以添加进购物车
     *
     * @param avaliables     购物车列表
     * @param pickCustomer   当前customer
     * @return Boolean 值
     */
    public Boolean isCustomerPicked(List<ShoppingCartBean.AvaliableBean> avaliables, PickCustomerListBean pickCustomer) {

        // A null or empty list returns true at once. Otherwise the first item whose customerId
        // equals the customer's returns false. For example, with items 5 and 9, customer 9 gives
        // false and customer 7 gives true.
        if (avaliables != null && !avaliables.isEmpty()) {
            for (ShoppingCartBean.AvaliableBean avaliable : avaliables) {
                if (pickCustomer.getCustomerId() == avaliable.getCustomerId()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 加到购物车动画效果
     *
     * @param clickView          点击的view
     * @param bottomLayout       底部导航
     * @param cartView           购物车图片
     * @param mRecyclerView      RecyclerView
     * @param shoppingCartBean   购物车 bean
     * @param totalPriceTextView 总价 textView
     */
    public void playFlyToCartAnimation(View clickView, final ConstraintLayout bottomLayout, final BadgeImageView cartView, final RecyclerView mRecyclerView, final ShoppingCartBean shoppingCartBean, final TextView totalPriceTextView) {
        // All positions are window coordinates from getLocationInWindow; start and end are then made
        // relative to bottomLayout, which holds the flying image. firstImageLoc is filled but is
        // not read afterwards.
        int[] imgLoc = new int[2];
        int[] shoppingCartLoc = new int[2];
        int[] firstImageLoc = new int[2];
        clickView.getLocationInWindow(imgLoc);
        cartView.getLocationInWindow(shoppingCartLoc);
        mRecyclerView.getLocationInWindow(firstImageLoc);
        int[] parentLoc = new int[2];
        bottomLayout.getLocationInWindow(parentLoc);
        // startP is final because it is read later in this method; all three points are in
        // bottomLayout's coordinate space.
        final PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controlP = new PointF();
        startP.x = imgLoc[0] - parentLoc[0];
        startP.y = imgLoc[1] - parentLoc[1];
        endP.x = shoppingCartLoc[0] - parentLoc[0];
        endP.y = shoppingCartLoc[1] - parentLoc[1];
        // Putting the control point at the cart's x and the click's y makes the path leave the
        // click point horizontally and curve down into the cart. For example, start (100, 40) and
        // end (20, 300) give a control point of (20, 40).
        controlP.x = endP.x;
        controlP.y = startP.y;

        final ImageView parabolaIv = new ImageView(context);
        // The view is added before its layout params are touched, because getLayoutParams()
        // returns null on a view that has not been attached; addView gives it default params.
        bottomLayout.addView(parabolaIv);
        parabolaIv.setImageResource(R.mipmap.k_jiagou);
        parabolaIv.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        parabolaIv.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;


        parabolaIv.setVisibility(View.VISIBLE);
        // Placing the image at the start point before the animation begins keeps it from showing
        // at the layout origin first.
        parabolaIv.setX(startP.x);
        parabolaIv.setY(startP.y);

        // BezierEvaluator gets the control point and turns each fraction of the animation into a
        // PointF between startP and endP; the update listener moves the image to that point.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(controlP), startP, endP);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF currentPoint = (PointF) animation.getAnimatedValue();
                parabolaIv.setX(currentPoint.x);
                parabolaIv.setY(currentPoint.y);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The image is hidden and removed so that each call leaves no extra child in
                // bottomLayout. Android also calls onAnimationEnd after a cancel, so removal
                // happens in that case too.
                parabolaIv.setVisibility(View.GONE);
                bottomLayout.removeView(parabolaIv);
                // The badge and total are written only when the flight ends, from the cart bean
                // passed in: the chosen count as text and the amount prefixed with the yuan sign.
                cartView.setBadgeText(shoppingCartBean.getChosenNum() + "");
                totalPriceTextView.setText("￥" + BigDecimalUtils.stringToPlainString(shoppingCartBean.getAmount()));
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator oa1 = new ObjectAnimator();
        // Scales the cart icon from 60% to full size on both axes, giving a pop when the image
        // lands.
        oa1 = ObjectAnimator.ofFloat(cartView, "scaleX", 0.6f, 1.0f);
        ObjectAnimator oa2 = new ObjectAnimator();
        oa2 = ObjectAnimator.ofFloat(cartView, "scaleY", 0.6f, 1.0f);
        //加速器
        oa1.setInterpolator(new AccelerateInterpolator());
        oa2.setInterpolator(new AccelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        // The flight runs first and the two scale animators start together once it ends, so the
        // pop starts just as the badge and total update.
        set.play(oa1).with(oa2).after(valueAnimator);
        // AnimatorSet applies this duration to each child, so the flight takes 800 ms and the pop
        // another 800 ms, about 1.6 s in all.
        set.setDuration(800);
        set.start();
    }

}
