/*
 * Looks up the activity's title, toolbar and list views by id and stores them in its fields, then
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any root passed in.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import net.pelvorio.app.R;

public class MineIncomingActivity_ViewBinding implements Unbinder {
  private MineIncomingActivity target;

  @UiThread
  public MineIncomingActivity_ViewBinding(MineIncomingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIncomingActivity_ViewBinding(MineIncomingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails here at bind time.
    target.mTvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRvMineIncoming = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_mine_incoming, "field 'mRvMineIncoming'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIncomingActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mRvMineIncoming = null;
  }
}
