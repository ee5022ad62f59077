/*
 * Binds one order-detail row: customer name, loan amount and a price made from the discount with a
 * "￥" prefix. On every bind it also resizes the row's info container against the screen size.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.bean.OrderDetailListBean;

public class CustomerBuyOrderDetailAdapter extends BaseQuickAdapter<OrderDetailListBean, BaseViewHolder> {

    public CustomerBuyOrderDetailAdapter(int layoutResId, @Nullable List<OrderDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailListBean item) {
        bindOrderDetail(helper, item);
    }

    protected void bindOrderDetail(BaseViewHolder holder, OrderDetailListBean record){
        holder.setText(R.id.tv_customer_order_name,record.getCustomerName())
                .setText(R.id.tv_customer_order_loan_amount,record.getLoanAmt())
                .setText(R.id.tv_customer_order_price,"￥"+BigDecimalUtils.toPlainString2(record.getDiscount()));

        ConstraintLayout clInfo=holder.getView(R.id.cl_customer_order_info);
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) clInfo.getLayoutParams();
        // Sizes are fractions of the screen, truncated by the int cast. On a 1920×1080 screen the
        // height is (int)(1920×0.047)=90 px and the width is (int)(1080×0.9)=972 px. The cast to
        // RecyclerView.LayoutParams holds only while this container is the item's root view.
        params.height=(int) (screenHeight*0.047);
        params.width=(int) (screenWidth*0.9);
        clInfo.setLayoutParams(params);
    }

}
