/*
 * Walks the app's screens from the launch intent without giving any input. start builds each
 * activity, runs its timers and lets its calls answer, then asks nextScreen for the explicit
 * activity it started. print dumps each screen's visible texts. The walk ends at the first screen
 * that starts nothing within ten rounds, and print marks that screen as waiting.
 */
package net.pelvorio.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part under Robolectric. Brings up the backend stand-in, starts the launcher
 * activity the manifest names, lets its timers run and its calls come back, and prints each screen the app
 * reaches with the texts it shows, until a screen waits for input. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Each pass replaces the intent with the next screen's; a null launch intent ends the run
        // before anything is printed.
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // up to 10 s of the app's clock for its timers, with real time for the stand-in's answers
            for (int second = 0; second < 10 && intent == null; second++) {
                // Each round advances the app's clock by a second, sleeps 300 ms of real time so
                // the backend can answer, then runs whatever those answers posted.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                Thread.sleep(300);
                ShadowLooper.idleMainLooper();
                intent = nextScreen(app);
            }
            // The flag is true only when ten rounds passed without a start, which marks the last
            // screen.
            print(activity, intent == null);
        }
    }

    /** The app's next activity, skipping what goes to the system (permission requests). */
    private static Intent nextScreen(Application app) {
        Intent next;
        do {
            // Reads the application's record, so starts made from any activity count;
            // component-less ones are dropped.
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static void print(Activity activity, boolean waits) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\""
                + (waits ? " (waits for input)" : ""));
        System.out.println("   " + (texts.isEmpty() ? "(shows no text)" : String.join(" | ", texts)));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint, so an empty input field still shows what it
            // asks for.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
