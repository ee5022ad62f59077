/*
 * Binds LoginActivity's views and clicks: the constructor finds each required view in the given
 * root, casts it into the activity's field and, on the four clickable views, installs a debouncing
 * listener that forwards to onViewClicked. The clickable views are also held here so that unbind
 * can detach their listeners. unbind clears the activity's fields and the listeners, and it may
 * run only once.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewGetVerificationCode;

  private View viewLoginBut;

  private View viewRegister;

  private View viewToApplyUse;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so a layout lacking
    // any of these ids stops binding.
    view = Utils.findRequiredView(source, R.id.get_verificationCode_text, "field 'mGetVerificationCodeText' and method 'onViewClicked'");
    target.mGetVerificationCodeText = Utils.castView(view, R.id.get_verificationCode_text, "field 'mGetVerificationCodeText'", TextView.class);
    viewGetVerificationCode = view;
    // The debouncing listener drops a rapid repeat click before it is forwarded to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInputUserPhoneText = Utils.findRequiredViewAsType(source, R.id.input_userPhone_text, "field 'mInputUserPhoneText'", EditText.class);
    target.mInputVCodeText = Utils.findRequiredViewAsType(source, R.id.input_vCode_text, "field 'mInputVCodeText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.to_apply_use, "field 'mToApplyUse' and method 'onViewClicked'");
    target.mToApplyUse = Utils.castView(view, R.id.to_apply_use, "field 'mToApplyUse'", TextView.class);
    viewToApplyUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_but, "field 'mLoginBut' and method 'onViewClicked'");
    target.mLoginBut = Utils.castView(view, R.id.login_but, "field 'mLoginBut'", TextView.class);
    viewLoginBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The register text has no field in the activity, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetVerificationCodeText = null;
    target.mInputUserPhoneText = null;
    target.mInputVCodeText = null;
    target.mToApplyUse = null;
    target.mLoginBut = null;
    target.mTvTitle = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewToApplyUse.setOnClickListener(null);
    viewToApplyUse = null;
    viewLoginBut.setOnClickListener(null);
    viewLoginBut = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
