/*
 * Fills one policy row per MinePolicyBean with names, date, premium and amount as text. A
 * deduction button appears only when the bean asks for it, and the status icon comes from the
 * nested PolicyStatus enum. Each bind also resets the card's height to a share of the screen
 * height, so row height follows the device rather than the layout file.
 */
package net.pelvorio.app.mine.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.MinePolicyBean;
import net.pelvorio.app.util.ScreenUtils;

/**
 * 我的保单列表适配器
 */
public class MinePolicyAdapter extends BaseQuickAdapter<MinePolicyBean, BaseViewHolder> {
    public MinePolicyAdapter(int layoutResId, @Nullable List<MinePolicyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MinePolicyBean item) {
        bindPolicy(holder , item) ;
    }

    protected void bindPolicy(BaseViewHolder helper , MinePolicyBean item){
        // The button is shown only when getShowDeductBtn equals exactly 1; 0 or any other value
        // hides it.
        helper.setText(R.id.tv_policy_name , item.getRealName())
                .setText(R.id.tv_insure_name, item.getInsureName())
                .setText(R.id.tv_policy_date , item.getDate())
                .setText(R.id.tv_premium , item.getInsuredFee())
                .setText(R.id.tv_insurance_amount , item.getInsuredAmount())
                .setVisible(R.id.tv_deduction_premium , 1 == item.getShowDeductBtn())
                .setImageResource(R.id.iv_policy_status , PolicyStatus.iconFor(item.getState()))
                .addOnClickListener(R.id.tv_deduction_premium) ;

        ConstraintLayout cl_card = helper.getView(R.id.cl_my_policy) ;
        //view高度根据屏幕高度适配[20.1%]
        int height = ScreenUtils.getScreenHeight(mContext);
        // The cast works only while cl_my_policy is the row's root view, sitting directly in the
        // RecyclerView; under another parent it throws ClassCastException. Example: a 1920-pixel
        // screen gives 1920 × 0.201 = 385.92, truncated to 385.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) cl_card.getLayoutParams();
        params.height = (int) (height * 0.201);
        cl_card.setLayoutParams(params);
    }

    /**
     * Each constant pairs a state code from the bean with a mipmap icon.
     */
    public enum PolicyStatus {
        FAIL(0 , R.mipmap.bd_sb), FINISH(1 , R.mipmap.bd_ywc), PROCESSING(2 , R.mipmap.bd_jxz), INVALID(3 , R.mipmap.bd_sx);
        private long code;
        private int iconRes ;

        PolicyStatus(long code , int iconRes) {
            this.code = code;
            this.iconRes = iconRes ;
        }

        public long getCode() {
            return code;
        }

        /**
         * Scans the four constants in order and returns the first match. Code 2 gives the
         * PROCESSING icon, and any code outside 0 to 3 returns 0 instead of a resource id.
         */
        public static int iconFor(long code){
            for (PolicyStatus status : PolicyStatus.values()){
                if(status.getCode() == code){
                     return status.iconRes ;
                }
            }

            return 0 ;
        }
    }
}
