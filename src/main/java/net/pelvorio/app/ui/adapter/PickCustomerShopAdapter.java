/*
 * Binds the same curated customer rows as the plain picking list, but for the shop variant of the
 * picking screen. Loan amount and term are normalised, the price block chooses between a single
 * and a discounted price, row height follows screen height, and the cart icon reflects the host's
 * cart items. Unlike the plain list, it loads no logo, hides the channel name and logo views, and
 * registers clicks only on the cart icon and the buy button.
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
import net.pelvorio.app.bean.PickCustomerListBean;
import net.pelvorio.app.bean.ShoppingCartBean;
import net.pelvorio.app.ui.activity.PickCustomersShopActivity;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.ScreenUtils;

/**
 * 精选客户
 */

public class PickCustomerShopAdapter extends BaseQuickAdapter<PickCustomerListBean, BaseViewHolder> {

    /**
     * Set by casting the context on every bind, so the adapter must be attached inside the shop
     * activity.
     */
    private PickCustomersShopActivity activity;

    public PickCustomerShopAdapter(int layoutResId, @Nullable List<PickCustomerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PickCustomerListBean item) {
        convertPickCustomerShop(helper, item);
    }

    protected void convertPickCustomerShop(BaseViewHolder helper, PickCustomerListBean item) {
        activity = (PickCustomersShopActivity) mContext;
        TextView wanTv = helper.getView(R.id.tv_wan);
        String loanLimit = item.getLoanAmt();
        // For example, 3万 is shown as 3 with the unit label visible, while an amount without the
        // unit character hides the label.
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

        // Both channel views are hidden, and no channel click target is registered.
        helper.setText(R.id.tv_customer_name, item.getCustomerName())
                .setText(R.id.tv_application_time, item.getTime() + "")
                .setText(R.id.tv_loan_amount, loanLimit)
                .setText(R.id.tv_term, time)
                .setVisible(R.id.tv_month_tip, !time.equals("未知"))
                .setText(R.id.tv_city_career, item.getInfo())
                .setVisible(R.id.tv_channel_code, false)
                .setVisible(R.id.iv_channel_logo, false)
                .addOnClickListener(R.id.iv_customer_shopping)
                .addOnClickListener(R.id.tv_cusmoter_buy_now);


        // An absent discount, or one equal to the price (such as price 50 with discount 50), shows
        // 50 alone. Price 50 with discount 40 shows 40 and an original of 50.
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
        // A 1920-pixel screen gives (int)(1920 × 0.292) = 560 pixels per row.
        int height = ScreenUtils.getScreenHeight(mContext);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) customerCl.getLayoutParams();
        params.height = (int) (height * 0.292);
        customerCl.setLayoutParams(params);

        /**
         * 购物车状态
         */
        List<ShoppingCartBean.AvaliableBean> beanList = activity.getCartItems();
        // Cart items are fetched from the host for every bound row.
        ImageView shoppingIV = helper.getView(R.id.iv_customer_shopping);
        if (isNotInCart(beanList, item)) {
            shoppingIV.setBackgroundResource(R.mipmap.k_jiagou);
        } else {
            shoppingIV.setBackgroundResource(R.mipmap.k_jiagou_s);
        }

    }

    /**
     * Returns true for a null or empty list, or when no entry shares the item's customer id. Any
     * match returns false.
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
