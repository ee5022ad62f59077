/*
 * Shows a fixed wait notice that cannot be cancelled by back presses or outside touches, centred
 * at 70% of the screen width and 40% of its height. Both of its buttons close it, and one of them
 * first opens the car query history screen. ButterKnife.bind in initView wires the click handler
 * through CarWaitDialog_ViewBinding.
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
import net.pelvorio.app.ui.activity.QueryCarHistoryActivity;

public class CarWaitDialog extends Dialog {

    /**
     * Must be an Activity, because initView casts it to reach the window manager and
     * QueryCarHistoryActivity.start is given it.
     */
    private Context context;
    private Unbinder unbinder;

    public CarWaitDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_car_precise_wait, null);
        setContentView(contentView);
        // Binding runs after setContentView so that the button views already exist in the dialog's
        // window when they are looked up.
        unbinder = ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();
        // Example: a 1080x1920 display gives a 756x768 pixel window.
        p.width = (int) (d.getWidth() * 0.7);
        p.height = (int) (d.getHeight() * 0.4);
        dialogWindow.setAttributes(p);
        // With back presses and outside touches ignored, only the two buttons close the dialog.
        setCancelable(false);
        onLayoutReady();
    }

    @SuppressWarnings("EmptyMethod")
    private void onLayoutReady() {
    }

    @OnClick({R.id.tv_history, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Both ids close the dialog; tv_history first starts the history screen with the dialog's
        // Activity context.
        switch (view.getId()) {
            case R.id.tv_history:
                QueryCarHistoryActivity.start(context);
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }

}
