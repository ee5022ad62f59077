/*
 * Binds the activity's views by id into its fields and sends clicks on the area text, the area row
 * and the Next button to onViewClicked through debouncing listeners. The one-argument constructor
 * binds against the window's decor view. unbind clears the fields and listeners and may run only
 * once; a second call throws.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class OpenBusinessAcountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OpenBusinessAcountActivity target;

  /**
   * This field and the two that follow are kept only so unbind can detach their click listeners.
   */
  private View personalAreaView;

  private View personalAreaLayoutView;

  private View personalNextView;

  @UiThread
  public OpenBusinessAcountActivity_ViewBinding(OpenBusinessAcountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBusinessAcountActivity_ViewBinding(final OpenBusinessAcountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtIdcardName = Utils.findRequiredViewAsType(source, R.id.et_idcard_name, "field 'mEtIdcardName'", EditText.class);
    target.mEtPersonalMobile = Utils.findRequiredViewAsType(source, R.id.et_personal_mobile, "field 'mEtPersonalMobile'", EditText.class);
    // tv_personal_area is both a bound field and a click source, so it is found once, cast, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_personal_area, "field 'mTvPersonalArea' and method 'onViewClicked'");
    target.mTvPersonalArea = Utils.castView(view, R.id.tv_personal_area, "field 'mTvPersonalArea'", TextView.class);
    personalAreaView = view;
    // The debouncing listener drops clicks that arrive before clicks are re-enabled on the main
    // thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPersonalAddress = Utils.findRequiredViewAsType(source, R.id.et_personal_address, "field 'mEtPersonalAddress'", EditText.class);
    target.mEtPersonalReferrer = Utils.findRequiredViewAsType(source, R.id.et_personal_referrer, "field 'mEtPersonalReferrer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_next, "field 'mTvPersonalNext' and method 'onViewClicked'");
    target.mTvPersonalNext = Utils.castView(view, R.id.tv_personal_next, "field 'mTvPersonalNext'", TextView.class);
    personalNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The area row has a click handler but no field, so it is looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_personal_area, "method 'onViewClicked'");
    personalAreaLayoutView = view;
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
    OpenBusinessAcountActivity target = this.target;
    // A second unbind fails here instead of clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mEtIdcardName = null;
    target.mEtPersonalMobile = null;
    target.mTvPersonalArea = null;
    target.mEtPersonalAddress = null;
    target.mEtPersonalReferrer = null;
    target.mTvPersonalNext = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    personalAreaView.setOnClickListener(null);
    personalAreaView = null;
    personalNextView.setOnClickListener(null);
    personalNextView = null;
    personalAreaLayoutView.setOnClickListener(null);
    personalAreaLayoutView = null;
  }
}
