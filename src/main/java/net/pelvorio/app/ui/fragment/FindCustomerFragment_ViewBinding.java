/*
 * Binds FindCustomerFragment's views from an inflated layout and wires five text entries to its
 * onViewClicked handler; unbind undoes both. The constructor looks up each id in the source view,
 * casts it to the declared type and assigns it to the fragment's field. Clickable views are also
 * kept here so their listeners can be removed later. unbind clears the fragment's fields and
 * listeners once and fails on a second call, so each construction must be paired with exactly one
 * unbind.
 */
package net.pelvorio.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class FindCustomerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind nulls it, and the null then marks this binding as
   * already released.
   */
  private FindCustomerFragment target;

  /**
   * Kept only to detach its listener in unbind; the same holds for the four view fields below.
   */
  private View pickCustomerView;

  private View intentCustomerView;

  private View mineCustomerView;

  private View successCustomerView;

  private View purchaseRecordView;

  @UiThread
  public FindCustomerFragment_ViewBinding(final FindCustomerFragment target, View source) {
    this.target = target;

    // A required lookup fails when the id is missing or of another type, with the quoted field
    // name in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'mTvCustomerNum'", TextView.class);
    target.mIvFindCustomer = Utils.findRequiredViewAsType(source, R.id.iv_find_customer, "field 'mIvFindCustomer'", ImageView.class);
    target.mIvPickCustomer = Utils.findRequiredViewAsType(source, R.id.iv_pick_customer, "field 'mIvPickCustomer'", ImageView.class);
    View view;
    // Clickable views are found first as plain views, so one lookup serves both the field cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_pick_customer, "field 'mTvPickCustomer' and method 'onViewClicked'");
    target.mTvPickCustomer = Utils.castView(view, R.id.tv_pick_customer, "field 'mTvPickCustomer'", TextView.class);
    pickCustomerView = view;
    // The debouncing listener ignores repeat clicks until a re-enable posted to the main thread
    // has run. It then forwards the clicked view to onViewClicked, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the intent entry; each clickable id bound here matches a case in the
    // fragment's switch.
    view = Utils.findRequiredView(source, R.id.tv_intent_customer, "field 'mTvIntentCustomer' and method 'onViewClicked'");
    target.mTvIntentCustomer = Utils.castView(view, R.id.tv_intent_customer, "field 'mTvIntentCustomer'", TextView.class);
    intentCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvMineCustomer = Utils.findRequiredViewAsType(source, R.id.iv_mine_customer, "field 'mIvMineCustomer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_customer, "field 'mTvMineCustomer' and method 'onViewClicked'");
    target.mTvMineCustomer = Utils.castView(view, R.id.tv_mine_customer, "field 'mTvMineCustomer'", TextView.class);
    mineCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvSuccessCustomer = Utils.findRequiredViewAsType(source, R.id.iv_success_customer, "field 'mIvSuccessCustomer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_success_customer, "field 'mTvSuccessCustomer' and method 'onViewClicked'");
    target.mTvSuccessCustomer = Utils.castView(view, R.id.tv_success_customer, "field 'mTvSuccessCustomer'", TextView.class);
    successCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Guidelines are bound so showRefreshing can move them by percentage.
    target.mGuideline8 = Utils.findRequiredViewAsType(source, R.id.guideline8, "field 'mGuideline8'", Guideline.class);
    target.mGuideline9 = Utils.findRequiredViewAsType(source, R.id.guideline9, "field 'mGuideline9'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.tv_purchase_record, "field 'tvPurchaseRecord' and method 'onViewClicked'");
    target.tvPurchaseRecord = Utils.castView(view, R.id.tv_purchase_record, "field 'tvPurchaseRecord'", TextView.class);
    purchaseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPurchaseRecord = Utils.findRequiredViewAsType(source, R.id.iv_purchase_record, "field 'ivPurchaseRecord'", ImageView.class);
    target.guideline60 = Utils.findRequiredViewAsType(source, R.id.guideline60, "field 'guideline60'", Guideline.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCustomerFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any repeated call.
    this.target = null;

    target.mTvTitle = null;
    target.mTvCustomerNum = null;
    target.mIvFindCustomer = null;
    target.mIvPickCustomer = null;
    target.mTvPickCustomer = null;
    target.mTvIntentCustomer = null;
    target.mIvMineCustomer = null;
    target.mTvMineCustomer = null;
    target.mIvSuccessCustomer = null;
    target.mTvSuccessCustomer = null;
    target.mGuideline8 = null;
    target.mGuideline9 = null;
    target.tvPurchaseRecord = null;
    target.ivPurchaseRecord = null;
    target.guideline60 = null;

    // Detaching each listener drops its reference to the fragment before the view reference itself
    // is released.
    pickCustomerView.setOnClickListener(null);
    pickCustomerView = null;
    intentCustomerView.setOnClickListener(null);
    intentCustomerView = null;
    mineCustomerView.setOnClickListener(null);
    mineCustomerView = null;
    successCustomerView.setOnClickListener(null);
    successCustomerView = null;
    purchaseRecordView.setOnClickListener(null);
    purchaseRecordView = null;
  }
}
