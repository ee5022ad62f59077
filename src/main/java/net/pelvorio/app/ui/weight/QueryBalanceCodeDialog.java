/*
 * Shows a fixed-width prompt with the bank's state text and a code field. onCreate fills the text
 * and wires only the cancel button. The confirm button is left to the caller, which can reach it
 * only after onCreate has set the layout.
 */
package net.pelvorio.app.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.pelvorio.app.R;
import net.pelvorio.app.presenter.BankPresenter;
import net.pelvorio.app.util.AndroidUtils;

/**
 * Code entry during the bank-balance login: shows the bank's state text and the et_balance_code
 * field. The caller handles tv_confirm (it submits the code with presenter and taskId itself);
 * tv_cancle closes the dialog. The bank sends the code, so there is no resend button here, and
 * presenter, taskId and codeRequired are not used by the dialog.
 */
public class QueryBalanceCodeDialog extends Dialog {

    private String stateDesc;

    public QueryBalanceCodeDialog(@NonNull Context context, String stateDesc, BankPresenter presenter, String taskId, boolean codeRequired) {
        super(context, R.style.Dialog);
        this.stateDesc = stateDesc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_query_balance_code);
        // Back cannot close it, so cancel or the caller's confirm handling must dismiss it.
        setCancelable(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 80% of the screen width; the height follows the layout.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(params);
        ((TextView) findViewById(R.id.tv_code_tips)).setText(stateDesc);
        // GONE, so the hidden button takes no room in the layout.
        AndroidUtils.hide(findViewById(R.id.tv_get_code));
        findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
    }
}
