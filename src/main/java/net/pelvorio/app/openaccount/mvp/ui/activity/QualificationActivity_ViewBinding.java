/*
 * Binds QualificationActivity's views and clicks for ButterKnife. The constructor looks up each
 * required view by id in the given root and casts it into the matching activity field. It routes
 * clicks on the next button and both card areas to onViewClicked through debouncing listeners. The
 * three clickable views are kept so unbind can detach their listeners. unbind then nulls every
 * bound field and throws if called twice.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class QualificationActivity_ViewBinding implements Unbinder {
  private QualificationActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewQualificationNext;

  private View viewHandIdCard;

  private View viewBankCard;

  @UiThread
  public QualificationActivity_ViewBinding(QualificationActivity target) {
    // The activity form binds against the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationActivity_ViewBinding(final QualificationActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field or method in the error raised when a required view is
    // missing.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mIvHandIdCard = Utils.findRequiredViewAsType(source, R.id.iv_hand_id_card, "field 'mIvHandIdCard'", ImageView.class);
    target.mTvHandIdCard = Utils.findRequiredViewAsType(source, R.id.tv_hand_id_card, "field 'mTvHandIdCard'", TextView.class);
    target.mIvBankCard = Utils.findRequiredViewAsType(source, R.id.iv_bank_card, "field 'mIvBankCard'", ImageView.class);
    target.mTvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'mTvBankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qualification_next, "field 'mTvQualificationNext' and method 'onViewClicked'");
    target.mTvQualificationNext = Utils.castView(view, R.id.tv_qualification_next, "field 'mTvQualificationNext'", TextView.class);
    viewQualificationNext = view;
    // The listener forwards the click to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvReadCareerImg = Utils.findRequiredViewAsType(source, R.id.rv_read_career_img, "field 'mRvReadCareerImg'", RecyclerView.class);
    // The card areas are bound for clicks only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.v_hand_id_card, "method 'onViewClicked'");
    viewHandIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_bank_card, "method 'onViewClicked'");
    viewBankCard = view;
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
    QualificationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIvHandIdCard = null;
    target.mTvHandIdCard = null;
    target.mIvBankCard = null;
    target.mTvBankCard = null;
    target.mTvQualificationNext = null;
    target.mRvReadCareerImg = null;

    // Listeners are detached so these views no longer call back into the released activity.
    viewQualificationNext.setOnClickListener(null);
    viewQualificationNext = null;
    viewHandIdCard.setOnClickListener(null);
    viewHandIdCard = null;
    viewBankCard.setOnClickListener(null);
    viewBankCard = null;
  }
}
