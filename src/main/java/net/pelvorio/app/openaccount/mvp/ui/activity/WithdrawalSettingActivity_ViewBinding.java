/*
 * Wires WithdrawalSettingActivity to its layout. Each annotated field is looked up by id in the
 * given root view, and the area text, area row and next view get click listeners that forward to
 * onViewClicked. A missing view or a wrong type makes the lookup throw instead of leaving a null
 * field. The three clickable views are kept so unbind can detach their listeners. unbind clears
 * the activity's fields, and calling it twice throws.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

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

public class WithdrawalSettingActivity_ViewBinding implements Unbinder {

  private WithdrawalSettingActivity target;
  private View                      areaView;
  private View                      nextView;
  private View                      areaLayoutView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  @UiThread public WithdrawalSettingActivity_ViewBinding(WithdrawalSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalSettingActivity_ViewBinding(final WithdrawalSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'mEtBankCard'", EditText.class);
    target.mEtOpenAccountName = Utils.findRequiredViewAsType(source, R.id.et_open_account_name, "field 'mEtOpenAccountName'", EditText.class);
    target.mEtBankMobile = Utils.findRequiredViewAsType(source, R.id.tv_bank_mobile, "field 'mEtBankMobile'", EditText.class);
    // The area text is both a field and a click target, so it is found as a plain view, then cast,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_open_account_area, "field 'mTvOpenAccountArea' and method 'onViewClicked'");
    target.mTvOpenAccountArea = Utils.castView(view, R.id.tv_open_account_area, "field 'mTvOpenAccountArea'", TextView.class);
    areaView = view;
    // Debouncing drops a second tap that lands before the first has been handled, so a double tap
    // does not open the picker twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtBusinessHall = Utils.findRequiredViewAsType(source, R.id.et_business_hall, "field 'mEtBusinessHall'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_setting_next, "field 'mTvWithdrawalSettingNext' and method 'onViewClicked'");
    target.mTvWithdrawalSettingNext = Utils.castView(view, R.id.tv_withdrawal_setting_next, "field 'mTvWithdrawalSettingNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The area row has no field, only a click listener, and it is kept so unbind can remove that
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_open_account_area, "method 'onViewClicked'");
    areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    WithdrawalSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail with the exception above rather than
    // touching views that are already cleared.
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mEtBankCard = null;
    target.mEtOpenAccountName = null;
    target.mEtBankMobile = null;
    target.mTvOpenAccountArea = null;
    target.mEtBusinessHall = null;
    target.mTvWithdrawalSettingNext = null;

    areaView.setOnClickListener(null);
    areaView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
  }
}
