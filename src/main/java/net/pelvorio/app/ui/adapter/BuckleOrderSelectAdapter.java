/*
 * Lists split plans, one BuckleCreateBean per row, showing trade count, service fee, a tier label
 * that depends only on row position, and a checkbox. Selection lives in checkedMap, keyed by
 * position. A tap makes the tapped row the only checked one, redraws every row and passes the
 * position to the hosting activity. Only BuckleSettingActivity and BuckleOrderInfoActivity hosts
 * are notified.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelvorio.app.R;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.BuckleCreateBean;
import net.pelvorio.app.ui.activity.BuckleOrderInfoActivity;
import net.pelvorio.app.ui.activity.BuckleSettingActivity;

/**
 * 拆分方案
 */

public class BuckleOrderSelectAdapter extends BaseQuickAdapter<BuckleCreateBean, BaseViewHolder> {
    /**
     * Maps adapter position to its checked flag, and is seeded with keys 0 to size-1, all false.
     */
    private HashMap<Integer, Boolean> checkedMap = new HashMap();

    /**
     * data is read at once to seed checkedMap, so it must already hold the full list here; null
     * cannot be passed, since size() is called on it.
     */
    public BuckleOrderSelectAdapter(int layoutResId, @Nullable List<BuckleCreateBean> data) {
        super(layoutResId, data);
        for (int i = 0; i < data.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BuckleCreateBean item) {
        bindCreateBean(helper, item);
    }

    /**
     * Clears every flag and then sets i, leaving exactly one position checked before all rows are
     * redrawn.
     */
    public void selectPosition(int i) {
        for (Map.Entry<Integer, Boolean> entry : checkedMap.entrySet()) {
            entry.setValue(false);
        }
        checkedMap.put(i, true);
        notifyDataSetChanged();
    }

    /**
     * Holds the host cast as BuckleSettingActivity, set only when a row is tapped under that host.
     */
    private BuckleSettingActivity bActivity;

    protected void bindCreateBean(BaseViewHolder helper, BuckleCreateBean item) {
        ConstraintLayout clItem = helper.getView(R.id.cl_buckle_order_select_item);
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        // Row height is 8% of the screen height, so a 2000 px screen gives 160 px.
        int itemHeight = (int) (screenHeight * 0.08);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) clItem.getLayoutParams();
        layoutParams.height = itemHeight;
        clItem.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_split_quantity, item.getTradeCount() + "")
                .setText(R.id.tv_fee, ValidationUtils.formatMoney(item.getServiceFee()));

        TextView tvChannelStatus = helper.getView(R.id.tv_channel_status);

        // Position 0 gets the red label, 1 the emphasize color and 2 the brand color; position 3
        // and later reuse the red label of position 0.
        int position = helper.getPosition();
        if (position == 0) {
            tvChannelStatus.setText("高效");
            tvChannelStatus.setTextColor(mContext.getResources().getColor(R.color.red_color));
            tvChannelStatus.setBackgroundResource(R.drawable.corner2_solid_white_stroke_red);
        } else if (1 == position) {
            tvChannelStatus.setText("良好");
            tvChannelStatus.setTextColor(mContext.getResources().getColor(R.color.emphasize_color));
            tvChannelStatus.setBackgroundResource(R.drawable.corner2_solid_white_stroke_yellow);
        } else if (2 == position) {
            tvChannelStatus.setText("一般");
            tvChannelStatus.setTextColor(mContext.getResources().getColor(R.color.brand_color));
            tvChannelStatus.setBackgroundResource(R.drawable.corner2_solid_white_stroke_blue);
        } else {
            tvChannelStatus.setText("高效");
            tvChannelStatus.setTextColor(mContext.getResources().getColor(R.color.red_color));
            tvChannelStatus.setBackgroundResource(R.drawable.corner2_solid_white_stroke_red);
        }

        CheckBox ivRedioBtn = helper.getView(R.id.iv_redio_btn);
        // Unboxes the stored flag for this position.
        ivRedioBtn.setChecked(checkedMap.get(position));

        clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is overwritten at once by selectPosition, so a tapped row always ends
                // up checked, even if it was checked before.
                checkedMap.put(position, !checkedMap.get(position));
                notifyDataSetChanged();
                selectPosition(position);
                // The host is chosen by type; under any other context the selection stays local to
                // the adapter.
                if (mContext instanceof BuckleSettingActivity) {
                    bActivity = (BuckleSettingActivity) mContext;
                    bActivity.setX(position);
                } else if (mContext instanceof BuckleOrderInfoActivity) {
                    BuckleOrderInfoActivity mActivity = (BuckleOrderInfoActivity) mContext;
                    mActivity.setCurrentIndex(position);
                }
            }
        });
    }
}
