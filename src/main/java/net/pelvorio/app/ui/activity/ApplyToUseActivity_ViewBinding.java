/*
 * Connects the activity's fields to views found by id and sends clicks on the login link, code
 * view and submit view to onViewClicked. unbind undoes both and can run only once.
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

public class ApplyToUseActivity_ViewBinding implements Unbinder {
  private ApplyToUseActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View toLoginView;
  private View getCodeView;
  private View applyView;

  @UiThread
  public ApplyToUseActivity_ViewBinding(ApplyToUseActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyToUseActivity_ViewBinding(final ApplyToUseActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method. castView then checks the view's type.
    View view = Utils.findRequiredView(source, R.id.to_login_text, "field 'mToLoginText' and method 'onViewClicked'");
    target.mToLoginText = Utils.castView(view, R.id.to_login_text, "field 'mToLoginText'", TextView.class);
    toLoginView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mInputUserNameText = Utils.findRequiredViewAsType(source, R.id.input_userName_text, "field 'mInputUserNameText'", EditText.class);
    target.mInputPhoneNumText = Utils.findRequiredViewAsType(source, R.id.input_phoneNum_text, "field 'mInputPhoneNumText'", EditText.class);
    target.mInputVCodeText = Utils.findRequiredViewAsType(source, R.id.input_vCode_text, "field 'mInputVCodeText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verificationCode_text, "field 'mGetVerificationCodeText' and method 'onViewClicked'");
    target.mGetVerificationCodeText = Utils.castView(view, R.id.get_verificationCode_text, "field 'mGetVerificationCodeText'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_use_login, "field 'mApplyUseLogin' and method 'onViewClicked'");
    target.mApplyUseLogin = Utils.castView(view, R.id.apply_use_login, "field 'mApplyUseLogin'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyToUseActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToLoginText = null;
    target.mInputUserNameText = null;
    target.mInputPhoneNumText = null;
    target.mInputVCodeText = null;
    target.mGetVerificationCodeText = null;
    target.mApplyUseLogin = null;
    target.mTvTitle = null;

    // Clearing the listeners releases the anonymous listeners, each of which holds a reference to
    // the activity.
    toLoginView.setOnClickListener(null);
    toLoginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
