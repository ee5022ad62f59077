/*
 * Dialog showing the dialog_balance layout, centred and 70% of the screen wide, closed only by its
 * confirm button. onCreate inflates and binds the view, then sizes and centres the window.
 */
package net.pelvorio.app.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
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

public class BalanceDialog extends Dialog {

    private Unbinder unbinder;
    private Context context;


    public BalanceDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDialog();
    }

    private void setupDialog() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_balance, null);
        this.setContentView(contentView);
        // Binding must come after setContentView so that the confirm view is present in the
        // window's decor view.
        unbinder = ButterKnife.bind(this);

        Window window = this.getWindow();

        // The context must be an Activity for this cast. On a 1080-pixel-wide screen, the dialog
        // is 756 pixels wide.
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参值
        lp.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的 0.7

        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);


        // The back key and touches outside the dialog do not close it.
        setCancelable(false);

        afterSetup();

    }

    private void afterSetup() {


    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        dismiss();
    }
}
