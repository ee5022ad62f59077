/*
 * Connects the views of the product library layout to the activity's fields and routes its clicks
 * to onViewClicked. The constructor looks up each id in the source view, casts it to the field's
 * type and stores it in the target. The seven clickable views also get a DebouncingOnClickListener
 * and are kept in fields of this class. unbind reverses the work, nulling every view field on the
 * activity and every click listener, and it may run only once.
 */
package net.pelvorio.app.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.pelvorio.net.flowtag.FlowTagLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class ProductLibraryActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private ProductLibraryActivity target;
    /**
     * Each clickable view is kept here so unbind can remove its listener after it has already
     * nulled the matching fields on the target.
     */
    private View titleClickView;
    private View filterClickView;
    private View searchClickView;
    private View filterConfirmClickView;
    private View resetClickView;
    private View clearHistoryClickView;
    private View searchCancelClickView;

    @UiThread
    public ProductLibraryActivity_ViewBinding(ProductLibraryActivity target, View source) {
        this.target = target;
        View view;
        // One lookup serves both the title field and its click listener, so the same view object
        // is cast, stored and wired.
        view = Utils.findRequiredView(source, R.id.tv_title_product, "field 'mTvTitle' and method 'onViewClicked'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title_product, "field 'mTvTitle'", TextView.class);
        titleClickView = view;
        // DebouncingOnClickListener drops clicks that come in while an earlier one is still being
        // handled, then passes the view to onViewClicked, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // Views without a click handler only need findRequiredViewAsType, which looks up and casts
        // in one step.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
        target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        filterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        searchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mTbProductLibrary = Utils.findRequiredViewAsType(source, R.id.tb_product_library, "field 'mTbProductLibrary'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mFilterTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_filter, "field 'mFilterTvTitle'", TextView.class);
        target.mFilterToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_filter, "field 'mFilterToolBar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_filter_confirm, "field 'mTvFilterConfirm' and method 'onViewClicked'");
        target.mTvFilterConfirm = Utils.castView(view, R.id.tv_filter_confirm, "field 'mTvFilterConfirm'", TextView.class);
        filterConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
        target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
        resetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mClFilter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'mClFilter'", ConstraintLayout.class);
        target.mTvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'mTvHotSearch'", TextView.class);
        target.mFtlHotSearch = Utils.findRequiredViewAsType(source, R.id.ftl_hot_search, "field 'mFtlHotSearch'", FlowTagLayout.class);
        target.mTvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_history, "field 'mTvSearchHistory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'mIvClearHistory' and method 'onViewClicked'");
        target.mIvClearHistory = Utils.castView(view, R.id.iv_clear_history, "field 'mIvClearHistory'", ImageView.class);
        clearHistoryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mFtlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ftl_search_history, "field 'mFtlSearchHistory'", FlowTagLayout.class);
        target.mClProductSearch = Utils.findRequiredViewAsType(source, R.id.cl_product_search, "field 'mClProductSearch'", ConstraintLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
        target.mAppbarOrder = Utils.findRequiredViewAsType(source, R.id.appbar_order, "field 'mAppbarOrder'", AppBarLayout.class);
        // The cancel button has no field on the activity, so it is found only for its listener and
        // kept in searchCancelClickView.
        view = Utils.findRequiredView(source, R.id.tv_search_cancle, "method 'onViewClicked'");
        searchCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local lets this.target be nulled before the fields are cleared,
        // and a second call then finds null and throws.
        ProductLibraryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these lines every bound view field on the activity is null, so nothing on it may
        // touch those views after unbind.
        target.mTvTitle = null;
        target.mToolBar = null;
        target.mTvFilter = null;
        target.mTvSearch = null;
        target.mTbProductLibrary = null;
        target.mViewPager = null;
        target.mFilterTvTitle = null;
        target.mFilterToolBar = null;
        target.mTvFilterConfirm = null;
        target.mRvFilter = null;
        target.mTvReset = null;
        target.mClFilter = null;
        target.mTvHotSearch = null;
        target.mFtlHotSearch = null;
        target.mTvSearchHistory = null;
        target.mIvClearHistory = null;
        target.mFtlSearchHistory = null;
        target.mClProductSearch = null;
        target.mEtSearch = null;
        target.mIvFilter = null;
        target.mAppbarOrder = null;

        // Listeners come off the kept views before the references are dropped, so no later click
        // on those views can reach the activity.
        titleClickView.setOnClickListener(null);
        titleClickView = null;
        filterClickView.setOnClickListener(null);
        filterClickView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
        filterConfirmClickView.setOnClickListener(null);
        filterConfirmClickView = null;
        resetClickView.setOnClickListener(null);
        resetClickView = null;
        clearHistoryClickView.setOnClickListener(null);
        clearHistoryClickView = null;
        searchCancelClickView.setOnClickListener(null);
        searchCancelClickView = null;
    }
}
