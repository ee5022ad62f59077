/*
 * Maps an older set of image options onto ImageOptions.ImageOptionsBuilder. Each setter writes
 * straight into one wrapped builder and returns this for chaining, and build() returns what that
 * builder builds. The two enums only wrap a cache strategy or a priority of ImageOptions.
 */
package net.pelvorio.app.common.image;

/**
 * The older builder names for image options; build() gives the ImageOptions that ImageLoader
 * takes. Images load as bitmaps, as with ImageLoader's defaults.
 */
public class ImageConfig {

    /**
     * Disk cache choice; SOURCE keeps the original data.
     */
    public enum ImageSource {
        /**
         * There is only one value, so setSource can only pick the DATA cache strategy.
         */
        SOURCE(ImageOptions.CacheStrategy.DATA);

        private final ImageOptions.CacheStrategy strategy;

        ImageSource(ImageOptions.CacheStrategy strategy) {
            this.strategy = strategy;
        }
    }

    public enum ImagePriority {
        /**
         * There is only one value, so setPriority always passes HIGH.
         */
        HIGH(ImageOptions.Priority.HIGH);

        private final ImageOptions.Priority priority;

        ImagePriority(ImageOptions.Priority priority) {
            this.priority = priority;
        }
    }

    public static class ImageConfigBuilder {
        /**
         * Made once per ImageConfigBuilder, with bitmap output set before any other call, so every
         * config asks for a bitmap.
         */
        private final ImageOptions.ImageOptionsBuilder builder = new ImageOptions.ImageOptionsBuilder()
                .setAsBitmap(true);

        public ImageConfigBuilder setPlaceholder(int resId) {
            builder.setPlaceholderResId(resId);
            return this;
        }

        public ImageConfigBuilder placeholder(int resId) {
            return setPlaceholder(resId);
        }

        public ImageConfigBuilder setErrorImage(int resId) {
            builder.setErrorResId(resId);
            return this;
        }

        public ImageConfigBuilder error(int resId) {
            return setErrorImage(resId);
        }

        /**
         * ImageLoader rounds corners with a fixed radius, so any radius above 0 turns it on.
         */
        public ImageConfigBuilder setCornerRadius(int radius) {
            // The radius itself is dropped: setCornerRadius(8) and setCornerRadius(2) both give
            // true, while 0 or a negative value gives false.
            builder.setRoundedCorners(radius > 0);
            return this;
        }

        /**
         * Scale type 0 is the centre crop of ImageLoader.
         */
        public ImageConfigBuilder setCenterCrop(boolean centerCrop) {
            // true maps to 0 and false to 1; type writes the same setting directly, with any int.
            builder.setScaleType(centerCrop ? 0 : 1);
            return this;
        }

        /**
         * The ImageLoader scale type, 0 or other.
         */
        public ImageConfigBuilder type(int type) {
            builder.setScaleType(type);
            return this;
        }

        public ImageConfigBuilder crossFade(boolean crossFade) {
            // The flag is inverted: crossFade(true) sets dontAnimate to false, and
            // crossFade(false) sets it to true.
            builder.setDontAnimate(!crossFade);
            return this;
        }

        public ImageConfigBuilder setSource(ImageSource source) {
            // A null source throws NullPointerException here, because its strategy is read
            // directly.
            builder.setCacheStrategy(source.strategy);
            return this;
        }

        public ImageConfigBuilder source(ImageSource source) {
            return setSource(source);
        }

        public ImageConfigBuilder setPriority(ImagePriority priority) {
            builder.setPriority(priority.priority);
            return this;
        }

        public ImageConfigBuilder priority(ImagePriority priority) {
            return setPriority(priority);
        }

        public ImageOptions build() {
            return builder.build();
        }
    }
}
