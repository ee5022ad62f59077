/*
 * Binds a customer row: name, time, an amount formatted as money with a "元" suffix, and an unread
 * marker.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.CustomersResultBean;

/**
 * 客户
 */

public class CustomersAdapter extends BaseQuickAdapter<CustomersResultBean, BaseViewHolder> {

	public CustomersAdapter(int layoutResId, @Nullable List<CustomersResultBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, CustomersResultBean item) {
		bindCustomer(helper, item);
	}

	protected void bindCustomer(BaseViewHolder holder, CustomersResultBean record) {
		mContext.getResources();
		// The amount passes through Double.valueOf before formatting. The unread icon is visible
		// only when the state equals 1; any other value hides it.
		holder.setText(R.id.tv_customer_name, record.getName())
				.setText(R.id.tv_amount, ValidationUtils.formatMoney(Double.valueOf(record.getAmount()).doubleValue()) + "元")
				.setText(R.id.tv_time, record.getTime())
				.setVisible(R.id.iv_unread, 1 == record.getState());
	}

}
