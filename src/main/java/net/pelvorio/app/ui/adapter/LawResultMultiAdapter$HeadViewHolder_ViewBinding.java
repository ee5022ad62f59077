/*
 * Copies the header row's name, ID, query-time and price text views plus its ConstraintLayout
 * container onto a HeadViewHolder, and nulls them again on unbind. LawResultMultiAdapter later
 * resizes mClQueryResultHead and fills the text views, so item_query_result_head must contain
 * every one of these ids.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LawResultMultiAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private LawResultMultiAdapter.HeadViewHolder target;

  @UiThread
  public LawResultMultiAdapter$HeadViewHolder_ViewBinding(
      LawResultMultiAdapter.HeadViewHolder target, View source) {
    this.target = target;

    // Any missing id or mismatched view type throws at this point, with the quoted field name in
    // the message.
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'mTvRealName'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'mTvIdCard'", TextView.class);
    target.mTvQueryTime = Utils.findRequiredViewAsType(source, R.id.tv_query_time, "field 'mTvQueryTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mClQueryResultHead = Utils.findRequiredViewAsType(source, R.id.cl_query_result_head, "field 'mClQueryResultHead'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawResultMultiAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, another unbind throws.
    this.target = null;

    target.mTvRealName = null;
    target.mTvIdCard = null;
    target.mTvQueryTime = null;
    target.mTvPrice = null;
    target.mClQueryResultHead = null;
  }
}
