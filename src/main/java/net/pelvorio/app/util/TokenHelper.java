/*
 * Reads the stored login token from preferences under the key "token".
 */
package net.pelvorio.app.util;

/**
 * Reads the login token that login stores through PrefsUtil and that a 31004 response removes.
 */
public class TokenHelper {

    /**
     * An empty string when nobody is logged in.
     */
    public static String getToken() {
        return PrefsUtil.get("token", "");
    }
}
