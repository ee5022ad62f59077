/*
 * Binds monthly income rows: the month, the commission formatted through a helper, and a
 * settlement label and colour looked up in the nested enum by the record's clearing-state code.
 * The state view also gets a trailing arrow icon tinted with the hint colour.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.MineIncomingMonthBean;

/**
 * 月度收入
 */
public class MineIncomingMonthAdapter extends BaseQuickAdapter<MineIncomingMonthBean, BaseViewHolder> {

    public MineIncomingMonthAdapter(int layoutResId, @Nullable List<MineIncomingMonthBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineIncomingMonthBean item) {
        convertIncomingMonth(helper, item);
    }

    protected void convertIncomingMonth(BaseViewHolder helper, MineIncomingMonthBean item) {
        // The label and the colour are looked up separately with the same clearing-state code, so
        // both come from the same enum constant.
        helper.setText(R.id.tv_incoming_month, item.getMonth() + "")
                .setText(R.id.tv_incoming_commision, ValidationUtils.formatSmart(item.getCommision()))
                .setText(R.id.tv_settlement_state, SettlementState.labelForCode(item.getClearingState()))
                .setTextColor(R.id.tv_settlement_state, mContext.getResources().getColor(SettlementState.colorForCode(item.getClearingState())));

        // A new icon helper is built for each bound row. The arrow goes in the end drawable slot
        // at size 18, using its intrinsic bounds.
        IconHelper iconHelper = new IconHelper(mContext);
        TextView stateTv = helper.getView(R.id.tv_settlement_state);
        stateTv.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_icon_list_enter, mContext.getResources().getColor(R.color.hint_color), 18),
                null);
    }

    /**
     * Maps the settlement codes 0, 1 and 2 to a label and a colour resource. Each code is unique,
     * so each linear lookup below returns the only match.
     */
    public static enum SettlementState {
        NO_SETTLE(0, "未结算", R.color.red_color),
        UN_SETTLED(1, "未结清", R.color.brand_color),
        HAS_SETTLED(2, "已结清", R.color.text_color_shallow);

        private int code;
        private String label;
        private int colorRes;

        SettlementState(int code, String label, int colorRes) {
            this.code = code;
            this.label = label;
            this.colorRes = colorRes;
        }

        public int getCode() {
            return this.code;
        }

        public static int colorForCode(int code) {
            for (SettlementState sts : values()) {
                if (sts.getCode() == code) {
                    return sts.colorRes;
                }
            }
            // A code with no constant, such as 3, returns 0 instead of a colour resource.
            return 0;
        }

        public static String labelForCode(int code) {
            for (SettlementState sts : values()) {
                if (sts.getCode() == code) {
                    return sts.label;
                }
            }
            // A code with no constant, such as -1 or 3, returns null.
            return null;
        }
    }
}
