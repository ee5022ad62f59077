/*
 * Connects OperationGuideActivity's view fields and its contact-service click to views found by id
 * under a root view, and undoes both in unbind. Unlike the field views, the clickable view is kept
 * in this object, because the activity has no field for it.
 */
package net.pelvorio.app.mine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class OperationGuideActivity_ViewBinding implements Unbinder {
  private OperationGuideActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View contactServiceView;

  @UiThread
  public OperationGuideActivity_ViewBinding(OperationGuideActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationGuideActivity_ViewBinding(final OperationGuideActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRvOperationGuide = Utils.findRequiredViewAsType(source, R.id.rv_operation_guide, "field 'mRvOperationGuide'", RecyclerView.class);
    // Looked up without a type cast; the description names the method, so a missing id reports
    // which click binding failed.
    contactServiceView = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap asks the presenter for
    // customer service only once.
    contactServiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mRvOperationGuide = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
  }
}
