/*
 * Binds MineCustomerActivity's views into its annotated fields and routes clicks on the search box
 * and the batch-assign button to onViewClicked. The two clickable views are also kept in fields of
 * their own, so unbind can detach their listeners after clearing the activity's references.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

import net.pelvorio.app.R;

public class MineCustomerActivity_ViewBinding implements Unbinder {
    private MineCustomerActivity target;

    /**
     * Kept so unbind can remove this view's click listener after the activity field has been
     * cleared.
     */
    private View etSearchView;

    private View tvBatchAssignView;

    @UiThread
    public MineCustomerActivity_ViewBinding(MineCustomerActivity target) {
        // With no explicit root, the activity's decor view is searched, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCustomerActivity_ViewBinding(final MineCustomerActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is absent or the
        // view has a different type.
        target.mGuideline1 = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'mGuideline1'", Guideline.class);
        target.mClMineCustomer = Utils.findRequiredViewAsType(source, R.id.cl_mine_customer, "field 'mClMineCustomer'", ConstraintLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mRvMineCustomer = Utils.findRequiredViewAsType(source, R.id.rv_mine_customer, "field 'mRvMineCustomer'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Looked up untyped first because the same view also gets the onViewClicked listener;
        // castView then checks that it is an EditText.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
        target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
        etSearchView = view;
        // The debouncing listener filters rapid repeated clicks, then forwards the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
        view = Utils.findRequiredView(source, R.id.tv_batch_assign, "field 'tvBatchAssign' and method 'onViewClicked'");
        target.tvBatchAssign = Utils.castView(view, R.id.tv_batch_assign, "field 'tvBatchAssign'", TextView.class);
        tvBatchAssignView = view;
        // Same routing as for the search box; this is the only click that onViewClicked acts on.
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
        MineCustomerActivity target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuideline1 = null;
        target.mClMineCustomer = null;
        target.mTvTitle = null;
        target.mToolBar = null;
        target.mRvMineCustomer = null;
        target.mRefreshLayout = null;
        target.mEtSearch = null;
        target.mDropDownMenu = null;
        target.tvBatchAssign = null;

        // Listeners are detached so the views no longer reach the activity through the anonymous
        // listener classes.
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        tvBatchAssignView.setOnClickListener(null);
        tvBatchAssignView = null;
    }
}
