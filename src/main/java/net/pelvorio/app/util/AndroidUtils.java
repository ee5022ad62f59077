/*
 * Static helpers with no shared state. compareVersion splits both strings into parts and reads
 * each part with versionPart, and callServicePhone passes the fixed number to callPhone.
 */
package net.pelvorio.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * View visibility, text, keyboard and phone helpers.
 */
public class AndroidUtils {
    /**
     * The customer service number, the same one ProductFillInfoActivity dials.
     */
    private static final String SERVICE_PHONE = "000-00000000-0";

    /**
     * The view's text as typed, or "" when it has none.
     */
    public static String getTextOrEmpty(TextView textView) {
        CharSequence text = textView.getText();
        // Null text becomes "", so callers can use the result without a null check.
        return text == null ? "" : text.toString();
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // GONE frees the view's space in the layout, while invisible keeps it.
        view.setVisibility(View.GONE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the title bar of a web page opened with a title, as WebViewActivity does with show.
     */
    public static void adjustToolbar(View toolbar) {
        show(toolbar);
    }

    public static void hideKeyboard(Activity activity) {
        // Nothing happens when no view has focus, since there is then no window token to close the
        // keyboard for.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Makes the field focusable again (screens turn that off when leaving it), focuses it and
     * opens the keyboard for it.
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // A non-Activity context has no task to start in, so the flag is added in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void callServicePhone(Context context) {
        callPhone(context, SERVICE_PHONE);
    }

    /**
     * Compares dotted versions part by part as numbers, a missing part counting as 0: positive
     * when a is newer, 0 when equal ("1.2" and "1.2.0"), negative when b is newer.
     */
    public static int compareVersion(String a, String b) {
        // A null version counts as having no parts, so it compares equal to "0" and "0.0".
        String[] partsA = a == null ? new String[0] : a.trim().split("\\.");
        String[] partsB = b == null ? new String[0] : b.trim().split("\\.");
        // Runs over the longer list, and missing parts read as 0. For example, "1.10" against
        // "1.9" compares 10 with 9 and returns 1, where plain string order would put "1.9" first.
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            int diff = versionPart(partsA, i) - versionPart(partsB, i);
            if (diff != 0) {
                // Only the sign is returned, never the difference itself.
                return diff > 0 ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * The part's digits as a number, so "3-beta" counts as 3 and an empty part as 0.
     */
    private static int versionPart(String[] parts, int index) {
        // The regex drops everything from the first non-digit on, so "beta" gives "" and then 0. A
        // run of digits beyond the int range throws NumberFormatException.
        String digits = index < parts.length ? parts[index].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static String getVersionName(Context context) {
        return AppInfoUtils.getVersionName(context);
    }

    /**
     * Creates the directory name in external storage if missing and returns its path.
     */
    public static String createExternalDir(String name) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        // An existing directory skips mkdirs. mkdirs also fails when a plain file already holds
        // the name, and that case ends in the exception.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't make dir " + dir.getAbsolutePath());
        }
        return dir.getAbsolutePath();
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
