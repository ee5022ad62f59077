package net.pelvorio.app.ui.adapter;

import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.MessageLatestBean;
import net.pelvorio.app.ui.weight.BadgeImageView;

public class MessageLatestAdapter extends BaseQuickAdapter<MessageLatestBean, BaseViewHolder> {
    public MessageLatestAdapter(int layoutResId, @Nullable List<MessageLatestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageLatestBean item) {
        convertMessageLatest(helper, item);
    }

    protected void convertMessageLatest(BaseViewHolder helper, MessageLatestBean item) {
        // getBsMessage() is dereferenced without a check, so every latest-message item must carry
        // a message.
        helper.setText(R.id.message_type, item.getMessageType() == 0 ? "服务消息" : "系统消息")
                .setText(R.id.message_content, item.getBsMessage().getMessageContent())
                .setText(R.id.send_time, item.getBsMessage().getSendTime());

        BadgeImageView biv = helper.getView(R.id.type_img);
        // Type 0 gets the service icon and any other type gets the system icon, matching the label
        // text set above.
        biv.setBadgeBitmap(BitmapFactory.decodeResource(mContext.getResources(), item.getMessageType() == 0 ? R.mipmap.s_fuwu : R.mipmap.s_xitong));
        // The badge text is set only when the count is positive, so a recycled view can keep the
        // previous row's badge text when this count is zero.
        if (item.getCount() > 0) {
            biv.setBadgeText(item.getCount() + "");
        }

    }
}
