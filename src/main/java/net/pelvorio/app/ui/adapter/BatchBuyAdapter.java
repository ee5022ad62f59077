/*
 * Lists customers for batch buying with the same header and data layout scheme as the assign list.
 * Header rows (type 1) show the group name and a checkbox. Data rows (type 2) use their own layout
 * and show name, loan amount, price in 元, apply time and checkbox state. The checked flags live on
 * each ItemSelectEntity, so binding reflects them but does not change them.
 */
package net.pelvorio.app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BatchBuyCustomerBean;
import net.pelvorio.app.bean.ItemSelectEntity;
import net.pelvorio.app.util.BigDecimalUtils;

public class BatchBuyAdapter<T extends ItemSelectEntity<BatchBuyCustomerBean>> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /**
     * 构造器初始化  必须 addItemType
     */
    public BatchBuyAdapter(List<T> data) {
        super(data);
        addItemType(1, R.layout.item_batch_select_header);
        // Type 2 uses the buy-specific data layout, which needs a tv_price view that the assign
        // layout does not have.
        addItemType(2, R.layout.item_batch_buy_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        convertSelectItem(holder, item);
    }

    protected void convertSelectItem(BaseViewHolder holder, T item) {
        // Types other than 1 and 2 leave the holder untouched.
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_group_num, item.getPinnedHeaderName())
                        .setChecked(R.id.checkBox, item.isChecked());
                break;
            case 2:
                holder.setText(R.id.tv_customer_name, item.getData().getCustomerName())
                        .setText(R.id.tv_loan_amount, item.getData().getLoanAmount())
                        .setText(R.id.tv_price, BigDecimalUtils.toPlainStringOrZero(item.getData().getPrice()) + "元")
                        .setText(R.id.tv_apply_time, item.getData().getApplyTime())
                        .setChecked(R.id.checkBox, item.isChecked());
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        com.oubowu.stickyitemdecoration.FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        com.oubowu.stickyitemdecoration.FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }
}
