/*
 * Stand-in for the OCR SDK's ID-card result (EXOCR-style camera SDK renamed dalravex, not served on Maven Central),
 * with the fields the callers read: d side (1 front, 2 back), e ID number, f name, g sex, h address, i nation,
 * j birth date, k issuing office, l validity period, n image of the card; a() the face photo.
 */
package dalravex.exocrengine;

import android.graphics.Bitmap;

public class EXIDCardResult {
    public int d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public Bitmap n;

    /** The face photo cut from the card; typed-in cards have none. */
    public Bitmap a() {
        return null;
    }
}
