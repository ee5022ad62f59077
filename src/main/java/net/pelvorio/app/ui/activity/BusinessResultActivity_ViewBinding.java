/*
 * Binds BusinessResultActivity's three view fields by id from a root view and clears them again on
 * unbind(). The one-argument constructor uses the activity window's decor view as that root, so
 * the content view must already be set.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import net.pelvorio.app.R;

public class BusinessResultActivity_ViewBinding implements Unbinder {
    private BusinessResultActivity target;

    @UiThread
    public BusinessResultActivity_ViewBinding(BusinessResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessResultActivity_ViewBinding(BusinessResultActivity target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if the id is absent from the layout
        // or the view has a different type.
        target.mTvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mRvQueryResult = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_query_result, "field 'mRvQueryResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessResultActivity target = this.target;
        // unbind() works only once; a second call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mToolBar = null;
        target.mRvQueryResult = null;
    }
}
