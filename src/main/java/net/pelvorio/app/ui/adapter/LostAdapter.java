/*
 * Shows one row per ShixinInfosBean record with amount, court, filing date, creation time and case
 * number, and slides rows in from the bottom as they appear.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ShixinInfosBean;
import net.pelvorio.app.util.ValidationUtils;

/**
 * <p>
 * 失信查询结果
 * </p>
 */
public class LostAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindInfo(helper, (ShixinInfosBean) item);
    }

    public LostAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
    }

    protected void bindInfo(BaseViewHolder holder, ShixinInfosBean bean) {
        // If the helper reports the amount text as numeric, it is parsed to a double, formatted
        // and prefixed with ¥; otherwise the raw text is shown unchanged.
        holder.setText(R.id.tv_loan_period, (ValidationUtils.isNumeric(bean.getLvxingDetail()) ? "¥" + ValidationUtils.formatMoney(Double.valueOf(bean.getLvxingDetail()).doubleValue()) : bean.getLvxingDetail()))
                .setText(R.id.tv_executive_court, bean.getCourtName())
                .setText(R.id.tv_filing_time, bean.getRecordDate())
                .setText(R.id.tv_get_time, bean.getCreateTime())
                .setText(R.id.tv_case_num, bean.getCaseNo());
    }
}
