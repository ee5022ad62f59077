/*
 * Binds one row per spare channel sign record in a BaseQuickAdapter list. Each row is numbered
 * from its adapter position, and the record's state decides which of the row's widgets show and
 * what they say. Taps on the authentication button reach the host through BaseQuickAdapter's
 * child-click listener.
 */
package net.pelvorio.app.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.SpareChannelSignBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.TextUtil;

public class SpareChannelSignAdapter extends BaseQuickAdapter<SpareChannelSignBean, BaseViewHolder> {

    public SpareChannelSignAdapter(int layoutResId, @Nullable List<SpareChannelSignBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpareChannelSignBean spareChannelSignBean) {
        bindSignItem(baseViewHolder, spareChannelSignBean);
    }

    protected void bindSignItem(BaseViewHolder helper, SpareChannelSignBean item) {
        // The row title is a fixed prefix plus the one-based position, so the row at position 0
        // shows 1.
        helper
                .addOnClickListener(R.id.tv_go_authentication)
                .setText(R.id.tv_channel_num, "备用渠道"+(helper.getAdapterPosition()+1));
        //失败-1,未认证0,通过1
        TextView tvChannelSignResult = helper.getView(R.id.tv_chnnel_sign_result);
        TextView tvGoAuthentication = helper.getView(R.id.tv_go_authentication);
        TextView tvErrorMsg = helper.getView(R.id.tv_error_msg);
        // Each case shows either the button or the result view and hides the other. A state
        // outside -1, 0 and 1 matches no case, which leaves a recycled holder as its last bind set
        // it.
        switch (item.getState()){
            case -1:
                AndroidUtils.hide(tvGoAuthentication);
                AndroidUtils.show((View) tvChannelSignResult);
                tvChannelSignResult.setText("鉴权失败");
                tvChannelSignResult.setBackgroundColor(mContext.getResources().getColor(R.color.red_color));
                // On failure, a non-blank error message is shown in red; otherwise the limit
                // message appears in the medium text color, as in the other states.
                if(TextUtil.isNotBlank(item.getErrorMsg())) {
                    tvErrorMsg.setText(item.getErrorMsg());
                    tvErrorMsg.setTextColor(mContext.getResources().getColor(R.color.red_color));
                }else{
                    tvErrorMsg.setText(item.getLimitMsg());
                    tvErrorMsg.setTextColor(mContext.getResources().getColor(R.color.text_color_medium));
                }
                break;
            case 0:
                AndroidUtils.show((View) tvGoAuthentication);
                AndroidUtils.hide(tvChannelSignResult);
                tvErrorMsg.setText(item.getLimitMsg());
                tvErrorMsg.setTextColor(mContext.getResources().getColor(R.color.text_color_medium));
                break;
            case 1:
                AndroidUtils.show((View) tvChannelSignResult);
                AndroidUtils.hide(tvGoAuthentication);
                tvErrorMsg.setText(item.getLimitMsg());
                tvErrorMsg.setTextColor(mContext.getResources().getColor(R.color.text_color_medium));
                tvChannelSignResult.setText("已通过");
                // The passed badge uses a fixed color parsed from a hex string, not a color
                // resource.
                tvChannelSignResult.setBackgroundColor(Color.parseColor("#5BD188"));
                break;
        }
    }
}
