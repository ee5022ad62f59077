/*
 * Shows submitted application rows: product name, borrower name, submission time after a fixed
 * prefix, loan amount with its unit, and a status icon. The amount and the view textView187 are
 * visible only when the amount is not blank. IncomingStatus turns the numeric state into the icon
 * resource shown. Each row's height is a fixed fraction of the screen height.
 */
package net.pelvorio.app.loan.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.bean.ProductIncomingListBean;

/**
 * description 经纪人入件列表
 **/
public class ProductIncomingAdapter extends BaseQuickAdapter<ProductIncomingListBean,BaseViewHolder> {
    public ProductIncomingAdapter(int layoutResId, @Nullable  List<ProductIncomingListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  ProductIncomingListBean item) {
        bindIncoming(helper,item);
    }

    /**
     * @Description : 绑定入件信息
     * @param       : [helper, item]
     * @return      : void
     */
    protected void bindIncoming(BaseViewHolder helper,ProductIncomingListBean item){
        helper.setText(R.id.tv_product_name,item.getProductName())
                .setText(R.id.tv_customer_name,item.getLoanUserName())
                .setText(R.id.tv_incoming_time,"进件时间："+item.getCreateTime())
                .setText(R.id.tv_loan_amount,item.getLoanAmount()+item.getAmountUnit())
                .setVisible(R.id.tv_loan_amount,TextUtil.isNotBlank(item.getLoanAmount()))
                .setVisible(R.id.textView187,TextUtil.isNotBlank(item.getLoanAmount()))
                .setImageResource(R.id.iv_incoming_status,IncomingStatus.iconOf(item.getAppIntoState()));

        ConstraintLayout cl = helper.getView(R.id.cl_product_incoming);
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        RecyclerView.LayoutParams cl_params = (RecyclerView.LayoutParams) cl.getLayoutParams();
        // 19.2% of the screen height, truncated; a 2000-pixel-tall screen gives 384 pixels.
        cl_params.height = (int) (screenHeight * 0.192);
        cl.setLayoutParams(cl_params);
    }

    /**
     * Codes 0 to 5, each paired with one icon resource; only code and iconRes are read.
     */
    public enum IncomingStatus {
        CREDIT(0, R.mipmap.zy_ysl),
        CAR(1, R.mipmap.zy_shz),
        HOUSE(2, R.mipmap.zy_jd),
        ONLIAN(3, R.mipmap.zy_yfk),
        YFY(4, R.mipmap.zy_yfy),
        SPECIMEN(5, R.mipmap.zy_sj);

        private int code;

        private int iconRes;

        IncomingStatus(int status, int label) {
            this.code = status;
            this.iconRes = label;
        }

        public int getCode() {
            return code;
        }

        /**
         * The int code widens to long for the comparison; any state outside 0 to 5 returns 0.
         */
        public static int iconOf(long status) {
            for (IncomingStatus type : IncomingStatus.values()) {
                if (type.getCode() == status) {
                    return type.iconRes;
                }
            }
            return 0;
        }

    }
}
