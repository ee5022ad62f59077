/*
 * Binds curated customer rows on the customer-picking screen. Each row shows normalised loan
 * amount and term text, the channel logo and name, and a price block with either a single price or
 * a discounted price plus the original. It also sets a row height tied to screen height and a cart
 * icon. On every bind the adapter's context is cast to the hosting activity, and that activity's
 * cart list decides whether the row's customer is already in the cart. Clicks on three child views
 * reach the host through the adapter's child-click listener.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.bean.PickCustomerListBean;
import net.pelvorio.app.bean.ShoppingCartBean;
import net.pelvorio.app.ui.activity.PickCustomersActivity;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.ScreenUtils;

/**
 * 精选客户
 */

public class PickCustomerAdapter extends BaseQuickAdapter<PickCustomerListBean, BaseViewHolder> {

    /**
     * Reassigned from the context on every bind. The cast succeeds only when the adapter is
     * attached inside that activity.
     */
    private PickCustomersActivity activity;
    public static ImageOptions displayOptions = new ImageOptions.ImageOptionsBuilder()
            .radius(0)
            .crossFade(true)
            .setPlaceholderResId(R.mipmap.h_yinhang)
            .setErrorResId(R.mipmap.h_yinhang)
            .setSkipMemoryCache(true)
            .setCacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
            .setPriority(ImageOptions.Priority.HIGH)
            .build();

    public PickCustomerAdapter(int layoutResId, @Nullable List<PickCustomerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PickCustomerListBean item) {
        convertPickCustomer(helper, item);
    }

    protected void convertPickCustomer(BaseViewHolder helper, PickCustomerListBean item) {
        activity = (PickCustomersActivity) mContext;
        TextView wanTv = helper.getView(R.id.tv_wan);
        String loanLimit = item.getLoanAmt();
        if (loanLimit.contains("万")) {
            loanLimit = loanLimit.replace("万", "");
            AndroidUtils.show(wanTv);
        } else {
            AndroidUtils.hide(wanTv);
        }

        String time = item.getLoanLimit();
        if (time.contains("个月")) {
            time = time.replace("个月", "");
        }

        ImageView logoIV = helper.getView(R.id.iv_channel_logo);

        ImageLoader.load(item.getChannelLogo(), logoIV, displayOptions);

        helper.setText(R.id.tv_customer_name, item.getCustomerName())
                .setText(R.id.tv_application_time, item.getTime() + "")
                .setText(R.id.tv_loan_amount, loanLimit)
                .setText(R.id.tv_term, time)
                .setVisible(R.id.tv_month_tip, !time.equals("未知"))
                .setText(R.id.tv_city_career, item.getInfo())
                .setText(R.id.tv_channel_code, item.getChannelName())
                .addOnClickListener(R.id.iv_customer_shopping)
                .addOnClickListener(R.id.view_channel_click)
                .addOnClickListener(R.id.tv_cusmoter_buy_now);


        // If neither an activity price nor a discount is set, or if the discount is missing or
        // equal to the price as plain text, the price is shown alone. Otherwise the discount
        // becomes the buying price and the price is shown as the original. For example, price 100
        // with discount 80 shows 80 plus an original of 100, while discount 100 shows just 100.
        if (item.getActivityPrice() != null || item.getDiscount() != null) {
            if (item.getDiscount() == null || BigDecimalUtils.toPlainStringOrZero(item.getDiscount()).equals(BigDecimalUtils.toPlainStringOrZero(item.getPrice()))) {
                helper.setVisible(R.id.tv_discount, false)
                        .setVisible(R.id.tv_price_line, false)
                        .setVisible(R.id.tv_original_price, false)
                        .setText(R.id.tv_buying_price, BigDecimalUtils.toPlainStringOrZero(item.getPrice()) + "");
            } else {
                helper.setVisible(R.id.tv_discount, true)
                        .setVisible(R.id.tv_price_line, true)
                        .setVisible(R.id.tv_original_price, true)
                        .setText(R.id.tv_buying_price, BigDecimalUtils.toPlainStringOrZero(item.getDiscount()) + "")
                        .setText(R.id.tv_original_price, "原价：￥" + BigDecimalUtils.toPlainStringOrZero(item.getPrice()));
            }
        } else {
            helper.setVisible(R.id.tv_discount, false)
                    .setVisible(R.id.tv_price_line, false)
                    .setVisible(R.id.tv_original_price, false)
                    .setText(R.id.tv_buying_price, BigDecimalUtils.toPlainStringOrZero(item.getPrice()) + "");
        }

        /**
         * 改变高度
         */
        ConstraintLayout customerCl = helper.getView(R.id.cl_pick_customer);
        // Row height is the screen height times 0.292, truncated to an int. A 2000-pixel screen
        // gives 584 pixels per row.
        int height = ScreenUtils.getScreenHeight(mContext);
        // This cast requires the row's root view to be a direct child of a RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) customerCl.getLayoutParams();
        params.height = (int) (height * 0.292);
        customerCl.setLayoutParams(params);


        /**
         * 购物车状态
         */
        List<ShoppingCartBean.AvaliableBean> beanList = activity.getAvaliableList();
        // The cart list is read from the host on every bind. A row's icon therefore reflects the
        // cart as it was when that row was last bound.
        ImageView shoppingIV = helper.getView(R.id.iv_customer_shopping);
        // The plain icon marks customers not in the cart, and the selected variant marks customers
        // already in it.
        if (isNotInCart(beanList, item)) {
            shoppingIV.setBackgroundResource(R.mipmap.k_jiagou);
        } else {
            shoppingIV.setBackgroundResource(R.mipmap.k_jiagou_s);
        }

    }

    /**
     * Scans the list linearly by customer id. A null or empty cart returns true, and the first
     * matching id returns false.
     */
    public Boolean isNotInCart(List<ShoppingCartBean.AvaliableBean> beanList, PickCustomerListBean item) {
        if (beanList == null || beanList.isEmpty()) {
            return true;
        }

        for (ShoppingCartBean.AvaliableBean bean : beanList) {
            if (item.getCustomerId() == bean.getCustomerId()) {
                //已经添加到购物车
                return false;
            }
        }

        return true;
    }


}
