/*
 * Holds the three strings from the constructor and writes them into the dialog_recording views in
 * onCreate, sizing the window to 80% of the screen width.
 */
package net.pelvorio.app.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.pelvorio.app.R;

/**
 * Shows one record (e.g. a car maintenance record): its title, date and content. Closed by the
 * button or a tap outside.
 */
public class RecordingDialog extends Dialog {

    private String title;
    private String date;
    private String content;

    public RecordingDialog(@NonNull Context context, String title, String date, String content) {
        super(context, R.style.Dialog);
        this.title = title;
        this.date = date;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recording);
        // Back also closes it, because the dialog stays cancelable.
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // On a 720 px wide screen this gives 576 px.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(params);
        ((TextView) findViewById(R.id.tv_recording_title)).setText(title);
        ((TextView) findViewById(R.id.tv_recording_date)).setText(date);
        ((TextView) findViewById(R.id.tv_recording_content)).setText(content);
        // The close button only dismisses; nothing is reported to the caller.
        findViewById(R.id.tv_recording_close).setOnClickListener(v -> dismiss());
    }
}
