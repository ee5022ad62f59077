package net.pelvorio.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import net.pelvorio.app.ui.activity.LoginActivity;
import net.pelvorio.app.ui.activity.MainActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the job tests: the backend stand-in runs in this JVM, the app's own classes do the rest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    /** ButterKnife takes no click until the main looper re-enables clicks; one left disabled by the last test is let go. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper while the app's network calls come back, until the condition holds (at most 15 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts an activity with the intent the app built. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the app's activity that the given one starts (system requests such as permissions aside), and starts it. */
    public static Activity next(Activity from) {
        Intent[] intent = new Intent[1];
        waitFor(() -> {
            intent[0] = shadowOf(from).getNextStartedActivity();
            while (intent[0] != null && intent[0].getComponent() == null) {
                intent[0] = shadowOf(from).getNextStartedActivity();
            }
            return intent[0] != null;
        });
        try {
            return start(Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class), intent[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.isEnabled());
        ShadowLooper.idleMainLooper(); // lets ButterKnife's debouncing take the next click
        view.performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the login screen with the SMS code the stand-in sent; returns the main screen. */
    public static MainActivity login(String mobile) {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.input_userPhone_text, mobile);
        click(login, R.id.get_verificationCode_text);
        waitFor(() -> BackendServer.smsCode(mobile) != null);
        type(login, R.id.input_vCode_text, BackendServer.smsCode(mobile));
        click(login, R.id.login_but);
        return (MainActivity) next(login);
    }

    /** Logs in through the login screen, leaving the main screen it opens unstarted (for jobs entered below it). */
    public static LoginActivity signIn(String mobile) {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.input_userPhone_text, mobile);
        click(login, R.id.get_verificationCode_text);
        waitFor(() -> BackendServer.smsCode(mobile) != null);
        type(login, R.id.input_vCode_text, BackendServer.smsCode(mobile));
        click(login, R.id.login_but);
        Intent[] main = new Intent[1];
        waitFor(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null && main[0].getComponent() != null);
        return login;
    }

    /** The dialog shown last. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The visible view under root that shows this text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits, letting 10 ms of Robolectric's clock pass at a time so views get laid out, until root shows this text. */
    public static View waitForText(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return (found[0] = find(root, text)) != null;
        });
        return found[0];
    }

    /** Waits while Robolectric's clock runs a second at a time (for polling screens) until the condition holds. */
    public static void waitWhileClockRuns(BooleanSupplier condition) {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return condition.getAsBoolean();
        });
    }

    /** As next, letting Robolectric's clock run (for screens that poll before moving on). */
    public static Activity nextWhileClockRuns(Activity from) {
        waitWhileClockRuns(() -> {
            while (shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return next(from);
    }

    /** Clicks the visible view under root that shows this text (a picker's or dialog's button, a list row). */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Clicks row i of a list once it is laid out. */
    public static void clickRow(RecyclerView list, int i) {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Picks item i of the list dialog shown last (an action sheet). */
    public static void chooseItem(int i) {
        waitFor(() -> dialog() instanceof AlertDialog && dialog().isShowing());
        ListView items = ((AlertDialog) dialog()).getListView();
        items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
    }

    /** Answers the picture picker the activity opened with the picture at this path. */
    public static void pickImage(Activity activity, String path) {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (request[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        if (request[0].intent == shadowOf(activity).peekNextStartedActivity()) {
            shadowOf(activity).getNextStartedActivity();
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        shadowOf(activity).receiveResult(request[0].intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }
}
