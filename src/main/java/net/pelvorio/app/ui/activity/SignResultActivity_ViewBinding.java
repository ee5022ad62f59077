/*
 * Binds the SignResultActivity views: it finds and types each field from the root view, and makes
 * the confirm and setting texts forward debounced clicks to onViewClicked. Those two views are
 * kept so unbind can detach their listeners after nulling every bound field. unbind may run only
 * once.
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

public class SignResultActivity_ViewBinding implements Unbinder {
  private SignResultActivity target;

  private View resultConfirmView;

  private View resultSettingView;

  @UiThread
  public SignResultActivity_ViewBinding(SignResultActivity target) {
    // Searches the activity's whole window, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignResultActivity_ViewBinding(final SignResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    // Each clickable view is stored untyped for unbind and typed for the activity field, then
    // given a listener that holds the final target.
    view = Utils.findRequiredView(source, R.id.tv_result_confirm, "field 'mTvResultConfirm' and method 'onViewClicked'");
    target.mTvResultConfirm = Utils.castView(view, R.id.tv_result_confirm, "field 'mTvResultConfirm'", TextView.class);
    resultConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_result_setting, "field 'mTvResultSetting' and method 'onViewClicked'");
    target.mTvResultSetting = Utils.castView(view, R.id.tv_result_setting, "field 'mTvResultSetting'", TextView.class);
    resultSettingView = view;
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
    SignResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIvResult = null;
    target.mTvResult = null;
    target.mTvResultConfirm = null;
    target.mTvResultSetting = null;

    // Detaching the listeners removes the activity references they captured.
    resultConfirmView.setOnClickListener(null);
    resultConfirmView = null;
    resultSettingView.setOnClickListener(null);
    resultSettingView = null;
  }
}
