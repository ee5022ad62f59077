/*
 * Resolves ConfirmSettleBuckleDialog's eight text views from its window and sends clicks on the
 * confirm-settle and cancel buttons to onViewClicked; unbind reverses both.
 * ButterKnife.bind(dialog) uses the one-argument constructor, which searches the decor view, so
 * setContentView has to run before binding. Every lookup is required and typed. A layout that
 * lacks any id, or uses a different view class for it, fails at bind time with the field name in
 * the message.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import net.pelvorio.app.R;

public class ConfirmSettleBuckleDialog_ViewBinding implements Unbinder {
  private ConfirmSettleBuckleDialog target;

  /**
   * Held apart from target.mTvConfirmSettle so its listener can still be removed after that field
   * is nulled.
   */
  private View confirmSettleView;

  private View cancelView;

  @UiThread
  public ConfirmSettleBuckleDialog_ViewBinding(ConfirmSettleBuckleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmSettleBuckleDialog_ViewBinding(final ConfirmSettleBuckleDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTotalAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvWaitAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_wait_amount, "field 'mTvWaitAmount'", TextView.class);
    target.mTvAlyreadyAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_alyready_amount, "field 'mTvAlyreadyAmount'", TextView.class);
    target.mTvPeriodNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_period_num, "field 'mTvPeriodNum'", TextView.class);
    // A single lookup serves both the field assignment and the click listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_confirm_settle, "field 'mTvConfirmSettle' and method 'onViewClicked'");
    target.mTvConfirmSettle = butterknife.internal.Utils.castView(view, R.id.tv_confirm_settle, "field 'mTvConfirmSettle'", TextView.class);
    confirmSettleView = view;
    // Debounced, so a tap that comes before the previous click is released on the main thread is
    // ignored.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextView36 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textView36, "field 'mTextView36'", TextView.class);
    target.mTvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTips = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // The cancel button has no field on the dialog, only a click binding, so it is found without a
    // cast.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_dialog_cancle, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmSettleBuckleDialog target = this.target;
    // A second call throws here rather than nulling fields on a dialog that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalAmount = null;
    target.mTvWaitAmount = null;
    target.mTvAlyreadyAmount = null;
    target.mTvPeriodNum = null;
    target.mTvConfirmSettle = null;
    target.mTextView36 = null;
    target.mTvTitle = null;
    target.mTvTips = null;

    // Detaching the listeners stops the two buttons from keeping the dialog reachable through the
    // anonymous listener objects.
    confirmSettleView.setOnClickListener(null);
    confirmSettleView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
