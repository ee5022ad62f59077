/*
 * Lists incoming loan applications: borrower, product, creation time, a status and a rebate
 * amount. ApplyStatus maps the numeric status code to a label and a color resource.
 * bindIncomingDetail looks up both for each row and falls back to a default color for codes the
 * enum does not know.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.IncomingDetailBean;
import net.pelvorio.app.util.ValidationUtils;

public class IncomingDetailAdapter extends BaseQuickAdapter<IncomingDetailBean, BaseViewHolder> {

    public IncomingDetailAdapter(int layoutResId, @Nullable List<IncomingDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomingDetailBean item) {
        bindIncomingDetail(helper, item);
    }

    /**
     * Codes run from 0 to 4, one per constant; the colors are resource ids, resolved only when a
     * row binds.
     */
    public enum ApplyStatus {
        UNCHECK(0, "待审核", R.color.brand_color),
        CHECKING(1, "审核中", R.color.emphasize_color),
        REJECTION(2, "拒贷", R.color.red_color),
        NO_LEND(3, "批贷未放款", R.color.emphasize_color),
        LENDED(4, "已放款", R.color.text_color_shallow);

        private int code;
        private String label;
        private int colorRes;

        private ApplyStatus(int code, String str, int colorRes) {
            this.code = code;
            this.label = str;
            this.colorRes = colorRes;
        }

        /**
         * A linear scan over the constants; for example 2 gives "拒贷", while an unknown code such
         * as 7 gives null.
         */
        public static String labelOfCode(int code) {
            for (ApplyStatus as : ApplyStatus.values()) {
                if (as.getCode() == code) {
                    return as.label;
                }
            }
            return null;
        }

        /**
         * Returns 0 for an unknown code; Android resource ids are never 0, so callers can test for
         * it.
         */
        public static int colorOfCode(int code) {
            for (ApplyStatus as : ApplyStatus.values()) {
                if (as.getCode() == code) {
                    return as.colorRes;
                }
            }
            return 0;
        }

        public int getCode() {
            return code;
        }
    }

    protected void bindIncomingDetail(BaseViewHolder holder, IncomingDetailBean record) {
        int stateColorRes = ApplyStatus.colorOfCode(record.getAppIntoState());
        // Example: code 2 resolves to red_color, while code 7 yields 0 and becomes
        // text_color_shallow.
        if (stateColorRes == 0) {
            stateColorRes = R.color.text_color_shallow;
        }
        // For an unknown code the state label is set from null, while its color still comes from
        // the fallback above.
        holder.setText(R.id.tv_loan_user_name, record.getLoanUserName())
                .setText(R.id.tv_product_name, record.getProductName())
                .setText(R.id.tv_into_time, record.getCreateTime())
                .setText(R.id.tv_into_state, ApplyStatus.labelOfCode(record.getAppIntoState()))
                .setTextColor(R.id.tv_into_state, mContext.getResources().getColor(stateColorRes))
                .setText(R.id.tv_retate_amount, ValidationUtils.formatSmart(record.getRebateAmount()));
    }

}
