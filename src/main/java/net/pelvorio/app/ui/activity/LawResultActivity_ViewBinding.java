/*
 * Connects LawResultActivity's three view fields to views found by id, either in the activity's
 * decor view or in a given root view. unbind sets those fields back to null.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LawResultActivity_ViewBinding implements Unbinder {
  private LawResultActivity target;

  @UiThread
  public LawResultActivity_ViewBinding(LawResultActivity target) {
    // With no root given, lookups run against the window's decor view, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawResultActivity_ViewBinding(LawResultActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRvLawResult = Utils.findRequiredViewAsType(source, R.id.rv_query_result, "field 'mRvLawResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawResultActivity target = this.target;
    // unbind works only once. target is set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mRvLawResult = null;
  }
}
