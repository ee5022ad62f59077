/*
 * Connects GoToBorrowFragment's annotated fields to views found by id under a source view, and
 * routes seven clickable views to its onViewClicked. The constructor looks up each required view
 * and casts it to the field's type, failing at once if an id is missing or the type does not
 * match. It keeps a reference to each clickable view so unbind can detach the listeners later.
 * unbind nulls every field on the fragment and clears those listeners, and a second call throws.
 */
package net.pelvorio.app.ui.fragment;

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

public class GoToBorrowFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, and it also serves as the "already unbound"
     * flag.
     */
    private GoToBorrowFragment target;

    /**
     * The clickable views are kept only so unbind can remove their listeners, which hold a
     * reference to the fragment.
     */
    private View viewTitleProduct;
    private View viewFilter;
    private View viewSearch;
    private View viewFilterConfirm;
    private View viewReset;
    private View viewClearHistory;
    private View viewSearchCancel;

    /**
     * Must run on the main thread, because it sets listeners on views.
     */
    @UiThread
    public GoToBorrowFragment_ViewBinding(final GoToBorrowFragment target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when the id is not found under
        // source.
        view = Utils.findRequiredView(source, R.id.tv_title_product, "field 'mTvTitle' and method 'onViewClicked'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title_product, "field 'mTvTitle'", TextView.class);
        viewTitleProduct = view;
        // The debouncing listener passes one click to doClick and ignores further clicks until it
        // is re-enabled on the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and cast in one call, and no reference is kept
        // here.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
        target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTbProductLibrary = Utils.findRequiredViewAsType(source, R.id.tb_product_library, "field 'mTbProductLibrary'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mFilterTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_filter, "field 'mFilterTvTitle'", TextView.class);
        target.mFilterToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_filter, "field 'mFilterToolBar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_filter_confirm, "field 'mTvFilterConfirm' and method 'onViewClicked'");
        target.mTvFilterConfirm = Utils.castView(view, R.id.tv_filter_confirm, "field 'mTvFilterConfirm'", TextView.class);
        viewFilterConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
        target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mClFilter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'mClFilter'", ConstraintLayout.class);
        target.mTvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'mTvHotSearch'", TextView.class);
        target.mFtlHotSearch = Utils.findRequiredViewAsType(source, R.id.ftl_hot_search, "field 'mFtlHotSearch'", FlowTagLayout.class);
        target.mTvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_history, "field 'mTvSearchHistory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'mIvClearHistory' and method 'onViewClicked'");
        target.mIvClearHistory = Utils.castView(view, R.id.iv_clear_history, "field 'mIvClearHistory'", ImageView.class);
        viewClearHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFtlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ftl_search_history, "field 'mFtlSearchHistory'", FlowTagLayout.class);
        target.mClProductSearch = Utils.findRequiredViewAsType(source, R.id.cl_product_search, "field 'mClProductSearch'", ConstraintLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
        target.mAppbarOrder = Utils.findRequiredViewAsType(source, R.id.appbar_order, "field 'mAppbarOrder'", AppBarLayout.class);
        // tv_search_cancle has a click method but no field, so viewSearchCancel is the only
        // reference kept to it.
        view = Utils.findRequiredView(source, R.id.tv_search_cancle, "method 'onViewClicked'");
        viewSearchCancel = view;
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
        GoToBorrowFragment target = this.target;
        // Throws if unbind is called a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields so that a later call hits the check above.
        this.target = null;

        // Nulls every view field so the fragment does not hold views after they are released.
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

        // Removing the listeners drops the captured fragment reference from each view.
        viewTitleProduct.setOnClickListener(null);
        viewTitleProduct = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewFilterConfirm.setOnClickListener(null);
        viewFilterConfirm = null;
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewClearHistory.setOnClickListener(null);
        viewClearHistory = null;
        viewSearchCancel.setOnClickListener(null);
        // With this, every reference kept in the constructor is released.
        viewSearchCancel = null;
    }
}
