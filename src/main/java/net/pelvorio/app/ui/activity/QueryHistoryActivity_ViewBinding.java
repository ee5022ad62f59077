/*
 * Assigns the activity's five annotated view fields by finding each required view by id in the
 * decor view, or in the root view given. It clears them on unbind. A missing id or a view of the
 * wrong type makes findRequiredViewAsType throw, so the layout must provide all five. Calling
 * unbind a second time throws IllegalStateException because the stored target is already null.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pelvorio.app.R;

public class QueryHistoryActivity_ViewBinding implements Unbinder {
    private QueryHistoryActivity target;

    @UiThread
    public QueryHistoryActivity_ViewBinding(QueryHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryHistoryActivity_ViewBinding(QueryHistoryActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRvQueryHistory = Utils.findRequiredViewAsType(source, R.id.rv_query_history, "field 'mRvQueryHistory'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mToolBar = null;
        target.mEtSearch = null;
        target.mRvQueryHistory = null;
        target.mRefreshLayout = null;
    }
}
