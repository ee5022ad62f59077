/*
 * Fills the activity's view fields from the layout and routes clicks on the send, voice check and
 * customer service views to onViewClicked. The constructor looks up each view by id, and every
 * lookup is required to succeed. unbind() then nulls the fields and detaches the listeners, and it
 * may run once per binding.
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

public class LssueContractActivity_ViewBinding implements Unbinder {
  private LssueContractActivity target;

  /**
   * These three views are kept only so unbind() can remove their click listeners.
   */
  private View viewCustomerService;

  private View viewSendContract;

  private View viewVoiceCheck;

  @UiThread public LssueContractActivity_ViewBinding(LssueContractActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public LssueContractActivity_ViewBinding(final LssueContractActivity target,
      final View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing or the view has another type.
    // The quoted description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvContractStatus = Utils.findRequiredViewAsType(source,
                                     R.id.tv_contract_status,
                                     "field 'mTvContractStatus'",
                                     TextView.class);
    target.mTvContractTips = Utils.findRequiredViewAsType(source,
                                   R.id.tv_contract_tips,
                                   "field 'mTvContractTips'",
                                   TextView.class);
    target.mTvContractAgreement = Utils.findRequiredViewAsType(source,
                                        R.id.tv_contract_agreement,
                                        "field 'mTvContractAgreement'",
                                        TextView.class);
    // The view is found first as a plain View so that the same instance can be cast into the field
    // and also given the listener.
    view = Utils
        .findRequiredView(source,
           R.id.tv_send_contract,
           "field 'mTvSendContract' and method 'onViewClicked'");
    target.mTvSendContract = Utils
        .castView(view, R.id.tv_send_contract, "field 'mTvSendContract'", TextView.class);
    viewSendContract = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils
        .findRequiredView(source,
           R.id.tv_voice_check,
           "field 'mTvVoiceCheck' and method 'onViewClicked'");
    target.mTvVoiceCheck = Utils
        .castView(view, R.id.tv_voice_check, "field 'mTvVoiceCheck'", TextView.class);
    viewVoiceCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    target.mIvContract = Utils
        .findRequiredViewAsType(source, R.id.iv_contract, "field 'mIvContract'", ImageView.class);
    view = Utils
        .findRequiredView(source,
           R.id.iv_customer_service,
           "field 'mIvCustomerService' and method 'onViewClicked'");
    target.mIvCustomerService = Utils
        .castView(view, R.id.iv_customer_service, "field 'mIvCustomerService'", ImageView.class);
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    LssueContractActivity target = this.target;
    // A second call fails here because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvContractStatus = null;
    target.mTvContractTips = null;
    target.mTvContractAgreement = null;
    target.mTvSendContract = null;
    target.mTvVoiceCheck = null;
    target.mTvMinute = null;
    target.mTvSecond = null;
    target.mIvContract = null;
    target.mIvCustomerService = null;

    // Removing the listeners stops the views from keeping the activity alive through these
    // anonymous classes.
    viewSendContract.setOnClickListener(null);
    viewSendContract = null;
    viewVoiceCheck.setOnClickListener(null);
    viewVoiceCheck = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
  }
}
