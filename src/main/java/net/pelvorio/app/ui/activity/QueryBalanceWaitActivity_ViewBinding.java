/*
 * Wires the waiting activity's title, skip, GIF and hint views by looking each up by id under the
 * root and type-checking it into the activity's field. The skip view also gets a debouncing
 * listener that calls the activity's no-argument onViewClicked. The skip view is kept here so
 * unbind can remove that listener, and unbind may run only once.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class QueryBalanceWaitActivity_ViewBinding implements Unbinder {
  private QueryBalanceWaitActivity target;

  /**
   * Kept only so unbind can detach the listener, which captures target.
   */
  private View jumpView;

  @UiThread
  public QueryBalanceWaitActivity_ViewBinding(QueryBalanceWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryBalanceWaitActivity_ViewBinding(final QueryBalanceWaitActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_jump, "field 'mTvJump' and method 'onViewClicked'");
    target.mTvJump = Utils.castView(view, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryBalanceWaitActivity target = this.target;
    // A second unbind throws here, before jumpView is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvJump = null;
    target.mIvGif = null;
    target.tvHint = null;

    // Removing the listener stops the view from keeping the activity reachable after unbind.
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
