/*
 * Binds signed order rows showing name, mobile, start and end dates, a sign type image, status
 * views and a "next" button. The button is registered as a child click target for the host. Each
 * row's height is set to a fixed fraction of the screen height.
 */
package net.pelvorio.app.ui.adapter;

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
import net.pelvorio.app.bean.SignOrderBean;

public class SignOrderAdapter extends BaseQuickAdapter<SignOrderBean, BaseViewHolder> {


    /**
     * Passes layout id 0 and no data to the base adapter.
     */
    protected SignOrderAdapter() {
        super(0);
    }

    public SignOrderAdapter(int layoutResId, @Nullable List<SignOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignOrderBean item) {
        bindSignOrder(helper, item);
    }

    protected void bindSignOrder(BaseViewHolder helper, SignOrderBean item) {
        // Start and end times are parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown as date
        // only. Sign type 0 gets the q_yici image and any other type gets q_fenqi. The processing
        // image shows only for state 1. The amount views are always hidden.
        helper.setText(R.id.tv_sign_order_name, item.getRealName())
                .setText(R.id.tv_sign_order_mobile, item.getMobile())
                .setText(R.id.tv_sign_time, "签约时间  " + DateUtils.formatDateText(DateUtils.parseDate(item.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"))
                .setText(R.id.tv_sign_maturity_time, "到期时间  " + DateUtils.formatDateText(DateUtils.parseDate(item.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"))
                .setImageResource(R.id.iv_sign_order_type, item.getSignType() == 0 ? R.mipmap.q_yici : R.mipmap.q_fenqi)
                .setVisible(R.id.iv_processing, 1 == item.getSignState())
                .addOnClickListener(R.id.tv_order_next)
                .setVisible(R.id.tv_order_amount, false)
                .setVisible(R.id.tv_order_amount_tip, false);
        TextView tvNext = helper.getView(R.id.tv_order_next);
        ImageView imageView = helper.getView(R.id.iv_order_status);
        // States 3 and 4 show a status image and hide the next button. State 1 hides the image and
        // shows the button only when getExtendStatus() is nonzero. Other states have no case and
        // set neither view here.
        switch (item.getSignState()) {
            case 3:
                AndroidUtils.show(imageView);
                AndroidUtils.invisible(tvNext);
                imageView.setImageResource(R.mipmap.q_shixiao1);
                break;
            case 4:
                AndroidUtils.show(imageView);
                AndroidUtils.invisible(tvNext);
                imageView.setImageResource(R.mipmap.q_wancheng);
                break;
            case 1:
                if (item.getExtendStatus() == 0) {
                    AndroidUtils.invisible(tvNext);
                } else {
                    AndroidUtils.show(tvNext);
                }
                AndroidUtils.invisible(imageView);
                break;
        }
        ConstraintLayout constraintLayout = helper.getView(R.id.cl_sign_order_item);
        // The cast needs the row's parent to be a RecyclerView.
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) constraintLayout.getLayoutParams();
        // The height is 16.6% of the screen height, truncated. Example: a 2000 px screen gives 332
        // px.
        layoutParams.height = (int) (screenHeight * 0.166);
        constraintLayout.setLayoutParams(layoutParams);
    }
}
