/*
 * Binds SpareChannelAuthSendSmsDialog's four view fields from a root view and routes clicks on
 * tv_get_code, tv_cancle and tv_confirm to its onViewClicked. The dialog calls
 * ButterKnife.bind(this) from initView, so this runs after setContentView; unbind clears the
 * fields and listeners once.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class SpareChannelAuthSendSmsDialog_ViewBinding implements Unbinder {
  private SpareChannelAuthSendSmsDialog target;

  private View tvGetCodeView;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public SpareChannelAuthSendSmsDialog_ViewBinding(SpareChannelAuthSendSmsDialog target) {
    // Searches from the window's decor view, so a missing id throws IllegalStateException naming
    // the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpareChannelAuthSendSmsDialog_ViewBinding(final SpareChannelAuthSendSmsDialog target,
      View source) {
    this.target = target;

    View view;
    target.mTvCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_code_tips, "field 'mTvCodeTips'", TextView.class);
    // No cast is made because the field is declared as plain View.
    target.mVCodeBackground = Utils.findRequiredView(source, R.id.v_code_background, "field 'mVCodeBackground'");
    target.mEtBalanceCode = Utils.findRequiredViewAsType(source, R.id.et_balance_code, "field 'mEtBalanceCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Each listener is a debouncing one, so a fast double tap on get code sends a single presenter
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Cancel and confirm have no fields; their views are kept only so unbind can detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    SpareChannelAuthSendSmsDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCodeTips = null;
    target.mVCodeBackground = null;
    target.mEtBalanceCode = null;
    target.mTvGetCode = null;

    // Removing listeners stops late clicks from calling onViewClicked on a dialog whose fields are
    // now null.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
