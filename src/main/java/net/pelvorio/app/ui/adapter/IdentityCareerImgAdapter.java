/*
 * Shows image URLs as tiles. Each is loaded at high priority, skipping the memory cache, with one
 * drawable used both as placeholder and as error image. Tiles are sized by whether their URL is
 * empty, and only while the list is short.
 */
package net.pelvorio.app.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.util.TextUtil;

public class IdentityCareerImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	private List<String> imageUrls;
	/**
	 * Built once per adapter and shared by every tile.
	 */
	ImageOptions imageOptions = new ImageOptions.ImageOptionsBuilder().placeholder(0)
			.setSkipMemoryCache(true)
			.placeholder(R.mipmap.w_tianjia_blue)
			.error(R.mipmap.w_tianjia_blue)
			.cacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
			.priority(ImageOptions.Priority.HIGH).build();

	public IdentityCareerImgAdapter(int layoutResId, @Nullable List<String> data) {
		super(layoutResId, data);
		imageUrls = data;
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		bindImage(helper, item);
	}

	protected void bindImage(BaseViewHolder holder, String record) {
		ImageView imageView = holder.getView(R.id.iv_career_img);
		ConstraintLayout.LayoutParams params =(ConstraintLayout.LayoutParams)imageView.getLayoutParams();
		// Binding happens only while the list holds three entries or fewer; above that the image
		// view is left as it was.
		if(imageUrls.size()<=3){
			if(TextUtil.isEmpty(record)){
				// An empty URL wraps the view to its content, so the placeholder drawable shows at
				// its own size.
				params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
				params.width=ViewGroup.LayoutParams.WRAP_CONTENT;
				imageView.setLayoutParams(params);
				ImageLoader.load(record, imageView,imageOptions);
			}else {
				// A size of 0 in ConstraintLayout means match constraints, so a loaded image fills
				// the space its constraints give it.
				params.height=0;
				params.width=0;
				imageView.setLayoutParams(params);
				ImageLoader.load(record, imageView,imageOptions);
			}
		}
	}

}
