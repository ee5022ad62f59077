/*
 * Fills the activity's title, toolbar and RecyclerView fields from views found by id under the
 * given root, or under the window's decor view by default. No click listeners are attached.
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

public class BankQutoaActivity_ViewBinding implements Unbinder {
  private BankQutoaActivity target;

  @UiThread
  public BankQutoaActivity_ViewBinding(BankQutoaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankQutoaActivity_ViewBinding(BankQutoaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRvBankQutoa = Utils.findRequiredViewAsType(source, R.id.rv_bank_qutoa, "field 'mRvBankQutoa'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankQutoaActivity target = this.target;
    // unbind clears the three fields once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mRvBankQutoa = null;
  }
}
