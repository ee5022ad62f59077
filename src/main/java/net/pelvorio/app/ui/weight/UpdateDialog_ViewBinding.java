/*
 * Binds UpdateDialog's seven view fields from a root view and routes clicks on tv_update_cancle,
 * tv_update and tv_hava_to_update to onViewClicked, where the two update ids share one branch.
 * Views are bound in the order of the lookups below. unbind reverses the work once, clearing every
 * field and removing the three listeners.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View tvUpdateCancelView;

  private View tvUpdateView;

  private View tvHavaToUpdateView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Uses the decor view as the root, so binding must follow setContentView, as initView does;
    // any missing id throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_update_cancle, "field 'mTvDialogCancle' and method 'onViewClicked'");
    target.mTvDialogCancle = Utils.castView(view, R.id.tv_update_cancle, "field 'mTvDialogCancle'", TextView.class);
    tvUpdateCancelView = view;
    // The debouncing listener ignores a repeat tap before the main thread re-enables clicks, which
    // keeps one tap from starting two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views without a click handler are found and cast in one call; a view of the wrong class
    // throws IllegalStateException.
    target.mRvUpdate = Utils.findRequiredViewAsType(source, R.id.rv_update, "field 'mRvUpdate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onViewClicked'");
    target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvUpdateVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvUpdateVersion'", TextView.class);
    target.mClUpdate = Utils.findRequiredViewAsType(source, R.id.cl_update, "field 'mClUpdate'", ConstraintLayout.class);
    target.mLine2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'mLine2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hava_to_update, "field 'mTvHavaToUpdate' and method 'onViewClicked'");
    target.mTvHavaToUpdate = Utils.castView(view, R.id.tv_hava_to_update, "field 'mTvHavaToUpdate'", TextView.class);
    tvHavaToUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // target is cleared first, so calling unbind twice throws rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogCancle = null;
    target.mRvUpdate = null;
    target.mTvUpdate = null;
    target.mTvUpdateVersion = null;
    target.mClUpdate = null;
    target.mLine2 = null;
    target.mTvHavaToUpdate = null;

    // Listeners are detached after the fields are nulled; otherwise a late click would reach
    // onViewClicked with null views.
    tvUpdateCancelView.setOnClickListener(null);
    tvUpdateCancelView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvHavaToUpdateView.setOnClickListener(null);
    tvHavaToUpdateView = null;
  }
}
