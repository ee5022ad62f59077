/*
 * Finds the customer-picking screen's views by resource id and stores them in the activity's
 * fields. Taps on ten of those views are sent to the activity's single onViewClicked(View) method,
 * following ButterKnife's Unbinder contract. The constructor does every lookup and attaches every
 * listener in one pass, and unbind() undoes that work by nulling the activity's view fields and
 * detaching each listener. The target and the ten clickable views kept in this object's fields are
 * the state shared by the two, so unbind must come after construction and at most once. Every view
 * is required: a missing id or a wrong type makes the constructor throw.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.BadgeImageView;

public class PickCustomersActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind(); null here means the bindings have
     * already been released.
     */
    private PickCustomersActivity target;

    /**
     * Each of these ten fields keeps a clickable view only so that unbind() can later remove its
     * listener. For v_shopping_bg and tv_batch_buy, which get no activity field, these are the
     * only references this object holds.
     */
    private View pickCustomerCityView;
    private View pickCustomerDateView;
    private View pickCustomerFilterView;
    private View shoppingView;
    private View filterConfirmView;
    private View resetView;
    private View applicationTimeView;
    private View settlementView;
    private View shoppingBgView;
    private View batchBuyView;

    @UiThread
    public PickCustomersActivity_ViewBinding(PickCustomersActivity target) {
        // Searches from the window's decor view, so every id below must already be inflated into
        // the activity's content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PickCustomersActivity_ViewBinding(final PickCustomersActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found, cast if the activity has a field for it,
        // recorded for unbind, and then given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent, and also fails when the view has another type. Ids and types in the layout must
        // therefore stay in step with these fields.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mIvPickCustomer = Utils.findRequiredViewAsType(source, R.id.iv_pick_customer, "field 'mIvPickCustomer'", ImageView.class);
        // Clickable views are looked up with findRequiredView first because the raw View is needed
        // for the listener; castView then checks the type before the field is set.
        view = Utils.findRequiredView(source, R.id.tv_pick_customer_city, "field 'mTvPickCustomerCity' and method 'onViewClicked'");
        target.mTvPickCustomerCity =Utils.castView(view, R.id.tv_pick_customer_city, "field 'mTvPickCustomerCity'", TextView.class);
        pickCustomerCityView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener
        // until the main thread has run the re-enable step it posts. Because of this, a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten listeners call the same method and pass the tapped view, so that view is
                // the only sign of which control fired. The captured final target keeps the
                // activity reachable from the view until unbind removes this listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pick_customer_date, "field 'mTvPickCustomerDate' and method 'onViewClicked'");
        target.mTvPickCustomerDate =Utils.castView(view, R.id.tv_pick_customer_date, "field 'mTvPickCustomerDate'", TextView.class);
        pickCustomerDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pick_customer_filter, "field 'mTvPickCustomerFilter' and method 'onViewClicked'");
        target.mTvPickCustomerFilter =Utils.castView(view, R.id.tv_pick_customer_filter, "field 'mTvPickCustomerFilter'", TextView.class);
        pickCustomerFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvPickCustomer = Utils.findRequiredViewAsType(source, R.id.rv_pick_customer, "field 'mRvPickCustomer'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mAppbarOrder = Utils.findRequiredViewAsType(source, R.id.appbar_order, "field 'mAppbarOrder'", AppBarLayout.class);
        target.mTvCustomerTotal = Utils.findRequiredViewAsType(source, R.id.tv_customer_total, "field 'mTvCustomerTotal'", TextView.class);
        target.mIvShoppingTotal = Utils.findRequiredViewAsType(source, R.id.iv_shopping_total, "field 'mIvShoppingTotal'", BadgeImageView.class);
        // The view with id v_shopping goes into the activity's mVShoppingBg field but is tracked
        // here as shoppingView. The v_shopping_bg id bound further down is a different view.
        view = Utils.findRequiredView(source, R.id.v_shopping, "field 'mVShoppingBg' and method 'onViewClicked'");
        target.mVShoppingBg = view;
        shoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvShopping = Utils.findRequiredViewAsType(source, R.id.rv_shopping, "field 'mRvShopping'", RecyclerView.class);
        target.mClPickCustomer = Utils.findRequiredViewAsType(source, R.id.cl_pick_customer, "field 'mClPickCustomer'", ConstraintLayout.class);
        target.mTvTitleFilter = Utils.findRequiredViewAsType(source, R.id.tv_title_filter, "field 'mTvTitleFilter'", TextView.class);
        target.mToolBarFilter = Utils.findRequiredViewAsType(source, R.id.tool_bar_filter, "field 'mToolBarFilter'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_filter_confirm, "field 'mTvFilterConfirm' and method 'onViewClicked'");
        target.mTvFilterConfirm =Utils.castView(view, R.id.tv_filter_confirm, "field 'mTvFilterConfirm'", TextView.class);
        filterConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
        target.mTvReset =Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mClFilter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'mClFilter'", ConstraintLayout.class);
        target.mClCustomerPickFilter = Utils.findRequiredViewAsType(source, R.id.cl_customer_pick_filter, "field 'mClCustomerPickFilter'", ConstraintLayout.class);
        target.mRvApplicationTime = Utils.findRequiredViewAsType(source, R.id.rv_application_time, "field 'mRvApplicationTime'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.v_application_time, "field 'mVApplicationTime' and method 'onViewClicked'");
        target.mVApplicationTime = view;
        applicationTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'mTvSettlement' and method 'onViewClicked'");
        target.mTvSettlement =Utils.castView(view, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
        settlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Bound only for clicks, so the activity gets no field for v_shopping_bg and nothing is
        // nulled for it in unbind; only its listener is cleared.
        view = Utils.findRequiredView(source, R.id.v_shopping_bg, "method 'onViewClicked'");
        shoppingBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // tv_batch_buy is likewise click-only in this binding, unlike the shop variant, which also
        // stores it in a field.
        view = Utils.findRequiredView(source, R.id.tv_batch_buy, "method 'onViewClicked'");
        batchBuyView = view;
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
        // Copying to a local lets the field be cleared at once while the rest of the method still
        // reaches the activity.
        PickCustomersActivity target = this.target;
        // A second call throws instead of silently passing, because every listener field below
        // would already be null and would fail anyway.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point the activity's view fields read as null, so any code that touches them
        // after unbind must allow for that.
        target.mTvTitle = null;
        target.mToolBar = null;
        target.mIvPickCustomer = null;
        target.mTvPickCustomerCity = null;
        target.mTvPickCustomerDate = null;
        target.mTvPickCustomerFilter = null;
        target.mRvPickCustomer = null;
        target.mRefreshLayout = null;
        target.mAppbarOrder = null;
        target.mTvCustomerTotal = null;
        target.mIvShoppingTotal = null;
        target.mVShoppingBg = null;
        target.mRvShopping = null;
        target.mClPickCustomer = null;
        target.mTvTitleFilter = null;
        target.mToolBarFilter = null;
        target.mTvFilterConfirm = null;
        target.mRvFilter = null;
        target.mTvReset = null;
        target.mClFilter = null;
        target.mClCustomerPickFilter = null;
        target.mRvApplicationTime = null;
        target.mVApplicationTime = null;
        target.mTvSettlement = null;

        // Removing each listener drops the reference that view holds to the activity through the
        // captured target. No null checks are needed, because a constructed binding has all ten
        // set.
        pickCustomerCityView.setOnClickListener(null);
        pickCustomerCityView = null;
        pickCustomerDateView.setOnClickListener(null);
        pickCustomerDateView = null;
        pickCustomerFilterView.setOnClickListener(null);
        pickCustomerFilterView = null;
        shoppingView.setOnClickListener(null);
        shoppingView = null;
        filterConfirmView.setOnClickListener(null);
        filterConfirmView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        applicationTimeView.setOnClickListener(null);
        applicationTimeView = null;
        settlementView.setOnClickListener(null);
        settlementView = null;
        shoppingBgView.setOnClickListener(null);
        shoppingBgView = null;
        batchBuyView.setOnClickListener(null);
        batchBuyView = null;
    }
}
