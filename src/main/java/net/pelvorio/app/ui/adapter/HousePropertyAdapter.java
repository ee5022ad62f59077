/*
 * Shows one property name per row.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.PropertyBean;

/**
 * 属性
 */

public class HousePropertyAdapter extends BaseQuickAdapter<PropertyBean, BaseViewHolder> {

	public HousePropertyAdapter(int layoutResId, @Nullable List<PropertyBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, PropertyBean item) {
		bindProperty(helper, item);
	}

	protected void bindProperty(BaseViewHolder holder, PropertyBean record) {
		// A null record leaves the row untouched, so a recycled view keeps the text it had.
		if (record != null) {
			holder.setText(R.id.tv_item, record.getName());
		}
	}

}
