/*
 * Thin wrappers over the support library's permission calls: check the API level, test a single
 * permission, then request the missing ones as one batch.
 */
package net.pelvorio.app.ui.activity.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Runtime-permission checks for the web image upload. The result of a request arrives in the
 * activity's onRequestPermissionsResult with the given request code.
 */
public class PermissionUtils {

    /**
     * Runtime permissions exist from API 23 (M) on; before that they are granted at install.
     */
    public static boolean shouldCheckPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, int requestCode, List<String> permissions) {
        // The list is copied into the array the platform call takes; the request code comes back
        // with the result so the activity can match it.
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
    }
}
