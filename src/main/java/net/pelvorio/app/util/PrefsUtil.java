/*
 * Stores values as strings in a private preference file named "cache". Strings and boxed
 * primitives are written with String.valueOf and any other object as Gson JSON. get converts a
 * value back according to the runtime type of the default. Overloads without a Context use the
 * application context, and every write is finished by EditorCompat.
 */
package net.pelvorio.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.lang.reflect.Method;

import net.pelvorio.app.BSApplication;

/**
 * SharedPreferences工具类
 */

@SuppressWarnings("unused")
public class PrefsUtil {
    public static SharedPreferences prefs;

    private static SharedPreferences getPrefs(Context context) {
        // As a side effect, also stores the instance in the public static prefs field.
        return prefs = context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static <E> void put(@NonNull String key, @NonNull E value) {
        put(BSApplication.getAppContext(), key, value);
    }

    public static <E> E get(@NonNull String key, @NonNull E defValue) {
        return get(BSApplication.getAppContext(), key, defValue);
    }

    public static <E> void put(Context context, @NonNull String key, @NonNull E value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (value instanceof String
                || value instanceof Integer
                || value instanceof Boolean
                || value instanceof Float
                || value instanceof Long
                || value instanceof Double) {
            // All six types are stored as text, so a value written as an Integer can be read back
            // with any default whose parser accepts that text.
            editor.putString(key, String.valueOf(value));
        } else {
            Gson gson = new Gson();
            editor.putString(key, gson.toJson(value));
        }
        EditorCompat.apply(editor);
    }

    public static <E> E get(Context context, @NonNull String key, @NonNull E defValue) {
        SharedPreferences prefs = getPrefs(context);
        // A missing key falls back to the default's text, which the primitive branches parse again.
        String value = prefs.getString(key, String.valueOf(defValue));
        if (defValue instanceof String) {
            return (E) value;
        } else if (defValue instanceof Integer) {
            // Stored text that does not parse, such as "abc" read with an Integer default, throws
            // NumberFormatException; the Boolean branch never throws and yields false for anything
            // but "true", ignoring case.
            return (E) (Integer.valueOf(value));
        } else if (defValue instanceof Boolean) {
            return (E) (Boolean.valueOf(value));
        } else if (defValue instanceof Float) {
            return (E) (Float.valueOf(value));
        } else if (defValue instanceof Long) {
            return (E) (Long.valueOf(value));
        } else if (defValue instanceof Double) {
            return (E) (Double.valueOf(value));
        }
        // For objects, a missing key returns the default itself instead of parsing its toString
        // text.
        if (!prefs.contains(key)) {
            return defValue;
        }
        Gson gson = new Gson();
        // The JSON is mapped onto the default's runtime class, so the default fixes the result
        // type.
        return (E) gson.fromJson(value, defValue.getClass());
    }

    /**
     * Returns null when the key has never been stored.
     */
    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.remove(key);
        EditorCompat.apply(editor);
    }

    private static class EditorCompat {
        private final static Method applyMethod = findApplyMethod();

        /**
         * Looked up once when the class loads; null means apply is not available on this platform.
         */
        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                // apply writes in the background; if it is absent or the reflective call throws,
                // the synchronous commit runs instead.
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Exception unused) {
            }

            editor.commit();
        }
    }
}
