/*
 * Shows one filter group's tags as checkboxes and keeps one chosen id per group. That id lives in
 * a map shared with the caller under this group's key. ownCheckedStates mirrors it as per-position
 * flags rebuilt by restoreChecked. A tap edits the map, resets the flags, refreshes the grid and
 * tells the listener.
 */
package net.pelvorio.app.ui.adapter;

import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.Logger;
import net.pelvorio.app.bean.ScreenConditionBean;

public class CustomerFilterTagAdapter extends BaseQuickAdapter<ScreenConditionBean.TagsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

	/**
	 * Static, so every new instance replaces it. The last adapter built owns it; each grid reads
	 * and writes its own states.
	 */
	private static SparseBooleanArray checkedStates;
	private SparseBooleanArray ownCheckedStates;
	private OnFilterChangedListener changeListener;
	private List<ScreenConditionBean.TagsBean> tags;
	private String selectedKey;
	private HashMap<String, String> selectedValues;

	public CustomerFilterTagAdapter(int layoutResId, @Nullable List<ScreenConditionBean.TagsBean> data, String selectedKey, HashMap<String, String> selectedValues, OnFilterChangedListener changeListener) {
		super(layoutResId, data);
		tags = data;
		this.selectedKey = selectedKey;
		this.changeListener = changeListener;
		this.selectedValues = selectedValues;
		ownCheckedStates = new SparseBooleanArray();
		checkedStates = ownCheckedStates;
		restoreChecked();
	}

	public static SparseBooleanArray getCheckedStates() {
		return checkedStates;
	}

	/**
	 * Sets each position's flag to whether its tag id equals the id stored for this group;
	 * equals(null) is false, so with nothing stored every flag ends false. Example: ids A, B, C
	 * with B stored gives false, true, false.
	 */
	public void restoreChecked() {
		String value = selectedValues.get(selectedKey);
		for (int i = 0; i < tags.size(); i++) {
			ownCheckedStates.put(i, tags.get(i).getId().equals(value));
		}
	}

	@Override
	protected void convert(BaseViewHolder helper, ScreenConditionBean.TagsBean item) {
		bindTag(helper, item);
	}

	protected void bindTag(BaseViewHolder holder, ScreenConditionBean.TagsBean record) {
		holder.setText(R.id.tv_product_lable, record.getValue());
		CheckBox tv = holder.getView(R.id.tv_product_lable);
		// The flag is looked up by adapter position, so the flags must stay in step with the order
		// of the tag list.
		tv.setChecked(ownCheckedStates.get(holder.getPosition()));
	}

	//通过Handler延迟刷新数据
	private void notifyDataSetChangedDelayed() {
		// The Handler uses the calling thread's looper, so the posted refresh runs after the
		// current click has been handled rather than inside it.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		CheckBox tv = view.findViewById(R.id.tv_product_lable);
		// The new state is the inverse of what the checkbox shows, and the box is flipped at once,
		// before any flag changes.
		boolean isChecked = !tv.isChecked();
		tv.setChecked(isChecked);
		ScreenConditionBean.TagsBean record = (ScreenConditionBean.TagsBean) adapter.getItem(position);
		Logger.error("onCheckedChanged" + selectedKey + isChecked + record.getId());
		if (isChecked) {//切换tag
			// Storing the new id before rebuilding the flags keeps only one tag checked.
			selectedValues.put(selectedKey, record.getId());
			// Example: ids A, B, C with B stored; tapping A stores A, the flags become true,
			// false, false, and B shows unchecked once the refresh runs.
			restoreChecked();
			ownCheckedStates.put(position, isChecked);
			notifyDataSetChangedDelayed();
		} else {//取消当前选中的
			// The id is turned into a string before it is compared with the stored value.
			// Unchecking a tag that is not the stored one changes neither the map nor the flags
			// and skips the listener.
			if (!(record.getId() + "").equals(selectedValues.get(selectedKey))) {
				return;
			}
			selectedValues.remove(selectedKey);
			ownCheckedStates.put(position, isChecked);
		}
		// Reached after a new pick or after the stored tag is cleared; the listener is called for
		// each such change and must not be null.
		changeListener.onFilterChanged();
	}

	public interface OnFilterChangedListener {
		void onFilterChanged();
	}
}
