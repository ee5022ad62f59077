/*
 * Stand-in for the ID-card / bank-card OCR SDK's engine manager (an EXOCR-style camera SDK, renamed dalravex here,
 * not served on Maven Central; a device's camera does the work). Names as the callers write them: a_2.a() = the
 * instance, a(Context) = load the recognition engine, b() = release it. In place of the camera the cards are typed
 * in (dalravex.CardEntryActivity), so there is no engine to load or release.
 */
package dalravex.a;

import android.content.Context;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Context context) {
    }

    public void b() {
    }
}
