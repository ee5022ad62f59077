/*
 * Butter Knife view binding for BuckleFragment. The constructor looks up each view in the inflated
 * layout by id and assigns it to the fragment's package-private field. It attaches a debouncing
 * click listener to the four clickable views, each forwarding to onViewClicked. unbind reverses
 * this: it nulls the fields and detaches the listeners, and a second call throws.
 */
package net.pelvorio.app.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class BuckleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private BuckleFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the fragment's fields
   * are nulled.
   */
  private View viewWaitBuckle;

  private View viewWaitSetting;

  private View viewFailureBuckle;

  private View viewBuckleDetail;

  @UiThread
  public BuckleFragment_ViewBinding(final BuckleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. The title and amount views get no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBuckleOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_buckle_order_num, "field 'mTvBuckleOrderNum'", TextView.class);
    // Looked up once as a plain View, cast for the field, then reused to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_wait_setting, "field 'mTvWaitSetting' and method 'onViewClicked'");
    target.mTvWaitSetting = Utils.castView(view, R.id.tv_wait_setting, "field 'mTvWaitSetting'", TextView.class);
    viewWaitSetting = view;
    // The debouncing listener drops a second click that arrives before the first is handled. All
    // four listeners call the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_buckle, "field 'mTvWaitBuckle' and method 'onViewClicked'");
    target.mTvWaitBuckle = Utils.castView(view, R.id.tv_wait_buckle, "field 'mTvWaitBuckle'", TextView.class);
    viewWaitBuckle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_failure_buckle, "field 'mTvFailureBuckle' and method 'onViewClicked'");
    target.mTvFailureBuckle = Utils.castView(view, R.id.tv_failure_buckle, "field 'mTvFailureBuckle'", TextView.class);
    viewFailureBuckle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buckle_detail, "field 'mTvBuckleDetail' and method 'onViewClicked'");
    target.mTvBuckleDetail = Utils.castView(view, R.id.tv_buckle_detail, "field 'mTvBuckleDetail'", TextView.class);
    viewBuckleDetail = view;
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
    BuckleFragment target = this.target;
    // unbind may be called once only; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBuckleOrderNum = null;
    target.mTvWaitSetting = null;
    target.mTvWaitBuckle = null;
    target.mTvFailureBuckle = null;
    target.mTvBuckleDetail = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, so retained
    // views no longer point at it.
    viewWaitSetting.setOnClickListener(null);
    viewWaitSetting = null;
    viewWaitBuckle.setOnClickListener(null);
    viewWaitBuckle = null;
    viewFailureBuckle.setOnClickListener(null);
    viewFailureBuckle = null;
    viewBuckleDetail.setOnClickListener(null);
    viewBuckleDetail = null;
  }
}
