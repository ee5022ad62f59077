/*
 * Sends the push SDK's broadcasts with the app's package as category and checks what the receivers
 * do with them. An opened notification must start MainActivity with the push extras and
 * FLAG_ACTIVITY_CLEAR_TOP. A received message is passed on as a local broadcast only while
 * JPushReceiver.forwardEnabled is true. Idling the main looper after each send lets the receivers
 * run before the assertions.
 */
package net.pelvorio.app.service.jpush;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.pelvorio.app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push receivers as the manifest registers them. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    /**
     * The application the broadcasts are sent through, and whose started activities are read back
     * through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void push(String action, String key, String value) {
        Intent intent = new Intent(action).addCategory("net.pelvorio.app").putExtra(key, value);
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openedNotificationStartsTheMainScreenWithThePushExtras() {
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.TITLE", "签约完成");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("签约完成", started.getStringExtra("cn.jpush.android.TITLE"));
        // The flag is tested with a bitwise and, so other flags may be set as well.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void receivedMessageIsForwardedLocallyOnlyWhenForwardingIsOn() {
        List<String> forwarded = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                forwarded.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("net.pelvorio.app.MESSAGE_RECEIVED_ACTION"));

        // The static flag is shared by every receiver, so it is set before each send and put back
        // to false at the end. That keeps it from leaking into other tests. Only the message sent
        // while it is true may arrive.
        JPushReceiver.forwardEnabled = false;
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "off");
        JPushReceiver.forwardEnabled = true;
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "on");
        JPushReceiver.forwardEnabled = false;

        assertEquals(1, forwarded.size());
        assertEquals("on", forwarded.get(0));
    }
}
