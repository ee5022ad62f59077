/*
 * Looks up CreditCardActivity's five views by id from the decor view and assigns them to its
 * fields; a missing view or a view of the wrong type makes the lookup throw. unbind clears those
 * fields and may be called once only.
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

import com.google.android.material.appbar.AppBarLayout;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.BannerLayout;

public class CreditCardActivity_ViewBinding implements Unbinder {
  private CreditCardActivity target;

  @UiThread
  public CreditCardActivity_ViewBinding(CreditCardActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardActivity_ViewBinding(CreditCardActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
    target.mAppbarCreditCard = Utils.findRequiredViewAsType(source, R.id.appbar_credit_card, "field 'mAppbarCreditCard'", AppBarLayout.class);
    target.mRvCreditCard = Utils.findRequiredViewAsType(source, R.id.rv_credit_card, "field 'mRvCreditCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mBanner = null;
    target.mAppbarCreditCard = null;
    target.mRvCreditCard = null;
  }
}
