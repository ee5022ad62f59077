/*
 * Binds rebate rule rows, setting the periods, interest and rebate of each rule into three text
 * views.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ProductRebateRuleBean;

/***
 * 放贷产品的返点列表数据适配器
 */
public class ProductRetateAdapter extends BaseQuickAdapter<ProductRebateRuleBean, BaseViewHolder> {

    public ProductRetateAdapter(int layoutResId, @Nullable List<ProductRebateRuleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductRebateRuleBean item) {
        bindRebate(helper, item);
    }

    protected void bindRebate(BaseViewHolder helper, ProductRebateRuleBean item) {
        // Concatenating with "" turns the periods value into a string, so it is shown as text.
        helper.setText(R.id.tv_retate_periods, "" + item.getPeriods())
                .setText(R.id.tv_retate_interest, item.getInterest())
                .setText(R.id.tv_retate, item.getRebate());
    }

}
