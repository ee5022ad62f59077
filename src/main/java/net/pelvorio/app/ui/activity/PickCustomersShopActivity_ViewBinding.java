/*
 * Binds the shop version of the customer-picking screen: it finds toolbar, list, filter, cart and
 * shop-header views by id, assigns them to the activity's fields, and routes taps on ten of them
 * to onViewClicked(View). The constructor performs all lookups and attaches every listener.
 * unbind() then nulls the activity's fields and detaches each listener, using the target and the
 * clickable-view fields kept on this object. Compared with PickCustomersActivity's binding, it has
 * no title text or pick-customer image. It adds shop background, logo, name and description views,
 * and it also stores the batch-buy view in a field. Any missing id or wrong type aborts
 * construction with an exception.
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

public class PickCustomersShopActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind(); being null afterwards is what makes a repeated unbind
     * throw.
     */
    private PickCustomersShopActivity target;

    /**
     * These ten fields exist only so unbind() can clear the listeners attached in the constructor.
     * Each one is assigned before its listener is set.
     */
    private View pickCustomerCityView;
    private View pickCustomerDateView;
    private View pickCustomerFilterView;
    private View shoppingView;
    private View filterConfirmView;
    private View resetView;
    private View applicationTimeView;
    private View settlementView;
    private View batchBuyView;
    private View shoppingBgView;

    @UiThread
    public PickCustomersShopActivity_ViewBinding(PickCustomersShopActivity target) {
        // Uses the decor view as the lookup root, so the content layout must already be in place
        // and must contain every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PickCustomersShopActivity_ViewBinding(final PickCustomersShopActivity target, View source) {
        this.target = target;

        // Each clickable view passes through this variable: it is found, optionally cast into an
        // activity field, saved for unbind, and then given a listener.
        View view;
        // findRequiredViewAsType fails with a message built from the quoted description when the
        // id is missing or the view is not a Toolbar, so construction cannot finish with a null
        // field.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        // The description names both the field and the method because the same lookup serves the
        // field assignment and the click wiring, and the error message reports both.
        view = Utils.findRequiredView(source, R.id.tv_pick_customer_city, "field 'mTvPickCustomerCity' and method 'onViewClicked'");
        target.mTvPickCustomerCity = Utils.castView(view, R.id.tv_pick_customer_city, "field 'mTvPickCustomerCity'", TextView.class);
        pickCustomerCityView = view;
        // ButterKnife's debouncing listener shares one enabled flag across all such listeners.
        // After a tap, it ignores clicks until a re-enable step posted to the main thread has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same onViewClicked receives every tap along with the tapped view, so the
                // view is what tells the controls apart. Capturing target here keeps the activity
                // referenced by the view until unbind detaches this listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pick_customer_date, "field 'mTvPickCustomerDate' and method 'onViewClicked'");
        target.mTvPickCustomerDate = Utils.castView(view, R.id.tv_pick_customer_date, "field 'mTvPickCustomerDate'", TextView.class);
        pickCustomerDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pick_customer_filter, "field 'mTvPickCustomerFilter' and method 'onViewClicked'");
        target.mTvPickCustomerFilter = Utils.castView(view, R.id.tv_pick_customer_filter, "field 'mTvPickCustomerFilter'", TextView.class);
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
        // The id v_shopping is stored as mVShoppingBg in the activity and as shoppingView here.
        // The separate v_shopping_bg id further down is bound only for clicks.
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
        target.mTvFilterConfirm = Utils.castView(view, R.id.tv_filter_confirm, "field 'mTvFilterConfirm'", TextView.class);
        filterConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
        target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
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
        target.mTvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
        settlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The shop-header images and name are bound without listeners, so unbind() only needs to
        // null their fields.
        target.ivShopBg = Utils.findRequiredViewAsType(source, R.id.iv_shop_bg, "field 'ivShopBg'", ImageView.class);
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        // Here tv_batch_buy is both an activity field (tvBatchBuy) and clickable, so unbind both
        // nulls the field and removes the listener through batchBuyView.
        view = Utils.findRequiredView(source, R.id.tv_batch_buy, "field 'tvBatchBuy' and method 'onViewClicked'");
        target.tvBatchBuy = Utils.castView(view, R.id.tv_batch_buy, "field 'tvBatchBuy'", TextView.class);
        batchBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShopDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_desc, "field 'tvShopDesc'", TextView.class);
        // Click-only binding: the activity has no field for this view, so shoppingBgView is the
        // only handle through which its listener is later removed.
        view = Utils.findRequiredView(source, R.id.v_shopping_bg, "method 'onViewClicked'");
        shoppingBgView = view;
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
        // Reading the field into a local allows this.target to be nulled before the fields are
        // cleared, so the binding no longer refers to the activity.
        PickCustomersShopActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-null view fields
        // below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls each activity view field set in the constructor, including the shop-header fields,
        // so these views can be released even while the activity object lives on.
        target.mToolBar = null;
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
        target.ivShopBg = null;
        target.ivShopLogo = null;
        target.tvShopName = null;
        target.tvBatchBuy = null;
        target.tvShopDesc = null;

        // Clearing listeners cuts each view's reference to the activity through the captured
        // target. Every field is non-null here, because a binding is only returned after all ten
        // were assigned.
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
        batchBuyView.setOnClickListener(null);
        batchBuyView = null;
        shoppingBgView.setOnClickListener(null);
        shoppingBgView = null;
    }
}
