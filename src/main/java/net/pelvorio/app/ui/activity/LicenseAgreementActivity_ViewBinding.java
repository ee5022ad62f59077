/*
 * Connects LicenseAgreementActivity's title and toolbar fields to views found by id, in the decor
 * view or in a given root. unbind clears them.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LicenseAgreementActivity_ViewBinding implements Unbinder {
  private LicenseAgreementActivity target;

  @UiThread
  public LicenseAgreementActivity_ViewBinding(LicenseAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicenseAgreementActivity_ViewBinding(LicenseAgreementActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the view is missing or has another
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseAgreementActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
  }
}
