/*
 * Builds the album and camera intents for an image upload and turns the activity result back into
 * a file path. The camera intent carries its own target file, so that same intent must be passed
 * back to getPickedImagePath together with the result. Album results are read from the returned
 * Uri.
 */
package net.pelvorio.app.ui.activity.helper;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Intents for picking an image from the album or taking a photo, and the path of the image that
 * came back. Photos are written to getImageDirectory().
 */
public class ImagePickerUtils {

    public static String getImageDirectory() {
        return Environment.getExternalStorageDirectory() + "/pelvorio/images/";
    }

    public static Intent createAlbumIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /**
     * The photo's file is given to the camera as EXTRA_OUTPUT, and getPickedImagePath reads it
     * back from this intent.
     */
    public static Intent createCameraIntent() {
        File dir = new File(getImageDirectory());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A fresh name on each call keeps photos from overwriting each other; two calls in the
        // same millisecond would share one file.
        File file = new File(dir, "IMG" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    /**
     * For the camera, the EXTRA_OUTPUT file of the launching intent; for the album, the file path
     * of the content Uri returned in resultIntent. Null when neither gives one.
     */
    public static String getPickedImagePath(Context context, Intent launchIntent, Intent resultIntent) {
        // The camera case is checked first, from the launching intent, because only that intent
        // carries EXTRA_OUTPUT; an album intent never has it.
        Uri output = launchIntent == null ? null : (Uri) launchIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            return output.getPath();
        }
        Uri uri = resultIntent == null ? null : resultIntent.getData();
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A content Uri is resolved through the media store's DATA column; an empty result gives
        // null, and the cursor is closed on every path.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
