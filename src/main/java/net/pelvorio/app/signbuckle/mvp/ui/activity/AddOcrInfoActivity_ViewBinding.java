/*
 * Connects AddOcrInfoActivity to its layout. The constructor looks up each required view under a
 * root view, stores it in the matching activity field and attaches a debouncing click listener
 * that forwards to onViewClicked. unbind reverses all of this by nulling the activity fields,
 * removing each listener and dropping the held views, and it can run only once.
 */
package net.pelvorio.app.signbuckle.mvp.ui.activity;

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

/**
 * Holds every clickable view so unbind can detach its listener; a null target marks that unbind
 * has already run.
 */
public class AddOcrInfoActivity_ViewBinding implements Unbinder {
    private AddOcrInfoActivity target;

    private View viewCardFront;
    private View viewCardBack;
    private View viewSignNames;
    private View viewSignIdcard;
    private View viewSignUploadNext;
    private View viewSignNamesTips;
    private View viewSignIdcardTips;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole activity
     * window.
     */
    @UiThread
    public AddOcrInfoActivity_ViewBinding(AddOcrInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call fails if the id is absent under source, and the description
     * string names the field or method for that error.
     */
    @UiThread
    public AddOcrInfoActivity_ViewBinding(final AddOcrInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        // Views that are both fields and click targets are looked up once, cast to the field type,
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'mIvCardFront' and method 'onViewClicked'");
        target.mIvCardFront = Utils.castView(view, R.id.iv_card_front, "field 'mIvCardFront'", ImageView.class);
        viewCardFront = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener()  {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'mIvCardBack' and method 'onViewClicked'");
        target.mIvCardBack = Utils.castView(view, R.id.iv_card_back, "field 'mIvCardBack'", ImageView.class);
        viewCardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener()  {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The text fields also get click listeners, although onViewClicked sends their ids to its
        // default branch.
        view = Utils.findRequiredView(source, R.id.et_sign_names, "field 'mEtSignNames' and method 'onViewClicked'");
        target.mEtSignNames = Utils.castView(view, R.id.et_sign_names, "field 'mEtSignNames'", EditText.class);
        viewSignNames = view;
        view.setOnClickListener(new DebouncingOnClickListener()  {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_sign_idcard, "field 'mEtSignIdcard' and method 'onViewClicked'");
        target.mEtSignIdcard = Utils.castView(view, R.id.et_sign_idcard, "field 'mEtSignIdcard'", EditText.class);
        viewSignIdcard = view;
        view.setOnClickListener(new DebouncingOnClickListener()  {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_upload_next, "field 'mTvSignUploadNext' and method 'onViewClicked'");
        target.mTvSignUploadNext = Utils.castView(view, R.id.tv_sign_upload_next, "field 'mTvSignUploadNext'", TextView.class);
        viewSignUploadNext = view;
        view.setOnClickListener(new DebouncingOnClickListener()  {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The tip views have no field in the activity; they are kept here only so their listeners
        // can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_sign_names_tips, "method 'onViewClicked'");
        viewSignNamesTips = view;
        view.setOnClickListener(new DebouncingOnClickListener()  {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_idcard_tips, "method 'onViewClicked'");
        viewSignIdcardTips = view;
        view.setOnClickListener(new DebouncingOnClickListener()  {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw
        // IllegalStateException instead of clearing twice.
        AddOcrInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any later use of them in the activity
        // would fail.
        target.mTvTitle = null;
        target.mToolBar = null;
        target.mIvCardFront = null;
        target.mIvCardBack = null;
        target.mEtSignNames = null;
        target.mEtSignIdcard = null;
        target.mTvSignUploadNext = null;

        // Listeners are removed before the view references are dropped, so these views no longer
        // call back into the activity.
        viewCardFront.setOnClickListener(null);
        viewCardFront = null;
        viewCardBack.setOnClickListener(null);
        viewCardBack = null;
        viewSignNames.setOnClickListener(null);
        viewSignNames = null;
        viewSignIdcard.setOnClickListener(null);
        viewSignIdcard = null;
        viewSignUploadNext.setOnClickListener(null);
        viewSignUploadNext = null;
        viewSignNamesTips.setOnClickListener(null);
        viewSignNamesTips = null;
        viewSignIdcardTips.setOnClickListener(null);
        viewSignIdcardTips = null;
    }
}
