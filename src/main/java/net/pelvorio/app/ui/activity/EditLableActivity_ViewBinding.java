/*
 * Binds EditLableActivity's title, toolbar, label list and confirm text to its fields. Confirm
 * clicks go through a debouncing listener to the no-argument onViewClicked. unbind clears those
 * fields, detaches the listener, and may be called only once.
 */
package net.pelvorio.app.ui.activity;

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

public class EditLableActivity_ViewBinding implements Unbinder {
  private EditLableActivity target;

  private View confirmView;

  @UiThread
  public EditLableActivity_ViewBinding(EditLableActivity target) {
    // Looks up views under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLableActivity_ViewBinding(final EditLableActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRvEditLable = Utils.findRequiredViewAsType(source, R.id.rv_edit_lable, "field 'mRvEditLable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_lable_confirm, "field 'mTvEditLableConfirm' and method 'onViewClicked'");
    target.mTvEditLableConfirm = Utils.castView(view, R.id.tv_edit_lable_confirm, "field 'mTvEditLableConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onViewClicked without the clicked view, because the activity's method takes no
        // argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLableActivity target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mRvEditLable = null;
    target.mTvEditLableConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
