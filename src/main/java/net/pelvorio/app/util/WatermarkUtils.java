/*
 * Builds a watermark layer by drawing the text in rows and columns on a rotated canvas over a
 * transparent bitmap the size of the source. drawableToBitmap turns a drawable back into a bitmap,
 * and for createWatermark's result it returns the layer bitmap directly. mergeBitmaps then draws
 * that layer onto a copy of the base image. The other methods only forward to these three.
 */
package net.pelvorio.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Puts a tiled, slanted text watermark over scanned ID card images: createWatermark draws the
 * text on a transparent layer of the image's size, mergeBitmaps lays it over the image.
 */
public class WatermarkUtils {

    public static BitmapDrawable createWatermark(Context context, String text, Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layer);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 110 of 255 makes the grey text about 43% opaque, so the image shows through it.
        paint.setColor(Color.argb(110, 128, 128, 128));
        // The text size scales with the width: a 1600 px wide image gets 100 px text.
        paint.setTextSize(width / 16f);
        // Rotating the canvas by -30 degrees about the centre makes the rows rise from left to
        // right.
        canvas.rotate(-30, width / 2f, height / 2f);
        // Rows sit three text sizes apart, and each copy in a row is followed by two text sizes of
        // space.
        float rowStep = paint.getTextSize() * 3;
        float columnStep = paint.measureText(text) + paint.getTextSize() * 2;
        // The rotated canvas is covered beyond the image so the corners get text too.
        for (float y = -height; y < height * 2; y += rowStep) {
            for (float x = -width; x < width * 2; x += columnStep) {
                canvas.drawText(text, x, y, paint);
            }
        }
        return new BitmapDrawable(context.getResources(), layer);
    }

    public static BitmapDrawable drawTextToBitmap(Context context, String text, Bitmap src) {
        return createWatermark(context, text, src);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable hands back its own bitmap rather than a copy, so the layer from
            // createWatermark is returned as it is.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are drawn at their intrinsic size, which must be positive, because
        // createBitmap rejects a width or height of 0 or -1.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return drawableToBitmap(drawable);
    }

    public static Bitmap createWatermark(Drawable drawable) {
        return drawableToBitmap(drawable);
    }

    /**
     * A new bitmap: base with overlay stretched over its whole area.
     */
    public static Bitmap mergeBitmaps(Bitmap base, Bitmap overlay) {
        // The mutable ARGB_8888 copy gives a canvas target and leaves base unchanged.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        // A null source rect takes the whole overlay, and the destination rect stretches it over
        // the full copy. A null paint draws it with its own alpha.
        new Canvas(result).drawBitmap(overlay, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        return result;
    }

    public static Bitmap addWatermark(Bitmap base, Bitmap overlay) {
        return mergeBitmaps(base, overlay);
    }
}
