/*
 * A short-lived error popup built on ProgressDialog that shows one image and one message. In
 * onCreate it binds its views and sizes the window to 60% of the screen width and 20% of its
 * height. Each call to show also schedules a dismiss one second later.
 */
package net.pelvorio.app.ui.weight;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.pelvorio.app.R;
import net.pelvorio.app.util.ScreenUtils;

public class ErrorDialog extends ProgressDialog {

    @BindView(R.id.iv_error)
    ImageView mIvError;
    @BindView(R.id.tv_error)
    TextView mTvError;
    private Unbinder unbinder;
    private Context context;
    /**
     * The image and message are applied once in setupView, so the values passed to the constructor
     * are what appears.
     */
    private int imageResId;
    private String message;

    public ErrorDialog(Context context, int imageResId, String message, int theme) {
        super(context, theme);
        this.imageResId = imageResId;
        this.message = message;
        this.context = context;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView(getContext());
    }

    private void setupView(Context context) {
        // Back closes the dialog, but a tap outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_error);
        unbinder = ButterKnife.bind(this);

        Window window = getWindow();
        // Width is 60% and height 20% of the screen size from ScreenUtils; a 1080 x 1920 screen
        // gives 648 x 384.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置控件位置
        window.setGravity(Gravity.CENTER);
        //设置控件宽度
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.6);
        //设置控件高度
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) * 0.2);
        //设置属性
        getWindow().setAttributes(layoutParams);

        // These calls run after bind, which has filled mIvError and mTvError.
        mIvError.setImageResource(imageResId);
        mTvError.setText(message);
    }

    @Override
    public void show() {
        super.show();

        // Handler() uses the calling thread's Looper, so show must be called from a thread that
        // has one, such as the main thread. Every call to show posts its own one-second dismiss.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
        handler.postDelayed(runnable, 1000L);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
