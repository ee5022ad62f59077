/*
 * Looks up every view of the SignOrderInfoActivity screen in a root view and stores each one in
 * the matching activity field. Four of them (the head back image, the toolbar back image, the
 * extension text and the buckle text) are also set to forward clicks to the activity's
 * onViewClicked. The constructor does all the binding at once. unbind reverses it by nulling the
 * same fields and detaching those four listeners, and it can succeed only once per instance.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.pelvorio.app.R;

public class SignOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it, and unbind clears it to null, which is how
   * unbind detects a repeated call.
   */
  private SignOrderInfoActivity target;

  /**
   * The four clickable views are kept here because unbind removes their listeners after it has
   * already nulled the activity's own fields.
   */
  private View orderBuckleView;

  private View orderExtensionView;

  private View orderHeadBackView;

  private View toolbarBackView;

  @UiThread
  public SignOrderInfoActivity_ViewBinding(SignOrderInfoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window. The
    // layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignOrderInfoActivity_ViewBinding(final SignOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException if the id is absent or the view has the
    // wrong type. The quoted text names the field in that error.
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
    target.mTvBuckleAmount = Utils.findRequiredViewAsType(source, R.id.tv_buckle_amount, "field 'mTvBuckleAmount'", TextView.class);
    target.mTvBuckleTime = Utils.findRequiredViewAsType(source, R.id.tv_buckle_time, "field 'mTvBuckleTime'", TextView.class);
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'mTvBankNum'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbarOrder = Utils.findRequiredViewAsType(source, R.id.appbar_order, "field 'mAppbarOrder'", AppBarLayout.class);
    // For clickable views, the lookup and the cast are done separately so the untyped view can be
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_order_head_back, "field 'mIvOrderHeadBack' and method 'onViewClicked'");
    target.mIvOrderHeadBack = Utils.castView(view, R.id.iv_order_head_back, "field 'mIvOrderHeadBack'", ImageView.class);
    orderHeadBackView = view;
    // Clicks go through a debouncing listener, so taps that follow each other closely may be
    // ignored. All four clickable views share the one onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener holds the final target parameter rather than this.target, so clicks reach
        // the activity until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'mIvToolbarBack' and method 'onViewClicked'");
    target.mIvToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'mIvToolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClOrderInfoHead = Utils.findRequiredViewAsType(source, R.id.cl_order_info_head, "field 'mClOrderInfoHead'", ConstraintLayout.class);
    target.mClOrderInfo = Utils.findRequiredViewAsType(source, R.id.cl_order_info, "field 'mClOrderInfo'", ConstraintLayout.class);
    target.mTvOrderIdcard = Utils.findRequiredViewAsType(source, R.id.tv_order_idcard, "field 'mTvOrderIdcard'", TextView.class);
    target.mTvOrderReserveMobile = Utils.findRequiredViewAsType(source, R.id.tv_order_reserve_mobile, "field 'mTvOrderReserveMobile'", TextView.class);
    target.mTvOrderBuckleType = Utils.findRequiredViewAsType(source, R.id.tv_order_buckle_type, "field 'mTvOrderBuckleType'", TextView.class);
    target.mTvOrderStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'mTvOrderStartTime'", TextView.class);
    target.mTvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'mTvOrderEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_extension, "field 'mTvOrderExtension' and method 'onViewClicked'");
    target.mTvOrderExtension = Utils.castView(view, R.id.tv_order_extension, "field 'mTvOrderExtension'", TextView.class);
    orderExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_buckle, "field 'mTvOrderBuckle' and method 'onViewClicked'");
    target.mTvOrderBuckle = Utils.castView(view, R.id.tv_order_buckle, "field 'mTvOrderBuckle'", TextView.class);
    orderBuckleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last field bound. unbind nulls the same fields, so any field added here needs a matching
    // null assignment there.
    target.mTvStopBuckleHead = Utils.findRequiredViewAsType(source, R.id.tv_stop_buckle_head, "field 'mTvStopBuckleHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignOrderInfoActivity target = this.target;
    // Checked first, so a second unbind fails at once instead of reaching the already-null view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the activity no longer references its views, and any use of
    // them after unbind throws a NullPointerException.
    target.mTvOrderTitle = null;
    target.mTvBuckleAmount = null;
    target.mTvBuckleTime = null;
    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mTvRealName = null;
    target.mTvBankNum = null;
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mCollapsingToolbar = null;
    target.mAppbarOrder = null;
    target.mIvOrderHeadBack = null;
    target.mIvToolbarBack = null;
    target.mClOrderInfoHead = null;
    target.mClOrderInfo = null;
    target.mTvOrderIdcard = null;
    target.mTvOrderReserveMobile = null;
    target.mTvOrderBuckleType = null;
    target.mTvOrderStartTime = null;
    target.mTvOrderEndTime = null;
    target.mTvOrderExtension = null;
    target.mTvOrderBuckle = null;
    target.mTvStopBuckleHead = null;

    // Removing each listener drops the activity reference the anonymous listener captured. Each
    // kept view is then nulled, so the binding holds no views.
    orderHeadBackView.setOnClickListener(null);
    orderHeadBackView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    orderBuckleView.setOnClickListener(null);
    orderBuckleView = null;
    orderExtensionView.setOnClickListener(null);
    orderExtensionView = null;
  }
}
