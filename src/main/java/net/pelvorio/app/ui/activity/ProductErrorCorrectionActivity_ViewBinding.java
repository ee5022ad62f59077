/*
 * Binds the correction screen's views from the view tree onto the activity's fields and sends
 * debounced clicks on the submit button and the three problem-type buttons to the activity's
 * single onViewClicked(View). Each clickable view is kept in its own field so unbind can remove
 * its listener. unbind clears every bound field and may run only once.
 */
package net.pelvorio.app.ui.activity;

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

public class ProductErrorCorrectionActivity_ViewBinding implements Unbinder {
  private ProductErrorCorrectionActivity target;

  /**
   * submitView, productInfoErrorView, offlineView and otherView hold the clickable views for
   * unbind; of these only submit is also bound to an activity field.
   */
  private View submitView;

  private View productInfoErrorView;

  private View offlineView;

  private View otherView;

  @UiThread
  public ProductErrorCorrectionActivity_ViewBinding(ProductErrorCorrectionActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductErrorCorrectionActivity_ViewBinding(final ProductErrorCorrectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvCorrectionProblemTip = Utils.findRequiredViewAsType(source, R.id.tv_correction_problem_tip, "field 'mTvCorrectionProblemTip'", TextView.class);
    target.mTvCorrectionProblemType = Utils.findRequiredViewAsType(source, R.id.tv_correction_problem_type, "field 'mTvCorrectionProblemType'", TextView.class);
    target.mEtCorrectionFeedbackInfo = Utils.findRequiredViewAsType(source, R.id.et_correction_feedback_info, "field 'mEtCorrectionFeedbackInfo'", EditText.class);
    target.mTvCorrentionNum = Utils.findRequiredViewAsType(source, R.id.tv_corrention_num, "field 'mTvCorrentionNum'", TextView.class);
    // Submit is looked up once and serves as the field, the saved view and the click target; the
    // view passed to onViewClicked carries the ID the activity switches on.
    view = Utils.findRequiredView(source, R.id.tv_corrention_submit, "field 'mTvCorrentionSubmit' and method 'onViewClicked'");
    target.mTvCorrentionSubmit = Utils.castView(view, R.id.tv_corrention_submit, "field 'mTvCorrentionSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvCorrentionNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_corrention_num_total, "field 'mTvCorrentionNumTotal'", TextView.class);
    // The panel container is bound as a plain View, so no type cast is checked.
    target.mVCorrectionFeedback = Utils.findRequiredView(source, R.id.v_correction_feedback, "field 'mVCorrectionFeedback'");
    // Each type button is looked up only for its click, yet the lookup is still required and
    // throws if the layout lacks the ID.
    view = Utils.findRequiredView(source, R.id.tv_correction_product_info_error, "method 'onViewClicked'");
    productInfoErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_correction_offline, "method 'onViewClicked'");
    offlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_correction_other, "method 'onViewClicked'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductErrorCorrectionActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvCorrectionProblemTip = null;
    target.mTvCorrectionProblemType = null;
    target.mEtCorrectionFeedbackInfo = null;
    target.mTvCorrentionNum = null;
    target.mTvCorrentionSubmit = null;
    target.mTvCorrentionNumTotal = null;
    target.mVCorrectionFeedback = null;

    // Listeners are removed so the four buttons no longer call into the released activity.
    submitView.setOnClickListener(null);
    submitView = null;
    productInfoErrorView.setOnClickListener(null);
    productInfoErrorView = null;
    offlineView.setOnClickListener(null);
    offlineView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
