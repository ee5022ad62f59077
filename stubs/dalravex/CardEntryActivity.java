/*
 * Part of the stand-in for the ID-card / bank-card OCR SDK (EXOCR-style camera SDK renamed dalravex, not served on
 * Maven Central; it scans cards with a device's camera). In place of the camera screen this plain screen, built in
 * code, asks for what the card shows: the front or back of an ID card, or a bank card's number. "确定" hands the
 * typed fields, with a picture of the card drawn from them, to the callback the app passed; leaving the screen any
 * other way reports a cancel. Needs an <activity android:name="dalravex.CardEntryActivity"/> in the manifest.
 */
package dalravex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import dalravex.bankcard.EXBankCardInfo;
import dalravex.bankcard.d_2;
import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.i;

public class CardEntryActivity extends Activity {
    public static final int ID_FRONT = 1;
    public static final int ID_BACK = 2;
    public static final int BANK_CARD = 3;
    private static final String[] TITLES = {"身份证正面", "身份证反面", "银行卡"};
    private static final String[][] LABELS = {
            {"姓名", "性别", "民族", "出生", "住址", "公民身份号码"},
            {"签发机关", "有效期限"},
            {"卡号"}};

    /** The app's i.a_2 or d_2 waiting for this screen; one scan at a time, as with the camera. */
    private static Object pendingCallback;
    private int kind;
    private EditText[] inputs;

    public static void start(Activity activity, int kind, Object callback) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, CardEntryActivity.class).putExtra("kind", kind));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kind = getIntent().getIntExtra("kind", ID_FRONT);
        String[] labels = LABELS[kind - 1];
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(TITLES[kind - 1] + "：请输入卡上所示内容");
        form.addView(title);
        inputs = new EditText[labels.length];
        for (int n = 0; n < labels.length; n++) {
            TextView label = new TextView(this);
            label.setText(labels[n]);
            form.addView(label);
            inputs[n] = new EditText(this);
            inputs[n].setSingleLine();
            form.addView(inputs[n]);
        }
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> deliver());
        form.addView(confirm);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(form);
        setContentView(scroll);
    }

    private void deliver() {
        String[] v = new String[inputs.length];
        for (int n = 0; n < v.length; n++) {
            v[n] = inputs[n].getText().toString().trim();
        }
        Object callback = pendingCallback;
        pendingCallback = null;
        finish();
        if (kind == BANK_CARD) {
            EXBankCardInfo info = new EXBankCardInfo();
            info.h = v[0];
            ((d_2) callback).a(kind, info);
            return;
        }
        EXIDCardResult result = new EXIDCardResult();
        result.d = kind;
        if (kind == ID_FRONT) {
            result.f = v[0];
            result.g = v[1];
            result.i = v[2];
            result.j = v[3];
            result.h = v[4];
            result.e = v[5];
        } else {
            result.k = v[0];
            result.l = v[1];
        }
        result.n = drawCard(LABELS[kind - 1], v);
        ((i.a_2) callback).a(kind, result);
    }

    /** The card's picture: its fields written on a card-shaped white image (85.6 x 54 mm at 10 px/mm). */
    private static Bitmap drawCard(String[] labels, String[] values) {
        Bitmap card = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(2, 2, 854, 538, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(34);
        for (int n = 0; n < labels.length; n++) {
            canvas.drawText(labels[n] + "  " + values[n], 40, 80 + n * 70, paint);
        }
        return card;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Object callback = pendingCallback;
        if (isFinishing() && callback != null) {
            pendingCallback = null;
            if (kind == BANK_CARD) {
                ((d_2) callback).a(kind);
            } else {
                ((i.a_2) callback).a(kind);
            }
        }
    }
}
