/*
 * Binds LoginRegisterActivity's seven view fields from the given root and attaches debouncing
 * click listeners to the get-code and register views, both of which forward to onViewClicked.
 * Those two views are kept here so that unbind can remove their listeners. unbind nulls every
 * field and throws if it is called a second time.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  private LoginRegisterActivity target;

  private View viewRegisterGetCode;

  private View viewRegisterNow;

  @UiThread
  public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target) {
    // Takes the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    // A missing id makes findRequiredView fail with this description instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'mTvRegisterGetCode' and method 'onViewClicked'");
    target.mTvRegisterGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'mTvRegisterGetCode'", TextView.class);
    viewRegisterGetCode = view;
    // The debouncing listener drops a rapid repeat click before onViewClicked sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRegisterMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'mEtRegisterMobile'", EditText.class);
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_now, "field 'mTvRegisterNow' and method 'onViewClicked'");
    target.mTvRegisterNow = Utils.castView(view, R.id.tv_register_now, "field 'mTvRegisterNow'", TextView.class);
    viewRegisterNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip text is bound as a plain field; its link taps come from the span set in initViews,
    // not from a listener here.
    target.mTvRegisterTip = Utils.findRequiredViewAsType(source, R.id.tv_register_tip, "field 'mTvRegisterTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // Guards against a second unbind, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvRegisterGetCode = null;
    target.mEtRegisterMobile = null;
    target.mEtRegisterCode = null;
    target.mTvRegisterNow = null;
    target.mTvRegisterTip = null;

    // Removing the listeners stops the two views from holding the activity after unbinding.
    viewRegisterGetCode.setOnClickListener(null);
    viewRegisterGetCode = null;
    viewRegisterNow.setOnClickListener(null);
    viewRegisterNow = null;
  }
}
