/*
 * Holds every setting that ImageLoader.display reads for one load, built through the nested
 * ImageOptionsBuilder because the constructor is private. Values are exposed only through getters.
 * toBuilder copies every field back into a new builder, so a variant can be derived without
 * touching the original; reference fields such as Size and the targets are shared, not duplicated.
 * The CacheStrategy and Priority enums wrap Glide's own values, and Size supplies override
 * dimensions. The builder's defaults, not the fields' own initial values, decide what an unset
 * option means.
 */
package net.pelvorio.app.common.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 统一管理图片加载的加载参数设置
 */

public class ImageOptions {

    /**
     * Null means no placeholder is set on the request.
     */
    private Integer placeholderResId;   //设置加载图片时的占位资源
    /**
     * Null means no error drawable, either from Glide or from the fallback in ImageLoader's catch
     * block.
     */
    private Integer errorResId;         //加载错误的图片资源
    /**
     * 0 selects centre crop; every other value selects fit centre.
     */
    private int scaleType = 0;  //缩放模式
    /**
     * Format flags are checked gif first, then bitmap, then file, so only one takes effect.
     */
    private boolean asFile;             //是否按文件格式加载
    private boolean asBitmap;           //按Bitmap格式加载
    private boolean asGif;              //按gif格式加载
    private int dimension;
    /**
     * Null lets Glide size the image from its target; otherwise width and height go to override.
     */
    private Size size;                  //指定加载图片的显示尺寸
    private boolean skipMemoryCache;    //禁用内存缓存
    private CacheStrategy cacheStrategy;//图片缓存策略
    private Priority priority;          //加载优先级
    /**
     * Only values above 0 request a scaled thumbnail.
     */
    private float thumbnailMultiplier;

    /**
     * When non-null, the load goes straight into the ImageView and the three targets below are
     * ignored.
     */
    private String url;                //缩略图url
    /**
     * The targets are tried in the order declared here: bitmapTarget, then target, then
     * viewTarget.
     */
    private SimpleTarget<Bitmap> bitmapTarget;  //Bitmap加载目标
    private BaseTarget target;                //通用加载目标
    private com.bumptech.glide.request.target.ViewTarget viewTarget;       //View加载目标

    /**
     * Null means no cross-fade; the value is also ignored while transitionFactory is set.
     */
    private Integer crossFadeDurationMs;

    private com.bumptech.glide.request.transition.ViewPropertyTransition.Animator transitionFactory;
    //禁用加载动画
    private boolean dontAnimate;

    /**
     * Adds fixed 5 dp corners after the scale transform.
     */
    private boolean roundedCorners;

    /**
     * Adds a circle crop after the scale and corner steps.
     */
    private boolean circleCrop;

    /**
     * Adds a blur with radius 8 and sampling 8 as the last transform.
     */
    private boolean blur;

    private boolean extraFlag;

    private int quality;

    /**
     * Null makes the model's string form the cache key signature.
     */
    private String signature;

    /**
     * Instances come only from ImageOptionsBuilder.build; each field is copied at that moment, so
     * later builder changes don't reach this instance.
     */
    private ImageOptions(ImageOptionsBuilder builder      //构建ImageOptions实例
                         ){
        this.placeholderResId = builder.placeholderResId;
        this.errorResId = builder.errorResId;
        this.asFile = builder.asFile;
        this.dimension = builder.dimension;
        this.size = builder.size;
        this.scaleType = builder.scaleType;
        this.asGif = builder.asGif;
        this.asBitmap = builder.asBitmap;
        this.skipMemoryCache = builder.skipMemoryCache;
        this.cacheStrategy = builder.cacheStrategy;
        this.thumbnailMultiplier = builder.thumbnailMultiplier;
        this.url = builder.url;
        this.bitmapTarget = builder.bitmapTarget;
        this.target = builder.target;
        this.viewTarget = builder.viewTarget;
        this.crossFadeDurationMs = builder.crossFadeDurationMs;
        this.transitionFactory = builder.transitionFactory;
        this.priority = builder.priority;

        this.dontAnimate = builder.dontAnimate;
        this.roundedCorners = builder.roundedCorners;
        this.circleCrop = builder.circleCrop;
        this.blur = builder.blur;
        this.extraFlag = builder.extraFlag;
        this.quality = builder.quality;
        this.signature = builder.signature;
    }

