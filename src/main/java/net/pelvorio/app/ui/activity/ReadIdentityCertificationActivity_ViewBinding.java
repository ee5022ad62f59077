/*
 * Binds the read-only identity certification screen's eight view fields to their layout views by
 * resource id, then releases them again. Construction fills the activity's fields from the given
 * root view, or from the window's decor view when none is passed. unbind then nulls the stored
 * target and each field, and a second unbind throws because the target is already cleared.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class ReadIdentityCertificationActivity_ViewBinding implements Unbinder {
  private ReadIdentityCertificationActivity target;

  @UiThread
  public ReadIdentityCertificationActivity_ViewBinding(ReadIdentityCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadIdentityCertificationActivity_ViewBinding(ReadIdentityCertificationActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the layout
    // or the view is not of the stated class. A layout change that drops one of these ids
    // therefore breaks the screen at startup.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mIvIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'mIvIdcardFront'", ImageView.class);
    target.mIvIdcardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back, "field 'mIvIdcardBack'", ImageView.class);
    target.mTvIdentityUserRealName = Utils.findRequiredViewAsType(source, R.id.tv_identity_user_real_name, "field 'mTvIdentityUserRealName'", TextView.class);
    target.mTvIdentityUserIdCard = Utils.findRequiredViewAsType(source, R.id.tv_identity_user_id_card, "field 'mTvIdentityUserIdCard'", TextView.class);
    target.mIvIdentityHandIdCard = Utils.findRequiredViewAsType(source, R.id.iv_identity_hand_id_card, "field 'mIvIdentityHandIdCard'", ImageView.class);
    target.mRvReadCareerImg = Utils.findRequiredViewAsType(source, R.id.rv_read_career_img, "field 'mRvReadCareerImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadIdentityCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a later unbind hit the guard above.
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIvIdcardFront = null;
    target.mIvIdcardBack = null;
    target.mTvIdentityUserRealName = null;
    target.mTvIdentityUserIdCard = null;
    target.mIvIdentityHandIdCard = null;
    target.mRvReadCareerImg = null;
  }
}
