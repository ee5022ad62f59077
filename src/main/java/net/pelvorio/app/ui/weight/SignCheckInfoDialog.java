/*
 * Stores the name and ID number, writes them with labels into dialog_sign_check_info in onCreate,
 * and wires only the cancel button.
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
 * Asks the user to check the recognised name and ID-card number before they are submitted.
 * tv_sign_check_cancel closes it; the caller puts its own listener on tv_sign_check_confirm.
 */
public class SignCheckInfoDialog extends Dialog {

    private String name;
    private String idCard;

    public SignCheckInfoDialog(@NonNull Context context, String name, String idCard) {
        super(context, R.style.Dialog);
        this.name = name;
        this.idCard = idCard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_check_info);
        // Back cannot close it, so the user has to pick cancel or confirm.
        setCancelable(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        // Width is 80% of the screen width; the height follows the layout.
        getWindow().setAttributes(params);
        ((TextView) findViewById(R.id.tv_sign_check_name)).setText("姓名：" + name);
        ((TextView) findViewById(R.id.tv_sign_check_idcard)).setText("身份证号：" + idCard);
        // Cancel only dismisses, so nothing is submitted.
        findViewById(R.id.tv_sign_check_cancel).setOnClickListener(v -> dismiss());
    }
}
