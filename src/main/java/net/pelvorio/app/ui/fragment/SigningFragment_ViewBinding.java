/*
 * Butter Knife binding for SigningFragment: the constructor assigns the title and count text views
 * and attaches a debouncing click listener to each of the four buttons. Every listener calls
 * onViewClicked with the clicked view. The buttons are kept in fields so that unbind can detach
 * their listeners and drop the references, along with the text fields.
 */
package net.pelvorio.app.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import net.pelvorio.app.R;

public class SigningFragment_ViewBinding implements Unbinder {
  private SigningFragment target;

  /**
   * Kept only so unbind can remove the listener set on it; the other three button fields work the
   * same way.
   */
  private View signView;

  private View effectiveSignView;

  private View endSignView;

  private View failureSignView;

  @UiThread
  public SigningFragment_ViewBinding(final SigningFragment target, View source) {
    this.target = target;

    target.mTvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSignOrderNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_sign_order_num, "field 'mTvSignOrderNum'", TextView.class);
    // Reused for each of the four lookups; each listener passes the clicked view, so onViewClicked
    // tells the buttons apart by id.
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
    signView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_effective_sign, "method 'onViewClicked'");
    effectiveSignView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_end_sign, "method 'onViewClicked'");
    endSignView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_failure_sign, "method 'onViewClicked'");
    failureSignView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SigningFragment target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mTvSignOrderNum = null;

    // Detaching the listeners stops taps from reaching a fragment whose text view fields are now
    // null.
    signView.setOnClickListener(null);
    signView = null;
    effectiveSignView.setOnClickListener(null);
    effectiveSignView = null;
    endSignView.setOnClickListener(null);
    endSignView = null;
    failureSignView.setOnClickListener(null);
    failureSignView = null;
  }
}
