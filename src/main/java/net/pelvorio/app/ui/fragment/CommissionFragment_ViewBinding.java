/*
 * Binds CommissionFragment's three text views and sends taps on the signing and signed-order
 * buttons to onViewClicked; unbind clears the fields and removes both listeners.
 */
package net.pelvorio.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CommissionFragment_ViewBinding implements Unbinder {
  private CommissionFragment target;

  /**
   * Kept so unbind can detach the click listener set on this view; buckleOrderView is kept for the
   * same reason.
   */
  private View goSigningView;

  private View buckleOrderView;

  @UiThread
  public CommissionFragment_ViewBinding(final CommissionFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'mTvSignNum'", TextView.class);
    target.mTvBuckleNum = Utils.findRequiredViewAsType(source, R.id.tv_buckle_num, "field 'mTvBuckleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_signing, "method 'onViewClicked'");
    goSigningView = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked tells the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buckle_order, "method 'onViewClicked'");
    buckleOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CommissionFragment target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSignNum = null;
    target.mTvBuckleNum = null;

    // Removing the listeners drops the references they hold to the fragment.
    goSigningView.setOnClickListener(null);
    goSigningView = null;
    buckleOrderView.setOnClickListener(null);
    buckleOrderView = null;
  }
}
