/*
 * Binds ApplicationCompletedActivity's title and toolbar fields and forwards clicks on the
 * tv_completed_back view to its no-argument onViewClicked. unbind clears both fields, detaches the
 * listener, and throws if called a second time.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class ApplicationCompletedActivity_ViewBinding implements Unbinder {
  private ApplicationCompletedActivity target;

  private View completedBackView;

  /**
   * Binds against the decor view, so the content view must already be set.
   */
  @UiThread
  public ApplicationCompletedActivity_ViewBinding(ApplicationCompletedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationCompletedActivity_ViewBinding(
      final ApplicationCompletedActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    // This view has a listener but no field, so only a plain required lookup is done and its
    // reference is kept locally.
    view = Utils.findRequiredView(source, R.id.tv_completed_back, "method 'onViewClicked'");
    completedBackView = view;
    // Debounced so repeated taps before the next frame trigger one navigation.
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
    ApplicationCompletedActivity target = this.target;
    // target is null only after a previous unbind, so a repeat call fails loudly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;

    // Detaching the listener drops its reference to the activity.
    completedBackView.setOnClickListener(null);
    completedBackView = null;
  }
}
