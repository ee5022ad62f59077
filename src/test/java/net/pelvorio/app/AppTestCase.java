package net.pelvorio.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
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

    /** Runs what the last steps posted (ButterKnife re-enables clicks that way), also after a failure, so the next test can click. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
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
        ShadowLooper.idleMainLooper();
        View view = activity.findViewById(id);
        assertTrue(view.isEnabled());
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

    /** Logs in through the login screen without starting the main screen (for jobs entered at their own first screen). */
    public static void signIn(String mobile) {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.input_userPhone_text, mobile);
        click(login, R.id.get_verificationCode_text);
        waitFor(() -> BackendServer.smsCode(mobile) != null);
        type(login, R.id.input_vCode_text, BackendServer.smsCode(mobile));
        click(login, R.id.login_but);
        waitFor(() -> {
            Intent main = shadowOf(login).getNextStartedActivity();
            return main != null && main.getComponent() != null;
        });
    }

    /** The texts a view shows (visible views only), joined by " | ". */
    public static String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + " | " : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Taps the view showing exactly this text once it shows (or its nearest clickable ancestor, such as a list row). */
    public static void clickText(View root, String text) {
        View view = shownAs(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The list row (the child of a RecyclerView) that shows this text, once it shows. */
    public static View rowOf(View root, String text) {
        View view = shownAs(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View shownAs(View root, String text) {
        View[] view = new View[1];
        waitFor(() -> (view[0] = find(root, text)) != null || scrollLists(root));
        return view[0];
    }

    /** Scrolls each list under the view on by half its height, as one looking for a row does; always false. */
    private static boolean scrollLists(View view) {
        if (view instanceof RecyclerView) {
            view.scrollBy(0, view.getHeight() / 2);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollLists(((ViewGroup) view).getChildAt(i));
        }
        return false;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
