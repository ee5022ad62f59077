/*
 * Looks up ContractTransferActivity's views by id, assigns them to its fields, and routes taps on
 * the send and back-home views to onViewClicked. A missing view or a view of the wrong type makes
 * the lookup throw. The target and both clickable views are kept so unbind can clear the fields
 * and detach the listeners, and unbind is allowed once only.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class ContractTransferActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses it to tell a first call from a repeat.
   */
  private ContractTransferActivity target;

  /**
   * Kept so unbind can remove the listener it sets.
   */
  private View viewSendContract;

  private View viewBackHome;

  @UiThread
  public ContractTransferActivity_ViewBinding(ContractTransferActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractTransferActivity_ViewBinding(final ContractTransferActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'mTvContractStatus'", TextView.class);
    target.mTvContractTips = Utils.findRequiredViewAsType(source, R.id.tv_contract_tips, "field 'mTvContractTips'", TextView.class);
    target.mTvContractAgreement = Utils.findRequiredViewAsType(source, R.id.tv_contract_agreement, "field 'mTvContractAgreement'", TextView.class);
    // The view is fetched untyped and then cast, because the same View also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_send_contract, "field 'mTvSendContract' and method 'onViewClicked'");
    target.mTvSendContract = Utils.castView(view, R.id.tv_send_contract, "field 'mTvSendContract'", TextView.class);
    viewSendContract = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap on send
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    target.mIvContract = Utils.findRequiredViewAsType(source, R.id.iv_contract, "field 'mIvContract'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'mTvBackHome' and method 'onViewClicked'");
    target.mTvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'mTvBackHome'", TextView.class);
    viewBackHome = view;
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
    ContractTransferActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvContractStatus = null;
    target.mTvContractTips = null;
    target.mTvContractAgreement = null;
    target.mTvSendContract = null;
    target.mTvMinute = null;
    target.mTvSecond = null;
    target.mIvContract = null;
    target.mTvBackHome = null;

    // Detaching the listeners drops their references to the activity.
    viewSendContract.setOnClickListener(null);
    viewSendContract = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
  }
}