    /**
     * 利用现有的options构造builder对象，并由用户再做修改
     * @return
     */
    public static ImageOptionsBuilder toBuilder(ImageOptions options){
        // The argument must be non-null; the first field read would throw a NullPointerException.
        ImageOptionsBuilder builder = new ImageOptionsBuilder();
        builder.placeholderResId = options.placeholderResId;
        builder.errorResId = options.errorResId;
        builder.asFile = options.asFile;
        builder.dimension = options.dimension;
        builder.size = options.size;
        builder.asGif = options.asGif;
        builder.asBitmap = options.asBitmap;
        builder.skipMemoryCache = options.skipMemoryCache;
        builder.cacheStrategy = options.cacheStrategy;
        builder.priority = options.priority;
        builder.thumbnailMultiplier = options.thumbnailMultiplier;
        builder.bitmapTarget = options.bitmapTarget;
        builder.target = options.target;
        builder.viewTarget = options.viewTarget;
        builder.crossFadeDurationMs = options.crossFadeDurationMs;
        builder.transitionFactory = options.transitionFactory;
        builder.url = options.url;
        builder.scaleType = options.scaleType;
        builder.dontAnimate = options.dontAnimate;
        builder.roundedCorners = options.roundedCorners;
        builder.circleCrop = options.circleCrop;
        builder.blur = options.blur;
        builder.extraFlag = options.extraFlag;
        builder.quality = options.quality;
        builder.signature = options.signature;
        return builder;
    }

    /**
     * Maps each choice to Glide's DiskCacheStrategy, which display passes on through
     * getDiskStrategy.
     */
    public enum CacheStrategy{
        NONE(DiskCacheStrategy.NONE),          // 不做磁盘缓存
        DATA(DiskCacheStrategy.DATA),          // 只缓存原始图
        RESOURCE(DiskCacheStrategy.RESOURCE),      // 只做变换结果Resource
        ALL(DiskCacheStrategy.ALL),           // 缓存所有
        AUTOMATIC(DiskCacheStrategy.AUTOMATIC);     // 自动选择

        private DiskCacheStrategy diskStrategy;        // 缓存策略规则

        CacheStrategy(DiskCacheStrategy diskStrategy){
            this.diskStrategy = diskStrategy;
        }

        public DiskCacheStrategy getDiskStrategy(){
            return this.diskStrategy;
        }
    }

    /**
     * Maps each choice to Glide's own Priority, read by display through getGlidePriority.
     */
    public enum Priority{
        LOW(com.bumptech.glide.Priority.LOW),
        NORMAL(com.bumptech.glide.Priority.NORMAL),
        HIGH(com.bumptech.glide.Priority.HIGH),
        IMMEDIATE(com.bumptech.glide.Priority.IMMEDIATE);

        com.bumptech.glide.Priority glidePriority;

        Priority(com.bumptech.glide.Priority glidePriority){
            this.glidePriority = glidePriority;
        }

        public com.bumptech.glide.Priority getGlidePriority(){
            return this.glidePriority;
        }
    }

    /**
     * Width and height go straight to Glide's override as pixel sizes.
     */
    public static class Size{
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public Integer getPlaceholderResId() {
        return placeholderResId;
    }

    public Integer getErrorResId() {
        return errorResId;
    }

    public boolean isAsFile() {
        return asFile;
    }

    public Size getSize() {
        return size;
    }

    public int getScaleType(){
        return scaleType;
    }

