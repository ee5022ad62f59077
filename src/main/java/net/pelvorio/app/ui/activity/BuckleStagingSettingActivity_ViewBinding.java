/*
 * Connects BuckleStagingSettingActivity's view fields to the views found under a root view, and
 * routes clicks on four of those views to its onViewClicked. The constructor looks up and casts
 * each view, and keeps the clickable ones in its own fields so that unbind can later remove their
 * listeners and clear every reference. The constructor must run first, and unbind may run at most
 * once after it.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class BuckleStagingSettingActivity_ViewBinding implements Unbinder {
  private BuckleStagingSettingActivity target;

  private View viewQueryBalance;

  private View viewBuckleStagingAmount;

  private View viewBuckleStagingBtn;

  private View viewBuckleStagingAmountTip;

  @UiThread
  public BuckleStagingSettingActivity_ViewBinding(BuckleStagingSettingActivity target) {
    // When only the activity is given, its window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuckleStagingSettingActivity_ViewBinding(final BuckleStagingSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'mTvBankNum'", TextView.class);
    // Each clickable view is looked up once, cast into the activity field, and stored here so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_query_balance, "field 'mTvQueryBalance' and method 'onViewClicked'");
    target.mTvQueryBalance = Utils.castView(view, R.id.tv_query_balance, "field 'mTvQueryBalance'", TextView.class);
    viewQueryBalance = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable, posted to the main
    // thread after the previous click, has run, so a rapid double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClBankInfo = Utils.findRequiredViewAsType(source, R.id.cl_bank_info, "field 'mClBankInfo'", ConstraintLayout.class);
    target.mTvBuckleStagingCanAmount = Utils.findRequiredViewAsType(source, R.id.tv_buckle_staging_can_amount, "field 'mTvBuckleStagingCanAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_buckle_staging_amount, "field 'mEtBuckleStagingAmount' and method 'onViewClicked'");
    target.mEtBuckleStagingAmount = Utils.castView(view, R.id.et_buckle_staging_amount, "field 'mEtBuckleStagingAmount'", EditText.class);
    viewBuckleStagingAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buckle_staging_btn, "field 'mTvBuckleStagingBtn' and method 'onViewClicked'");
    target.mTvBuckleStagingBtn = Utils.castView(view, R.id.tv_buckle_staging_btn, "field 'mTvBuckleStagingBtn'", TextView.class);
    viewBuckleStagingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity has no field for this view; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_buckle_staging_amount_tip, "method 'onViewClicked'");
    viewBuckleStagingAmountTip = view;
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
    BuckleStagingSettingActivity target = this.target;
    // A second unbind finds target already null and throws, so the owner must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mTvRealName = null;
    target.mTvBankNum = null;
    target.mTvQueryBalance = null;
    target.mClBankInfo = null;
    target.mTvBuckleStagingCanAmount = null;
    target.mEtBuckleStagingAmount = null;
    target.mTvBuckleStagingBtn = null;

    // Removing the listeners cuts the path from these views back to the activity through
    // target.onViewClicked.
    viewQueryBalance.setOnClickListener(null);
    viewQueryBalance = null;
    viewBuckleStagingAmount.setOnClickListener(null);
    viewBuckleStagingAmount = null;
    viewBuckleStagingBtn.setOnClickListener(null);
    viewBuckleStagingBtn = null;
    viewBuckleStagingAmountTip.setOnClickListener(null);
    viewBuckleStagingAmountTip = null;
  }
}
