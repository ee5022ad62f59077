/*
 * Shows a customer's purchase history, one row per order. Each row shows the buyer's name, order
 * number, amount and creation time. Every row's root is also resized to a fixed share of the
 * screen height each time it is bound.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CustomerBuyHistoryListBean;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.ScreenUtils;

@SuppressWarnings("ALL")
public class CustomerBuyHistoryAdapter extends BaseQuickAdapter<CustomerBuyHistoryListBean, BaseViewHolder> {

    public CustomerBuyHistoryAdapter(@LayoutRes int layoutResId, @Nullable List<CustomerBuyHistoryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBuyHistoryListBean item) {
        convertHistory(helper, item);
    }

    protected void convertHistory(BaseViewHolder helper, CustomerBuyHistoryListBean bean) {
        helper.setText(R.id.tv_customer_order_list_name, bean.getUserRealName())
                .setText(R.id.tv_customer_order_num, bean.getNumber())
                .setText(R.id.tv_customer_order_total_price, "" + BigDecimalUtils.toPlainStringOrZero(bean.getAmount()))
                .setText(R.id.tv_customer_order_but_time, bean.getCreateTime());

        ConstraintLayout view = helper.getView(R.id.cl_customer_order_list);
        // Each row is 16.9% of the screen height; for example, 1920 px gives (int) 324.48 = 324
        // px.
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        // The cast requires this ConstraintLayout to be the item root placed directly inside the
        // RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.height = (int) (screenHeight * 0.169);
        view.setLayoutParams(layoutParams);
    }
}
