/*
 * Binds its views with ButterKnife after setting the layout, sizes the window from the Activity's
 * display, and keeps the index of the shown picture in page. showPage is the single place that
 * changes page: it sets the picture and hides whichever arrow would move past an end. Clicks on
 * the arrows step page by one, and the button stores the flag and closes the dialog.
 */
package net.pelvorio.app.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.PrefsUtil;

/**
 * Signing guide shown once: iv_left and iv_reght page through the guide pictures in iv_guide.
 * tv_next stores "is_show_sign_guide" = "0" and closes it; callers may put their own listener on
 * tv_next instead. The context must be an Activity for the window-manager cast.
 */
public class SignGuideDialog extends Dialog {

    /**
     * The guide pictures in order; page indexes this array.
     */
    private static final int[] PAGES = {R.mipmap.guide01, R.mipmap.guide02};

    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_reght)
    ImageView mIvReght;
    @BindView(R.id.iv_guide)
    ImageView mIvGuide;
    private Context context;
    /**
     * Index into PAGES. It stays in range because showPage hides the arrow at each end.
     */
    private int page = 0;

    public SignGuideDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks the views up in the decor view, so the content view comes first.
        setContentView(R.layout.dialog_sign_list_guide);
        setCancelable(false);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Display display = windowManager.getDefaultDisplay();
        // The window is 86% wide and 70% high, so a 1080 × 1920 display gives 928 × 1344.
        layoutParams.width = (int) (display.getWidth() * 0.86);
        layoutParams.height = (int) (display.getHeight() * 0.7);
        window.setAttributes(layoutParams);
        showPage(0);
    }

    private void showPage(int index) {
        page = index;
        mIvGuide.setImageResource(PAGES[page]);
        if (page == 0) {
            // INVISIBLE rather than GONE keeps the arrow's space, so the layout does not shift
            // between pages.
            AndroidUtils.invisible(mIvLeft);
        } else {
            AndroidUtils.show(mIvLeft);
        }
        if (page == PAGES.length - 1) {
            AndroidUtils.invisible(mIvReght);
        } else {
            AndroidUtils.show(mIvReght);
        }
    }

    /**
     * One handler serves the three views bound by id, and the switch picks the action.
     */
    @OnClick({R.id.tv_next, R.id.iv_left, R.id.iv_reght})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // With two pages the left arrow shows only on page 1, so this returns to page 0.
                showPage(page - 1);
                break;
            case R.id.iv_reght:
                showPage(page + 1);
                break;
            case R.id.tv_next:
                PrefsUtil.put("is_show_sign_guide", "0");
                dismiss();
                break;
        }
    }
}
