/*
 * Shows a non-cancelable share dialog at the bottom of the screen, sized against the display, that
 * closes through its cancel view. onCreate inflates the layout and binds it, which routes the
 * cancel click to onViewClicked, and dismiss closes the window.
 */
package net.pelvorio.app.loan.mvp.ui.weight;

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

/**
 * 微信分享弹窗
 */

public class WechatShareDialog extends Dialog {
    /**
     * Must be an Activity, because initView casts it to reach the WindowManager.
     */
    private Context context;
    private Unbinder unbinder;

    public WechatShareDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View rootView = mInflater.inflate(R.layout.dialog_wechat_share, null);
        setContentView(rootView);
        // Must follow setContentView, since the binding searches the window's decor view for the
        // cancel view.
        unbinder = ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = m.getDefaultDisplay();
        params.width = (int) (d.getWidth() * 0.9);
        // Width is 90 percent and height 31.5 percent of the display, truncated; a 1080 by 1920
        // display gives 972 by 604 pixels.
        params.height = (int) (d.getHeight() * 0.315);
        dialogWindow.setAttributes(params);
        // The back key does not dismiss; within this class only the cancel view closes the dialog.
        setCancelable(false);
        initData();
    }

    private void initData() {
    }


    @OnClick(R.id.tv_wechat_cancle)
    public void onViewClicked() {
        dismiss();
    }
}
