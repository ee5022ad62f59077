package net.pelvorio.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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

    /** Waits for the intent of the app's activity that the given one starts, without starting it. */
    public static Intent nextIntent(Activity from) {
        Intent[] intent = new Intent[1];
        waitFor(() -> {
            do {
                intent[0] = shadowOf(from).getNextStartedActivity();
            } while (intent[0] != null && intent[0].getComponent() == null);
            return intent[0] != null;
        });
        return intent[0];
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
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

    /** Clicks a row of a list (RecyclerView). */
    public static void clickRow(Activity activity, int listId, int position) {
        ShadowLooper.idleMainLooper();
        ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Clicks a view of the dialog shown last. */
    public static void dialogClick(int id) {
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks a row of the action sheet (list dialog) shown last. */
    public static void pickItem(int index) {
        ShadowLooper.idleMainLooper();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        ShadowLooper.idleMainLooper();
    }

    /** Answers the picture picker the activity opened last with one picture: a small PNG written to the given file. */
    public static void pickPicture(Activity activity, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        nextIntent(activity);
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (request.intent.getComponent() == null);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Fills the card-entry screen (the OCR stand-in's camera screen) field by field and confirms it. */
    public static void scanCard(Activity entry, String... fields) {
        List<View> views = new ArrayList<>();
        collect(entry.getWindow().getDecorView(), views);
        int n = 0;
        for (View view : views) {
            if (view instanceof EditText) {
                ((EditText) view).setText(fields[n++]);
            } else if (view instanceof Button) {
                view.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /** The login screen's steps with the SMS code the stand-in sent, up to its result (the session prefs stored). */
    public static LoginActivity signIn(String mobile) {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.input_userPhone_text, mobile);
        click(login, R.id.get_verificationCode_text);
        waitFor(() -> BackendServer.smsCode(mobile) != null);
        type(login, R.id.input_vCode_text, BackendServer.smsCode(mobile));
        click(login, R.id.login_but);
        nextIntent(login);
        return login;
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
}
