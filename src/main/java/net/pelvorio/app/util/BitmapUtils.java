/*
 * Turns bitmaps into PNG files in the cache, JPEG files, Base64 text or size-capped JPEG bytes.
 * Each method compresses with Bitmap.compress into a stream it opens itself, and the methods share
 * no state. The file writers close their streams through try-with-resources and report failure by
 * returning null or the source path instead of throwing.
 */
package net.pelvorio.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.pelvorio.app.BSApplication;

/**
 * Writes bitmaps to files or bytes for upload and sharing.
 */
public class BitmapUtils {

    /**
     * Writes the bitmap as "<name>.png" in the app's cache directory; null if writing fails.
     * Callers delete the file after the upload.
     */
    public static File saveBitmap(Bitmap bitmap, String name) {
        // The cache directory comes from the application context, so no caller context is needed;
        // saving twice under the same name overwrites the earlier file.
        File file = new File(BSApplication.getAppContext().getCacheDir(), name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Re-encodes the image at src as JPEG with the given quality (0-100) into dest and returns
     * dest; returns src unchanged when it cannot be decoded or dest cannot be written.
     */
    public static String compressImage(String src, String dest, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) {
            // The fallback to src means callers always get a path they can still use.
            return src;
        }
        File file = new File(dest);
        // Creates any missing parent directories, so dest may point into a folder that does not
        // exist yet.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return dest;
        } catch (IOException e) {
            e.printStackTrace();
            return src;
        }
    }

    /**
     * JPEG bytes in Base64 (with line breaks, which callers strip).
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * JPEG bytes of at most maxKb kilobytes, lowering the quality in steps of 10; at quality 10
     * the result is returned even if still larger.
     */
    public static byte[] compressToLimit(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // maxKb * 1024 turns the limit into bytes, so with maxKb 100 the loop stops once the
        // output is at most 102400 bytes. Quality runs 100, 90 … 10, which allows at most nine
        // re-encodings.
        while (out.size() > maxKb * 1024 && quality > 10) {
            // reset empties the buffer, so it holds only the latest encoding and never two
            // appended together.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
