/*
 * Finds the activity's title, toolbar, search box and list views by id and writes them into its
 * fields; unbind sets them back to null. The one-argument constructor searches the window's decor
 * view and the other searches any root passed in. Both constructors are marked to run on the UI
 * thread.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import net.pelvorio.app.R;

public class MineProductLibraryActivity_ViewBinding implements Unbinder {
  private MineProductLibraryActivity target;

  @UiThread
  public MineProductLibraryActivity_ViewBinding(MineProductLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineProductLibraryActivity_ViewBinding(MineProductLibraryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, so binding
    // fails immediately instead of leaving a null field.
    target.mTvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineProductLibraryActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
  }
}
