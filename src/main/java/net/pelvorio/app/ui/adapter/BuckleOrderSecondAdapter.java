/*
 * Binds one second-level deduction detail row: the formatted amount, a failure message and a
 * status label derived from payState; BuckleOrderStageAdapter uses it as its nested list.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.ListHuakouAndDetailBean;

/**
 * 二级扣款指令订单详情
 */

public class BuckleOrderSecondAdapter extends BaseQuickAdapter<ListHuakouAndDetailBean, BaseViewHolder> {

    public BuckleOrderSecondAdapter(int layoutResId, @Nullable List<ListHuakouAndDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListHuakouAndDetailBean item) {
        bindDetail(helper, item);
    }

    protected void bindDetail(BaseViewHolder helper, ListHuakouAndDetailBean item) {
        // The failure message is shown only for payState 0; other states clear it, so a recycled
        // row never keeps old text.
        helper.setText(R.id.tv_buckle_order_second_amount, ValidationUtils.formatMoney(item.getAmount()))
                .setText(R.id.tv_buckle_order_second_failure, item.getPayState() == 0 ? item.getFailureMsg() : "");

        TextView tvSecondStatus = helper.getView(R.id.tv_second_status);
        int payState = item.getPayState();
        if (payState == 0) {
            tvSecondStatus.setText("失败");
        } else if (1 == payState) {
            tvSecondStatus.setText("成功");
        } else if (2 == payState) {
            tvSecondStatus.setText("待划扣");
        } else if (3 == payState) {
            tvSecondStatus.setText("划扣中");
        }else {
            tvSecondStatus.setText("");
        }
    }
}
