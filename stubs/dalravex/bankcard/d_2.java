/*
 * Stand-in for the OCR SDK's bank-card result callback (EXOCR-style camera SDK renamed dalravex, not served on Maven
 * Central): a(int, info) recognised, a(int) cancelled, a(int, Bitmap) failed, a() camera denied.
 */
package dalravex.bankcard;

import android.graphics.Bitmap;

public interface d_2 {
    void a(int type, EXBankCardInfo info);

    void a(int type);

    void a(int type, Bitmap image);

    void a();
}
