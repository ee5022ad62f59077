/*
 * Binds successful-customer records into list rows. Name, mobile, sign time, pre-collect amount
 * and loan days go into five text views, and six child views are registered for clicks.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.SuccessCustomerBean;

public class SuccessCustomerAdapter extends BaseQuickAdapter<SuccessCustomerBean, BaseViewHolder> {

    public SuccessCustomerAdapter(int layoutResId, @Nullable List<SuccessCustomerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SuccessCustomerBean successCustomerBean) {
        // Only forwards to bindCustomerItem, which is protected so a subclass can override the
        // binding.
        bindCustomerItem(baseViewHolder, successCustomerBean);
    }

    protected void bindCustomerItem(BaseViewHolder helper, SuccessCustomerBean item) {
        // Registered ids are passed to BaseQuickAdapter's item-child click listener, where the
        // view id tells the taps apart; a view not listed here sends no child click.
        helper.setText(R.id.tv_success_customer_name, item.getName())
                .setText(R.id.tv_success_customer_mobile, item.getMobile())
                .setText(R.id.tv_success_customer_sign_time, item.getSignTime())
                .setText(R.id.tv_pre_buckle_amount, item.getPreCollectAmount())
                .setText(R.id.tv_carry_out_time, item.getLoanDays())
                .addOnClickListener(R.id.v_contract_customer)
                .addOnClickListener(R.id.tv_contact_customer)
                .addOnClickListener(R.id.tv_go_signing)
                .addOnClickListener(R.id.iv_contact_customer)
                .addOnClickListener(R.id.iv_go_signing)
                .addOnClickListener(R.id.v_go_signing);
    }
}
