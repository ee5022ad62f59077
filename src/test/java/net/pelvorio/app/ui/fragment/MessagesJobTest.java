/*
 * Opens the message centre from the home tab, opens a type's list and a message's detail, and
 * checks read state both on screen and on the server. messages reads a type's list straight from
 * the API with the current token, so it serves as the server-side truth for both tests and for
 * HelpJobTest.
 */
package net.pelvorio.app.ui.fragment;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.MessageInfoBean;
import net.pelvorio.app.bean.request.MessageRequestBean;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.activity.SystemMessageActivitty;
import net.pelvorio.app.util.TokenHelper;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message centre from the home tab, one type's list, a message's detail and its read state. */
public class MessagesJobTest extends AppTestCase {

    /**
     * Asks for one message type with offset 1 and blocks for the answer. Type 0 holds service
     * messages and type 1 system messages.
     */
    static List<MessageInfoBean> messages(int type) {
        MessageRequestBean bean = new MessageRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setMessageType(type);
        bean.setOffset(1);
        return api().listMessages(bean).blockingFirst().getData();
    }

    @Test
    public void aSystemMessageOpensFromTheHomeTabAndIsThenRead() {
        MainActivity main = login("13800000001");
        tab(main, 0).findViewById(R.id.iv_message).performClick();
        Activity centre = next(main);
        RecyclerView types = centre.findViewById(R.id.recyclerView);
        // The centre lists two types, with row 1 for system messages showing the latest message as
        // its preview.
        waitFor(() -> size(types) == 2 && shows(row(types, 1), "系统消息"));
        assertTrue(shows(row(types, 1), "您有新的客户待跟进。"));
        clickRow(types, 1);
        Activity list = next(centre);
        assertEquals("系统消息", text(list, R.id.tv_title));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list is complete once its row count matches the server's count for type 1.
        waitFor(() -> size(rows) == messages(1).size() && shows(row(rows, 0), "您有新的客户待跟进。"));
        // iv_read is visible while a message is unread.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.iv_read).getVisibility());
        clickRow(rows, 0);
        Activity detail = next(list);
        assertEquals("划扣通知", text(detail, R.id.tv_message_info_title));
        assertEquals("您有新的客户待跟进。", text(detail, R.id.tv_message_info_content));
        // Opening the detail marks the message read on the server, shown by state 1.
        waitFor(() -> messages(1).get(0).getMessageState() == 1);
    }

    @Test
    public void allReadMarksEveryMessageOfTheTypeRead() {
        MainActivity main = login("13800000001");
        // Type 0 is opened directly from the main screen, without a tap.
        SystemMessageActivitty.start(main, 0);
        Activity list = next(main);
        assertEquals("服务消息", text(list, R.id.tv_title));
        click(list, R.id.tv_all_read);
        dialog("确认将全部消息设为已读？").findViewById(R.id.tv_dialog_confirm).performClick();
        // Waits for the server first, then for the list to reload with the same count and the
        // first row no longer marked unread.
        waitFor(() -> messages(0).stream().allMatch(m -> m.getMessageState() == 1));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> size(rows) == messages(0).size() && row(rows, 0).findViewById(R.id.iv_read).getVisibility() != View.VISIBLE);
    }
}
