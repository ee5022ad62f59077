package net.pelvorio.app.common.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.c.b.p;
import com.bumptech.glide.g.a.j;
import com.bumptech.glide.g.e_2;
import com.bumptech.glide.i_2;

import jp.wasabeef.glide.transformations.d_2;

import net.pelvorio.app.util.DensityUtils;

/**
 * 加载器类，用法
 * <pre>
 *      ImageLoader.load(String,ImageView);
 *      ImageLoader.load(String,ImageView,ImageOptions);
 *      ImageLoader.loadWithCallback(ImageView,String,ImageOptions,Callback);
 * </pre>
 */
@SuppressLint("CheckResult")
public class ImageLoader {

    /**
     * 默认加载项配置，即只用传url加载，效果就是这样的
     */
    public static ImageOptions defaultOptions = new ImageOptions.ImageOptionsBuilder()
            .setScaleType(0)
            .setAsBitmap(true)
            .setCacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
            .setPriority(ImageOptions.Priority.HIGH)
            .build();

    public static void load(String url, ImageView imageView) {
        display(imageView.getContext(), imageView, url, null, null);
    }

    public static void load(String url, ImageView imageView,ImageOptions options) {
        display(imageView.getContext(), imageView, url, options, null);
    }

    /**
     * 传url字符串做资源标识，按gif格式加载并回调加载结果
     */
    public static void loadWithCallback(ImageView view, String url, ImageOptions options, Callback callback){
        display(view.getContext(), view, url, ImageOptions.toBuilder(options).setAsGif(true).build(), callback);
    }


    //唯一hold住ImageView的方法，在这里进行glide的缓存、图片的加载操作
    private static void display(Context context, ImageView imageView, Object obj, ImageOptions imageOptions, Callback callback) {
        // A null model loads nothing and leaves the view untouched.
        if (obj == null) {
            return;
        }
        if (imageOptions == null) {
            imageOptions = defaultOptions;
        }
        i_2 requestBuilder = null;
        try {
            // Only one format applies, checked in this order: gif, then bitmap, then file.
            if (imageOptions.isAsGif()) {
                requestBuilder = com.bumptech.glide.c_2.b(context).d().a(obj);
            } else if (imageOptions.isAsBitmap()) {
                requestBuilder = com.bumptech.glide.c_2.b(context).c().a(obj);
            } else if (imageOptions.isAsFile()) {
                requestBuilder = com.bumptech.glide.c_2.b(context).e().a(obj);
            }
            e_2 options = new e_2();
            //设置缩放模式
            if(imageOptions.getScaleType() == 0){
                options.e();
            }else {
                options.g();
            }
            // Rounded corners (5 dp radius) take precedence, so dontAnimate is ignored when both
            // are set.
            if (imageOptions.isRoundedCorners()) {
                options.a(new d_2(DensityUtils.dpToPx(context, 5.0F), 0));
            } else if (imageOptions.isDontAnimate()) {
                //禁用加载动画
                options.i();
            }
            if(imageOptions.isCircleCrop()){
                options.a(new jp.wasabeef.glide.transformations.c_2());
            }
            if(imageOptions.isBlur()){
                options.a(new jp.wasabeef.glide.transformations.b_2(8, 8));
            }
            if(imageOptions.isExtraFlag()){

            }

            //设置图片缓存策略
            options.b(imageOptions.getCacheStrategy().getDiskStrategy())
                    .b(imageOptions.isSkipMemoryCache())
                    .a(imageOptions.getPriority().getGlidePriority());

            options.j();

            // By default the cache signature is the model string, so each distinct url gets its
            // own cache entry.
            if(imageOptions.getSignature() != null){//是否是根据url区别
                options.b(new com.bumptech.glide.h.c_2(imageOptions.getSignature()));
            }else{
                options.b(new com.bumptech.glide.h.c_2(obj.toString()));
            }

            // A transition factory takes precedence over a cross-fade duration.
            if (imageOptions.getTransitionFactory() != null) {
                requestBuilder.a(com.bumptech.glide.b_2.a(imageOptions.getTransitionFactory()));
            } else if (imageOptions.getCrossFadeDurationMs() != null) {
                requestBuilder.a(com.bumptech.glide.b_2.a(imageOptions.getCrossFadeDurationMs().intValue()));
            }

            if (imageOptions.getThumbnailMultiplier() > 0) {
                requestBuilder.a(imageOptions.getThumbnailMultiplier());
            }

            if (imageOptions.getErrorResId() != null) {
                options.b(imageOptions.getErrorResId().intValue());
            }

            if (imageOptions.getPlaceholderResId() != null) {
                options.a(imageOptions.getPlaceholderResId().intValue());
            }

            if (imageOptions.getSize() != null) {
                options.a(imageOptions.getSize().getWidth(), imageOptions.getSize().getHeight());
            }

            if(callback != null) {
                addListener(requestBuilder, callback);
            }

            // The options are applied after the listener, and before the target is set.
            requestBuilder.a(options);

            if (imageOptions.getUrl() != null) {
                String thumbnailUrl = imageOptions.getUrl();

                requestBuilder
                        .a(com.bumptech.glide.c_2.b(context).c().a(thumbnailUrl))
                        .a(imageView);
            } else {
                applyTarget(requestBuilder, imageOptions, imageView);
            }
        } catch (Exception e) {
            // Any exception during setup shows the error resource instead.
            imageView.setImageResource(imageOptions.getErrorResId());
        }
        return;
    }

    private static void addListener(i_2 requestBuilder, final Callback callback) {
        // Both callbacks return false, so Glide still does its own handling, such as showing the
        // error drawable or setting the resource.
        requestBuilder.a(new com.bumptech.glide.g.d_2() {
            @Override
            public boolean onLoadFailed(@Nullable p e, Object model, j target, boolean isFirstResource) {

                //忽略"divide by zero"错误
                if (!e.getMessage().equals("divide by zero")) {
                    callback.onFailure();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, j target, com.bumptech.glide.c.a_2 dataSource, boolean isFirstResource) {
                callback.onSuccess();
                return false;
            }
        });

    }

    //设置加载目标
    private static void applyTarget(i_2 requestBuilder, ImageOptions options, ImageView imageView) {
        // The first target that is set wins: bitmap target, then generic target, then view target,
        // then the ImageView itself.
        if (options.getBitmapTarget() != null) {
            requestBuilder.a(options.getBitmapTarget());
        } else if (options.getTarget() != null) {
            requestBuilder.a(options.getTarget());
        } else if (options.getViewTarget() != null) {
            requestBuilder.a(options.getViewTarget());
        } else {
            requestBuilder.a(imageView);
        }
    }

}
