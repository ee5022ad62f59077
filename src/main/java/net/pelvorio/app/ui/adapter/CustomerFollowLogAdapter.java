/*
 * Fills one follow-up log row with the follow type, time, content, the salesperson's name and an
 * optional call length.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.bean.FollowLogBean;

public class CustomerFollowLogAdapter extends BaseQuickAdapter<FollowLogBean, BaseViewHolder> {

	public CustomerFollowLogAdapter(int layoutResId, @Nullable List<FollowLogBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, FollowLogBean item) {
		bindFollowLog(helper, item);
	}

	protected void bindFollowLog(BaseViewHolder holder, FollowLogBean record) {
		// The time shown is the phone communication time when it is not blank, otherwise the
		// general time. The call length gets a "通话时长：" prefix, or is set to an empty string when
		// absent, so a recycled row keeps no old value.
		holder.setText(R.id.tv_follow_way, record.getType())
				.setText(R.id.tv_follow_time, TextUtil.isNotBlank(record.getPhoneCommTime()) ? record.getPhoneCommTime() : record.getTime())
				.setText(R.id.tv_follow_content, record.getContent())
				.setText(R.id.tv_salesman, record.getUserRealName())
				.setText(R.id.tv_call_time, TextUtil.isNotBlank(record.getCommunicationLength()) ? "通话时长：" + record.getCommunicationLength() : "");
	}

}
