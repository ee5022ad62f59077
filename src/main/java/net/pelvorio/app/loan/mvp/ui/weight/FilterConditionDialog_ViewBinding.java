/*
 * Connects FilterConditionDialog's annotated fields and click handler to views in its window, and
 * disconnects them on unbind. The constructor finds the reset and confirm text views and the
 * recycler view, throwing if any is missing or of the wrong type. It sends clicks on both buttons
 * to onViewClicked through debouncing listeners. unbind clears the dialog's fields and both
 * listeners and may run only once.
 */
package net.pelvorio.app.loan.mvp.ui.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class FilterConditionDialog_ViewBinding implements Unbinder {
  private FilterConditionDialog target;

  /**
   * Kept so unbind can detach the listener after the dialog's field is cleared.
   */
  private View resetView;

  private View confirmView;

  @UiThread
  public FilterConditionDialog_ViewBinding(FilterConditionDialog target) {
    // Searches the dialog window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterConditionDialog_ViewBinding(final FilterConditionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    resetView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvFilterCondition = Utils.findRequiredViewAsType(source, R.id.rv_filter_condition, "field 'mRvFilterCondition'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterConditionDialog target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReset = null;
    target.mTvConfirm = null;
    target.mRvFilterCondition = null;

    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
