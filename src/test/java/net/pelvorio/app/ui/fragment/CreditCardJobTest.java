/*
 * Opens credit card applications from the home tab, waits for the card list and the banner to
 * load, and checks that a card opens a titled web page whose address is passed in the intent.
 */
package net.pelvorio.app.ui.fragment;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Credit cards from the home tab; a card opens its bank's page. */
public class CreditCardJobTest extends AppTestCase {

    @Test
    public void aCardOpensItsBanksApplicationPage() {
        MainActivity main = login("13800000001");
        tab(main, 0).findViewById(R.id.tv_go_credit_card).performClick();
        Activity cards = next(main);
        assertEquals("信用卡申请", text(cards, R.id.tv_title));
        RecyclerView list = cards.findViewById(R.id.rv_credit_card);
        // The adapter is set only after loading, so the wait checks for null before counting the
        // two cards.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The banner view's first child is its ViewPager. The wait below needs its adapter to hold
        // one page.
        ViewPager banner = (ViewPager) ((ViewGroup) cards.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter().getCount() == 1);
        clickRow(list, 1);
        Activity bank = next(cards);
        // Web pages receive their address in the AGENT_WEB_URL extra.
        assertEquals("https://appv3.service.example/card/citic.html", bank.getIntent().getStringExtra("AGENT_WEB_URL"));
        assertEquals("信用卡申请", text(bank, R.id.tv_title));
    }
}
