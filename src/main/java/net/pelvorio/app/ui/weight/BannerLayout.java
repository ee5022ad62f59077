/*
 * Builds a ViewPager inside the frame and feeds it pages from the urls list through BannerAdapter.
 * setViewUrls replaces the list, rebuilds the pages and returns to the first one. The nextPage
 * runnable then reposts itself on this view's message queue to advance in a loop. restartPlay is
 * the single place that cancels and reschedules it: it runs on new data, on a change of autoPlay
 * and on attach, while detach only cancels. The image loader can be swapped with setImageLoader
 * and is read each time a page is built.
 */
package net.pelvorio.app.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;

/**
 * Image banner: one page per URL, drawn by the image loader, turning to the next page every three
 * seconds while auto-play is on and there is more than one page. A tap reports the page's position
 * in the URL list.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Milliseconds between page turns.
     */
    private static final long INTERVAL = 3000;

    public interface BannerImageLoaderInterface {
        void displayImage(Context context, String url, ImageView imageView);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager pager;
    private final List<String> urls = new ArrayList<>();
    /**
     * Read when a page is created, so a loader set later applies only to pages built afterwards.
     */
    private BannerImageLoaderInterface imageLoader = new BannerImageLoader();
    private OnBannerItemClickListener onBannerItemClickListener;
    private boolean autoPlay = true;

    /**
     * Wraps from the last page to the first: with 3 URLs, page 2 becomes (2 + 1) % 3 = 0. It is
     * posted only by restartPlay, which needs more than one URL, and by itself, so the modulo
     * never divides by zero.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
            postDelayed(this, INTERVAL);
        }
    };

    /**
     * Only the XML-inflation constructor exists, so the banner is created from a layout.
     */
    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new BannerAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(BannerImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * The list is copied, so later changes to viewUrls do not reach the banner. Restarting play
     * also resets the three-second wait.
     */
    public void setViewUrls(List<String> viewUrls) {
        urls.clear();
        urls.addAll(viewUrls);
        pager.getAdapter().notifyDataSetChanged();
        // Jumps to the first page without a scroll animation.
        pager.setCurrentItem(0, false);
        restartPlay();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restartPlay();
    }

    private void restartPlay() {
        // Removing first keeps at most one pending nextPage, so repeated calls do not make the
        // pages turn faster.
        removeCallbacks(nextPage);
        if (autoPlay && urls.size() > 1) {
            postDelayed(nextPage, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the loop before the view leaves the window; onAttachedToWindow starts it again.
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The position indexes urls directly. The pager asks only for positions below
            // getCount, which is the list size.
            imageLoader.displayImage(container.getContext(), urls.get(position), imageView);
            // The listener captures this page's position, which is also its index in the URL list.
            imageView.setOnClickListener(v -> {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(position);
                }
            });
            container.addView(imageView);
            // The ImageView itself is the page key, and isViewFromObject checks it by identity.
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt whenever the URL list changes.
            return POSITION_NONE;
        }
    }

    /**
     * The app's image loader with the s_banner1 picture while loading and on failure.
     */
    public static class BannerImageLoader implements BannerImageLoaderInterface {
        /**
         * Built once from the default options, with both the placeholder and the error image
         * replaced.
         */
        private static final ImageOptions OPTIONS = ImageOptions.toBuilder(ImageLoader.defaultOptions)
                .setPlaceholderResId(R.mipmap.s_banner1)
                .setErrorResId(R.mipmap.s_banner1)
                .build();

        @Override
        public void displayImage(Context context, String url, ImageView imageView) {
            ImageLoader.load(url, imageView, OPTIONS);
        }
    }

    /**
     * The same loader under the name FindProductFragment uses.
     */
    public static class BannerImageLoader2 extends BannerImageLoader {
    }

    /**
     * Plain Glide load, without placeholder.
     */
    public static class GlideImageLoader implements BannerImageLoaderInterface {
        @Override
        public void displayImage(Context context, String url, ImageView imageView) {
            // Glide is bound to the context passed in, which here is the pager's context.
            Glide.with(context).load(url).into(imageView);
        }
    }
}
