/*
 * Builds a general message dialog from constructor arguments: an optional title, an optional icon,
 * a body and buttons. The body can be plain text, HTML, or one of two styled texts chosen by a
 * keyword. The buttons are either a cancel/confirm pair or a single third button. The constructors
 * only store values, and initView reads them once from onCreate after ButterKnife has filled the
 * view fields through CommonDialog_ViewBinding. Back presses and outside touches do not close it;
 * the cancel and third buttons do.
 */
package net.pelvorio.app.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.util.TextUtil;

public class CommonDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R.id.tv_dialog_content)
    TextView mTvDialogContent;
    @BindView(R.id.tv_dialog_cancle)
    TextView mTvDialogCancle;
    @BindView(R.id.tv_dialog_confirm)
    TextView mTvDialogConfirm;
    @BindView(R.id.ll_two_btn)
    LinearLayout mLlTwoBtn;
    @BindView(R.id.tv_third)
    TextView mTvThird;
    @BindView(R.id.tv_dialog_content_end)
    TextView mTvDialogContentEnd;
    @BindView(R.id.iv_common_dialog)
    ImageView mIvCommonDialog;
    private Unbinder unbinder;

    private String title;
    private String content;
    private String cancelText;
    private String confirmText;

    private String thirdText;
    private Context context;
    //是否是Html格式
    private boolean isHtmlContent = false;
    /**
     * Zero means no icon is applied and the image view keeps its layout visibility.
     */
    private int iconResId = 0;

    /**
     * Single-button form: cancelText and confirmText stay null, so the two-button row is hidden
     * and tv_third carries thirdText.
     */
    public CommonDialog(@NonNull Context context, String title, String content, String thirdText) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.thirdText = thirdText;
    }

    /**
     * Two-button form: once both texts are non-blank, initView shows the pair and hides tv_third.
     */
    public CommonDialog(@NonNull Context context, String title, String content, String cancelText, String confirmText) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public CommonDialog(@NonNull Context context, String title, String content, String cancelText, String confirmText, boolean isHtmlContent) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.isHtmlContent = isHtmlContent;
    }

    public CommonDialog(@NonNull Context context, String title, String content, String thirdText, boolean isHtmlContent) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.thirdText = thirdText;
        this.isHtmlContent = isHtmlContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        setContentView(contentView);
        setCancelable(false);
        unbinder = ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        // The context must be an Activity; any other Context type fails this cast.
        WindowManager m = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();
        // Only the width is set, so the height comes from the style and layout; a 1080-pixel-wide
        // display gives 864.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);

        // A blank title both hides and empties the title view rather than leaving the layout's
        // text in it.
        if (TextUtil.isNotBlank(title)) {
            mTvDialogTitle.setText(title);
            AndroidUtils.show((View) mTvDialogTitle);
        } else {
            AndroidUtils.hide(mTvDialogTitle);
            mTvDialogTitle.setText("");
        }

        if(iconResId != 0){
            AndroidUtils.show(mIvCommonDialog);
            mIvCommonDialog.setBackgroundResource(iconResId);
        }

        if (TextUtil.isNotBlank(content)) {
            // "announcement" and "focus" are keywords, not shown text: each replaces the body with
            // a string resource and its own styling.
            if ("announcement".equals(content)) {
                p.width = (int) (d.getWidth() * 0.85);
                mTvDialogContent.setPadding(DensityUtils.dp2px(context, 15.0F), 0, DensityUtils.dp2px(context, 15.0F), 0);
                String text = context.getResources().getString(R.string.home_announcement);
                SpannableStringBuilder redStyle = new SpannableStringBuilder(text);
                // The red span starts at the first '1' in the resource text and runs to its end,
                // so the resource must contain a '1'; otherwise indexOf gives -1, which setSpan
                // rejects.
                redStyle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_color)),
                        text.indexOf("1"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvDialogContent.setText(redStyle);
                ((LinearLayout.LayoutParams) mTvDialogContent.getLayoutParams()).setMargins(30, 20, 20, 20);
                mTvDialogContent.setGravity(Gravity.LEFT);
                AndroidUtils.show((View) mTvDialogContentEnd);
                String contentText = "示例网络集团";
                mTvDialogContentEnd.setText(contentText);
            } else if ("focus".equals(content)) {
                String text = context.getResources().getString(R.string.sign_pending_certification);
                SpannableStringBuilder redStyle = new SpannableStringBuilder(text);
                // Characters 4 through 9 are coloured red (the end index 10 is exclusive), so the
                // resource text must be at least 10 characters long.
                redStyle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_color)),
                        4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvDialogContent.setText(redStyle);
                ((LinearLayout.LayoutParams) mTvDialogContent.getLayoutParams()).setMargins(30, 20, 20, 20);
                mTvDialogContent.setGravity(Gravity.LEFT);
            } else if (isHtmlContent) {
                // Html.fromHtml turns the markup in content into styled text; without the flag,
                // tags would appear literally.
                mTvDialogContent.setText(Html.fromHtml(content));
            } else {
                mTvDialogContent.setText(content);
            }
        } else {
            AndroidUtils.hide(mTvDialogContent);
            mTvDialogContent.setText("");
        }

        // Both texts must be non-blank to show the pair; if either is blank, the whole row is
        // hidden.
        if (TextUtil.isNotBlank(cancelText) && TextUtil.isNotBlank(confirmText)) {
            AndroidUtils.show(mLlTwoBtn);
            AndroidUtils.hide(mTvThird);
            mTvDialogCancle.setText(cancelText);
            mTvDialogConfirm.setText(confirmText);
        } else {
            AndroidUtils.hide(mLlTwoBtn);
        }

        // A blank thirdText leaves the layout's text on tv_third; its visibility changes only in
        // the two-button branch above.
        if(TextUtil.isNotBlank(thirdText)){
            mTvThird.setText(thirdText);
        }

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.tv_dialog_cancle, R.id.tv_third})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancle:
                dismiss();
                break;
            case R.id.tv_third:
                dismiss();
                break;
            default:
                break;
        }
    }

}
