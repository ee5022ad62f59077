/*
 * Connects SignGuideDialog's fields and click handling to views looked up from a root view, then
 * undoes that on unbind. The constructor finds each required view by id and stores it into the
 * dialog's field. For tv_next, iv_left and iv_reght it also installs a debouncing listener that
 * forwards to onViewClicked, while iv_guide is only stored. unbind clears the dialog's fields,
 * detaches those listeners and can run once per binding.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class SignGuideDialog_ViewBinding implements Unbinder {
  private SignGuideDialog target;

  private View tvNextView;

  private View ivLeftView;

  private View ivRightView;

  @UiThread
  public SignGuideDialog_ViewBinding(SignGuideDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignGuideDialog_ViewBinding(final SignGuideDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // Debouncing drops a repeat click delivered before the main thread re-enables clicks, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reght, "field 'mIvReght' and method 'onViewClicked'");
    target.mIvReght = Utils.castView(view, R.id.iv_reght, "field 'mIvReght'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignGuideDialog target = this.target;
    // Nulling target first makes a second unbind throw here instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNext = null;
    target.mIvLeft = null;
    target.mIvReght = null;
    target.mIvGuide = null;

    // The stored view references exist only so their listeners can be removed, after which these
    // views no longer lead back to the dialog through a listener.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
