/*
 * Validates card numbers by their length and the Luhn checksum.
 */
package net.pelvorio.app.util;

/**
 * Bank card number check.
 */
public class LuhnUtils {

    /**
     * True for 13 to 19 digits whose Luhn sum is a multiple of 10: from the right, every second
     * digit is doubled, and 9 is taken off a doubled value above 9.
     */
    public static boolean isValidLuhn(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        // n counts positions from the right, so odd n marks every second digit, starting with the
        // one left of the check digit. Example: 4111111111111111 gives 8 for the doubled 4, plus
        // 14 for seven doubled ones, plus 8 for the other ones, which is 30, so it passes.
        for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = cardNo.charAt(i) - '0';
            if (n % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    // Subtracting 9 equals adding the two digits of the doubled value: 7 doubled
                    // is 14, which becomes 5.
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
