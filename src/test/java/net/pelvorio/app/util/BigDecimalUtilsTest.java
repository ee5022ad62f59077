/*
 * Checks that BigDecimalUtils does decimal arithmetic on double inputs, compares values by sign,
 * and formats to a fixed or a trimmed scale with zero as the fallback for null or blank input.
 */
package net.pelvorio.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BigDecimalUtilsTest {

    @Test
    public void arithmeticHasNoBinaryFractionError() {
        // A delta of 0 demands the exact double. Plain 0.1 + 0.2 gives 0.30000000000000004, so the
        // sum must be done in decimal.
        assertEquals(0.3, BigDecimalUtils.add(0.1, 0.2), 0);
        assertEquals(0.1, BigDecimalUtils.subtract(1.0, 0.9), 0);
        assertEquals(3.3, BigDecimalUtils.multiply(1.1, 3), 0);
        // divide rounds to the given scale: 2/3 gives 0.67 and 1/3 gives 0.33.
        assertEquals(0.67, BigDecimalUtils.divide(2, 3, 2), 0);
        assertEquals(0.33, BigDecimalUtils.divide(1, 3, 2), 0);
    }

    @Test
    public void compareGivesSignOfDifference() {
        // compare ignores scale, so 100 and 100.0 are equal.
        assertEquals(1, BigDecimalUtils.compare(150, 100.00));
        assertEquals(0, BigDecimalUtils.compare(100, 100.0));
        assertEquals(-1, BigDecimalUtils.compare(99.99, 100));
    }

    @Test
    public void fixedScaleRoundsHalfUpAndKeepsZeros() {
        // 2.345 gives 2.35, so rounding sees the decimal 2.345 and not the double's slightly
        // smaller binary value.
        assertEquals("2.35", BigDecimalUtils.formatDouble(2.345, 2));
        assertEquals("25000.00", BigDecimalUtils.formatDouble(25000, 2));
        assertEquals("80.00", BigDecimalUtils.toPlainString2(80));
        assertEquals("0.10", BigDecimalUtils.toPlainString2(0.1));
    }

    @Test
    public void plainStringDropsTrailingZerosAndDefaultsToZero() {
        assertEquals("80", BigDecimalUtils.toPlainStringOrZero(80.0));
        assertEquals("80.5", BigDecimalUtils.toPlainStringOrZero(80.50));
        // Large values are written out in full, never in exponent form.
        assertEquals("10000000", BigDecimalUtils.toPlainStringOrZero(1.0E7));
        assertEquals("0", BigDecimalUtils.toPlainStringOrZero(0.0));
        // Null, "0.00" and blank text all give "0".
        assertEquals("0", BigDecimalUtils.toPlainStringOrZero((Double) null));
        assertEquals("80", BigDecimalUtils.toPlainStringOrZero("80.00"));
        assertEquals("0", BigDecimalUtils.toPlainStringOrZero("0.00"));
        assertEquals("0", BigDecimalUtils.toPlainStringOrZero(" "));
    }
}
