/*
 * Wires the balance-result activity's views and click handling. The constructor looks up every
 * required view by id under the root and assigns it to the activity's field with a type check. For
 * the go-buckle, submit, history and agreement ids, it also installs a debouncing listener that
 * forwards the clicked view to onViewClicked. The four clickable views are kept in this object's
 * own fields so that unbind can detach their listeners after nulling the activity's fields. unbind
 * may run only once.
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

public class QueryBalanceResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value means the bindings were already cleared.
   */
  private QueryBalanceResultActivity target;

  /**
   * These four references exist only so unbind can remove the listeners; the activity keeps no
   * field for the agreement view.
   */
  private View goBuckleView;

  private View balanceSubmitView;

  private View queryHistoryView;

  private View agreementView;

  @UiThread
  public QueryBalanceResultActivity_ViewBinding(QueryBalanceResultActivity target) {
    // Uses the decor view as the root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryBalanceResultActivity_ViewBinding(final QueryBalanceResultActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so that one looked-up object
    // receives both.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the member in that error message.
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
    // Lookup and cast are separate here so the uncast View can be stored and given the listener;
    // the description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_go_buckle, "field 'mTvGoBuckle' and method 'onViewClicked'");
    target.mTvGoBuckle = Utils.castView(view, R.id.tv_go_buckle, "field 'mTvGoBuckle'", TextView.class);
    goBuckleView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a double tap calls onViewClicked once. The clicked view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_submit, "field 'mTvBalanceSubmit' and method 'onViewClicked'");
    target.mTvBalanceSubmit = Utils.castView(view, R.id.tv_balance_submit, "field 'mTvBalanceSubmit'", TextView.class);
    balanceSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvQueryTips = Utils.findRequiredViewAsType(source, R.id.tv_query_tips, "field 'mTvQueryTips'", TextView.class);
    // The history view gets a listener that forwards to onViewClicked, the same as the other three
    // clickable ids.
    view = Utils.findRequiredView(source, R.id.tv_query_history, "field 'mTvQueryHistory' and method 'onViewClicked'");
    target.mTvQueryHistory = Utils.castView(view, R.id.tv_query_history, "field 'mTvQueryHistory'", TextView.class);
    queryHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The agreement view has only a method binding and no field, yet it is still required: a
    // layout without tv_agreement makes this constructor throw.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryBalanceResultActivity target = this.target;
    // Guard against a second unbind, which would otherwise hit null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity holds no view references after
    // unbind.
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
    target.mTvQueryHistory = null;

    // Listeners are removed because each one captures target, which would keep the activity
    // reachable from its views.
    goBuckleView.setOnClickListener(null);
    goBuckleView = null;
    balanceSubmitView.setOnClickListener(null);
    balanceSubmitView = null;
    queryHistoryView.setOnClickListener(null);
    queryHistoryView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
