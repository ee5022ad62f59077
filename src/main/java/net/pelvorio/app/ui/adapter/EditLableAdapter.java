/*
 * Edits a list of labels in text fields. labels holds the current text for each position: it is
 * seeded from the data, then updated by a text watcher on each change, so edits outlive view
 * recycling. Each bind swaps the field's watcher, fills the text from labels and records which
 * position gains focus.
 */
package net.pelvorio.app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.TextUtil;

public class EditLableAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	/**
	 * Keyed by adapter position; once the user types, its values may differ from getData.
	 */
	public SparseArray<String> labels = new SparseArray<>();
	/**
	 * -1 until some field gains focus.
	 */
	int focusedPosition = -1;

	public EditLableAdapter(int layoutResId, @Nullable List<String> data) {
		super(layoutResId, data);
		syncLabels();
	}

	/**
	 * Clears the map, then copies every data item into it, so any typed text that is not also in
	 * the data is lost.
	 */
	public void syncLabels() {
		labels.clear();
		for (int i = 0; i < getData().size(); i++) {
			labels.put(i, getData().get(i));
		}
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		bindLabel(helper, item);
	}

	protected void bindLabel(final BaseViewHolder holder, String item) {
		EditText view = holder.getView(R.id.et_add_lable);
		// The old watcher comes off before the setText below. Otherwise the text set here would
		// fire it and store this item's text under the position of the row it was last bound to.
		if (view.getTag() instanceof TextWatcher) {
			view.removeTextChangedListener((TextWatcher) view.getTag());
		}
		// Only rebuilds labels when the data size no longer matches, so typed text survives scrolling.
		if (labels.size() != getData().size()) {
			syncLabels();
		}
		// The text falls back to the data item when labels has no entry. The caption counts from
		// one, so position 0 shows "标签1". The delete icon starts visible only for a non-empty data
		// item, then follows the typed text.
		holder.setText(R.id.et_add_lable, labels.get(holder.getLayoutPosition(), item))
				.setText(R.id.tv_lable_ips, "标签" + (holder.getLayoutPosition() + 1))
				.setVisible(R.id.iv_del_lable, !TextUtil.isEmpty(item))
				.addOnClickListener(R.id.iv_del_lable);
		final ImageView delIcon = holder.getView(R.id.iv_del_lable);
		TextWatcher textWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (TextUtil.isNotBlank(s.toString())) {
					AndroidUtils.show(delIcon);
				} else {
					AndroidUtils.hide(delIcon);
				}
				// Stores the text under this holder's position.
				labels.put(holder.getLayoutPosition(), s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		};
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Only gaining focus updates the field; losing focus leaves the last position
					// in place.
					focusedPosition = holder.getLayoutPosition();
				}
			}
		});
		// A new watcher is added on each bind; the previous one is kept in the tag and removed on rebind.
		view.addTextChangedListener(textWatcher);
		// Added after setText, so filling the field during bind does not trigger the new watcher.
		view.setTag(textWatcher);
	}

}
