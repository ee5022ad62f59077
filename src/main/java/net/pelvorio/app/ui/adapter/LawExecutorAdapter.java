/*
 * Fills rows of ZhixingInfosBean records with an amount, court name, filing date, creation time
 * and case number. The constructor also turns on a load animation for the rows.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.ZhixingInfosBean;

public class LawExecutorAdapter extends BaseQuickAdapter<ZhixingInfosBean, BaseViewHolder> {
    public LawExecutorAdapter(int layoutResId, @Nullable List<ZhixingInfosBean> data) {
        super(layoutResId, data);
        openLoadAnimation(3);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhixingInfosBean item) {
        bindExecutorItem(helper, item);
    }

    protected void bindExecutorItem(BaseViewHolder holder, ZhixingInfosBean item) {
        // The amount stays raw text unless ValidationUtils.isNumeric accepts it. If accepted, it
        // is parsed to a double, passed through formatMoney and given the yuan sign, so any value
        // isNumeric rejects is shown exactly as received.
        String moneyText = item.getExecMoney();
        if (ValidationUtils.isNumeric(moneyText)) {
            moneyText = "¥" + ValidationUtils.formatMoney(Double.valueOf(moneyText));
        }
        // The amount goes into the view with id tv_loan_period. Each setText returns the holder,
        // which lets the five calls chain.
        holder.setText(R.id.tv_loan_period, moneyText)
                .setText(R.id.tv_executive_court, item.getCourtName())
                .setText(R.id.tv_filing_time, item.getRecordDate())
                .setText(R.id.tv_get_time, item.getCreateTime())
                .setText(R.id.tv_case_num, item.getCaseNo());
    }
}
