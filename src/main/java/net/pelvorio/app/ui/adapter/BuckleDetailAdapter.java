/*
 * Shows deduction records in sections: header items carry a date and a monthly total, and detail
 * items show one deduction each. For a detail row, the period count decides whether it is shown as
 * a one-off or an installment record. The pay state decides whether the amount is marked as failed
 * and shown in muted colors.
 */
package net.pelvorio.app.ui.adapter;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.BuckleDetailsBean;

public class BuckleDetailAdapter extends BaseSectionQuickAdapter<BuckleDetailsBean, BaseViewHolder> {
    public BuckleDetailAdapter(int layoutResId, int sectionHeadResId, @Nullable List<BuckleDetailsBean> data) {
        super(layoutResId, sectionHeadResId, data);
        // Turns on the base adapter's load animation, using mode 3.
        openLoadAnimation(3);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuckleDetailsBean item) {
        convertDetailItem(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BuckleDetailsBean item) {
        convertHeaderItem(helper, item);
    }

    protected void convertDetailItem(BaseViewHolder helper, BuckleDetailsBean item) {
        Resources resource = mContext.getResources();

        // The finish time is parsed and reformatted with the same pattern, so only a timestamp in
        // that exact form is rendered as parsed.
        helper.setText(R.id.tv_buckle_time, "划扣时间 " + DateUtils.formatDateText(DateUtils.parseDate(item.getFinishTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_stage_num, item.getPeriodNo() + "/" + item.getPeriodNum() + "期")
                .setVisible(R.id.tv_stage_num, item.getPeriodNum() != 0)
                .setText(R.id.tv_buckle_name, item.getName())
                .setText(R.id.tv_buckle_mobile, item.getMobile())
                .setText(R.id.tv_buckle_amount, item.getPayState() == 0 ?
                        ValidationUtils.formatMoney(item.getAmount()) + "元 (失败)" :
                        ValidationUtils.formatMoney(item.getAmount()) + "元")
                .setImageResource(R.id.iv_sign_type, item.getPeriodNum() == 0 ?
                        R.mipmap.hk_yici : R.mipmap.hk_fanqi)
                .setTextColor(R.id.tv_buckle_name, item.getPayState() == 0 ?
                        resource.getColor(R.color.text_color_shallow) : resource.getColor(R.color.text_color_deep))
                .setTextColor(R.id.tv_buckle_amount, item.getPayState() == 0 ?
                        resource.getColor(R.color.text_color_shallow) : resource.getColor(R.color.red_color));

    }

    protected void convertHeaderItem(BaseViewHolder helper, BuckleDetailsBean item) {
        // Header rows show the raw finish time string unparsed, next to the formatted monthly
        // amount.
        helper.setText(R.id.tv_header_date, item.getFinishTime())
                .setText(R.id.tv_history_num, ValidationUtils.formatMoney(item.getFinalMonthAmount()));
    }

}
