/*
 * Renders a shopping cart split into sections. Header rows show the section title with a clear
 * button; item rows show customer name, loan amount and a price made from the discount. An item's
 * look depends on whether its header string equals "可抢购". Both row kinds are resized against the
 * screen on each bind, and taps on the two buttons go to the adapter's child-click listener.
 */
package net.pelvorio.app.ui.adapter;

import android.content.res.Resources;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.bean.ShoppingCartBean;

public class CustomerShoppingAdapter extends BaseSectionQuickAdapter<ShoppingCartBean.AvaliableBean, BaseViewHolder> {

	public CustomerShoppingAdapter(int layoutResId, int sectionHeadResId, List data) {
		super(layoutResId, sectionHeadResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ShoppingCartBean.AvaliableBean item) {
		bindItem(helper, item);
	}

	@Override
	protected void convertHead(BaseViewHolder helper, ShoppingCartBean.AvaliableBean item) {
		bindHeader(helper, item);
	}

	protected void bindItem(BaseViewHolder holder, ShoppingCartBean.AvaliableBean record) {
		Resources resources = mContext.getResources();
		holder.setText(R.id.tv_customer_name, record.getName())
				.setText(R.id.tv_loan_amount, record.getLoanAmt())
				.setText(R.id.tv_price, "￥" + BigDecimalUtils.toPlainString2(record.getDiscount()))
				.addOnClickListener(R.id.iv_del_shop_customer)
				.setVisible(R.id.iv_del_shop_customer, "可抢购".equals(record.getShoppingHeader()))
				.setTextColor(R.id.tv_customer_name, "可抢购".equals(record.getShoppingHeader()) ? resources.getColor(R.color.text_color_deep) : resources.getColor(R.color.text_color_shallow))
				.setTextColor(R.id.tv_loan_amount, "可抢购".equals(record.getShoppingHeader()) ? resources.getColor(R.color.text_color_deep) : resources.getColor(R.color.text_color_shallow))
				.setTextColor(R.id.tv_price, "可抢购".equals(record.getShoppingHeader()) ? resources.getColor(R.color.red_color) : resources.getColor(R.color.text_color_shallow));

		ConstraintLayout clContent = holder.getView(R.id.cl_shopping_content);
		int screenHeight = ScreenUtils.getScreenHeight(mContext);
		int screenWidth = ScreenUtils.getScreenWidth(mContext);
		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) clContent.getLayoutParams();
		// The height is 6.1% of the screen, truncated: 1920 px gives (int)117.12 = 117 px; the
		// width is the full screen width. The cast holds only while this layout is the row's root.
		params.height = (int) (screenHeight * 0.061);
		params.width = screenWidth;
		clContent.setLayoutParams(params);
	}

	protected void bindHeader(BaseViewHolder holder, ShoppingCartBean.AvaliableBean record) {
		holder.setText(R.id.tv_shopping_header, record.getShoppingHeader())
				.addOnClickListener(R.id.iv_clear_shop);

		ConstraintLayout clHeader = holder.getView(R.id.cl_shopping_header);
		int screenHeight = ScreenUtils.getScreenHeight(mContext);
		int screenWidth = ScreenUtils.getScreenWidth(mContext);
		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) clHeader.getLayoutParams();
		// The same 6.1% height as item rows, so headers and items are equally tall.
		params.height = (int) (screenHeight * 0.061);
		params.width = screenWidth;
		clHeader.setLayoutParams(params);
	}

}
