/*
 * Stand-in for the OCR SDK's bank-card manager (EXOCR-style camera SDK renamed dalravex, not served on Maven
 * Central; needs a device's camera). Names as the caller writes them: a_2.o() = the instance, b(boolean) a camera
 * screen setting (the stand-in has no use for it), a(callback, activity) asks for a card. In place of the camera,
 * dalravex.CardEntryActivity lets the user type the card number and hands it to the callback.
 */
package dalravex.bankcard;

import android.app.Activity;

import dalravex.CardEntryActivity;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 o() {
        return INSTANCE;
    }

    public void b(boolean show) {
    }

    public void a(d_2 callback, Activity activity) {
        CardEntryActivity.start(activity, CardEntryActivity.BANK_CARD, callback);
    }
}
