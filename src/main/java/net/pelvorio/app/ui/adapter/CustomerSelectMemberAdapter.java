/*
 * Lists members, each with a checkbox. Check states sit in a static, position-keyed map that each
 * new adapter replaces, so getCheckedStates returns the flags of the latest adapter built. Within
 * this class the flags are only cleared and then read when a row binds.
 */
package net.pelvorio.app.ui.adapter;

import android.util.SparseBooleanArray;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.DistributingMembersBean;

public class CustomerSelectMemberAdapter extends BaseQuickAdapter<DistributingMembersBean, BaseViewHolder> {
	private static SparseBooleanArray checkedStates;
	private List<DistributingMembersBean> members;
	private int selectedCount = 0;

	public CustomerSelectMemberAdapter(int layoutResId, @Nullable List<DistributingMembersBean> data) {
		super(layoutResId, data);
		members = data;
		checkedStates = new SparseBooleanArray();
		resetChecked();
	}

	public static SparseBooleanArray getCheckedStates() {
		return checkedStates;
	}

	@Override
	protected void convert(BaseViewHolder helper, DistributingMembersBean item) {
		bindMember(helper, item);
	}

	protected void bindMember(BaseViewHolder holder, DistributingMembersBean record) {
		int position = holder.getPosition();
		holder.setText(R.id.tv_select_name, record.getUserRealName());
		CheckBox cbSelect = holder.getView(R.id.cb_select);
		// The flag is read by adapter position, so it follows the row's place in the list, not the
		// member object.
		cbSelect.setChecked(getCheckedStates().get(holder.getPosition()));
	}

	/**
	 * Writes false for every position of the current data. It runs from the constructor and so
	 * depends on the map having been assigned first.
	 */
	public void resetChecked() {
		for (int i = 0; i < mData.size(); i++) {
			getCheckedStates().put(i, false);
		}
	}
}
