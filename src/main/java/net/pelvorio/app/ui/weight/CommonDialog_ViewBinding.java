/*
 * Fills CommonDialog's eight view fields from the inflated layout and routes clicks on its cancel
 * and third buttons to onViewClicked; unbind clears all of it. ButterKnife.bind(dialog) calls the
 * one-argument constructor, which searches the dialog window's decor view, so the content view
 * must be set before binding. Every lookup is required: a missing id, or a view of a different
 * class, throws at bind time with the field name in the message.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import net.pelvorio.app.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  /**
   * Held apart from target.mTvDialogCancle so unbind can still detach the listener after that
   * field is nulled.
   */
  private View cancelView;

  private View thirdView;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and checks its class, throwing with the quoted
    // field name when either step fails.
    target.mTvDialogTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    target.mTvDialogContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mTvDialogContent'", TextView.class);
    // The cancel view is both a field and a click target, so one plain lookup is made and then
    // cast for the field.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_dialog_cancle, "field 'mTvDialogCancle' and method 'onViewClicked'");
    target.mTvDialogCancle = butterknife.internal.Utils.castView(view, R.id.tv_dialog_cancle, "field 'mTvDialogCancle'", TextView.class);
    cancelView = view;
    // A second tap that arrives before the first is released on the main thread is dropped.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDialogConfirm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_dialog_confirm, "field 'mTvDialogConfirm'", TextView.class);
    target.mLlTwoBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_two_btn, "field 'mLlTwoBtn'", LinearLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_third, "field 'mTvThird' and method 'onViewClicked'");
    target.mTvThird = butterknife.internal.Utils.castView(view, R.id.tv_third, "field 'mTvThird'", TextView.class);
    thirdView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDialogContentEnd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_dialog_content_end, "field 'mTvDialogContentEnd'", TextView.class);
    target.mIvCommonDialog = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_common_dialog, "field 'mIvCommonDialog'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first; a second unbind then throws instead of
    // running again.
    CommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogTitle = null;
    target.mTvDialogContent = null;
    target.mTvDialogCancle = null;
    target.mTvDialogConfirm = null;
    target.mLlTwoBtn = null;
    target.mTvThird = null;
    target.mTvDialogContentEnd = null;
    target.mIvCommonDialog = null;

    // Removing the listeners stops the views from referring back to the dialog through the
    // anonymous listener objects.
    cancelView.setOnClickListener(null);
    cancelView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
  }
}
