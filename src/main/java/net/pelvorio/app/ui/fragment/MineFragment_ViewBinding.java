/*
 * Connects the profile fragment's layout to its fields and click handler. The constructor finds
 * five views and assigns them to the fragment. It then gives five menu views a debouncing listener
 * that forwards each click to target.onViewClicked, where the view id chooses the action.
 * References to those five clickable views are kept here so unbind can detach their listeners. The
 * constructor runs on the UI thread, and unbind may run only once.
 */
package net.pelvorio.app.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there turns a repeated unbind into an IllegalStateException.
   */
  private MineFragment target;

  private View checkMobileView;

  private View feedbackView;

  private View aboutUsView;

  private View contractUsView;

  private View logoutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    // mVBg is a plain View, so it uses the untyped lookup; the string names the field in the error
    // when the id is missing.
    target.mVBg = Utils.findRequiredView(source, R.id.v_bg, "field 'mVBg'");
    // Only the id decides the action, so each id bound here must match a case in the fragment's
    // onViewClicked switch, or the click does nothing.
    view = Utils.findRequiredView(source, R.id.tv_check_mobile, "method 'onViewClicked'");
    checkMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_us, "method 'onViewClicked'");
    contractUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    logoutView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind fails at the check above.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvUserName = null;
    target.mTvCompanyName = null;
    target.mTvLevel = null;
    target.mVBg = null;

    // Detaching each listener drops that view's hold on the fragment through the anonymous
    // listener.
    checkMobileView.setOnClickListener(null);
    checkMobileView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    contractUsView.setOnClickListener(null);
    contractUsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
