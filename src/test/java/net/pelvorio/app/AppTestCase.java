/*
 * Base for Robolectric job tests that drive the app's real screens against BackendServer running
 * in the same JVM. Each test begins with startBackend, which resets static click guards and starts
 * counting RxJava work in RUNNING. Each test ends with settleCalls, which drains that work and the
 * main looper so no answer reaches the next test. In between, waitFor and the helpers built on it
 * poll the main looper in 20 ms real-time steps for up to 60 s, because answers come back on other
 * threads and reach the UI only through posted messages. Helpers such as next, nextIntent and
 * startedNothing consume Robolectric's record of started activities, so each intent is seen by
 * only one of them, in order.
 */
package net.pelvorio.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;


import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import butterknife.internal.DebouncingOnClickListener;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.ui.activity.BSCityActivity;
import net.pelvorio.app.ui.activity.LoginActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.fragment.HomeNewFragment;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.PrefsUtil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the job tests: the backend stand-in runs in this JVM, the app's own classes do the rest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startBackend() throws ReflectiveOperationException {
        BackendServer.start();
        // ButterKnife drops clicks until the main looper re-enables them; a test that ended right after a click
        // must not take the next test's first click with it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so a null target writes the class-wide flag; getDeclaredField and
        // setAccessible reach it even though it is not public API.
        enabled.setBoolean(null, true);
        // Rearmed here and again after every pickImage, so a picker request is never swallowed
        // because another was made moments before.
        rearmPicker();
        // Wraps every Runnable RxJava schedules: RUNNING goes up before it runs and down in
        // finally, so a task that throws still leaves the count exact for settleCalls. Setting the
        // handler replaces any earlier one, so each test installs a fresh wrapper over the same
        // shared counter.
        RxJavaPlugins.setScheduleHandler(work -> () -> {
            RUNNING.incrementAndGet();
            try {
                work.run();
            } finally {
                RUNNING.decrementAndGet();
            }
        });
    }

    /** The picture picker ignores being asked again within 800 ms of its clock (a double-tap guard); a user takes longer. */
    static void rearmPicker() {
        try {
            Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            // Long.MIN_VALUE / 2 puts the last click far in the past while an elapsed time
            // computed as now minus it still fits in a long; with Long.MIN_VALUE itself that
            // subtraction would wrap to a negative value and look like a recent click.
            lastClick.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            // Rethrown as AssertionError so callers need no checked-exception handling and a
            // missing field fails the test at once.
            throw new AssertionError(e);
        }
    }

    /** The app's background work running now (network calls on RxJava's schedulers). */
    private static final AtomicInteger RUNNING = new AtomicInteger();

    /**
     * Lets the calls the test left running answer within it: an answer posted after Robolectric's reset would run
     * unhosted in the next test. Waits until no RxJava work runs and no answer (RxJava's or an upload's or image load's) has come for 200 ms.
     */
    @After
    public void settleCalls() {
        // A hard 60 s real-time limit; the assert inside the loop turns an app that never settles
        // into a failure instead of a hang.
        long end = System.currentTimeMillis() + 60000;
        // quietSince marks the last moment work was seen. The loop ends only after 200 ms in which
        // every 20 ms check found the looper idle and RUNNING at zero. Example: a reply posted at
        // 150 ms resets quietSince, so the loop lasts until about 350 ms at the earliest.
        for (long quietSince = System.currentTimeMillis(); System.currentTimeMillis() - quietSince < 200; ) {
            // Both pending looper messages and RxJava work still running elsewhere count as
            // activity; running the messages can schedule more work, which is why the quiet window
            // restarts.
            if (!ShadowLooper.shadowMainLooper().isIdle() || RUNNING.get() > 0) {
                ShadowLooper.idleMainLooper();
                quietSince = System.currentTimeMillis();
            }
            assertTrue("the app's background work never settled", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper while the app's network calls come back, until the condition holds (at most 60 s). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses real time, not Robolectric's clock, because the answers arrive from
        // other threads at real speed.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            // Idling before each check lets messages the answers posted run first, so a condition
            // that is already true ends the wait on the first pass without sleeping.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // On timeout the failure message carries the latest toast, which shows what the app
            // last told the user.
            assertTrue("timed out waiting (last toast: " + toast() + ")", System.currentTimeMillis() < end);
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
        // A one-element array lets the lambda hand the found intent out, because captured locals
        // must be effectively final.
        Intent[] intent = new Intent[1];
        waitFor(() -> {
            intent[0] = shadowOf(from).getNextStartedActivity();
            // Starts without a component, such as permission requests, are consumed and dropped,
            // so only an explicit app screen ends the wait.
            while (intent[0] != null && intent[0].getComponent() == null) {
                intent[0] = shadowOf(from).getNextStartedActivity();
            }
            return intent[0] != null;
        });
        try {
            // The screen is built from the class the intent names and from that same intent, so
            // the extras the app put in reach it.
            return start(Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class), intent[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets the text directly, so TextWatchers fire but no key events or input-method input take
     * place.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Asserts the view is enabled first, because performClick would fire the listener even on a
     * disabled view that no user could tap.
     */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.isEnabled());
        view.performClick();
        // lets the click's posted work run, as the next touch would (ButterKnife's click debounce is re-armed this way)
        ShadowLooper.idleMainLooper();
    }

    /**
     * The view must be a TextView or a subclass of it, or the cast throws ClassCastException.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The text of the most recent toast Robolectric recorded; waitFor puts it in its timeout
     * message.
     */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the login screen with the SMS code the stand-in sent; returns the main screen. */
    public static MainActivity login(String mobile) {
        // The cast holds only while a successful login goes straight to MainActivity; any other
        // next screen fails with ClassCastException.
        return (MainActivity) next(submitLogin(mobile));
    }

    /** Fills the login screen with the number and the SMS code the stand-in sent, and taps login. */
    private static LoginActivity submitLogin(String mobile) {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.input_userPhone_text, mobile);
        click(login, R.id.get_verificationCode_text);
        // the countdown starts once the stand-in has sent the code (a code left from an earlier test is replaced)
        waitFor(() -> !login.findViewById(R.id.get_verificationCode_text).isEnabled());
        // Must come after the wait above, since read any earlier the recorded code for this number
        // could still be missing.
        type(login, R.id.input_vCode_text, BackendServer.smsCode(mobile));
        click(login, R.id.login_but);
        // Returns with the login request possibly still in flight; callers wait for its outcome
        // through next or nextIntent.
        return login;
    }

    /** Lays the window out at 1080x1920 (Robolectric draws no frames), so lists create their rows; returns the decor view. */
    public static View layout(Activity activity) {
        return layOut(activity.getWindow().getDecorView());
    }

    /**
     * Exact 1080x1920 specs ignore the view's own layout params, so a RecyclerView gets a real
     * height and binds the rows that fit in it.
     */
    private static View layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The dialog shown last. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The visible view under root that shows this text, or null. */
    public static View find(View root, String text) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so a matching child beneath it
        // is never returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the whole text, exact and case-sensitive; a view that shows the text
        // only as part of a longer string does not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The search is depth-first in child order, so among several matches the first in layout
        // order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the screen shows the text and taps it where a user would: the first view from the text up to its list row that reacts. */
    public static void tap(Activity activity, String text) {
        // The window is laid out again on every poll so that rows bound from newly arrived data
        // become findable; the second find below reuses that layout.
        waitFor(() -> find(layout(activity), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs to the nearest ancestor with a click listener but stops at the row, the direct
        // child of a RecyclerView, because going further would click the list instead of the row.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Hands the result the finished picker set back to the screen that started it for a result. */
    public static void back(Activity caller, Activity picker) {
        // Fails unless the picker has called finish, the point at which its result code and intent
        // are settled.
        assertTrue(picker.isFinishing());
        // The picker's own starting intent identifies the request, and receiveResult matches it to
        // the request code the caller used.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits for the intent of the app's activity that the given one starts, without starting it. */
    public static Intent nextIntent(Activity from) {
        Intent[] intent = new Intent[1];
        waitFor(() -> {
            // Skips component-less starts the same way next does, but only returns the intent, so
            // the screen it names is never created.
            do {
                intent[0] = shadowOf(from).getNextStartedActivity();
            } while (intent[0] != null && intent[0].getComponent() == null);
            return intent[0] != null;
        });
        return intent[0];
    }

    /** Waits until the list holds more than the given number of rows, lays it out, and clicks that row as a user would. */
    public static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Whether the view, or a visible view inside it, shows the text. */
    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** Waits for a showing dialog that shows the text, and gives the one shown last. */
    public static Dialog dialog(String text) {
        // The match runs against the dialog's whole decor view, so any visible text counts,
        // whether title, message or button.
        return lastShowing(d -> shows(d.getWindow().getDecorView(), text));
    }

    /** Waits for a showing dialog that matches, and gives the one shown last. */
    private static Dialog lastShowing(Predicate<Dialog> matches) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Every shown dialog is scanned and found is overwritten on each match, so the
                // latest match in show order wins; dismissed dialogs are skipped.
                if (d.isShowing() && matches.test(d)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The app's own API client, for reading what the stand-in's state then answers. */
    public static ApiService api() {
        return ((BSApplication) RuntimeEnvironment.getApplication()).getAppComponent().provideApiService();
    }

    /** A request with the stored session, as the app's models build it. */
    public static BaseRequestBean session() {
        BaseRequestBean bean = new BaseRequestBean();
        // The token and device info are read at call time, so this must run after signIn or login
        // to give a filled session.
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(RuntimeEnvironment.getApplication()));
        return bean;
    }

    /** Logs in through the login screen and waits until the session is stored, without starting the main screen. */
    public static LoginActivity signIn(String mobile) {
        LoginActivity login = submitLogin(mobile);
        // Takes the start the successful login fires, which also leaves that main-screen intent
        // unbuilt.
        nextIntent(login);
        // Clearing the application's record as well keeps later next or startedNothing calls from
        // seeing that main-screen start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return login;
    }

    /** Enters a screen through the app's own starter (for screens whose caller doesn't run yet, or that nothing starts). */
    public static Activity enter(Consumer<Context> starter) {
        // A bare platform Activity, built and set up, gives the starter a real Context whose
        // startActivity calls Robolectric records for next.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return next(host);
    }

    /** Types what the card shows into the OCR stand-in's screen that the given screen opened, and confirms it. */
    public static void scan(Activity from, String... values) {
        // The form is the first child of the content frame's first child. values fill its
        // EditTexts in order, so there must be at least as many values as EditTexts or the index
        // runs past the array.
        ViewGroup form = (ViewGroup) ((ViewGroup) next(from).findViewById(android.R.id.content)).getChildAt(0);
        form = (ViewGroup) form.getChildAt(0);
        // n counts only EditTexts. A Button is clicked the moment the loop reaches it, so fields
        // placed after a button are filled after that click.
        for (int i = 0, n = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) {
                ((EditText) form.getChildAt(i)).setText(values[n++]);
            } else if (form.getChildAt(i) instanceof Button) {
                form.getChildAt(i).performClick();
            }
        }
    }

    /** Lays the list out once it holds the row, and gives the row's view. */
    public static View row(RecyclerView list, int position) {
        // Waits on the adapter's item count, not on laid-out children, then lays the list out so a
        // holder is bound; the position must fall among the rows that fit in 1920 pixels, since
        // only those get a holder.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the city by name on the city screen the given one opened for a result, and hands that result back. */
    public static void pickCity(Activity from, String name) {
        ShadowActivity.IntentForResult[] sent = new ShadowActivity.IntentForResult[1];
        // The assignment inside the condition keeps the first for-result request found; a later
        // one is left for the next call.
        waitFor(() -> (sent[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        BSCityActivity city = start(BSCityActivity.class, sent[0].intent);
        RecyclerView list = (RecyclerView) ((ViewGroup) city.findViewById(R.id.il_house_city)).getChildAt(0);
        // Waits for the city data to arrive, since the scan below starts from the last row.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // the city rows follow the hot cities' header, so the last row showing the name is the city's own
        for (int i = list.getAdapter().getItemCount() - 1; !city.isFinishing(); i--) {
            // The loop ends when the click finishes the city screen; each call to row lays the
            // list out again so the row at i has a holder.
            if (shows(row(list, i), name)) {
                row(list, i).performClick();
            }
        }
        // the started-activities list may hold the request too; it is answered here
        if (shadowOf(from).peekNextStartedActivity() == sent[0].intent) {
            shadowOf(from).getNextStartedActivity();
        }
        back(from, city);
    }
    /** Selects a tab of the main screen and returns the view of the fragment it shows. */
    public static View tab(MainActivity main, int position) {
        main.mTabLayout.getTabAt(position).select();
        return page(main.getViewPager(), position);
    }

    /** The view of the pager's page at this position. */
    public static View page(ViewPager pager, int position) {
        // The view is null until the fragment has created it.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** The rows of data a list's adapter holds (headers, footers and the load-more row aside). */
    public static int size(RecyclerView list) {
        // Counts the adapter's data list, so header, footer and load-more rows never add to it;
        // the adapter must be a BaseQuickAdapter or the cast throws.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Whether the activity started no screen of the app (system requests such as permissions aside). */
    public static boolean startedNothing(Activity from) {
        // Runs pending messages first, so a start the app posts is recorded before the check.
        ShadowLooper.idleMainLooper();
        // Drains the record up to the first explicit start and drops the component-less ones on
        // the way; when this returns true, the record is left empty.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null) {
                return false;
            }
        }
        return true;
    }

    /** Waits, letting 10 ms of Robolectric's clock pass at a time so views get laid out, until root shows this text. */
    public static View waitForText(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            // Each poll advances the looper's clock by 10 ms, which runs delayed posts such as
            // layout passes scheduled within that time.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return (found[0] = find(root, text)) != null;
        });
        return found[0];
    }

    /** Waits while Robolectric's clock runs a second at a time (for polling screens) until the condition holds. */
    public static void waitWhileClockRuns(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll advances Robolectric's clock by a full second, so a screen that polls on a
            // timer makes one round per poll while answers keep arriving in real time.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return condition.getAsBoolean();
        });
    }

    /** As next, letting Robolectric's clock run (for screens that poll before moving on). */
    public static Activity nextWhileClockRuns(Activity from) {
        // startedScreen only peeks, so next below still finds the intent and starts it.
        waitWhileClockRuns(() -> startedScreen(from));
        return next(from);
    }

    /** Whether the activity has started a screen of the app not yet taken (system requests before it are dropped). */
    private static boolean startedScreen(Activity from) {
        // Drops component-less starts only while they sit at the head; the first explicit one
        // stays in the record for next to take.
        while (shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return shadowOf(from).peekNextStartedActivity() != null;
    }

    /** Hands the screen that `from` starts to the running target, a singleTask screen that gets it through onNewIntent. */
    public static void newIntent(Activity target, Activity from) {
        // The intent is taken from from's record, so no second instance of the screen is built;
        // the running target receives it as a new intent instead.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(target, nextIntent(from));
    }

    /** Clicks the visible view under root that shows this text (a picker's or dialog's button, a list row). */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        // Climbs to the nearest clickable ancestor, unlike tap, which looks for listeners and
        // stops at list rows.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }


    /** Picks item i of the list dialog shown last (an action sheet); a later dialog of another kind, such as the main screen's, is passed over. */
    public static void chooseItem(int i) {
        // Only the androidx AlertDialog counts, so other dialog classes shown later are skipped;
        // the last showing AlertDialog wins.
        ListView items = ((AlertDialog) lastShowing(d -> d instanceof AlertDialog)).getListView();
        // The row view comes fresh from the adapter, and performItemClick passes i as both
        // position and id, so i must be below the item count.
        items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
    }

    /** Answers the picture picker the activity opened with the picture at this path. */
    public static void pickImage(Activity activity, String path) {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // A for-result start without a component is consumed and skipped on the next poll; the
        // wait ends at the first explicit request.
        waitFor(() -> (request[0] = shadowOf(activity).getNextStartedActivityForResult()) != null && request[0].intent.getComponent() != null);
        // Robolectric may also list the same start among plain started activities; dropping it
        // here keeps next and startedNothing from seeing the picker.
        if (request[0].intent == shadowOf(activity).peekNextStartedActivity()) {
            shadowOf(activity).getNextStartedActivity();
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        // The result carries one LocalMedia with only its path set, packed the way the picker
        // library packs its results, under RESULT_OK.
        shadowOf(activity).receiveResult(request[0].intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Rearmed after answering so that a second pick in the same test is not swallowed by the
        // double-tap guard.
        rearmPicker();
    }

    /** Taps an entry of the main screen's home tab until the app opens its screen (the entries wait for the home data), and starts that screen. */
    public static Activity fromHome(MainActivity main, int entry) {
        View[] tap = new View[1];
        // Takes the entry view from the HomeNewFragment among the main screen's fragments; if
        // there are several, the last one wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeNewFragment) {
                tap[0] = fragment.getView().findViewById(entry);
            }
        }
        // tapped starts at 0, so the first poll taps at once; after that a tap repeats every 2 s
        // until a screen start shows up.
        long[] tapped = {0};
        waitFor(() -> {
            if (System.currentTimeMillis() - tapped[0] > 2000) { // one tap at a time, its answer first
                tap[0].performClick();
                tapped[0] = System.currentTimeMillis();
            }
            return startedScreen(main);
        });
        // startedScreen only peeked, so next still takes that intent and starts its screen.
        return next(main);
    }

    /** Waits for a showing dialog that has the view, and clicks it in the one shown last. */
    public static void dialogClick(int id) {
        dialogView(id).performClick();
        // Idling after the click lets the dismissal and any work the click posted run before the
        // test goes on.
        ShadowLooper.idleMainLooper();
    }

    /** Waits for a showing dialog that has the view, and gives it from the one shown last. */
    public static View dialogView(int id) {
        View[] view = new View[1];
        waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Walks from the last shown dialog backwards and stops at the first showing one that
            // has the id, so a later dialog without that view is passed over.
            for (int i = shown.size() - 1; i >= 0 && view[0] == null; i--) {
                if (shown.get(i).isShowing()) {
                    view[0] = shown.get(i).findViewById(id);
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** Answers the picture picker the activity opened last with one picture: a small PNG written to the given file. */
    public static void pickPicture(Activity activity, File file) {
        // Creating the stream overwrites any earlier content of the file; try-with-resources
        // closes it before the path goes into the picker result.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        pickImage(activity, file.getPath());
    }

    /** The texts a view shows (visible views only), joined by " | ". */
    public static String shown(View view) {
        // An invisible or gone view contributes an empty string, and so does its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each TextView adds its text followed by " | ", so a non-empty result ends with the
        // separator, and a parent's text comes before its children's.
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + " | " : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Waits until a list under root shows the text, scrolling the lists on as one looking for a row does, and gives that row. */
    public static View rowOf(View root, String text) {
        View[] view = new View[1];
        // scrollLists always returns false and only acts by its side effect: each poll that finds
        // nothing scrolls every list by half its height before the next try.
        waitFor(() -> (view[0] = find(root, text)) != null || scrollLists(root));
        // Climbs to the row, the direct child of a RecyclerView, so the text must sit inside a
        // list.
        while (!(view[0].getParent() instanceof RecyclerView)) {
            view[0] = (View) view[0].getParent();
        }
        return view[0];
    }

    /**
     * Scrolls every RecyclerView in the tree, nested ones included, by half its current height; a
     * list with zero height does not move.
     */
    private static boolean scrollLists(View view) {
        if (view instanceof RecyclerView) {
            view.scrollBy(0, view.getHeight() / 2);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollLists(((ViewGroup) view).getChildAt(i));
        }
        return false;
    }
}
