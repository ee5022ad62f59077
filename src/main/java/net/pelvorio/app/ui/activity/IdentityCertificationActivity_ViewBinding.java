/*
 * Looks up the identity certification screen's views under a given root, stores them in the
 * activity's fields, and sends clicks on eight of them to the activity's onViewClicked(View).
 * Every lookup is required, so the constructor fails if the layout lacks any of the ids. The eight
 * clicked views are also kept in this object so that unbind() can detach their listeners. unbind()
 * then nulls the activity fields and the stored views, and it can run only once.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class IdentityCertificationActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null and then uses that null to reject a second call.
   */
  private IdentityCertificationActivity target;

  /**
   * Each View field below holds a clicked view only so that unbind() can remove its listener. The
   * two layout fields, for ll_idcard_name and ll_idcard_num, have no activity field of their own.
   */
  private View idcardFrontView;

  private View idcardBackView;

  private View idcardNameView;

  private View idcardNumView;

  private View identitySubmitView;

  private View identityHandIdCardView;

  private View idcardNameLayout;

  private View idcardNumLayout;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public IdentityCertificationActivity_ViewBinding(IdentityCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityCertificationActivity_ViewBinding(final IdentityCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    // A view that needs both a field and a click listener is fetched uncast with findRequiredView
    // and then cast with castView. The uncast view is the one that gets the listener and is kept
    // for unbind().
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'mIvIdcardFront' and method 'onViewClicked'");
    target.mIvIdcardFront = Utils.castView(view, R.id.iv_idcard_front, "field 'mIvIdcardFront'", ImageView.class);
    idcardFrontView = view;
    // Every listener forwards to the same target.onViewClicked(v) and passes the clicked view, so
    // the activity can tell them apart by id. The debouncing base drops further clicks until the
    // main thread has run the re-enable step it posts after each handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'mIvIdcardBack' and method 'onViewClicked'");
    target.mIvIdcardBack = Utils.castView(view, R.id.iv_idcard_back, "field 'mIvIdcardBack'", ImageView.class);
    idcardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name and number edit texts are clickable, and so are their surrounding layouts, so a tap
    // on either one reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_idcard_name, "field 'mEtIdcardName' and method 'onViewClicked'");
    target.mEtIdcardName = Utils.castView(view, R.id.et_idcard_name, "field 'mEtIdcardName'", EditText.class);
    idcardNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_idcard_num, "field 'mEtIdcardNum' and method 'onViewClicked'");
    target.mEtIdcardNum = Utils.castView(view, R.id.et_idcard_num, "field 'mEtIdcardNum'", EditText.class);
    idcardNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is bound as a field only and gets no listener.
    target.mRvReadCareerImg = Utils.findRequiredViewAsType(source, R.id.rv_read_career_img, "field 'mRvReadCareerImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_identity_submit, "field 'mTvIdentitySubmit' and method 'onViewClicked'");
    target.mTvIdentitySubmit = Utils.castView(view, R.id.tv_identity_submit, "field 'mTvIdentitySubmit'", TextView.class);
    identitySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_hand_id_card, "field 'mIvIdentityHandIdCard' and method 'onViewClicked'");
    target.mIvIdentityHandIdCard = Utils.castView(view, R.id.iv_identity_hand_id_card, "field 'mIvIdentityHandIdCard'", ImageView.class);
    identityHandIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_career_tips is also bound as a field only, with no listener.
    target.mTvCareerTips = Utils.findRequiredViewAsType(source, R.id.tv_career_tips, "field 'mTvCareerTips'", TextView.class);
    // These two layouts are bound for clicks only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_idcard_name, "method 'onViewClicked'");
    idcardNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard_num, "method 'onViewClicked'");
    idcardNumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException if called twice, because the first call clears target.
   */
  @Override
  @CallSuper
  public void unbind() {
    IdentityCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the views of the window being torn down.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIvIdcardFront = null;
    target.mIvIdcardBack = null;
    target.mEtIdcardName = null;
    target.mEtIdcardNum = null;
    target.mRvReadCareerImg = null;
    target.mTvIdentitySubmit = null;
    target.mIvIdentityHandIdCard = null;
    target.mTvCareerTips = null;

    // Each listener is removed before its view is released, so the view no longer holds the
    // anonymous listener, which in turn holds the activity.
    idcardFrontView.setOnClickListener(null);
    idcardFrontView = null;
    idcardBackView.setOnClickListener(null);
    idcardBackView = null;
    idcardNameView.setOnClickListener(null);
    idcardNameView = null;
    idcardNumView.setOnClickListener(null);
    idcardNumView = null;
    identitySubmitView.setOnClickListener(null);
    identitySubmitView = null;
    identityHandIdCardView.setOnClickListener(null);
    identityHandIdCardView = null;
    idcardNameLayout.setOnClickListener(null);
    idcardNameLayout = null;
    idcardNumLayout.setOnClickListener(null);
    idcardNumLayout = null;
  }
}
