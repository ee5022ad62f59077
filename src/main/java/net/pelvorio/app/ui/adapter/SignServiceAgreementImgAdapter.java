/*
 * Binds a list of image URLs, loading each into one image view with shared display options.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;

/***
 * 图片列表
 */
public class SignServiceAgreementImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> images;

    public SignServiceAgreementImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // Keeps the list reference passed in, alongside the base adapter's data.
        this.images = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper, item);
    }

    /**
     * One options object is built per adapter and shared by all rows: no corner radius and center
     * crop. It uses a placeholder while loading, an error image on failure, automatic caching and
     * high priority.
     */
    ImageOptions options = new ImageOptions.ImageOptionsBuilder()
            .radius(0)
            .centerCrop(true)
            .setPlaceholderResId(R.mipmap.dp_logo)
            .setErrorResId(R.mipmap.feed_add_img)
            .setCacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
            .setPriority(ImageOptions.Priority.HIGH)
            .build();

    protected void bindImage(BaseViewHolder helper, String item) {
        // The item string is passed straight to the loader as the image source.
        ImageLoader.load(item, (ImageView) helper.getView(R.id.iv_career_img), options);
    }

}
