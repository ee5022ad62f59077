/*
 * Each method turns its doubles into BigDecimal with valueOf, computes there, and converts back to
 * a double or to text. The text methods either round HALF_UP to a scale or strip trailing zeros
 * through plain.
 */
package net.pelvorio.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount arithmetic through BigDecimal, so that 0.1 + 0.2 gives 0.3 and not 0.30000000000000004.
 */
public class BigDecimalUtils {

    public static double add(double a, double b) {
        // valueOf goes through Double.toString, so 0.1 is taken as exactly 0.1 rather than its
        // binary value.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * Rounded half up to scale decimals.
     */
    public static double divide(double a, double b, int scale) {
        // A zero b throws ArithmeticException. For example, (10, 3, 2) gives 3.33.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * -1, 0 or 1 as a is less than, equal to or greater than b.
     */
    public static int compare(double a, double b) {
        return BigDecimal.valueOf(a).compareTo(BigDecimal.valueOf(b));
    }

    /**
     * Rounded half up to scale decimals, zeros kept: (2.5, 2) gives "2.50".
     */
    public static String formatDouble(double value, int scale) {
        return formatDouble(BigDecimal.valueOf(value), scale);
    }

    /**
     * The loan calculator's results are already BigDecimal.
     */
    public static String formatDouble(BigDecimal value, int scale) {
        // toPlainString never uses exponent notation. For example, 2.345 at scale 2 gives "2.35".
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Two decimals: 80 gives "80.00".
     */
    public static String toPlainString2(double value) {
        return formatDouble(value, 2);
    }

    /**
     * Without trailing zeros, so 80.0 and 80.00 both give "80"; null gives "0".
     */
    public static String toPlainStringOrZero(Double value) {
        return value == null ? "0" : plain(BigDecimal.valueOf(value));
    }

    /**
     * Same for an amount sent as text; null or blank gives "0".
     */
    public static String toPlainStringOrZero(String value) {
        // Text that is not a number throws NumberFormatException.
        return TextUtil.isEmpty(value) ? "0" : plain(new BigDecimal(value.trim()));
    }

    public static String stringToPlainString(double value) {
        // The double is boxed and handled by the Double overload.
        return toPlainStringOrZero(value);
    }

    /**
     * Printing with toPlainString after stripping keeps whole numbers intact: 100 strips to 1E+2
     * and prints as "100".
     */
    private static String plain(BigDecimal value) {
        // Zero is tested apart because stripTrailingZeros keeps "0.0" on older runtimes.
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
