/*
 * Opens the licence agreement screen directly by explicit intent, checks its title and agreement
 * text, and closes it with the toolbar's back arrow.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The licence agreement screen, which nothing in the app starts: it opens from an explicit intent. */
public class LicenceJobTest extends AppTestCase {

    @Test
    public void theLicenceScreenShowsItsTitleAndTextAndItsBackArrowClosesIt() {
        Activity licence = enter(c -> c.startActivity(new Intent(c, LicenseAgreementActivity.class)));
        assertEquals("授权协议", text(licence, R.id.tv_title));
        assertTrue(shown(layout(licence)).contains("客户授权：")); // the agreement's text under the title
        ViewGroup bar = licence.findViewById(R.id.tool_bar);
        // The arrow is found by type among the toolbar's children rather than by id, so every
        // ImageButton there is clicked; the screen finishing shows one was the back arrow.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(licence.isFinishing());
    }
}
