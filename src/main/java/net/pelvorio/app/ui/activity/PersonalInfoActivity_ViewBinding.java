/*
 * Connects PersonalInfoActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each id in the source view, assigns the fields and hooks five clickable views
 * to onViewClicked, and unbind undoes all of it. The one-argument constructor uses the window's
 * decor view as the source, so it must run after the layout is set. Every lookup is required, so a
 * missing id or a wrong view type fails at bind time rather than at first use.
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

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks this binding as released.
   */
  private PersonalInfoActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View viewHeadPortrait;

  private View viewIdentityCertification;

  private View viewAboutPelvorio;

  private View viewLogout;

  private View viewModifyPhone;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message if the lookup fails.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvCertificationState = Utils.findRequiredViewAsType(source, R.id.tv_certification_state, "field 'mTvCertificationState'", TextView.class);
    target.mTvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'mTvUserDepartment'", TextView.class);
    target.mTvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'mTvUserRole'", TextView.class);
    target.mIvHeadPortraitArrow = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait_arrow, "field 'mIvHeadPortraitArrow'", ImageView.class);
    target.mIvCertificationArrow = Utils.findRequiredViewAsType(source, R.id.iv_certification_arrow, "field 'mIvCertificationArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_personal_head_portrait, "method 'onViewClicked'");
    viewHeadPortrait = view;
    // The debounce flag is shared by all such listeners, so a tap on one view blocks taps on every
    // bound view until the main looper resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_identity_certification, "method 'onViewClicked'");
    viewIdentityCertification = view;
    // All five views call the same handler, which tells them apart by switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_pelvorio, "method 'onViewClicked'");
    viewAboutPelvorio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_phone, "method 'onViewClicked'");
    viewModifyPhone = view;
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
    PersonalInfoActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity stops holding the views; any later use of them throws
    // NullPointerException.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIvHeadPortrait = null;
    target.mTvUserName = null;
    target.mTvCertificationState = null;
    target.mTvUserDepartment = null;
    target.mTvUserRole = null;
    target.mIvHeadPortraitArrow = null;
    target.mIvCertificationArrow = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into target.
    viewHeadPortrait.setOnClickListener(null);
    viewHeadPortrait = null;
    viewIdentityCertification.setOnClickListener(null);
    viewIdentityCertification = null;
    viewAboutPelvorio.setOnClickListener(null);
    viewAboutPelvorio = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewModifyPhone.setOnClickListener(null);
    viewModifyPhone = null;
  }
}
