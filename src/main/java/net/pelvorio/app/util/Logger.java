/*
 * Static wrappers over android.util.Log with a default tag. Info, debug, warn and verbose print
 * only when enabled is set; it starts false and nothing in this class sets it. The two error
 * methods always print.
 */
package net.pelvorio.app.util;

import android.util.Log;

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public class Logger {
    private static boolean enabled = false;
    // Tag used by the overloads that take no tag argument.
    private static String tag = "pelvorio";

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }

    public static void error(String msg) {
        Log.e(tag, msg);
    }

    public static void errorWithTag(String tag, String msg) {
        Log.e(tag, msg);
    }
}
