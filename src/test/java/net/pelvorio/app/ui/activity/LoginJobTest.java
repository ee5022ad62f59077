package net.pelvorio.app.ui.activity;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.util.PrefsUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginJobTest extends AppTestCase {

    @Test
    public void smsLoginStoresTheSessionAndOpensTheMainScreen() {
        MainActivity main = login("13800000001");
        assertFalse(PrefsUtil.get("token", "").isEmpty());
        assertEquals("13800000001", PrefsUtil.get("mobile", ""));
        assertFalse(main.isFinishing());
    }
}
