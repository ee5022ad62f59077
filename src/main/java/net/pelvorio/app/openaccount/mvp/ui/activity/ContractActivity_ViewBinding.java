/*
 * Binds ContractActivity's title, toolbar, agreement text and send view, and routes debounced
 * clicks on the send view to onViewClicked, which requests the contract again. unbind clears all
 * four fields, detaches the listener, and throws if the binding was already cleared.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  private View sendContractView;

  /**
   * Uses the decor view as the lookup root, so setContentView must have run before binding.
   */
  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view class throws at bind time, naming the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvOpenAccountContract = Utils.findRequiredViewAsType(source, R.id.tv_open_account_contract, "field 'mTvOpenAccountContract'", TextView.class);
    // Looked up once and then cast, because the same view is stored as a field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_send_contract, "field 'mTvSendContract' and method 'onViewClicked'");
    target.mTvSendContract = Utils.castView(view, R.id.tv_send_contract, "field 'mTvSendContract'", TextView.class);
    sendContractView = view;
    // Debouncing stops rapid repeat taps from sending the contract request twice within one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractActivity target = this.target;
    // A repeat unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvOpenAccountContract = null;
    target.mTvSendContract = null;

    // Removing the listener drops its reference to the activity along with the cleared fields.
    sendContractView.setOnClickListener(null);
    sendContractView = null;
  }
}
