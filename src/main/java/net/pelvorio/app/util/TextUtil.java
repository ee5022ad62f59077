/*
 * String helpers plus two TextWatchers that trim numeric input after each edit. The watchers call
 * filterDecimal, which inspects the text and the cursor. When the integer or fraction part is too
 * long, it deletes the single character before the cursor, taken to be the one just typed.
 */
package net.pelvorio.app.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

@SuppressWarnings("unused")
public class TextUtil {

    /**
     * 判断字符串是否为null或全为空白字符
     *
     * @param s 待校验字符串
     * @return {@code true}: null或全空白字符<br> {@code false}: 不为null且不全空白字符
     */
    public static boolean isEmpty(String s) {
        // Whitespace-only strings count as empty because the text is trimmed first.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * 判断字符串是空值
     */
    public static boolean isBlank(String charSequence) {
        // Gives the same result as isEmpty for every input.
        return (charSequence == null || "".equals(charSequence.trim()));
    }

    /**
     * 判断字符串是非空值
     */
    public static boolean isNotBlank(String charSequence) {
        return !isBlank(charSequence);
    }

    /**
     * 复制文本到剪切板
     */
    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text.trim());
    }

    /**
     * 字符串插入
     *
     * @param str    原字符串
     * @param offset 要插入的位置
     * @param newStr 要插入的内容
     * @return <b>插入后的内容</b>
     */
    public static String insertAt(String str, int offset, String newStr) {
        StringBuilder sb = new StringBuilder(str);
        // offset must lie between 0 and str.length(), or StringBuilder.insert throws
        // StringIndexOutOfBoundsException.
        return sb.insert(offset, newStr).toString();
    }

    /**
     * Uses fixed limits of 7 integer digits and 2 fraction digits; otherwise works like the
     * parameterised overload.
     */
    public static void filterDecimal(Editable s, EditText editText) {
        //删除“.”后面超过2位后的数据
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        int selectionStart = editText.getSelectionStart();
        if (posDot == 0) {
            s.delete(0, temp.length());
        } else if (posDot < 0) {
            if (temp.length() <= 7) {
                return;
            }
            s.delete(selectionStart - 1, selectionStart);
        } else {
            if (posDot > 7) {
                s.delete(selectionStart - 1, selectionStart);
            } else {
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(selectionStart - 1, selectionStart);
                }
            }
        }
    }

    public static void filterDecimal(Editable s, EditText editText, int maxInt, int maxDecimal) {
        //删除“.”后面超过maxDecimal位的数据
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        int selectionStart = editText.getSelectionStart();
        if (posDot == 0) {
            s.delete(0, temp.length());
        } else if (posDot < 0) {
            // Without a dot only the length counts: with maxInt 8, "123456789" loses the character
            // before the cursor.
            if (temp.length() <= maxInt) {
                return;
            }
            s.delete(selectionStart - 1, selectionStart);
        } else {
            // posDot equals the number of integer digits, so exactly maxInt digits before the dot
            // are still allowed.
            if (posDot > maxInt) {
                s.delete(selectionStart - 1, selectionStart);
            } else {
                // With maxDecimal 2, "123.456" has 7 characters and its dot at 3, so its 3
                // fraction digits exceed the limit and the last typed digit is removed.
                if (temp.length() - posDot - 1 > maxDecimal) {
                    s.delete(selectionStart - 1, selectionStart);
                }
            }
        }
    }

    public static class DecimalWatcher implements TextWatcher {

        private EditText editText;

        public DecimalWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Allows up to 8 integer and 2 fraction digits; the deletion inside filterDecimal
            // fires this method again, so the shortened text is checked once more.
            filterDecimal(s, editText, 8, 2);
        }
    }

    public static class SimpleDecimalWatcher implements TextWatcher {

        private EditText editText;

        public SimpleDecimalWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the fixed limits of 7 integer digits and 2 fraction digits.
            filterDecimal(s, editText);
        }
    }
}
