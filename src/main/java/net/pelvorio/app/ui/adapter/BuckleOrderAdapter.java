/*
 * Binds one signed-order row per BuckleOrderBean. Each row shows the name, mobile number, signing
 * and expiry dates, collected amount and some flag icons, then a type icon chosen by signType and
 * action and status controls chosen by huakouStatus. The row is then resized to a fixed fraction
 * of the screen height. convert only delegates to bindBuckleOrder, which is protected so a
 * subclass can replace the binding.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.BuckleOrderBean;

/**
 * 签约订单
 */

public class BuckleOrderAdapter extends BaseQuickAdapter<BuckleOrderBean, BaseViewHolder> {
    /**
     * layoutResId is the row layout the base adapter inflates, and data becomes its backing list.
     */
    public BuckleOrderAdapter(int layoutResId, @Nullable List<BuckleOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuckleOrderBean item) {
        bindBuckleOrder(helper, item);
    }

    protected void bindBuckleOrder(BaseViewHolder helper, BuckleOrderBean item) {
        // Start and end times are parsed with the full "yyyy-MM-dd HH:mm:ss" pattern and
        // reformatted as "yyyy-MM-dd", so the time of day is dropped from both labels.
        helper.setText(R.id.tv_sign_order_name, item.getRealName())
                .setText(R.id.tv_sign_order_mobile, item.getMobile())
                .setText(R.id.tv_sign_time, "签约时间  " + DateUtils.formatDateText(DateUtils.parseDate(item.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"))
                .setText(R.id.tv_sign_maturity_time, "到期时间  " + DateUtils.formatDateText(DateUtils.parseDate(item.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"))
                .setText(R.id.tv_order_amount, ValidationUtils.formatMoney(item.getCollectAmount()) + "元")
                .setVisible(R.id.iv_buckle_extension, 1 == item.getExtendState())
                .setVisible(R.id.tv_order_amount, true)
                .setVisible(R.id.tv_order_amount_tip, true)
                .setVisible(R.id.iv_freeze, item.getVerifyState() == 0);

        TextView tvOrderNext = helper.getView(R.id.tv_order_next);
        ImageView ivOrderStatus = helper.getView(R.id.iv_order_status);
        ImageView ivProcessing = helper.getView(R.id.iv_processing);
        ImageView ivSignOrderType = helper.getView(R.id.iv_sign_order_type);

        // Only signType -1, 0 and 1 set an icon; any other value sets no image, so the view keeps
        // whatever image it last showed.
        switch (item.getSignType()) {
            case -1:
                ivSignOrderType.setImageResource(R.mipmap.hk_daishez);
                break;
            case 0:
                ivSignOrderType.setImageResource(R.mipmap.hk_yici);
                break;
            case 1:
                ivSignOrderType.setImageResource(R.mipmap.hk_fanqi);
                break;
        }
        // Every branch sets the visibility of tvOrderNext, ivOrderStatus and ivProcessing, so a
        // recycled row carries no state over from the item it showed before.
        switch (item.getHuakouStatus()) {
            // Statuses 1, 2, 3 and 5 show the action text and hide the status image; status 1 also
            // removes the processing icon with hide, while the others show it with their own
            // image.
            case 1:
                AndroidUtils.show((View) tvOrderNext);
                AndroidUtils.invisible(ivOrderStatus);
                tvOrderNext.setText("去设置");

                AndroidUtils.hide(ivProcessing);

                break;
            case 2:
                AndroidUtils.show((View) tvOrderNext);
                AndroidUtils.invisible(ivOrderStatus);
                tvOrderNext.setText("去处理");

                AndroidUtils.show(ivProcessing);
                ivProcessing.setImageResource(R.mipmap.q_shibai);

                break;
            case 3:
                AndroidUtils.show((View) tvOrderNext);
                AndroidUtils.invisible(ivOrderStatus);
                tvOrderNext.setText("去划扣");

                AndroidUtils.show(ivProcessing);
                ivProcessing.setImageResource(R.mipmap.q_kehuakou);
                break;
            // Status 4 keeps the action text invisible but still sets its label, and shows only
            // the processing icon.
            case 4:
                AndroidUtils.invisible(tvOrderNext);
                AndroidUtils.invisible(ivOrderStatus);
                tvOrderNext.setText("去划扣");

                AndroidUtils.show(ivProcessing);
                ivProcessing.setImageResource(R.mipmap.q_jinxz);
                break;
            case 5:
                AndroidUtils.show((View) tvOrderNext);
                AndroidUtils.invisible(ivOrderStatus);
                tvOrderNext.setText("去划扣");

                AndroidUtils.show(ivProcessing);
                ivProcessing.setImageResource(R.mipmap.q_weikaishi);

                break;
            // Statuses 6, 7 and any unlisted value show only the status image; 7 and the default
            // use the same image.
            case 6:
                AndroidUtils.show(ivOrderStatus);
                AndroidUtils.invisible(tvOrderNext);
                AndroidUtils.invisible(ivProcessing);

                ivOrderStatus.setImageResource(R.mipmap.h_yiwanj_x);
                break;
            case 7:
                AndroidUtils.show(ivOrderStatus);
                AndroidUtils.invisible(tvOrderNext);
                AndroidUtils.invisible(ivProcessing);

                ivOrderStatus.setImageResource(R.mipmap.q_shixiao1);
                break;
            default:
                AndroidUtils.show(ivOrderStatus);
                AndroidUtils.invisible(tvOrderNext);
                AndroidUtils.invisible(ivProcessing);

                ivOrderStatus.setImageResource(R.mipmap.q_shixiao1);
                break;
        }

        // Row height is 16.6% of the screen height, truncated by the int cast, so a 2000 px screen
        // gives 332 px; the cast to RecyclerView.LayoutParams needs the row root to be a direct
        // child of a RecyclerView.
        ConstraintLayout clItem = helper.getView(R.id.cl_sign_order_item);
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        int itemHeight = (int) (screenHeight * 0.166);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) clItem.getLayoutParams();
        layoutParams.height = itemHeight;
        clItem.setLayoutParams(layoutParams);
    }
}
