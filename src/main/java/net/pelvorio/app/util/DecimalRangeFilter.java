/*
 * Keeps a text field's value a number within a range, with at most decimalDigits fraction digits,
 * by checking each edit. The constructor orders the bounds and widens them to include 0. filter
 * builds the text the edit would produce and handles deletions and a leading '.' or '0'
 * separately. It then checks the fraction length and finally asks isValidInput whether the parsed
 * value is in range.
 */
package net.pelvorio.app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 限制小数位数的精度和大小范围
 */

public class DecimalRangeFilter implements InputFilter {

    private int decimalDigits = 2;//保留的小数的位数，默认为2
    private double minValue;
    private double maxValue;

    private DecimalRangeFilter() {
    }

    public DecimalRangeFilter(double minValue, double maxValue, int decimalDigits) {
        // Examples: (5, 100) becomes 0..100, (-10, -2) becomes -10..0, and (10, -5) becomes
        // -5..10.
        this.minValue = minValue >= 0 && maxValue >= 0 ? 0 : (minValue <= maxValue ? minValue : maxValue);
        this.maxValue = maxValue <= 0 && minValue <= 0 ? 0 : (maxValue >= minValue ? maxValue : minValue);
        this.decimalDigits = decimalDigits;
    }

    /**
     * source为空时表示删除操作
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //插入后待验证的文本
        String toValidText = new StringBuffer(destText).insert(dstart, sourceText).toString();
        //整数位数,如果第一个数字是0,则只允许输入.
        if (TextUtils.isEmpty(sourceText)) {
            //删除等特殊字符，直接返回
            StringBuffer toDeleteText = new StringBuffer(destText).delete(dstart, dend);
            // For a deletion, the text left after removing dstart..dend is range-checked;
            // returning the removed characters cancels the deletion.
            boolean isValid = isValidInput(minValue, maxValue, toDeleteText.toString());
            if (!isValid) {
                return dest.subSequence(dstart, dend);
            } else {
                // Removing the '0' or the '.' from text such as "0.5" is also cancelled, so the
                // "0." prefix stays.
                if (destText.startsWith("0.") && destText.length() > 2
                        && (dstart == 0 && dend == 1 || dstart == 1 && dend == 2)) {
                    return dest.subSequence(dstart, dend);
                }
            }
            return "";
        } else if (sourceText.equals(".")) {//如果第一个字符为小数点,在它之前加0
            // A '.' or '0' typed at the very start becomes "0.", so the text never starts with a
            // bare dot or a zero followed by digits.
            if (dstart == 0) {
                return "0.";
            }
        } else if (sourceText.equals("0") && dstart == 0) {
            return "0.";
        }

        if (toValidText.contains(".")) {
            int index = toValidText.indexOf(".");
            int length = toValidText.length();
            // With decimalDigits 2, "12.345" has its dot at 2 and length 6, giving 3 fraction
            // digits; that reaches decimalDigits + 1, so the edit is rejected.
            int length2 = length - index - 1;//小数部分字符串的长度
            if (length2 >= decimalDigits + 1) {
                return "";
            }
        }
        if (isValidInput(minValue, maxValue, toValidText)) {
            return null;
        }
        //返回""表示不接受任何输入
        return "";
    }

    private boolean isValidInput(double minVal, double maxVal, String toValidText) {
        // Unparseable text, such as an empty field or a lone '-', leaves number at 0, which the
        // constructor's bounds always include, so it passes.
        if (decimalDigits == 0) {
            //小数位数为0时需要特殊处理：转换成整形比较
            int number = 0;
            try {
                number = Integer.parseInt(toValidText);
            } catch (NumberFormatException e) {
            }
            //判断范围
            boolean isValid = false;
            if (maxVal > minVal) {
                isValid = (number >= minVal && number <= maxVal);
            } else {
                isValid = (number >= maxVal && number <= minVal);
            }
            return isValid;
        } else {
            double number = 0;
            try {
                // Padding a leading or trailing dot with 0 lets partial entries like ".5" or "3."
                // parse as 0.5 and 3.0.
                if (toValidText.startsWith(".")) {
                    toValidText = 0 + toValidText;
                } else if (toValidText.endsWith(".")) {
                    toValidText = toValidText + 0;
                }
                number = Double.parseDouble(toValidText);
            } catch (NumberFormatException e) {
            }
            boolean isValid = false;
            // The else branch also covers equal bounds such as 0..0, where only that value passes.
            if (maxVal > minVal) {
                isValid = (number >= minVal && number <= maxVal);
            } else {
                isValid = (number >= maxVal && number <= minVal);
            }
            return isValid;
        }
    }
}
