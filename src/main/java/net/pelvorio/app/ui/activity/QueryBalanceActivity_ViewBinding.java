/*
 * Binds the query-balance layout into QueryBalanceActivity's fields and sends clicks on four views
 * to its onViewClicked. The two-argument constructor does all lookups against a root view; the
 * one-argument form uses the window's decor view. Clickable views are also kept here so unbind can
 * detach their listeners, and unbind clears every field it set.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class QueryBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees that and throws.
   */
  private QueryBalanceActivity target;

  /**
   * Kept only so unbind can remove the click listeners, including those on views that have no
   * field in the activity.
   */
  private View tvGoBuckleView;

  private View tvBalanceSubmitView;

  private View tvAgreementView;

  private View tvQueryHistoryView;

  @UiThread
  public QueryBalanceActivity_ViewBinding(QueryBalanceActivity target) {
    // Uses the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryBalanceActivity_ViewBinding(final QueryBalanceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type, rather than leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mCbAuthorized = Utils.findRequiredViewAsType(source, R.id.cb_authorized, "field 'mCbAuthorized'", CheckBox.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'mTvBankNum'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvQueryBalanceTime = Utils.findRequiredViewAsType(source, R.id.tv_query_balance_time, "field 'mTvQueryBalanceTime'", TextView.class);
    target.mTvPwdType = Utils.findRequiredViewAsType(source, R.id.tv_pwd_type, "field 'mTvPwdType'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mEtPwd'", EditText.class);
    // Views that are both fields and click targets are found once, then cast for the field;
    // tv_agreement and tv_query_history below are click targets only.
    view = Utils.findRequiredView(source, R.id.tv_go_buckle, "field 'mTvGoBuckle' and method 'onViewClicked'");
    target.mTvGoBuckle = Utils.castView(view, R.id.tv_go_buckle, "field 'mTvGoBuckle'", TextView.class);
    tvGoBuckleView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_submit, "field 'mTvBalanceSubmit' and method 'onViewClicked'");
    target.mTvBalanceSubmit = Utils.castView(view, R.id.tv_balance_submit, "field 'mTvBalanceSubmit'", TextView.class);
    tvBalanceSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvQueryTips = Utils.findRequiredViewAsType(source, R.id.tv_query_tips, "field 'mTvQueryTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query_history, "method 'onViewClicked'");
    tvQueryHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once the activity is done with its views; afterwards its view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    QueryBalanceActivity target = this.target;
    // Unbinding twice is a usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views from the activity, and clearing the listeners below
    // releases the anonymous classes that hold target.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mCbAuthorized = null;
    target.mTvPrice = null;
    target.mTvBankName = null;
    target.mIvBankLogo = null;
    target.mTvRealName = null;
    target.mTvBankNum = null;
    target.mTvBalance = null;
    target.mTvQueryBalanceTime = null;
    target.mTvPwdType = null;
    target.mEtPwd = null;
    target.mTvGoBuckle = null;
    target.mTvBalanceSubmit = null;
    target.mTvQueryTips = null;

    tvGoBuckleView.setOnClickListener(null);
    tvGoBuckleView = null;
    tvBalanceSubmitView.setOnClickListener(null);
    tvBalanceSubmitView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvQueryHistoryView.setOnClickListener(null);
    tvQueryHistoryView = null;
  }
}
