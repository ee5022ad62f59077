/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android:jpush), a push service that is not served on Maven Central
 * and needs the JPush servers. Here the device registers with no server: init gives it a registration id, kept in
 * the app's preferences so it stays the same across starts, and no push ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        getRegistrationID(context);
    }

    /**
     * Makes up a 19-character id at once and keeps it; JPush returns the id its servers assign,
     * which is empty until registration completes.
     */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
