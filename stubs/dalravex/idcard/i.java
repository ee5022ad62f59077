/*
 * Stand-in for the OCR SDK's ID-card manager (EXOCR-style camera SDK renamed dalravex, not served on Maven Central;
 * needs a device's camera). Names as the callers write them: i.b() = the instance; a(View), b(int), c(boolean),
 * a(String), a(boolean) set up the camera screen (overlay, mode, logo, package name, photo), which the stand-in has
 * no use for; a(callback, activity, front) asks for one side of the card. In place of the camera,
 * dalravex.CardEntryActivity lets the user type what that side shows and hands it to the callback.
 */
package dalravex.idcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import dalravex.CardEntryActivity;
import dalravex.exocrengine.EXIDCardResult;

public class i {
    private static final i INSTANCE = new i();

    public static i b() {
        return INSTANCE;
    }

    public void a(View view) {
    }

    public void b(int mode) {
    }

    public void c(boolean show) {
    }

    public void a(String packageName) {
    }

    public void a(boolean show) {
    }

    public void a(a_2 callback, Activity activity, boolean front) {
        CardEntryActivity.start(activity, front ? CardEntryActivity.ID_FRONT : CardEntryActivity.ID_BACK, callback);
    }

    /** Result callback: a(int, result) recognised, a(int) cancelled, a(int, Bitmap) failed, a() camera denied. */
    public interface a_2 {
        void a(int type, EXIDCardResult result);

        void a(int type);

        void a(int type, Bitmap image);

        void a();
    }
}
