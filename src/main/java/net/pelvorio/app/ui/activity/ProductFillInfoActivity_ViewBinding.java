/*
 * Connects ProductFillInfoActivity's annotated fields and click handler to views in the activity's
 * window. The constructor finds each required view, assigns six fields, and attaches debouncing
 * click listeners to five views, all forwarding to onViewClicked; unbind undoes both and may run
 * only once.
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

/**
 * Holds the target and every view given a listener so unbind can detach them later.
 */
public class ProductFillInfoActivity_ViewBinding implements Unbinder {
  private ProductFillInfoActivity target;

  private View viewEtProductFillName;

  private View viewEtProductFillMobile;

  private View viewTvFillInSubmit;

  private View viewTvProductFillName;

  private View viewTvProductFillMobile;

  /**
   * Binds against the window's decor view, so the content layout must already be set.
   */
  @UiThread
  public ProductFillInfoActivity_ViewBinding(ProductFillInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductFillInfoActivity_ViewBinding(final ProductFillInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws IllegalStateException whose message includes
    // the description string.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.et_product_fill_name, "field 'mEtProductFillName' and method 'onViewClicked'");
    target.mEtProductFillName = Utils.castView(view, R.id.et_product_fill_name, "field 'mEtProductFillName'", EditText.class);
    viewEtProductFillName = view;
    // DebouncingOnClickListener drops a second click arriving before the first has been handled,
    // which stops double submits from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_product_fill_mobile, "field 'mEtProductFillMobile' and method 'onViewClicked'");
    target.mEtProductFillMobile = Utils.castView(view, R.id.et_product_fill_mobile, "field 'mEtProductFillMobile'", EditText.class);
    viewEtProductFillMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvFillInTip = Utils.findRequiredViewAsType(source, R.id.tv_fill_in_tip, "field 'mTvFillInTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fill_in_submit, "field 'mTvFillInSubmit' and method 'onViewClicked'");
    target.mTvFillInSubmit = Utils.castView(view, R.id.tv_fill_in_submit, "field 'mTvFillInSubmit'", TextView.class);
    viewTvFillInSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views get only a click listener, with no field assigned, since the activity
    // declares no field for them.
    view = Utils.findRequiredView(source, R.id.tv_product_fill_name, "method 'onViewClicked'");
    viewTvProductFillName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_fill_mobile, "method 'onViewClicked'");
    viewTvProductFillMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target first makes a second call fail with the exception below instead of touching
   * nulled fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductFillInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mEtProductFillName = null;
    target.mEtProductFillMobile = null;
    target.mTvFillInTip = null;
    target.mTvFillInSubmit = null;

    // Each listener is removed before its reference is dropped so the views stop forwarding clicks
    // to the unbound activity.
    viewEtProductFillName.setOnClickListener(null);
    viewEtProductFillName = null;
    viewEtProductFillMobile.setOnClickListener(null);
    viewEtProductFillMobile = null;
    viewTvFillInSubmit.setOnClickListener(null);
    viewTvFillInSubmit = null;
    viewTvProductFillName.setOnClickListener(null);
    viewTvProductFillName = null;
    viewTvProductFillMobile.setOnClickListener(null);
    viewTvProductFillMobile = null;
  }
}
