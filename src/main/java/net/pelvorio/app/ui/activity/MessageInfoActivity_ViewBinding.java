/*
 * Fills MessageInfoActivity's five annotated text and toolbar fields by id from a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view, so
 * the layout must already be inflated. findRequiredViewAsType throws when an id is missing or the
 * view has another type, and the description string names the failing field.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import net.pelvorio.app.R;

public class MessageInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, which marks the binding as released.
     */
    private MessageInfoActivity target;

    @UiThread
    public MessageInfoActivity_ViewBinding(MessageInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageInfoActivity_ViewBinding(MessageInfoActivity target, View source) {
        this.target = target;

        // The lookup order does not matter, because each field is looked up independently by its
        // own id.
        target.mTvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTvMessageInfoTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_message_info_title, "field 'mTvMessageInfoTitle'", TextView.class);
        target.mTvMessageInfoTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_message_info_time, "field 'mTvMessageInfoTime'", TextView.class);
        target.mTvMessageInfoContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_message_info_content, "field 'mTvMessageInfoContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageInfoActivity target = this.target;
        // A second unbind call throws IllegalStateException here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so the binding counts as released even if a later
        // step fails.
        this.target = null;

        target.mTvTitle = null;
        target.mToolBar = null;
        target.mTvMessageInfoTitle = null;
        target.mTvMessageInfoTime = null;
        target.mTvMessageInfoContent = null;
    }
}
