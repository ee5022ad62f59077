/*
 * Fills the activity's five annotated view fields by looking each one up by id in the window's
 * decor view, or in a given root view. The fields are cleared again on unbind.
 * findRequiredViewAsType throws if a view is missing or has another type, so the layout must
 * contain all five ids. unbind may run only once; a second call throws IllegalStateException
 * because the target reference is already null.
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

public class QueryCarHistoryActivity_ViewBinding implements Unbinder {
    private QueryCarHistoryActivity target;

    @UiThread
    public QueryCarHistoryActivity_ViewBinding(QueryCarHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryCarHistoryActivity_ViewBinding(QueryCarHistoryActivity target, View source) {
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
        QueryCarHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so a repeated unbind is caught by
        // the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mToolBar = null;
        target.mEtSearch = null;
        target.mRvQueryHistory = null;
        target.mRefreshLayout = null;
    }
}
