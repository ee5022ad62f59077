/*
 * Walks a loan intermediary contract from the signing form through preview and the sending screen
 * to the user's contract list, and checks the order in which the form validates. fill types every
 * field except the payment method and collection amount, leaving each test to supply or omit
 * those. The second test relies on the form reporting only its first problem per tap. It fixes the
 * bad fields one at a time, with real-time pauses between taps.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A loan intermediary contract, from its form to my contracts once the borrower signed. */
public class LoanContractJobTest extends AppTestCase {

    /**
     * Fixes the ID number, mobile and amount; name and address are parameters so the validation
     * test can feed bad values through them.
     */
    static void fill(Activity form, String name, String address) {
        type(form, R.id.et_loan_real_name, name);
        type(form, R.id.et_loan_id_card, "110101199003071233");
        type(form, R.id.et_loan_mobile, "13900000066");
        type(form, R.id.et_loan_address, address);
        type(form, R.id.tv_loan_amount, "20");
    }

    @Test
    public void theSignedContractReachesMyContracts() {
        Activity form = fromHome(login("13800000031"), R.id.tv_contract_signing);
        fill(form, "赵丽", "北京市东城区一号");
        click(form, R.id.tv_payment_method);
        // Picks the item at index 1 of the payment-method list the tap opened; a collection amount
        // is then typed for it.
        chooseItem(1);
        type(form, R.id.tv_collection_amount, "500");
        click(form, R.id.tv_contract_signing_next);
        Activity preview = next(form);
        click(preview, R.id.btn_commit);
        Activity transfer = next(preview);
        // The borrower's mobile shows masked, keeping the first three and last four digits:
        // 13900000066 becomes 139****0066.
        assertTrue(text(transfer, R.id.tv_contract_agreement).contains("139****0066"));
        // the screen sends the borrower the link as it opens, and starts its resend countdown once that answer is in;
        // a poll that reached the stand-in before the link would find the contract unsigned and wait another 20 s
        waitFor(() -> text(transfer, R.id.tv_send_contract).startsWith("重新发送"));
        // the borrower signs on the phone; the screen's poll finds it 30 s on
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Activity mine = next(transfer);
        assertEquals(MineContractActivity.class, mine.getClass());
        RecyclerView contracts = mine.findViewById(R.id.recyclerView);
        // until the app has handled the list's answer, the list's only row is its empty view (暂无相关订单)
        waitFor(() -> size(contracts) > 0);
        assertTrue(shows(row(contracts, 0), "借款人姓名：赵丽"));
    }

    @Test
    public void theFormShowsItsFirstProblemAndSendsNothing() throws InterruptedException {
        signIn("13800000031");
        // Starts the form directly with LoanContractSigningActivity.start and argument "5" instead
        // of going through the home tab.
        Activity form = enter(c -> LoanContractSigningActivity.start(c, "5"));
        fill(form, "Zhao", "北京市东城区一号");
        click(form, R.id.tv_contract_signing_next);
        assertEquals("请输入正确的借款人姓名", toast());
        Thread.sleep(1100); // the app's CallThrottle lets a second tap through after 1 s of real time
        type(form, R.id.et_loan_real_name, "赵丽");
        // Six copies of the eight-character address make 48 characters, over the 40-character
        // limit.
        type(form, R.id.et_loan_address, "北京市东城区一号北京市东城区一号北京市东城区一号北京市东城区一号北京市东城区一号北京市东城区一号");
        click(form, R.id.tv_contract_signing_next);
        assertEquals("借款人地址不可大于40字", toast());
        Thread.sleep(1100);
        type(form, R.id.et_loan_address, "北京市东城区一号");
        click(form, R.id.tv_contract_signing_next);
        // With name and address now valid, the missing payment method is the next problem
        // reported, and none of the three taps started a screen.
        assertEquals("请选择收款方式", toast());
        assertTrue(startedNothing(form));
    }
}
