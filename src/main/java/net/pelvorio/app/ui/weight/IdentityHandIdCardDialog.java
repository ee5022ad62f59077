/*
 * A centered guide dialog that cannot be cancelled, showing one guide image and a button with
 * fixed text. onCreate inflates the layout, binds views and sizes the window to 86% of the display
 * width and 70% of its height. It then calls showGuide, which fills the bound views, so the views
 * must be bound before that call.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;

public class IdentityHandIdCardDialog extends Dialog {

    private Unbinder unbinder;
    private Context context;
    @BindView(R.id.iv_guide)
    ImageView mIvGuide;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_reght)
    ImageView mIvReght;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    private int step = 0;

    public IdentityHandIdCardDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    private void setupView() {
        View inflate = LayoutInflater.from(context).inflate(
                R.layout.dialog_sign_list_guide, null);
        setContentView(inflate);
        setCancelable(false);
        // Binding comes after setContentView so that the views can be found under the window.
        unbinder = ButterKnife.bind(this);

        Window window = getWindow();
        // The context must be an Activity, or this cast throws ClassCastException.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置控件位置
        window.setGravity(Gravity.CENTER);
        Display display = windowManager.getDefaultDisplay();
        //设置控件宽度
        layoutParams.width = (int) (display.getWidth() * 0.86);
        //设置控件高度
        layoutParams.height = (int) (display.getHeight() * 0.7);
        //设置属性
        window.setAttributes(layoutParams);

        // Runs last, because it writes into views that bind has filled.
        showGuide();
    }

    /**
     * Sets the button's fixed text, colors it from the brand_color resource and enables it. It
     * then shows the single guide image and hides the left and right image views. Being protected,
     * it can be overridden by a subclass.
     */
    protected void showGuide() {
                mTvNext.setText("我知道了");
                mTvNext.setTextColor(context.getResources().getColor(R.color.brand_color));
                mTvNext.setEnabled(true);
                mIvGuide.setImageResource(R.mipmap.w_sfz);
                AndroidUtils.hide(mIvLeft);
                AndroidUtils.hide(mIvReght);
    }
}
