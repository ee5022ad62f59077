/*
 * Binds the sign-info form's views to the activity's fields and sends their clicks to it, using
 * the ButterKnife Unbinder contract. The constructor looks up each view by id, casts it where the
 * activity holds a field, and attaches a listener. Fifteen views forward a click to the activity's
 * single onViewClicked(View), so the activity must tell them apart by the view it receives. Each
 * clickable view is also kept in a private field so that unbind() can later remove its listener
 * and drop every reference to the views and the activity.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class FillInSignInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); a null value marks the bindings as
   * released.
   */
  private FillInSignInfoActivity target;

  /**
   * Each of these fields holds a view that got a click listener, kept only so that unbind() can
   * detach that listener; views bound without a listener have no field here.
   */
  private View viewEtBankNum;

  private View viewEtMobileNum;

  private View viewEtMobileCode;

  private View viewTvSendCode;

  private View viewTvBuckleType;

  private View viewEtBuckleAmount;

  private View viewTvSignInfoNext;

  private View viewTvBankNumTips;

  private View viewTvMobileNumTips;

  private View viewTvMobileCodeTips;

  private View viewTvBuckleTypeTips;

  private View viewTvBuckleAmountTips;

  private View viewTvViewBankQuota;

  private View viewTvAgreement;

  private View viewRlCcopyTemplateLink;

  /**
   * Binds against the window's decor view, so any id in the activity's whole content tree can be
   * found; the activity's layout must already be set.
   */
  @UiThread
  public FillInSignInfoActivity_ViewBinding(FillInSignInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is a required one: ButterKnife's Utils throws if an id is missing or the
   * view has the wrong class, and the quoted description string is only used in that error
   * message.
   */
  @UiThread
  public FillInSignInfoActivity_ViewBinding(final FillInSignInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    // findRequiredView is used instead of findRequiredViewAsType because the raw view is needed
    // both for the typed field and for the listener below.
    view = Utils.findRequiredView(source, R.id.et_bank_num, "field 'mEtBankNum' and method 'onViewClicked'");
    target.mEtBankNum = Utils.castView(view, R.id.et_bank_num, "field 'mEtBankNum'", EditText.class);
    viewEtBankNum = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_mobile_num, "field 'mEtMobileNum' and method 'onViewClicked'");
    target.mEtMobileNum = Utils.castView(view, R.id.et_mobile_num, "field 'mEtMobileNum'", EditText.class);
    viewEtMobileNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_mobile_code, "field 'mEtMobileCode' and method 'onViewClicked'");
    target.mEtMobileCode = Utils.castView(view, R.id.et_mobile_code, "field 'mEtMobileCode'", EditText.class);
    viewEtMobileCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buckle_type, "field 'mTvBuckleType' and method 'onViewClicked'");
    target.mTvBuckleType = Utils.castView(view, R.id.tv_buckle_type, "field 'mTvBuckleType'", TextView.class);
    viewTvBuckleType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_buckle_amount, "field 'mEtBuckleAmount' and method 'onViewClicked'");
    target.mEtBuckleAmount = Utils.castView(view, R.id.et_buckle_amount, "field 'mEtBuckleAmount'", EditText.class);
    viewEtBuckleAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_info_next, "field 'mTvSignInfoNext' and method 'onViewClicked'");
    target.mTvSignInfoNext = Utils.castView(view, R.id.tv_sign_info_next, "field 'mTvSignInfoNext'", TextView.class);
    viewTvSignInfoNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are only assigned to fields and get no listener, so no private view field
    // is kept for them.
    target.mCbAuthorized = Utils.findRequiredViewAsType(source, R.id.cb_authorized, "field 'mCbAuthorized'", CheckBox.class);
    target.mEtBankLimit = Utils.findRequiredViewAsType(source, R.id.et_bank_limit, "field 'mEtBankLimit'", EditText.class);
    target.mTvServiceAgreementNum = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement_num, "field 'mTvServiceAgreementNum'", TextView.class);
    target.mRvServiceAgreementImg = Utils.findRequiredViewAsType(source, R.id.rv_service_agreement_img, "field 'mRvServiceAgreementImg'", RecyclerView.class);
    target.mTvCcopyTemplateLink = Utils.findRequiredViewAsType(source, R.id.tv_ccopy_template_link, "field 'mTvCcopyTemplateLink'", TextView.class);
    // The tip views, the quota and agreement links and the template-link row are bound for their
    // click only; the activity has no field for them, and the private field is the only reference
    // this class keeps.
    view = Utils.findRequiredView(source, R.id.tv_bank_num_tips, "method 'onViewClicked'");
    viewTvBankNumTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_num_tips, "method 'onViewClicked'");
    viewTvMobileNumTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_code_tips, "method 'onViewClicked'");
    viewTvMobileCodeTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buckle_type_tips, "method 'onViewClicked'");
    viewTvBuckleTypeTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buckle_amount_tips, "method 'onViewClicked'");
    viewTvBuckleAmountTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_bank_quota, "method 'onViewClicked'");
    viewTvViewBankQuota = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ccopy_template_link, "method 'onViewClicked'");
    viewRlCcopyTemplateLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run at most once: target is cleared before any other step, so a second call throws
   * IllegalStateException instead of touching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    FillInSignInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so that it no longer holds views that outlive its layout.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mEtBankNum = null;
    target.mEtMobileNum = null;
    target.mEtMobileCode = null;
    target.mTvSendCode = null;
    target.mTvBuckleType = null;
    target.mEtBuckleAmount = null;
    target.mTvSignInfoNext = null;
    target.mCbAuthorized = null;
    target.mEtBankLimit = null;
    target.mTvServiceAgreementNum = null;
    target.mRvServiceAgreementImg = null;
    target.mTvCcopyTemplateLink = null;

    // Each anonymous listener captures the final target, so a view that kept its listener would
    // keep the activity reachable; removing the listener and then nulling the field releases both.
    viewEtBankNum.setOnClickListener(null);
    viewEtBankNum = null;
    viewEtMobileNum.setOnClickListener(null);
    viewEtMobileNum = null;
    viewEtMobileCode.setOnClickListener(null);
    viewEtMobileCode = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvBuckleType.setOnClickListener(null);
    viewTvBuckleType = null;
    viewEtBuckleAmount.setOnClickListener(null);
    viewEtBuckleAmount = null;
    viewTvSignInfoNext.setOnClickListener(null);
    viewTvSignInfoNext = null;
    viewTvBankNumTips.setOnClickListener(null);
    viewTvBankNumTips = null;
    viewTvMobileNumTips.setOnClickListener(null);
    viewTvMobileNumTips = null;
    viewTvMobileCodeTips.setOnClickListener(null);
    viewTvMobileCodeTips = null;
    viewTvBuckleTypeTips.setOnClickListener(null);
    viewTvBuckleTypeTips = null;
    viewTvBuckleAmountTips.setOnClickListener(null);
    viewTvBuckleAmountTips = null;
    viewTvViewBankQuota.setOnClickListener(null);
    viewTvViewBankQuota = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewRlCcopyTemplateLink.setOnClickListener(null);
    viewRlCcopyTemplateLink = null;
  }
}
