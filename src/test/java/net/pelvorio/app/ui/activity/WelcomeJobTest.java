/*
 * Checks where the launcher screen leads. Which screen it opens depends on the stored guide flag
 * compared with FLAG and on whether a session is saved. afterWelcome drains the starts that are
 * already queued, starts WelcomeActivity, lets its timer run and returns the started screen. The
 * last test seeds a session the server does not know and expects every session key to be cleared.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeJobTest extends AppTestCase {
    /**
     * The concatenation evaluates to "2.2.10", which the guide stores on entry. A stored flag
     * equal to it skips the guide, and an older one brings it back.
     */
    private static final String FLAG = "2.2.1" + "0";

    /** Starts the launcher screen and lets its timer run out; returns the screen it opens. */
    private static Activity afterWelcome() {
        // Empties the queue of started intents so that next(welcome) below only sees what the
        // welcome screen started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what earlier screens started (permission requests) is not the welcome screen's doing
        }
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        // Nothing is started after 2 s but something is after 3 s, so the timer fires between the
        // two.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return next(welcome);
    }

    @Test
    public void firstRunGoesThroughTheGuideToLogin() {
        GuideActivity guide = (GuideActivity) afterWelcome();
        View enter = guide.findViewById(R.id.btn_enter);
        // The enter button is hidden on the first page and shown once the pager reaches page 1.
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(guide, R.id.btn_enter);
        assertEquals(FLAG, PrefsUtil.get("is_show_guide", ""));
        assertTrue(next(guide) instanceof LoginActivity);
    }

    @Test
    public void aSeenGuideAndASavedSessionOpenTheMainScreenAtTheFirstTab() {
        login("13800000001");
        // With the current flag stored and a session from login, the guide is skipped and the main
        // screen opens.
        PrefsUtil.put("is_show_guide", FLAG);
        MainActivity main = (MainActivity) afterWelcome();
        assertEquals(0, main.getViewPager().getCurrentItem());
        assertEquals(0, main.getTabLayout().getSelectedTabPosition());
    }

    @Test
    public void theGuideShowsAgainAfterAnUpdateAndLoginFollowsWithoutASession() {
        // A flag different from FLAG makes the guide show again. With FLAG stored and no session,
        // login opens instead.
        PrefsUtil.put("is_show_guide", "2.1.00");
        assertTrue(afterWelcome() instanceof GuideActivity);
        PrefsUtil.put("is_show_guide", FLAG);
        assertTrue(afterWelcome() instanceof LoginActivity);
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsClearedWhenTheAppComesToTheForeground() {
        // Every key gets the same dummy value, so the stored token is one the server will reject.
        String[] keys = {"user_name", "mobile", "token", "companyLevel", "company", "ROLE_NAME", "ACCOUNT_STATE", "MERCHANT_ID"};
        for (String key : keys) {
            PrefsUtil.put(key, "5");
        }
        start(WelcomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        // The wait is on the token alone; once it is gone, every other key must already be cleared
        // too.
        waitFor(() -> PrefsUtil.getString(RuntimeEnvironment.getApplication(), "token") == null);
        for (String key : keys) {
            assertNull(key, PrefsUtil.getString(RuntimeEnvironment.getApplication(), key));
        }
    }
}
