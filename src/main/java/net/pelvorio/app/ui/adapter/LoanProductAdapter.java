/*
 * Binds loan product cards in a BaseQuickAdapter list: convert casts each item to
 * ProductLibraryBean and bindProduct loads the logo, fills the text fields, sets the collection
 * icon and sizes the card. The collection icon is registered as a child click target, so the
 * list's item-child click listener receives its taps.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.ui.weight.CustomRoundAngleImageView;

/**
 * <p>
 * 贷款产品列表Adapter
 * </p>
 */
public class LoanProductAdapter extends BaseQuickAdapter {
    /**
     * 根据参数构建一个ImageOptions
     */
    ImageOptions imageOptions = new ImageOptions.ImageOptionsBuilder()
            // 设置圆角类型
            .loadType(1)
            // 设置渐显加载图片
            .crossFade(true)
            // 设置加载中"占位图"
            .setPlaceholderResId(R.mipmap.ditu)
            // 设置加载失败"错误图片"
            .setErrorResId(R.mipmap.ditu)
            // 设置缓存策略
            .setCacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
            // 设置加载优先级
            .setPriority(ImageOptions.Priority.NORMAL)
            .build();

    /**
     * Items must be ProductLibraryBean; any other type throws ClassCastException here.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindProduct(helper, (ProductLibraryBean) item);
    }

    public LoanProductAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindProduct(BaseViewHolder holder, ProductLibraryBean data) {

        CustomRoundAngleImageView ivLogo = (CustomRoundAngleImageView) holder.getView(R.id.iv_loan_product_logo);

        // Every logo uses the same options, so both loading and failure show the ditu image.
        ImageLoader.load(data.getProductLogoUrl(), ivLogo, imageOptions);

        // The name row reads abbreviation, a dash, then the full name. The interest text turns
        // each hyphen into a percent sign and tilde and adds a final percent, so 0.5-1.2 becomes
        // 0.5%~1.2%. The icon is zcp_shoucang when getIsEnshrine is 1 and zcp_shoucang_s for any
        // other value.
        holder.setText(R.id.tv_loan_product_name, data.getAbbr() + " - " + data.getName())
                //借款金额
                .setText(R.id.tv_loan_amount, data.getShowAmount() + data.getAmountUnit())
                //月利率
                .setText(R.id.tv_loan_month_interest,
                        data.getShowInterest().replaceAll("-", "%~") + "%")
                //资质
                .setText(R.id.tv_loan_qualification, data.getLabelsNew())
                //产品类型
                .setText(R.id.tv_loan_product_type, data.getProductTypeName())
                //收藏按钮
                .addOnClickListener(R.id.iv_loan_collection)
                .setImageResource(R.id.iv_loan_collection,
                        1 == data.getIsEnshrine() ?
                                R.mipmap.zcp_shoucang : R.mipmap.zcp_shoucang_s
                );
        // The card's params are cast to RecyclerView.LayoutParams, so the card must be the row's
        // root view inside the RecyclerView; its height is reset on every bind.
        ConstraintLayout productCard = (ConstraintLayout) holder.getView(R.id.cl_loan_product);
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) productCard.getLayoutParams();
        // The cast truncates: a 1920 px screen gives 347.52, so 347 px.
        layoutParams.height = (int) (screenHeight * 0.181);//高度为屏幕高度的18.1%
        productCard.setLayoutParams(layoutParams);


    }
}
