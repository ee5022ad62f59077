/*
 * Binds each message record to one list row: its content, its send time, an indicator shown only
 * while the message state is 0, and a title chosen from the message subtype.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.MessageInfoBean;

/**
 * 消息
 */
public class MessageInfoAdapter extends BaseQuickAdapter<MessageInfoBean, BaseViewHolder> {

    public MessageInfoAdapter(int layoutResId, @Nullable List<MessageInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfoBean item) {
        convertMessageInfo(helper, item);
    }

    protected void convertMessageInfo(BaseViewHolder helper, MessageInfoBean item) {
        // A message state of 0 makes the indicator visible, and any other state value hides it.
        helper.setText(R.id.message_content, item.getMessageContent())
                .setText(R.id.message_time, item.getSendTime())
                .setVisible(R.id.iv_read, item.getMessageState() == 0);

        TextView tvTitle = helper.getView(R.id.message_title);
        // Subtypes 0 to 6 each map to a fixed title. Any other code, such as 9 or a negative
        // value, falls through every comparison to the final catch-all label.
        tvTitle.setText(0 == item.getMessageSubType() ? "签约通知" : 1 == item.getMessageSubType() ? "划扣通知" :
                2 == item.getMessageSubType() ? "意向客户通知" : 3 == item.getMessageSubType() ? "银行限额变更通知" :
                        4 == item.getMessageSubType() ? "系统升级消息" : 5 == item.getMessageSubType() ? "提现通知" :
                                6 == item.getMessageSubType() ? "系统维护通知" : "其他");
    }
}
