/*
 * Keeps one static Toast, created on first use from the application context and given new text
 * with setText after that. cancelToast drops it, so the next message builds a fresh one.
 */
package net.pelvorio.app.util;

import android.content.Context;
import android.widget.Toast;

import net.pelvorio.app.BSApplication;

/**
 * Shows short toasts through one reused Toast, so a new message replaces the one on screen.
 */
public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (toast == null) {
            // Using the application context keeps the static Toast from holding on to an activity.
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * Presenters pass their view here; any host that is not a Context shows through the
     * application context.
     */
    public static void showToast(Object host, String msg) {
        showToast(host instanceof Context ? (Context) host : BSApplication.getAppContext(), msg);
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            // Cleared after cancel, so the next showToast creates a new Toast instead of reusing
            // the cancelled one.
            toast = null;
        }
    }
}
