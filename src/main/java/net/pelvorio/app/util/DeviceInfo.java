/*
 * Static accessors for the device's Android release string and model name, read from Build.
 */
package net.pelvorio.app.util;

import android.os.Build;

public class DeviceInfo {
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
