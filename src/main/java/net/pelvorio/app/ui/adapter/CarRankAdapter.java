/*
 * Shows brand rows, each with the brand name and a logo loaded from its URL through ImageLoader,
 * using one set of image options shared by every instance.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BrandsBean;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;

public class CarRankAdapter extends BaseQuickAdapter {
    /**
     * This field is static, so every CarRankAdapter uses the same options: one placeholder and
     * error image, no corner radius, cross-fade, memory caching kept, automatic cache strategy and
     * high priority.
     */
    public static ImageOptions imageOptions = new ImageOptions.ImageOptionsBuilder()
            .radius(0)
            .crossFade(true)
            .placeholder(Integer.valueOf(R.mipmap.h_yinhang))
            .error(Integer.valueOf(R.mipmap.h_yinhang))
            .setSkipMemoryCache(false)
            .cacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
            .priority(ImageOptions.Priority.HIGH)
            .build();

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a BrandsBean, or this cast throws ClassCastException.
        BrandsBean bean = (BrandsBean) item;
        this.convertBrand(helper, bean);
    }

    public CarRankAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        openLoadAnimation(3);
    }

    //品牌
    protected void convertBrand(BaseViewHolder helper, BrandsBean item) {
        helper.setText(R.id.tv_car_rank, item.getName());
        ImageView imageView = helper.getView(R.id.iv_car_rank);
        ImageLoader.load(item.getLogoUrl(), imageView, imageOptions);
    }
}
