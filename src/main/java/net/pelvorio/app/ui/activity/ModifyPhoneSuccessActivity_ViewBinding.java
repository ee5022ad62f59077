/*
 * Binds the timer text, title and toolbar of ModifyPhoneSuccessActivity by id and clears them
 * again on unbind; this screen has no click bindings, so only fields are set.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class ModifyPhoneSuccessActivity_ViewBinding implements Unbinder {
    private ModifyPhoneSuccessActivity target;


    @UiThread
    public ModifyPhoneSuccessActivity_ViewBinding(ModifyPhoneSuccessActivity target) {
        // Uses the whole window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPhoneSuccessActivity_ViewBinding(ModifyPhoneSuccessActivity target, View source) {
        this.target = target;

        target.mTimerText = Utils.findRequiredViewAsType(source, R.id.timer_text, "field 'mTimerText'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ModifyPhoneSuccessActivity target = this.target;
        // unbind is one-shot: the target is cleared first, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity holding no references to its views.
        target.mTimerText = null;
        target.mTvTitle = null;
        target.mToolBar = null;
    }
}
