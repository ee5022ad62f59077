/*
 * Shows loan product rows: logo, abbreviation and name, maximum amount with its unit, displayed
 * interest, product type label and an agency marker. A row's comma-separated labels get their own
 * horizontal chip list, built with a new ProductLableAdapter on every bind. Row height is a fixed
 * share of the screen height. LoanType turns the numeric product type id into the label shown.
 */
package net.pelvorio.app.loan.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.bean.LoanProductList;
import net.pelvorio.app.ui.weight.CustomRoundAngleImageView;

/**
 * description 贷款产品列表
 **/
public class LoanProductAdapter extends BaseQuickAdapter<LoanProductList,BaseViewHolder> {
    /**
     * Shared by all rows; the same default image covers both loading and failure.
     */
    ImageOptions imageOptions = new  ImageOptions.ImageOptionsBuilder()
            .loadType(1)
            .crossFade(true)
            .placeholder(R.mipmap.moren)
            .error(R.mipmap.moren)
            .diskCacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
            .priority(ImageOptions.Priority.NORMAL)
            .build();

    public LoanProductAdapter(int layoutResId, @Nullable  List<LoanProductList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  LoanProductList item) {
        bindProduct(helper,item);
    }

    /**
     * @Description : 绑定贷款产品数据
     * @param       : [helper, item]
     * @return      : void
     */
    protected void bindProduct(BaseViewHolder helper,LoanProductList item){
        CustomRoundAngleImageView roundAngleImageView =  helper.getView(R.id.iv_loan_product_logo);
        ImageLoader.load(item.getLogoUrl(), roundAngleImageView, imageOptions);
        // An unmapped product type id, such as 7, makes labelOf return null, and the type view
        // then shows empty text. The agency marker shows only when getAngency() is exactly 1;
        // otherwise BaseViewHolder.setVisible makes it invisible while keeping its space.
        helper.setText(R.id.tv_loan_product_name,item.getAbbr()+" - "+item.getName())
                .setText(R.id.tv_loan_amount,item.getMaxAmount())
                .setText(R.id.tv_loan_amount_unit,item.getAmountUnit())
                .setText(R.id.tv_loan_month_interest,item.getShowInterest())
                .setText(R.id.tv_loan_product_type,LoanType.labelOf(item.getProductTypeId()))
                .setVisible(R.id.iv_loan_angency, 1 == item.getAngency());

        // Labels are a comma separated string, e.g. "a,b" gives two chips. When blank, the label
        // list is cleared.
        if(TextUtil.isNotBlank(item.getLabels())){
            // split drops trailing empty pieces but keeps inner ones, so "a,,b" gives three chips
            // with a blank middle one, and "a,b," gives two.
            String[] lable = item.getLabels().split(",");
            RecyclerView rv = helper.getView(R.id.rv_loan_label);
            // A new manager and adapter are made on each bind, because a recycled row's view still
            // holds the previous product's labels.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(linearLayoutManager);
            ProductLableAdapter productLableAdapter = new ProductLableAdapter(R.layout.item_product_list_lable, Arrays.asList(lable));
            rv.setAdapter(productLableAdapter);
        } else {
            RecyclerView emptyRv = helper.getView(R.id.rv_loan_label);
            // Without this, a recycled row would keep showing the chips of the product it last
            // displayed.
            emptyRv.setAdapter(null);
        }

        ConstraintLayout cl = helper.getView(R.id.cl_loan_product);
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        RecyclerView.LayoutParams cl_params = (RecyclerView.LayoutParams) cl.getLayoutParams();
        // 18.6% of the screen height, truncated; a 2000-pixel-tall screen gives 372 pixels.
        cl_params.height = (int) (screenHeight * 0.186);
        cl.setLayoutParams(cl_params);
    }

    /**
     * Codes 1 to 4, each paired with a display label.
     */
    public enum LoanType {
        CREDIT(1,"信贷"),
        CAR(2,"车贷"),
        HOUSE(3,"房贷"),
        ONLIAN(4,"口子解析");

        private long code;
        private String label;

        LoanType(long status, String desc) {
            this.code = status;
            this.label = desc;
        }

        public long getCode() {
            return code;
        }

        /**
         * A linear scan over the four constants; any other code, including 0, returns null.
         */
        public static String labelOf(long status) {
            for (LoanType type : LoanType.values()) {
                if (type.getCode() == status) {
                    return type.label;
                }
            }
            return null;
        }
    }
}
