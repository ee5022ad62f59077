/*
 * Shows company registration entries, one row per entry. Convert hands each entry to
 * convertCompany, which sets eight text views. The two capital fields go through formatCapital,
 * which turns a numeric text into a formatted 元 amount and otherwise returns the text unchanged.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.GsInfoBean;
import net.pelvorio.app.util.ValidationUtils;

@SuppressWarnings("ALL")
public class CompanyAdapter extends BaseQuickAdapter<GsInfoBean, BaseViewHolder> {

    public CompanyAdapter(@LayoutRes int layoutResId, @Nullable List<GsInfoBean> data) {
        super(layoutResId, data);
        // Turns on BaseQuickAdapter's load animation for rows as they appear.
        openLoadAnimation(3);
    }

    @Override
    protected void convert(BaseViewHolder helper, GsInfoBean item) {
        convertCompany(helper, item);
    }

    protected void convertCompany(BaseViewHolder helper, GsInfoBean bean) {
        // A value of "--" is shown as it is. Any other value is parsed as a number times 10000 and
        // shown in 元, e.g. "50" gives 500000. Null, empty or non-numeric text is shown as it is.
        helper.setText(R.id.tv_company_name, bean.getCompanyName())
                .setText(R.id.tv_company_status, bean.getEntStatus())
                .setText(R.id.tv_register_num, bean.getRegNo())
                .setText(R.id.tv_loan_period, bean.getEntType())
                .setText(R.id.tv_register_capital, formatCapital(bean.getRegCap()))
                .setText(R.id.tv_subscription_amount, formatCapital(bean.getSubCap()))
                .setText(R.id.tv_share_ratio, bean.getFundedRatio())
                .setText(R.id.tv_serve, bean.getPosition());
    }

    /**
     * Shared by the registered and subscribed capital fields. Double.valueOf also ignores
     * surrounding whitespace and accepts exponent forms: "1e2" gives 1000000.0 before formatting.
     */
    private static String formatCapital(String value) {
        if (value == null || "--".equals(value)) {
            return value;
        }
        try {
            // For example, "1.5" becomes 15000.0, which is passed to ValidationUtils.formatMoney
            // before 元 is appended.
            return ValidationUtils.formatMoney(Double.valueOf(value) * 10000.0) + "元";
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
