/*
 * A centered dialog that cannot be cancelled, showing contact details with copy and dial actions.
 * onCreate inflates the layout, binds views through ButterKnife and sizes the window from the
 * default display. It then writes the constructor's content string into the after-sale text view.
 * All taps go to one handler, which acts on the id of the tapped view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;

public class CustomerServiceWeChatDialog extends Dialog {

    @BindView(R.id.tv_wechat_num)
    TextView mTvWechatNum;
    @BindView(R.id.tv_wechat_after_sale)
    TextView mTvWechatAfterSale;
    @BindView(R.id.tv_official_phone)
    TextView mTvOfficialPhone;
    private Unbinder unbinder;
    /**
     * Must be an Activity, because setupView casts it to get the window manager; any other context
     * throws ClassCastException there.
     */
    private Context context;
    /**
     * Only the after-sale view is filled from this string; the WeChat number and phone views keep
     * the text they get from the layout.
     */
    private String content;

    public CustomerServiceWeChatDialog(@NonNull Context context, String content) {
        super(context, R.style.Dialog);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    private void setupView() {
        View inflate = LayoutInflater.from(context).inflate(
                R.layout.dialog_customer_service_wechat, null);
        setContentView(inflate);
        // Binding needs the content view already set, because the generated binding finds its
        // views under the window's decor view.
        unbinder = ButterKnife.bind(this);

        Window window = getWindow();
        // The cast to Activity is made here.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置控件位置
        window.setGravity(Gravity.CENTER);
        // The window takes 80% of the display width and 40% of its height; for example, a 1080 x
        // 1920 display gives 864 x 768.
        Display display = windowManager.getDefaultDisplay();
        //设置控件宽度
        layoutParams.width = (int) (display.getWidth() * 0.8);
        //设置控件高度
        layoutParams.height = (int) (display.getHeight() * 0.4);
        //设置属性
        window.setAttributes(layoutParams);

        // Back presses and taps outside do not close the dialog; only the confirm view calls
        // dismiss.
        setCancelable(false);

        // Runs after binding because it writes into a bound view.
        fillContent();
    }

    private void fillContent() {
        mTvWechatAfterSale.setText(content);
    }

    @OnClick({R.id.tv_copy_wechat, R.id.tv_copy_wechat_after_sale, R.id.tv_wechat_confirm, R.id.tv_dial_official_phone})
    public void onViewClicked(View view) {
        // The two copy views each copy the text of their matching view to the clipboard and show a
        // toast. Confirm closes the dialog, and dial passes the phone view's text to
        // AndroidUtils.callPhone.
        switch (view.getId()) {
            case R.id.tv_copy_wechat:
                TextUtil.copyToClipboard(AndroidUtils.getTextOrEmpty(mTvWechatNum), context);
                ToastUtils.showToast(context, "复制成功");
                break;
            case R.id.tv_copy_wechat_after_sale:
                TextUtil.copyToClipboard(AndroidUtils.getTextOrEmpty(mTvWechatAfterSale), context);
                ToastUtils.showToast(context, "复制成功");
                break;
            case R.id.tv_wechat_confirm:
                dismiss();
                break;
            case R.id.tv_dial_official_phone:
                AndroidUtils.callPhone(context,AndroidUtils.getTextOrEmpty(mTvOfficialPhone));

                break;
            default:

        }
    }
}
