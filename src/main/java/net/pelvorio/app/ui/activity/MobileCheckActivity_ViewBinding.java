/*
 * Connects MobileCheckActivity's annotated fields and click handler to its inflated layout. Each
 * field gets the view found by its id, cast to the field's type. Seven views get a debouncing
 * listener that forwards to onViewClicked. The views that hold listeners are kept in fields so
 * unbind can detach them. unbind clears everything once and refuses a second call.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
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

public class MobileCheckActivity_ViewBinding implements Unbinder {
  private MobileCheckActivity target;

  private View viewMobileCheckNum;

  private View viewMobileCode;

  private View viewSendCode;

  private View viewMobileCheckNext;

  private View viewCustomerService;

  private View viewMobileCheckTip;

  private View viewMobileCodeTips;

  @UiThread
  public MobileCheckActivity_ViewBinding(MobileCheckActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileCheckActivity_ViewBinding(final MobileCheckActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with the quoted description naming the field or method when the
    // id is absent. castView fails the same way when the view is not of the requested type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.et_mobile_check_num, "field 'mEtMobileCheckNum' and method 'onViewClicked'");
    target.mEtMobileCheckNum = Utils.castView(view, R.id.et_mobile_check_num, "field 'mEtMobileCheckNum'", EditText.class);
    viewMobileCheckNum = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on send or next
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_mobile_code, "field 'mEtMobileCode' and method 'onViewClicked'");
    target.mEtMobileCode = Utils.castView(view, R.id.et_mobile_code, "field 'mEtMobileCode'", EditText.class);
    viewMobileCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_check_next, "field 'mTvMobileCheckNext' and method 'onViewClicked'");
    target.mTvMobileCheckNext = Utils.castView(view, R.id.tv_mobile_check_next, "field 'mTvMobileCheckNext'", TextView.class);
    viewMobileCheckNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The error tip view is bound only as a field and gets no click listener.
    target.mTvMobileErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_mobile_error_tip, "field 'mTvMobileErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'mIvCustomerService' and method 'onViewClicked'");
    target.mIvCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'mIvCustomerService'", ImageView.class);
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two tip views have no field in the activity. They are looked up only to carry the click
    // listener, and onViewClicked ignores their ids.
    view = Utils.findRequiredView(source, R.id.tv_mobile_check_tip, "method 'onViewClicked'");
    viewMobileCheckTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_code_tips, "method 'onViewClicked'");
    viewMobileCodeTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileCheckActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mEtMobileCheckNum = null;
    target.mEtMobileCode = null;
    target.mTvSendCode = null;
    target.mTvMobileCheckNext = null;
    target.mTvMobileErrorTip = null;
    target.mIvCustomerService = null;

    // Listeners are removed before the view references are dropped, so the views stop calling back
    // into the activity.
    viewMobileCheckNum.setOnClickListener(null);
    viewMobileCheckNum = null;
    viewMobileCode.setOnClickListener(null);
    viewMobileCode = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewMobileCheckNext.setOnClickListener(null);
    viewMobileCheckNext = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewMobileCheckTip.setOnClickListener(null);
    viewMobileCheckTip = null;
    viewMobileCodeTips.setOnClickListener(null);
    viewMobileCodeTips = null;
  }
}