    public boolean isAsGif(){
        return asGif;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    /**
     * display calls getDiskStrategy on this value, so it must be non-null.
     */
    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    /**
     * Must likewise be non-null, since display reads its Glide priority.
     */
    public Priority getPriority() {
        return priority;
    }

    public float getThumbnailMultiplier() {
        return thumbnailMultiplier;
    }

    public String getUrl() {
        return url;
    }

    public SimpleTarget<Bitmap> getBitmapTarget() {
        return bitmapTarget;
    }

    public BaseTarget getTarget() {
        return target;
    }

    public com.bumptech.glide.request.target.ViewTarget getViewTarget() {
        return viewTarget;
    }

    public Integer getCrossFadeDurationMs() {
        return crossFadeDurationMs;
    }

    public com.bumptech.glide.request.transition.ViewPropertyTransition.Animator getTransitionFactory() {
        return transitionFactory;
    }

    public boolean isDontAnimate() {
        return dontAnimate;
    }

    public boolean isRoundedCorners() {
        return roundedCorners;
    }

    public boolean isCircleCrop(){
        return circleCrop;
    }

    public boolean isBlur(){
        return blur;
    }

    public boolean isExtraFlag(){
        return extraFlag;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * 图片设置项构建类
     */
    public static class ImageOptionsBuilder{
        private Integer placeholderResId;
        private Integer errorResId;
        private int scaleType = 0;
        private boolean asFile;
        private boolean asBitmap;
        private boolean asGif;
        private int dimension;
        private Size size;
        private boolean skipMemoryCache;
        /**
         * The builder default is ALL, while ImageLoader.defaultOptions asks for AUTOMATIC; a
         * builder that never sets a strategy caches both source data and transformed result.
         */
        private CacheStrategy cacheStrategy = CacheStrategy.ALL;
        private Priority priority = Priority.HIGH;
        private float thumbnailMultiplier;
        private String url;
        private SimpleTarget<Bitmap> bitmapTarget;
        private BaseTarget target;
        private com.bumptech.glide.request.target.ViewTarget viewTarget;
        private Integer crossFadeDurationMs;
        private com.bumptech.glide.request.transition.ViewPropertyTransition.Animator transitionFactory;
        private boolean dontAnimate;

        private boolean roundedCorners;

        private boolean circleCrop;

        private boolean blur;

        private boolean extraFlag;

        /**
         * Defaults to 90 and is copied into each built instance.
         */
        private int quality = 90;

        private String signature;
        /**
         * Fields keep their declared defaults until a setter changes them.
         */
        public ImageOptionsBuilder(){

        }

        public ImageOptionsBuilder setPlaceholderResId(Integer placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        public ImageOptionsBuilder setErrorResId(Integer errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public ImageOptionsBuilder setScaleType(int scaleType){
            this.scaleType = scaleType;
            return this;
        }

        public ImageOptionsBuilder setAsGif(boolean asGif){
            this.asGif = asGif;
            return this;
        }

        public ImageOptionsBuilder setAsBitmap(boolean asBitmap){
            this.asBitmap = asBitmap;
            return this;
        }

        /**
         * A null strategy makes display throw inside its try block, so nothing loads and only the
         * error drawable, if any, appears.
         */
        public ImageOptionsBuilder setCacheStrategy(CacheStrategy cacheStrategy){
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        /**
         * Null has the same effect as a null cache strategy.
         */
        public ImageOptionsBuilder setPriority(Priority priority){
            this.priority = priority;
            return this;
        }

        /**
         * Has no effect while rounded corners are on.
         */
        public ImageOptionsBuilder setDontAnimate(boolean dontAnimate){
            this.dontAnimate = dontAnimate;
            return this;
        }

        public ImageOptionsBuilder setRoundedCorners(boolean roundedCorners){
            this.roundedCorners = roundedCorners;
            return this;
        }

        public ImageOptionsBuilder setSkipMemoryCache(boolean skipMemoryCache){
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public ImageOptionsBuilder setCircleCrop(boolean circleCrop){
            this.circleCrop = circleCrop;
            return this;
        }

        // Names the callers use: a corner type or radius of 0 means square corners.
        public ImageOptionsBuilder loadType(int cornerType){
            // Any non-zero type turns on the fixed 5 dp corners; the type value itself is not
            // kept.
            return setRoundedCorners(cornerType != 0);
        }

        /**
         * Only compared with 0: radius 12 and radius 3 both give the same 5 dp corners.
         */
        public ImageOptionsBuilder radius(int radius){
            return setRoundedCorners(radius != 0);
        }

        /**
         * true clears dontAnimate; false sets it.
         */
        public ImageOptionsBuilder crossFade(boolean crossFade){
            return setDontAnimate(!crossFade);
        }

        /**
         * placeholder, error, cacheStrategy, diskCacheStrategy and priority each forward to the
         * matching setter.
         */
        public ImageOptionsBuilder placeholder(Integer placeholderResId){
            return setPlaceholderResId(placeholderResId);
        }

        public ImageOptionsBuilder error(Integer errorResId){
            return setErrorResId(errorResId);
        }

        public ImageOptionsBuilder cacheStrategy(CacheStrategy cacheStrategy){
            return setCacheStrategy(cacheStrategy);
        }

        public ImageOptionsBuilder diskCacheStrategy(CacheStrategy cacheStrategy){
            return setCacheStrategy(cacheStrategy);
        }

        public ImageOptionsBuilder priority(Priority priority){
            return setPriority(priority);
        }

        // An animation id of 0 means no load animation; scale type 0 is centre crop.
        public ImageOptionsBuilder animation(int animationResId){
            // The id is only tested against 0; a non-zero id just leaves animation enabled.
            return setDontAnimate(animationResId == 0);
        }

        public ImageOptionsBuilder centerCrop(boolean centerCrop){
            // true gives scale type 0 (centre crop); false gives 1 (fit centre).
            return setScaleType(centerCrop ? 0 : 1);
        }



        /**
         * The builder is not reset, so it can build more instances; reference fields such as
         * targets are shared between them.
         */
        public ImageOptions build(){
            return new ImageOptions(this);
        }
    }
}
