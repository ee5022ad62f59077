/*
 * Binds ContractPreviewWebActivity's seven annotated views from its layout and routes clicks on
 * the commit button and the dismiss icon to the activity's two onViewClicked overloads. unbind
 * clears the fields and detaches both listeners, and it may run only once.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class ContractPreviewWebActivity_ViewBinding implements Unbinder {
  private ContractPreviewWebActivity target;

  private View btnCommitView;

  private View ivDismissWebView;

  @UiThread
  public ContractPreviewWebActivity_ViewBinding(ContractPreviewWebActivity target) {
    // Searches the whole window from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractPreviewWebActivity_ViewBinding(final ContractPreviewWebActivity target,
      View source) {
    // Each lookup throws IllegalStateException naming the field when the ID is missing or the view
    // is of another type.
    this.target = target;

    target.mRlAgentLayout = Utils.findRequiredViewAsType(source, R.id.rl_agent_layout, "field 'mRlAgentLayout'", RelativeLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mLlToollbar = Utils.findRequiredViewAsType(source, R.id.ll_toollbar, "field 'mLlToollbar'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dismiss_web, "field 'mIvDismissWeb' and method 'onViewClicked'");
    target.mIvDismissWeb = Utils.castView(view, R.id.iv_dismiss_web, "field 'mIvDismissWeb'", ImageView.class);
    ivDismissWebView = view;
    // The dismiss icon calls the no-argument onViewClicked, which closes the page, while the
    // commit button passes its view to the overload that switches on the ID.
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
    // A second call throws because target is already null; the fields are cleared before the
    // listeners are removed, which releases the views' references to the activity.
    ContractPreviewWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlAgentLayout = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mLlToollbar = null;
    target.mBtnCommit = null;
    target.mIvDismissWeb = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivDismissWebView.setOnClickListener(null);
    ivDismissWebView = null;
  }
}
