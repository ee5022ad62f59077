/*
 * Pins down LuhnUtils.isValidLuhn: a string of 13 to 19 digits passes only when its Luhn checksum
 * holds, so changing the last digit fails.
 */
package net.pelvorio.app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LuhnUtilsTest {

    @Test
    public void cardNumberPassesLuhnCheck() {
        assertTrue(LuhnUtils.isValidLuhn("4111111111111111"));
        assertTrue(LuhnUtils.isValidLuhn("6228480402564890018"));
        assertTrue(LuhnUtils.isValidLuhn("378282246310005"));
        assertFalse(LuhnUtils.isValidLuhn("4111111111111112"));
        assertFalse(LuhnUtils.isValidLuhn("6228480402564890017"));
    }

    @Test
    public void cardNumberIsThirteenToNineteenDigits() {
        // This number satisfies the Luhn sum but has only 11 digits, so the length rule alone
        // rejects it; the next one has 20.
        assertFalse(LuhnUtils.isValidLuhn("79927398713"));
        assertFalse(LuhnUtils.isValidLuhn("62284804025648900180"));
        assertFalse(LuhnUtils.isValidLuhn("4111 1111 1111 1111"));
        assertFalse(LuhnUtils.isValidLuhn(""));
        assertFalse(LuhnUtils.isValidLuhn(null));
    }
}
