/*
 * Shows a non-cancelable example dialog for the agreement proof, inflated when the dialog is
 * created, centred, sized to 72% of the display width and closed by its confirm view.
 */
package net.pelvorio.app.signbuckle.mvp.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.pelvorio.app.R;

/**
 * 协议证明 - 示例 - 弹框
 */
public class AgreementExampleDialog extends Dialog {

    private Context mContext;
    private Unbinder unbinder;

    public AgreementExampleDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    private void setupView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_agreement_prove_example, null);
        this.setContentView(contentView);

        unbinder = ButterKnife.bind(this);
        Window window = this.getWindow();
        // The context must be an Activity, otherwise this cast throws ClassCastException; its
        // display width sizes the dialog.
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // For example, a 1080-pixel-wide display gives 1080 * 0.72 = 777.6, truncated to 777
        // pixels.
        lp.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.72);
        window.setAttributes(lp);

        // Back presses and outside touches do not close the dialog, so the confirm view is the way
        // out.
        this.setCancelable(false);

        afterSetup();
    }

    private void afterSetup() {
    }

    @OnClick(R.id.tv_confirm_dialog)
    public void onViewClicked() {
        dismiss();
    }
}
