/*
 * Connects SubmitResultActivity's annotated fields and its click handler to views found under a
 * root view, and undoes this in unbind. The constructor looks up each required view by id, casts
 * it to the field's type and assigns it directly to the target. The two clickable views also get a
 * listener that forwards to onViewClicked. The target and those two views are kept so that unbind
 * can clear the fields and detach the listeners.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class SubmitResultActivity_ViewBinding implements Unbinder {
  private SubmitResultActivity target;

  private View resultBackView;

  private View reviseView;

  @UiThread
  public SubmitResultActivity_ViewBinding(SubmitResultActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitResultActivity_ViewBinding(final SubmitResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all nine views.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mIvResultState = Utils.findRequiredViewAsType(source, R.id.iv_result_state, "field 'mIvResultState'", ImageView.class);
    target.mTvResultState = Utils.findRequiredViewAsType(source, R.id.tv_result_state, "field 'mTvResultState'", TextView.class);
    target.mTvResultTips = Utils.findRequiredViewAsType(source, R.id.tv_result_tips, "field 'mTvResultTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_result_back, "field 'mTvResultBack' and method 'onViewClicked'");
    target.mTvResultBack = Utils.castView(view, R.id.tv_result_back, "field 'mTvResultBack'", TextView.class);
    resultBackView = view;
    // The debouncing listener drops clicks that arrive back to back, so a rapid double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_revise, "field 'mTvRevise' and method 'onViewClicked'");
    target.mTvRevise = Utils.castView(view, R.id.tv_revise, "field 'mTvRevise'", TextView.class);
    reviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvFailureTitle = Utils.findRequiredViewAsType(source, R.id.tv_failure_title, "field 'mTvFailureTitle'", TextView.class);
    target.mTvFailureContent = Utils.findRequiredViewAsType(source, R.id.tv_failure_content, "field 'mTvFailureContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitResultActivity target = this.target;
    // Because the first call nulls target, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIvResultState = null;
    target.mTvResultState = null;
    target.mTvResultTips = null;
    target.mTvResultBack = null;
    target.mTvRevise = null;
    target.mTvFailureTitle = null;
    target.mTvFailureContent = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    resultBackView.setOnClickListener(null);
    resultBackView = null;
    reviseView.setOnClickListener(null);
    reviseView = null;
  }
}
