/*
 * Connects BuckleDetailsActivity's @BindView fields to its views. The constructor finds each id
 * under a root view and writes the result straight into the package-private field, and unbind sets
 * those fields back to null. An instance can be unbound only once, because the activity reference
 * it holds also serves as the bound flag.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

import net.pelvorio.app.R;

public class BuckleDetailsActivity_ViewBinding implements Unbinder {
    private BuckleDetailsActivity activity;

    @UiThread
    public BuckleDetailsActivity_ViewBinding(BuckleDetailsActivity target) {
        // With only the activity given, its window's decor view is the root, so any view in the
        // content tree can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuckleDetailsActivity_ViewBinding(BuckleDetailsActivity activity, View view) {
        this.activity = activity;
        // Each lookup throws if the id is missing or has another view type, and the error message
        // names the field.
        activity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        activity.mToolBar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        activity.mDropDownMenu = Utils.findRequiredViewAsType(view, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
        activity.mClBuckleDetails = Utils.findRequiredViewAsType(view, R.id.cl_buckle_details, "field 'mClBuckleDetails'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuckleDetailsActivity activity = this.activity;
        // A second unbind fails here because the first call cleared activity.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mTvTitle = null;
            activity.mToolBar = null;
            activity.mRecyclerView = null;
            activity.mRefreshLayout = null;
            activity.mDropDownMenu = null;
            activity.mClBuckleDetails = null;
        }
    }
}
