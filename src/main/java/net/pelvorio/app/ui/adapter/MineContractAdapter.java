/*
 * Fills one contract list row with the borrower name and signing date behind fixed captions, plus
 * the loan amount and the received amount.
 */
package net.pelvorio.app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.MineContractBean;

/**
 * 我的合同
 */
public class MineContractAdapter extends BaseQuickAdapter<MineContractBean, BaseViewHolder> {

    public MineContractAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineContractBean item) {
        convertContract(helper, item);
    }

    protected void convertContract(BaseViewHolder helper, MineContractBean item) {
        // Appending an empty string turns each amount into text, whatever numeric type the bean
        // returns, so setText is given a String.
        helper.setText(R.id.tv_real_name, "借款人姓名：" + item.getBorrowerName())
                .setText(R.id.tv_sign_date, "签署日期：" + item.getContractTime())
                .setText(R.id.tv_loan_amount, item.getLoanAmount() + "")
                .setText(R.id.tv_receipt_amount, item.getReceiptAmount() + "");
    }
}
