/*
 * Turns a model such as a URL string, plus an ImageOptions value, into a running Glide request
 * aimed at an ImageView or a custom target. Every public entry point forwards to display. display
 * uses the shared defaultOptions when options are null, picks the decode format, collects scale,
 * corner, circle and blur transformations, and sets cache, priority, key, placeholder, error and
 * size. It then attaches an optional Callback listener and starts the load through a thumbnail
 * chain or applyTarget. Exceptions while building the request are swallowed, leaving the error
 * drawable on the view when one is configured.
 */
package net.pelvorio.app.common.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Null options make display fall back to defaultOptions, and no callback is attached.
     */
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
        // Works on a copy from toBuilder, so the caller's options keep their own asGif value. Gif
        // is tested first in display, so this load decodes as gif even when asBitmap is set.
        // options must be non-null, since toBuilder reads its fields directly.
        display(view.getContext(), view, url, ImageOptions.toBuilder(options).setAsGif(true).build(), callback);
    }


    //唯一hold住ImageView的方法，在这里进行glide的缓存、图片的加载操作
    private static void display(Context context, ImageView imageView, Object obj, ImageOptions imageOptions, Callback callback) {
        // A null model ends here: the view keeps its image and the callback never fires.
        if (obj == null) {
            return;
        }
        if (imageOptions == null) {
            imageOptions = defaultOptions;
        }
        RequestBuilder requestBuilder = null;
        try {
            // Only one format applies, checked in this order: gif, then bitmap, then file; with none set, Glide's default.
            if (imageOptions.isAsGif()) {
                requestBuilder = com.bumptech.glide.Glide.with(context).asGif().load(obj);
            } else if (imageOptions.isAsBitmap()) {
                requestBuilder = com.bumptech.glide.Glide.with(context).asBitmap().load(obj);
            } else if (imageOptions.isAsFile()) {
                requestBuilder = com.bumptech.glide.Glide.with(context).asFile().load(obj);
            } else {
                requestBuilder = com.bumptech.glide.Glide.with(context).load(obj);
            }
            RequestOptions options = new RequestOptions();
            //设置缩放模式
            List<Transformation<Bitmap>> transformations = new ArrayList<>();
            // Scale type 0 means centre crop; any other value, for example 1, means fit centre.
            if(imageOptions.getScaleType() == 0){
                options.centerCrop();
                // The scale transform goes first in the list, so the corner, circle and blur steps
                // run on the already scaled bitmap.
                transformations.add(new CenterCrop());
            }else {
                options.fitCenter();
                transformations.add(new FitCenter());
            }
            // Corners use a fixed 5 dp radius converted to pixels; because of the else-if,
            // dontAnimate is ignored while corners are on.
            if (imageOptions.isRoundedCorners()) {
                transformations.add(new RoundedCornersTransformation(DensityUtils.dpToPx(context, 5.0F), 0));
            } else if (imageOptions.isDontAnimate()) {
                //禁用加载动画
                options.dontAnimate();
            }
            if(imageOptions.isCircleCrop()){
                transformations.add(new jp.wasabeef.glide.transformations.CropCircleTransformation());
            }
            if(imageOptions.isBlur()){
                transformations.add(new jp.wasabeef.glide.transformations.BlurTransformation(8, 8));
            }
            // The list always holds the scale transform, so more than one entry means corners,
            // circle or blur were asked for. For example, centre crop plus circle crop runs
            // CenterCrop, then CropCircleTransformation.
            if (transformations.size() > 1) {
                options.transform(new MultiTransformation<>(transformations));
            }
            if(imageOptions.isExtraFlag()){

            }

            //设置图片缓存策略
            options.diskCacheStrategy(imageOptions.getCacheStrategy().getDiskStrategy())
                    .skipMemoryCache(imageOptions.isSkipMemoryCache())
                    .priority(imageOptions.getPriority().getGlidePriority());

            // After autoClone, Glide applies each further change to a copy and returns it, which
            // is why the calls below reassign options.
            options.autoClone();

            // The signature joins Glide's cache key: an explicit one separates entries for the
            // same model; otherwise the model's string, such as the URL, is used.
            if(imageOptions.getSignature() != null){//是否是根据url区别
                options = options.signature(new com.bumptech.glide.signature.ObjectKey(imageOptions.getSignature()));
            }else{
                options = options.signature(new com.bumptech.glide.signature.ObjectKey(obj.toString()));
            }

            // A custom transition factory takes precedence; the cross-fade duration is used only
            // when no factory is set.
            if (imageOptions.getTransitionFactory() != null) {
                requestBuilder.transition(com.bumptech.glide.GenericTransitionOptions.with(imageOptions.getTransitionFactory()));
            } else if (imageOptions.getCrossFadeDurationMs() != null) {
                requestBuilder.transition(com.bumptech.glide.GenericTransitionOptions.with(imageOptions.getCrossFadeDurationMs().intValue()));
            }

            // A positive multiplier such as 0.25 first shows a quarter-size version; the default 0
            // requests none.
            if (imageOptions.getThumbnailMultiplier() > 0) {
                requestBuilder.thumbnail(imageOptions.getThumbnailMultiplier());
            }

            if (imageOptions.getErrorResId() != null) {
                options = options.error(imageOptions.getErrorResId().intValue());
            }

            if (imageOptions.getPlaceholderResId() != null) {
                options = options.placeholder(imageOptions.getPlaceholderResId().intValue());
            }

            if (imageOptions.getSize() != null) {
                options = options.override(imageOptions.getSize().getWidth(), imageOptions.getSize().getHeight());
            }

            // The listener has to be on the builder before into starts the request.
            if(callback != null) {
                addListener(requestBuilder, callback);
            }

            requestBuilder.apply(options);

            // With a thumbnail URL, the load always goes into the ImageView and skips any custom
            // target, showing a separate bitmap of that URL first.
            if (imageOptions.getUrl() != null) {
                String thumbnailUrl = imageOptions.getUrl();

                requestBuilder
                        .thumbnail(com.bumptech.glide.Glide.with(context).asBitmap().load(thumbnailUrl))
                        .into(imageView);
            } else {
                applyTarget(requestBuilder, imageOptions, imageView);
            }
        } catch (Exception e) {
            // Setup failures, such as a null cache strategy or priority, end here; with no error
            // resource the view is untouched and no callback fires.
            if (imageOptions.getErrorResId() != null) {
                imageView.setImageResource(imageOptions.getErrorResId());
            }
        }
        return;
    }

    private static void addListener(RequestBuilder requestBuilder, final Callback callback) {
        requestBuilder.listener(new com.bumptech.glide.request.RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {

                //忽略"divide by zero"错误
                if (!e.getMessage().equals("divide by zero")) {
                    callback.onFailure();
                }
                // Both listener methods return false, so Glide still puts the error drawable or
                // the loaded resource on the target itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                callback.onSuccess();
                return false;
            }
        });

    }

    //设置加载目标
    private static void applyTarget(RequestBuilder requestBuilder, ImageOptions options, ImageView imageView) {
        // Targets are tried in a fixed order: bitmap target, generic target, view target, and only
        // then the ImageView passed in.
        if (options.getBitmapTarget() != null) {
            requestBuilder.into(options.getBitmapTarget());
        } else if (options.getTarget() != null) {
            requestBuilder.into(options.getTarget());
        } else if (options.getViewTarget() != null) {
            requestBuilder.into(options.getViewTarget());
        } else {
            requestBuilder.into(imageView);
        }
    }

}
