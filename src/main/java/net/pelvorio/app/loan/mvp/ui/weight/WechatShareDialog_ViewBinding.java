/*
 * Hooks the share dialog's cancel view to onViewClicked through a debouncing listener and removes
 * that listener on unbind. The cancel view must exist in the dialog's layout, or the constructor
 * throws.
 */
package net.pelvorio.app.loan.mvp.ui.weight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class WechatShareDialog_ViewBinding implements Unbinder {
  private WechatShareDialog target;

  private View cancelView;

  @UiThread
  public WechatShareDialog_ViewBinding(WechatShareDialog target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatShareDialog_ViewBinding(final WechatShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_wechat_cancle, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target on the first call makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
