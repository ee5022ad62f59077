/*
 * Shows qualification image slots in a list, each item a string handed to ImageLoader. Each row
 * sets its image size, margins and label from whether the slot's string is empty, but only while
 * the list holds at most two entries.
 */
package net.pelvorio.app.openaccount.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.util.TextUtil;

public class QualifacationImgAdapter extends BaseQuickAdapter {
    /**
     * No rounded corners, animation allowed, the same add-icon resource as placeholder and error
     * image, automatic caching, and high priority.
     */
    ImageOptions displayOptions = new ImageOptions.ImageOptionsBuilder()
            .setRoundedCorners(false)
            .setDontAnimate(false)
            .setPlaceholderResId(R.mipmap.w_tianjia_blue)
            .setErrorResId(R.mipmap.w_tianjia_blue)
            .setCacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
            .setPriority(ImageOptions.Priority.HIGH).build();
    private List<String> images;


    /**
     * Keeps the given list in images so bindImage can read its size; items must be Strings, since
     * convert casts them.
     */
    public QualifacationImgAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        images = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        //绑定图片
        bindImage(helper, (String) item);
    }

    protected void bindImage(BaseViewHolder helper, String img) {
        ImageView img_icon = helper.getView(R.id.iv_qualification_prove);
        TextView textView = helper.getView(R.id.tv_qualification_prove);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) img_icon.getLayoutParams();

        // With three or more entries nothing here runs, so the row keeps its layout defaults and
        // no image is loaded.
        if (images.size() <= 2 ) {
            if (TextUtil.isEmpty(img)) {
                // Empty slot: the image wraps its content, the label is shown, and the margins
                // (left, top, right, bottom) are 10, 0, 10 and 16 dp.
                params.height = params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                AndroidUtils.show(textView);
                params.setMargins(DensityUtils.dp2px(mContext, 10.0F), DensityUtils.dp2px(mContext, 0.0F), DensityUtils.dp2px(mContext, 10.0F)
                        , DensityUtils.dp2px(mContext, 16.0F));
                img_icon.setLayoutParams(params);
                ImageLoader.load(img, img_icon, displayOptions);
            } else {
                // Filled slot: a width and height of 0 mean match constraints in ConstraintLayout,
                // so the image fills its constraints. The label becomes invisible but keeps its
                // space, and the margins are 10, 8, 10 and 8 dp.
                params.height = params.width = 0;
                AndroidUtils.invisible(textView);
                params.setMargins(DensityUtils.dp2px(mContext, 10.0F), DensityUtils.dp2px(mContext, 8.0F), DensityUtils.dp2px(mContext, 10.0F)
                        , DensityUtils.dp2px(mContext, 8.0F));
                img_icon.setLayoutParams(params);
                ImageLoader.load(img, img_icon, displayOptions);
            }
        }
    }
}
