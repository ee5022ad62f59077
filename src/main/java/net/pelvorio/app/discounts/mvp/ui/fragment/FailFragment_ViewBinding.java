/*
 * Wires a FailFragment to its inflated layout. The constructor finds the message text view and
 * both buttons in the source view and stores the message view on the fragment. Clicks on either
 * button go to the fragment's onViewClicked. unbind undoes all of this and can run only once per
 * binding.
 */
package net.pelvorio.app.discounts.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class FailFragment_ViewBinding implements Unbinder {
  private FailFragment target;

  private View btnAgain;

  private View btnGiveUp;

  @UiThread
  public FailFragment_ViewBinding(final FailFragment target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field if the id is not found under source.
    target.tvFailmsg = Utils.findRequiredViewAsType(source, R.id.tv_failmsg, "field 'tvFailmsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_again, "method 'onViewClicked'");
    btnAgain = view;
    // The debouncing listener drops a second click that arrives before the first one is handled.
    // Both buttons pass the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_give_up, "method 'onViewClicked'");
    btnGiveUp = view;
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
    FailFragment target = this.target;
    // Because target is nulled below, a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFailmsg = null;

    btnAgain.setOnClickListener(null);
    btnAgain = null;
    btnGiveUp.setOnClickListener(null);
    btnGiveUp = null;
  }
}
