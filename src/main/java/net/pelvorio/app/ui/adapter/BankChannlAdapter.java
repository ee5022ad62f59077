/*
 * Renders one row per bank payment channel: each item is cast to a channel-bank bean, and its
 * single-payment limit and daily limit are written into the row's text views beside a numbered
 * channel label.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BankChannelInfoBean;

public class BankChannlAdapter extends BaseQuickAdapter {

    public BankChannlAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be a ListBsInfoChannelBankBean, or this cast throws
        // ClassCastException.
        BankChannelInfoBean.ListBsInfoChannelBankBean channelBankBean = (BankChannelInfoBean.ListBsInfoChannelBankBean) item;
        bindChannelInfo(helper, channelBankBean);
    }

    protected void bindChannelInfo(BaseViewHolder helper, BankChannelInfoBean.ListBsInfoChannelBankBean channelBankBean) {
        // The label is one-based, so the item at position 0 reads as channel 1. The amounts are
        // joined as the getters return them, with no formatting.
        helper.setText(R.id.tv_channel, "渠道" + (helper.getPosition() + 1) + ":").setText(R.id.tv_single_limit, "单笔" + channelBankBean.getSingleAmount() + "元").
                setText(R.id.tv_one_day_limit, "单日限额" + channelBankBean.getDailyAmount() + "元");
    }
}
