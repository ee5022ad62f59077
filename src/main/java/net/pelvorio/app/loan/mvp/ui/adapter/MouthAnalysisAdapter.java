/*
 * Shows rows that each combine the abbreviation and product name with " - ", the product
 * description, and the product logo. The logo is loaded with adapter-wide options whose default
 * image is used while loading and on failure. Each row's root view is given a height of 18.1% of
 * the screen height, replacing the height from the layout.
 */
package net.pelvorio.app.loan.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.bean.MouthAnalysisBean;
import net.pelvorio.app.ui.weight.CustomRoundAngleImageView;

/**
 * description 口子解析列表
 **/
public class MouthAnalysisAdapter extends BaseQuickAdapter<MouthAnalysisBean,BaseViewHolder> {
    ImageOptions imageOptions = new  ImageOptions.ImageOptionsBuilder()
            .loadType(1)
            .crossFade(true)
            .placeholder(R.mipmap.dp_logo)
            .error(R.mipmap.dp_logo)
            .diskCacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
            .priority(ImageOptions.Priority.NORMAL)
            .build();

    public MouthAnalysisAdapter(int layoutResId, @Nullable  List<MouthAnalysisBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  MouthAnalysisBean item) {
        bindAnalysis(helper,item);
    }

    /**
     * @Description : 绑定口子解析信息
     * @param       : [helper, item]
     * @return      : void
     */
    protected void bindAnalysis(BaseViewHolder helper,MouthAnalysisBean item){
        // String concatenation turns a null part into the text "null", so a null abbreviation and
        // the name "X" show "null - X".
        helper.setText(R.id.tv_mouth_analysis_name,item.getAbbr()+" - "+item.getProductName())
                .setText(R.id.tv_mouth_analysis_qualification,item.getProductDesc());
        CustomRoundAngleImageView roundAngleImageView =  helper.getView(R.id.iv_mouth_analysis_logo);
        ImageLoader.load(item.getProductLogoUrl(), roundAngleImageView, imageOptions);

        // The root is looked up by the same id the loan product row uses, so this row layout must
        // contain a view with id cl_loan_product that is a direct child of the RecyclerView, or
        // the cast below fails.
        ConstraintLayout cl = helper.getView(R.id.cl_loan_product);
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        RecyclerView.LayoutParams cl_params = (RecyclerView.LayoutParams) cl.getLayoutParams();
        // On a 2000-pixel-tall screen, 2000 × 0.181 gives 362 pixels after truncation.
        cl_params.height = (int) (screenHeight * 0.181);
        cl.setLayoutParams(cl_params);
    }
}
