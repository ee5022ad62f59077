/*
 * Holds static regex checks for form fields, a checksum for resident ID numbers, phone masking,
 * and amount formatting through DecimalFormat. Every check returns false for null. String.matches
 * must match the whole string, so no pattern needs anchors.
 */
package net.pelvorio.app.util;

import android.content.Context;
import android.provider.Settings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks for form input (mainland mobile, ID card, Chinese name, amounts) and the number formats
 * amounts are shown in.
 */
public class ValidationUtils {
    /**
     * One weight for each of the first 17 characters, applied in order from the left.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11, so it holds exactly 11 check characters.
     */
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * The ANDROID_ID, sent as deviceSn with every request.
     */
    public static String getDeviceInfo(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Mainland mobile number: 11 digits starting 13 to 19, for example 13812345678.
     */
    public static boolean isPhoneNumber(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /**
     * 18-digit resident ID: area code, birth date yyyyMMdd, sequence and a check character
     * (ISO 7064 MOD 11-2, "X" for 10, either case).
     */
    public static boolean isIdCard(String s) {
        // The pattern checks only the shape: years 1800 to 2099, months 01 to 12 and days 01 to
        // 31. A date such as 0231 passes this step, and only the checksum is tested after it.
        if (s == null || !s.matches("[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Subtracting '0' turns each digit character into its value; the weighted sum's
            // remainder mod 11 then selects the expected check character.
            sum += (s.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(s.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    /**
     * Two or more Chinese characters; minority names may join parts with "·", as in 买买提·艾力.
     */
    public static boolean isChineseName(String s) {
        return s != null && s.length() >= 2 && s.matches("[\u4e00-\u9fa5]+(·[\u4e00-\u9fa5]+)*");
    }

    /**
     * Only Chinese characters.
     */
    public static boolean isChineseText(String s) {
        return s != null && s.matches("[\u4e00-\u9fa5]+");
    }

    /**
     * An unsigned number with at most two decimals, for example "100" or "99.5".
     */
    public static boolean isTwoDecimalPlaces(String s) {
        return s != null && s.matches("\\d+(\\.\\d{1,2})?");
    }

    public static boolean isFourDecimalPlaces(String s) {
        return s != null && s.matches("\\d+(\\.\\d{1,4})?");
    }

    /**
     * A number Double.valueOf accepts without exponent, for example "-12.5".
     */
    public static boolean isNumeric(String s) {
        // Allows only a leading minus, digits and one optional fraction, so "1.", ".5", "+3" and
        // "1e5" all fail.
        return s != null && s.matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean containsDigit(String s) {
        // (?s) lets . match line breaks, so a digit on any line counts.
        return s != null && s.matches("(?s).*\\d.*");
    }

    /**
     * An http or https address, as opposed to a local file path.
     */
    public static boolean isUrl(String s) {
        return s != null && s.matches("(?i)https?://.+");
    }

    public static boolean matchesPattern(String value, String regex) {
        // Pattern.matches compiles regex on every call and requires the whole value to match; an
        // invalid regex throws PatternSyntaxException.
        return value != null && regex != null && Pattern.matches(regex, value);
    }

    /**
     * 13812345678 becomes 138****5678; anything not 11 characters long is returned unchanged.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // substring(7) keeps the last four characters, and the characters at positions 3 to 6 are
        // replaced by asterisks.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Two decimals with thousands separators, rounded half up: 1234.5 becomes "1,234.50".
     */
    public static String formatMoney(double value) {
        return format(value, "#,##0.00");
    }

    /**
     * Like formatMoney without trailing zeros: 1234.50 becomes "1,234.5" and 12.00 becomes "12".
     */
    public static String formatSmart(double value) {
        return format(value, "#,##0.##");
    }

    /**
     * Rounded to a whole number: 12345.6 becomes "12,346".
     */
    public static String formatInteger(double value) {
        return format(value, "#,##0");
    }

    private static String format(double value, String pattern) {
        // Locale.CHINA symbols fix the separators to "," and "." whatever the device locale is.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.CHINA));
        // HALF_UP replaces DecimalFormat's default HALF_EVEN, so 0.125 formats as "0.13" rather
        // than "0.12".
        format.setRoundingMode(RoundingMode.HALF_UP);
        // The shortest decimal form of the double is rounded, so 1.005 gives 1.01.
        return format.format(BigDecimal.valueOf(value));
    }
}
