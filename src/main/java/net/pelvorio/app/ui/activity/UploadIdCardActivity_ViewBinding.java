/*
 * Binds the upload-ID-card screen's views to fields of UploadIdCardActivity and sends every click
 * on eight of those views to the activity's single onViewClicked method. The constructor looks up
 * each view by id, casts it where a field takes it, and attaches a debouncing listener. It also
 * keeps its own reference to each clickable view so that unbind can later detach the listeners.
 * Construction must run on the UI thread after the layout exists. unbind reverses the work and may
 * be called only once per instance.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class UploadIdCardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while the bindings are live; unbind sets it to null, and that null is
     * what makes a second unbind call fail.
     */
    private UploadIdCardActivity target;

    /**
     * Kept only so unbind can detach the click listeners, because three of these views have no
     * field on the activity.
     */
    private View cardFrontView;
    private View cardBackView;
    private View signNamesView;
    private View signIdcardView;
    private View signUploadNextView;
    private View signNamesTipsView;
    private View signIdcardTipsView;
    private View bankQuotaView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the required-view lookups throw.
     */
    @UiThread
    public UploadIdCardActivity_ViewBinding(UploadIdCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadIdCardActivity_ViewBinding(final UploadIdCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text is used only in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'mTvTitleTip'", TextView.class);
        View view;
        // Fetches the view once as a plain View so that the same instance can be cast into the
        // field, remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'mIvCardFront' and method 'onViewClicked'");
        target.mIvCardFront = Utils.castView(view, R.id.iv_card_front, "field 'mIvCardFront'", ImageView.class);
        cardFrontView = view;
        // DebouncingOnClickListener drops rapid repeat taps. Every listener here calls the same
        // onViewClicked, so the activity has to tell the views apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'mIvCardBack' and method 'onViewClicked'");
        target.mIvCardBack = Utils.castView(view, R.id.iv_card_back, "field 'mIvCardBack'", ImageView.class);
        cardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_sign_names, "field 'mEtSignNames' and method 'onViewClicked'");
        target.mEtSignNames = Utils.castView(view, R.id.et_sign_names, "field 'mEtSignNames'", EditText.class);
        signNamesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_sign_idcard, "field 'mEtSignIdcard' and method 'onViewClicked'");
        target.mEtSignIdcard = Utils.castView(view, R.id.et_sign_idcard, "field 'mEtSignIdcard'", EditText.class);
        signIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_upload_next, "field 'mTvSignUploadNext' and method 'onViewClicked'");
        target.mTvSignUploadNext = Utils.castView(view, R.id.tv_sign_upload_next, "field 'mTvSignUploadNext'", TextView.class);
        signUploadNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // These three tip and link views are clickable but are not stored on the activity, so only
        // this binding keeps their reference.
        view = Utils.findRequiredView(source, R.id.tv_sign_names_tips, "method 'onViewClicked'");
        signNamesTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_idcard_tips, "method 'onViewClicked'");
        signIdcardTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_bank_quota, "method 'onViewClicked'");
        bankQuotaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadIdCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target before the other steps, so a repeated call hits the exception above
        // rather than running on fields that are already null.
        this.target = null;

        target.mTvTitle = null;
        target.mToolBar = null;
        target.mTvTitleTip = null;
        target.mIvCardFront = null;
        target.mIvCardBack = null;
        target.mEtSignNames = null;
        target.mEtSignIdcard = null;
        target.mTvSignUploadNext = null;

        // Detaching the listeners matters because each anonymous listener captures the activity;
        // without this, views that live on could keep the activity reachable.
        cardFrontView.setOnClickListener(null);
        cardFrontView = null;
        cardBackView.setOnClickListener(null);
        cardBackView = null;
        signNamesView.setOnClickListener(null);
        signNamesView = null;
        signIdcardView.setOnClickListener(null);
        signIdcardView = null;
        signUploadNextView.setOnClickListener(null);
        signUploadNextView = null;

        signNamesTipsView.setOnClickListener(null);
        signNamesTipsView = null;
        signIdcardTipsView.setOnClickListener(null);
        signIdcardTipsView = null;
        bankQuotaView.setOnClickListener(null);
        bankQuotaView = null;
    }
}
