/*
 * Exercises the help entries of the "mine" tab. open logs in, taps an entry on tab 2 and returns
 * the screen it starts, and url reads a web screen's address from its intent. Each entry is
 * checked by waiting for its list to load and then following a row to the page it starts. The
 * feedback test creates picture files, feeds them back as the picker's result and then reads the
 * server's reply message through MessagesJobTest.messages.
 */
package net.pelvorio.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.MessageInfoBean;
import net.pelvorio.app.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help from the "mine" tab: questions, manuals, contact, the online service and feedback with pictures. */
public class HelpJobTest extends AppTestCase {
    /**
     * The service account text the contact dialogs show. dialog() finds the dialog that contains
     * it.
     */
    static final String WECHAT = "pelvorio-kefu";

    static Activity open(int entry) {
        MainActivity main = login("13800000001");
        tab(main, 2).findViewById(entry).performClick();
        return next(main);
    }

    static String url(Activity web) {
        return web.getIntent().getStringExtra("AGENT_WEB_URL");
    }

    @Test
    public void aQuestionOpensFromItsTypeAndTheFooterShowsTheService() {
        Activity faq = open(R.id.tv_common_problem);
        RecyclerView types = faq.findViewById(R.id.rv_common_problem);
        // Waits until both types have loaded and the first type shows its first question.
        waitFor(() -> size(types) == 2 && shows(row(types, 0), "签约失败怎么办？"));
        row(types, 0).findViewById(R.id.rv_problem_type).performClick();
        Activity list = next(faq);
        assertEquals("签约划扣", text(list, R.id.tv_title));
        RecyclerView problems = list.findViewById(R.id.rv_problem);
        waitFor(() -> size(problems) == 2 && shows(row(problems, 1), "划扣余额不足如何处理？"));
        // size() counts 2 here, and the contact-service button is reached through row 2, the
        // footer the test name refers to.
        row(problems, 2).findViewById(R.id.tv_contract_service).performClick();
        // The footer's contact button shows the service dialog, and confirming it keeps the list
        // screen in place for the row tap below.
        dialog(WECHAT).findViewById(R.id.tv_wechat_confirm).performClick();
        clickRow(problems, 1);
        Activity detail = next(list);
        // The detail page's address carries the id of the question in row 1.
        assertEquals("https://app.example/problemDetails?id=2", url(detail));
        assertEquals("详情", text(detail, R.id.tv_title));
    }

    @Test
    public void aManualOpensItsPage() {
        Activity guide = open(R.id.tv_operation_guide);
        RecyclerView manuals = guide.findViewById(R.id.rv_operation_guide);
        waitFor(() -> size(manuals) == 2 && shows(row(manuals, 1), "抢客户指南"));
        click(guide, R.id.tv_contact_service);
        // Finding the dialog is the whole check: dialog() returns it only when one shows the
        // account.
        dialog(WECHAT);
        clickRow(manuals, 1);
        assertEquals("https://app.example/direction?id=2", url(next(guide)));
    }

    @Test
    public void contactShowsTheServiceWeChatAndTheServiceButtonOpensTheChat() {
        MainActivity main = login("13800000001");
        View mine = tab(main, 2);
        mine.findViewById(R.id.tv_contact_us).performClick();
        dialog(WECHAT);
        // The first tap slides the button out; a tap while it is out opens the chat page.
        ShadowLooper.idleMainLooper();
        mine.findViewById(R.id.iv_customer_service).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        mine.findViewById(R.id.iv_customer_service).performClick();
        Activity chat = next(main);
        // The chat key is fetched with the same session, so the expected address matches the one
        // the tab built.
        String key = api().getChatKey(session()).blockingFirst().getData().getChatKey();
        assertEquals("https://appv3.service.example/contactCustomer.html?chatKey=" + key, url(chat));
        assertEquals("在线客服", text(chat, R.id.tv_title));
    }

    @Test
    public void feedbackWithPicturesReachesTheServer() throws Exception {
        Activity feedback = open(R.id.tv_feedback);
        GridView grid = feedback.findViewById(R.id.set_image_gridView);
        // Tapping cell 0 starts the picture picker for a result.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        List<LocalMedia> pictures = new ArrayList<>();
        // Writes two real 8x8 PNG files and sets both the path and the compressed path to them, so
        // either one the screen reads exists.
        for (int i = 0; i < 2; i++) {
            File file = new File(feedback.getCacheDir(), "picture" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressPath(file.getPath());
            pictures.add(media);
        }
        // Delivers the two pictures to the screen as the picker's result.
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(pictures));
        // With two pictures the grid holds three cells, one more than the pictures.
        assertEquals(3, grid.getAdapter().getCount());
        // The time suffix makes the text unique, so the reply matched below can only come from
        // this submission.
        String content = "签约页面加载太慢了 " + System.nanoTime();
        type(feedback, R.id.input_problem_text, content);
        click(feedback, R.id.submit);
        dialog("反馈成功").findViewById(R.id.tv_third).performClick();
        Intent main = nextIntent(feedback);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Feedback returns to the main screen at position 2, the "mine" tab.
        assertEquals(2, main.getIntExtra("position", -1));
        List<MessageInfoBean> answer = MessagesJobTest.messages(0);
        // The server's reply quotes the picture count and the submitted text.
        assertTrue(answer.stream().anyMatch(m -> m.getMessageContent().equals("已收到您的反馈（2张图片）：" + content)));
    }

    @Test
    public void feedbackShorterThanSixCharactersCannotBeSent() {
        Activity feedback = open(R.id.tv_feedback);
        // Submit starts disabled. Three characters keep it disabled, and six ("页面太慢了！") enable it.
        assertFalse(feedback.findViewById(R.id.submit).isEnabled());
        type(feedback, R.id.input_problem_text, "太慢了");
        assertFalse(feedback.findViewById(R.id.submit).isEnabled());
        type(feedback, R.id.input_problem_text, "页面太慢了！");
        assertTrue(feedback.findViewById(R.id.submit).isEnabled());
    }
}
