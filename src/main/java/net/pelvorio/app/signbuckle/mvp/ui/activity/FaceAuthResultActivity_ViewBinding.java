/*
 * Binds FaceAuthResultActivity's annotated fields to views in its layout and wires the two
 * clickable text views to its onViewClicked method. The constructor looks up every view and stores
 * the clickable ones so that unbind can later remove their listeners. unbind clears all of it, and
 * it may run only once per binding.
 */
package net.pelvorio.app.signbuckle.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class FaceAuthResultActivity_ViewBinding implements Unbinder {
    
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private FaceAuthResultActivity target;
    private View recertificationView;
    private View callCustomerServiceView;
    
    @UiThread
    public FaceAuthResultActivity_ViewBinding(FaceAuthResultActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public FaceAuthResultActivity_ViewBinding(final FaceAuthResultActivity target, View source) {
        this.target = target;
        
        View view;
        // The required lookups throw an IllegalStateException naming the field from this
        // description when a view is missing or has the wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mIvFaceSubmit = Utils.findRequiredViewAsType(source, R.id.iv_face_submit, "field 'mIvFaceSubmit'", ImageView.class);
        target.mTvFaceSubmit = Utils.findRequiredViewAsType(source, R.id.tv_face_submit, "field 'mTvFaceSubmit'", TextView.class);
        target.mTvFaceErrorReason = Utils.findRequiredViewAsType(source, R.id.tv_face_error_reason, "field 'mTvFaceErrorReason'", TextView.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.tv_recertification, "field 'mTvRecertification' and method 'onViewClicked'");
        target.mTvRecertification = Utils.castView(view, R.id.tv_recertification, "field 'mTvRecertification'", TextView.class);
        recertificationView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not start two screens or two calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_customer_service, "field 'mTvCallCustomerService' and method 'onViewClicked'");
        target.mTvCallCustomerService = Utils.castView(view, R.id.tv_call_customer_service, "field 'mTvCallCustomerService'", TextView.class);
        callCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        FaceAuthResultActivity target = this.target;
        // A second call to unbind fails here instead of touching already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mTvTitle = null;
        target.mToolBar = null;
        target.mIvFaceSubmit = null;
        target.mTvFaceSubmit = null;
        target.mTvFaceErrorReason = null;
        target.mTvRecertification = null;
        target.mTvCallCustomerService = null;
        
        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity reachable.
        recertificationView.setOnClickListener(null);
        recertificationView = null;
        callCustomerServiceView.setOnClickListener(null);
        callCustomerServiceView = null;
    }
}
