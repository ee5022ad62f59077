/*
 * A bare progress dialog whose look comes from the theme the caller passes and from the
 * dialog_loading layout.
 */
package net.pelvorio.app.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import net.pelvorio.app.R;

/**
 * Non-cancelable progress dialog. Its message view is tv_load_dialog, which callers look up after
 * show() to change the text.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Neither back nor a tap outside closes it, so the caller must dismiss it when the work
        // ends.
        setCancelable(false);
    }
}
