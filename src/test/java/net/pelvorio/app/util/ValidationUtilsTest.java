/*
 * Fixes how the ValidationUtils checks and formatters behave, through examples: mobile numbers,
 * 18-character ID numbers, Chinese names, decimal amounts, money formats and phone masking. Each
 * test sets accepted inputs beside near misses that break a single rule, so a failing case shows
 * which rule changed.
 */
package net.pelvorio.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidationUtilsTest {

    @Test
    public void phoneNumberIsElevenDigitMainlandMobile() {
        assertTrue(ValidationUtils.isPhoneNumber("13812345678"));
        assertTrue(ValidationUtils.isPhoneNumber("19912345678"));
        // Eleven digits that start with 1 are not enough: 128 fails where 138 and 199 pass.
        assertFalse(ValidationUtils.isPhoneNumber("12812345678"));
        assertFalse(ValidationUtils.isPhoneNumber("1381234567"));
        assertFalse(ValidationUtils.isPhoneNumber("138123456789"));
        assertFalse(ValidationUtils.isPhoneNumber("138 1234 567"));
        assertFalse(ValidationUtils.isPhoneNumber(null));
    }

    @Test
    public void idCardNeedsBirthDateAndCheckCharacter() {
        assertTrue(ValidationUtils.isIdCard("11010519491231002X"));
        // A lowercase x is accepted as the check character just as X is.
        assertTrue(ValidationUtils.isIdCard("11010519491231002x"));
        assertTrue(ValidationUtils.isIdCard("440301199001011234"));
        // Differs from the line above only in the last character, so only the check character
        // rejects it.
        assertFalse(ValidationUtils.isIdCard("440301199001011235"));
        assertFalse(ValidationUtils.isIdCard("110105194912310021"));
        // This one carries month 13 in its birth date.
        assertFalse(ValidationUtils.isIdCard("110105194913310021"));
        assertFalse(ValidationUtils.isIdCard("11010519491231002"));
        // A 15-digit number is rejected.
        assertFalse(ValidationUtils.isIdCard("110105491231002"));
        assertFalse(ValidationUtils.isIdCard(null));
    }

    @Test
    public void chineseNameIsTwoOrMoreChineseCharactersWithOptionalMiddleDot() {
        assertTrue(ValidationUtils.isChineseName("张三"));
        assertTrue(ValidationUtils.isChineseName("买买提·艾力"));
        assertFalse(ValidationUtils.isChineseName("张"));
        assertFalse(ValidationUtils.isChineseName("张 三"));
        assertFalse(ValidationUtils.isChineseName("张san"));
        // The middle dot may only join two name parts; it may not start or end a name.
        assertFalse(ValidationUtils.isChineseName("·张三"));
        assertFalse(ValidationUtils.isChineseName("张三·"));
        assertFalse(ValidationUtils.isChineseName(null));
    }

    @Test
    public void amountsAllowTwoOrFourDecimals() {
        assertTrue(ValidationUtils.isTwoDecimalPlaces("100"));
        assertTrue(ValidationUtils.isTwoDecimalPlaces("99.99"));
        assertFalse(ValidationUtils.isTwoDecimalPlaces("99.999"));
        // A point with no digits after it is rejected, as are a minus sign and an empty string.
        assertFalse(ValidationUtils.isTwoDecimalPlaces("100."));
        assertFalse(ValidationUtils.isTwoDecimalPlaces("-1"));
        assertFalse(ValidationUtils.isTwoDecimalPlaces(""));
        assertTrue(ValidationUtils.isFourDecimalPlaces("0.1234"));
        assertFalse(ValidationUtils.isFourDecimalPlaces("0.12345"));
    }

    @Test
    public void moneyHasTwoDecimalsGroupingAndHalfUpRounding() {
        assertEquals("1,234.50", ValidationUtils.formatMoney(1234.5));
        assertEquals("0.00", ValidationUtils.formatMoney(0));
        // The double nearest 1.005 lies slightly below it, so rounding the raw binary value half
        // up would give 1.00; this case guards against that.
        assertEquals("1.01", ValidationUtils.formatMoney(1.005));
        assertEquals("-12.35", ValidationUtils.formatMoney(-12.345));
        assertEquals("1,234,567.00", ValidationUtils.formatMoney(1234567));
    }

    @Test
    public void smartAndIntegerFormatsDropDecimals() {
        assertEquals("1,234.5", ValidationUtils.formatSmart(1234.50));
        assertEquals("12", ValidationUtils.formatSmart(12.00));
        // 0.125 is exact in binary, so 0.13 shows half-up rounding rather than half-even; trailing
        // zeros are dropped, as 12.00 shows.
        assertEquals("0.13", ValidationUtils.formatSmart(0.125));
        // The integer format rounds half up and keeps the grouping commas.
        assertEquals("12,346", ValidationUtils.formatInteger(12345.5));
    }

    @Test
    public void maskPhoneHidesMiddleFourOfElevenDigits() {
        assertEquals("138****5678", ValidationUtils.maskPhone("13812345678"));
        // A string of any other length is returned unchanged.
        assertEquals("12345", ValidationUtils.maskPhone("12345"));
    }
}
