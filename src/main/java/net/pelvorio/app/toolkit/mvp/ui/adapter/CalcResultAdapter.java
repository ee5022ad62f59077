/*
 * Renders a loan's repayment schedule as a flat list in which header items carry a year label and
 * data items each carry one LoanCalculator.PeriodPay. The item's own type picks the layout
 * registered in the constructor, and convert fills it. The attach hooks keep the headers at full
 * width in a grid-style layout.
 */
package net.pelvorio.app.toolkit.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ItemSelectEntity;
import net.pelvorio.app.bean.LoanCalculator;
import net.pelvorio.app.util.BigDecimalUtils;

/**
 * Repayment schedule: a year header (type 1) before that year's monthly rows (type 2).
 */
public class CalcResultAdapter<T extends ItemSelectEntity<LoanCalculator.PeriodPay>> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public CalcResultAdapter(List<T> data) {
        super(data);
        // The types must match what each item reports: 1 uses the header layout and 2 the monthly
        // row; convert handles only these two.
        addItemType(1, R.layout.item_calc_result_header);
        addItemType(2, R.layout.item_calc_result_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_year, item.getPinnedHeaderName());
                break;
            case 2:
                LoanCalculator.PeriodPay pay = item.getData();
                // Period is set as given; capital, interest and the balance still to pay are each
                // passed through formatDouble with 2.
                holder.setText(R.id.tv_period, pay.getPeriod())
                        .setText(R.id.tv_month_capital, BigDecimalUtils.formatDouble(pay.getMonthCapital(), 2))
                        .setText(R.id.tv_month_interest, BigDecimalUtils.formatDouble(pay.getMonthInterest(), 2))
                        .setText(R.id.tv_wait_to_pay, BigDecimalUtils.formatDouble(pay.getWaitToPayAmt(), 2));
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 1 is the header type, the one StickyItemDecoration pins.
        com.oubowu.stickyitemdecoration.FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        com.oubowu.stickyitemdecoration.FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }
}
