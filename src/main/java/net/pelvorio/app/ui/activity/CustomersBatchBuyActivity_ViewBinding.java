/*
 * Binds the batch-buy customer screen's views to CustomersBatchBuyActivity and routes clicks back
 * to it. The constructor looks up each view by resource id under a root view and assigns it to the
 * activity's fields. It attaches a debouncing click listener to seven clickable views, and each
 * listener calls the activity's onViewClicked with the clicked view. Those seven views are also
 * kept in this object's own fields, so that unbind can later detach their listeners. unbind may
 * run only once, and afterwards the activity's view fields are null.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.oubowu.stickyitemdecoration.StickyHeadContainer;

import net.pelvorio.app.R;

public class CustomersBatchBuyActivity_ViewBinding implements Unbinder {
  private CustomersBatchBuyActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, because unbind needs them to
   * remove listeners after it has cleared the activity's references. The iv_filter view is held
   * only here.
   */
  private View checkBoxFootView;

  private View tvSelect100View;

  private View btnCommitView;

  private View ivRefreshView;

  private View tvFilterConfirmView;

  private View tvResetView;

  private View ivFilterView;

  @UiThread
  public CustomersBatchBuyActivity_ViewBinding(CustomersBatchBuyActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomersBatchBuyActivity_ViewBinding(
          final CustomersBatchBuyActivity target,
          View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type. A layout change that drops one of these ids therefore fails at
    // construction, not later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rvMineCustomer = Utils.findRequiredViewAsType(source, R.id.rv_mine_customer, "field 'rvMineCustomer'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.shcHeader = Utils.findRequiredViewAsType(source, R.id.shc_header, "field 'shcHeader'", StickyHeadContainer.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    // Clickable views are found untyped first, so that one View can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.checkBox_foot, "field 'checkBoxFoot' and method 'onViewClicked'");
    target.checkBoxFoot = Utils.castView(view, R.id.checkBox_foot, "field 'checkBoxFoot'", CheckBox.class);
    checkBoxFootView = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one has been
    // accepted, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, so the activity must tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select100, "field 'tvSelect100' and method 'onViewClicked'");
    target.tvSelect100 = Utils.castView(view, R.id.tv_select100, "field 'tvSelect100'", TextView.class);
    tvSelect100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'tvCountTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClFilter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'mClFilter'", ConstraintLayout.class);
    target.mTvTitleFilter = Utils.findRequiredViewAsType(source, R.id.tv_title_filter, "field 'mTvTitleFilter'", TextView.class);
    target.mToolBarFilter = Utils.findRequiredViewAsType(source, R.id.tool_bar_filter, "field 'mToolBarFilter'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_confirm, "field 'mTvFilterConfirm' and method 'onViewClicked'");
    target.mTvFilterConfirm = Utils.castView(view, R.id.tv_filter_confirm, "field 'mTvFilterConfirm'", TextView.class);
    tvFilterConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_filter gets a click handler but no activity field, so it is reachable only through the
    // view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomersBatchBuyActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.rvMineCustomer = null;
    target.checkBox = null;
    target.tvGroupNum = null;
    target.shcHeader = null;
    target.tvCustomerName = null;
    target.checkBoxFoot = null;
    target.tvSelect100 = null;
    target.tvCountTitle = null;
    target.tvCount = null;
    target.btnCommit = null;
    target.ivRefresh = null;
    target.mClFilter = null;
    target.mTvTitleFilter = null;
    target.mToolBarFilter = null;
    target.mTvFilterConfirm = null;
    target.mRvFilter = null;
    target.mTvReset = null;

    // Listeners are removed through the views held here rather than through the activity fields,
    // which are already null at this point. This drops the listeners' references to the activity.
    checkBoxFootView.setOnClickListener(null);
    checkBoxFootView = null;
    tvSelect100View.setOnClickListener(null);
    tvSelect100View = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    tvFilterConfirmView.setOnClickListener(null);
    tvFilterConfirmView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
  }
}
