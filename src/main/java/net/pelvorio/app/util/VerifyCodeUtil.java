/*
 * Small helpers that underline a text view and check the length and emptiness of verification-code
 * text.
 */
package net.pelvorio.app.util;

import android.graphics.Paint;
import android.widget.TextView;

public class VerifyCodeUtil {
    public static void underline(TextView view){
        // setFlags replaces all paint flags, so the next line adds anti-aliasing back.
        view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //消除颜色锯齿
        view.getPaint().setAntiAlias(true);
    }

    /**
     * 验证长度
     */
    public static boolean isLengthValid(String text) {
        // Accepts 4 to 6 characters inclusive; a null text throws.
        return text.toString().length() >= 4 && text.toString().length() <= 6;
    }

    public static boolean isEmptyString(String editText) {
        boolean isEmpty = editText == null
                || editText.length() == 0;

        return isEmpty;
    }
}
