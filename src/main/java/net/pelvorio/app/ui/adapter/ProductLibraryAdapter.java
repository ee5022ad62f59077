/*
 * Binds loan product cards. Each card shows the abbreviation and name, the company, the city, the
 * loanable amount, the interest with a percent sign and a favourite icon. It also shows a logo
 * chosen by product type name and up to three tags in a FlowTagLayout. The favourite icon is
 * registered as a child click target, so the host receives its taps.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.pelvorio.net.flowtag.FlowTagLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.bean.ProductLibraryBean;

/***
 * 储备的贷款产品的列表
 */
public class ProductLibraryAdapter extends BaseQuickAdapter<ProductLibraryBean, BaseViewHolder> {


    public ProductLibraryAdapter(int layoutResId, @Nullable List<ProductLibraryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductLibraryBean item) {
        bindLibrary(helper, item);
    }

    protected void bindLibrary(BaseViewHolder helper, ProductLibraryBean item) {
        // The city text is made invisible when empty, and the label image shows only when
        // getAngency() is nonzero. The favourite image is chosen by getIsEnshrine() == 1.
        helper.setText(R.id.tv_product_name, item.getAbbr() + " - " + item.getName())
                .setText(R.id.tv_company_name, item.getCompany())
                .setText(R.id.tv_city, item.getCityName())
                .setVisible(R.id.tv_city, !TextUtil.isEmpty(item.getCityName()))
                .setText(R.id.tv_loanable_amount, item.getMaxAmount())
                .setVisible(R.id.iv_product_label, item.getAngency() != 0)
                .addOnClickListener(R.id.iv_product_collection)
                .setText(R.id.tv_amount_unit, item.getAmountUnit())
                .setText(R.id.tv_interest, item.getShowInterest() + "%")
                .setImageResource(R.id.iv_product_collection, 1 == item.getIsEnshrine() ? R.mipmap.cp_shoucnag_s : R.mipmap.cp_shoucnag);

        TextView tvAmount = helper.getView(R.id.tv_loanable_amount);
        // The amount text set in the chain is replaced below. The max amount is used when not
        // blank, otherwise the min amount, and "未知" when both are blank.
        String amount = "未知";
        //可贷金额
        if (!TextUtil.isNotBlank(item.getMinAmount()) && !TextUtil.isNotBlank(item.getMaxAmount())) {
        } else {
            if (TextUtil.isNotBlank(item.getMaxAmount()))
                amount = item.getMaxAmount();
            else
                amount = item.getMinAmount();
        }
        tvAmount.setText(amount);
        //产品类型logo
        ImageView imageView = helper.getView(R.id.iv_product_library);
        // Type names other than "信贷" and "车贷", including null, get the c_fangdai image.
        if ("信贷".equals(item.getProductTypeName())) {
            imageView.setImageResource(R.mipmap.c_xindai);
        } else if ("车贷".equals(item.getProductTypeName())) {
            imageView.setImageResource(R.mipmap.c_chedai);
        } else {
            imageView.setImageResource(R.mipmap.c_fangdai);
        }
        //标签区域
        FlowTagLayout flowTagLayout = helper.getView(R.id.ftl_lable);
        // A new tag adapter on each bind keeps tags of the product a recycled row showed before
        // from lingering.
        ProductListLabelAdapter mProductLabelAdapter = new ProductListLabelAdapter(mContext);
        flowTagLayout.setAdapter(mProductLabelAdapter);
        String labels = item.getLabels() == null ? "" : item.getLabels();
        // A null labels value is treated as empty. Splitting an empty string gives one empty element, which
        // falls through to the isEmpty branch.
        String[] split = labels.split(",");
        // More than three labels are cut to the first three. Example: "a,b,c,d" shows a, b and c.
        if (split.length > 3) {
            AndroidUtils.show(flowTagLayout);
            List<String> filter = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                if (i < 3) {
                    filter.add(split[i]);
                }
            }
            mProductLabelAdapter.addItems(filter);
        } else if (TextUtil.isEmpty(labels)) {
            AndroidUtils.invisible(flowTagLayout);
        } else {
            // One to three labels are all shown.
            AndroidUtils.show(flowTagLayout);
            mProductLabelAdapter.addItems(Arrays.asList(split));
        }
    }
}
