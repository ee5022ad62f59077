/*
 * Reads the version name from the package manager for the app's own package and returns "" when
 * the lookup fails.
 */
package net.pelvorio.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version name. GuideActivity stores it and WelcomeActivity compares with it,
 * so both must read it here.
 */
public class AppInfoUtils {

    /**
     * "" when the package cannot be looked up.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Returns the same value as getVersionName under another name.
     */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }
}
