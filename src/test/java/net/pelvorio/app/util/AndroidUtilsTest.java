/*
 * compareVersion returns -1, 0 or 1 and compares dot-separated parts as numbers: a missing part
 * counts as zero ("1.2" equals "1.2.0"), "1.10" is above "1.9", null sorts below any version, and
 * "3-beta" equals "3".
 */
package net.pelvorio.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AndroidUtilsTest {

    @Test
    public void versionsCompareNumericallyPartByPart() {
        assertEquals(0, AndroidUtils.compareVersion("1.2", "1.2.0"));
        assertEquals(1, AndroidUtils.compareVersion("1.10", "1.9"));
        // Numeric, not textual: as text "2.0" would sort after "10.0".
        assertEquals(-1, AndroidUtils.compareVersion("2.0", "10.0"));
        assertEquals(1, AndroidUtils.compareVersion("1.2.1", "1.2"));
        assertEquals(-1, AndroidUtils.compareVersion(null, "1.0"));
        assertEquals(0, AndroidUtils.compareVersion("3-beta", "3"));
    }
}
