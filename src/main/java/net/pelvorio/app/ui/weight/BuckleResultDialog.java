/*
 * Builds a modal summary from the values given to the constructor and fills the
 * dialog_buckle_result views in onCreate. On confirm it dismisses itself and finishes the context,
 * which must therefore be an Activity.
 */
package net.pelvorio.app.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.pelvorio.app.R;
import net.pelvorio.app.signbuckle.SignTypeNames;

/**
 * Summary shown after a deduction plan was submitted: type (signType 0 one-time, 1 staged, as in
 * SignTypeNames), customer name, amount and first deduction time, where firstTime "0" means there
 * is no separate first period. Its button closes the dialog and the screen that opened it.
 */
public class BuckleResultDialog extends Dialog {

    private Context context;
    private String realName;
    private String amount;
    private String firstTime;
    /**
     * Used as an index into SignTypeNames.signTypes, so it must be non-null (it is unboxed) and a
     * valid index.
     */
    private Integer signType;

    public BuckleResultDialog(@NonNull Context context, String realName, String amount, String firstTime, Integer signType) {
        super(context, R.style.Dialog);
        this.context = context;
        this.realName = realName;
        this.amount = amount;
        this.firstTime = firstTime;
        this.signType = signType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buckle_result);
        // Back cannot close it; only the confirm button does.
        setCancelable(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 80% of the screen width, so a 1080 px screen gives 864 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(params);
        ((TextView) findViewById(R.id.tv_buckle_result_type)).setText(SignTypeNames.signTypes[signType]);
        ((TextView) findViewById(R.id.tv_buckle_result_name)).setText("客户姓名：" + realName);
        ((TextView) findViewById(R.id.tv_buckle_result_amount)).setText("划扣金额：" + amount + "元");
        ((TextView) findViewById(R.id.tv_buckle_result_time)).setText("首期划扣时间：" + ("0".equals(firstTime) ? "无" : firstTime));
        // Dismissing first means the dialog is already closed when its activity finishes.
        findViewById(R.id.tv_buckle_result_confirm).setOnClickListener(v -> {
            dismiss();
            ((Activity) context).finish();
        });
    }
}
