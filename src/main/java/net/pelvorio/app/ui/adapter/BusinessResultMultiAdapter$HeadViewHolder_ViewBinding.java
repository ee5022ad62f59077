/*
 * Looks up the ten views of the result header holder in the inflated item: four text values, the
 * header container, two further label views and three guidelines, and releases them all on unbind.
 * The constructor runs inside ButterKnife.bind, before the adapter touches any field. Unbind may
 * run only once, and afterwards every one of the holder's bound fields is null.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class BusinessResultMultiAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private BusinessResultMultiAdapter.HeadViewHolder target;

  @UiThread
  public BusinessResultMultiAdapter$HeadViewHolder_ViewBinding(
      BusinessResultMultiAdapter.HeadViewHolder target, View source) {
    this.target = target;

    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'mTvRealName'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'mTvIdCard'", TextView.class);
    target.mTvQueryTime = Utils.findRequiredViewAsType(source, R.id.tv_query_time, "field 'mTvQueryTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mClQueryResultHead = Utils.findRequiredViewAsType(source, R.id.cl_query_result_head, "field 'mClQueryResultHead'", ConstraintLayout.class);
    // mTextView93 is looked up with no type check, since the holder declares it as a plain View;
    // the adapter only hides it.
    target.mTextView93 = Utils.findRequiredView(source, R.id.textView93, "field 'mTextView93'");
    target.mTextView106 = Utils.findRequiredViewAsType(source, R.id.textView106, "field 'mTextView106'", TextView.class);
    // Guideline lookups fail like the others if an id is absent from the header item layout.
    target.mGuideline94 = Utils.findRequiredViewAsType(source, R.id.guideline94, "field 'mGuideline94'", Guideline.class);
    target.mGuideline95 = Utils.findRequiredViewAsType(source, R.id.guideline95, "field 'mGuideline95'", Guideline.class);
    target.mGuideline96 = Utils.findRequiredViewAsType(source, R.id.guideline96, "field 'mGuideline96'", Guideline.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessResultMultiAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind stops at the check above instead of
    // clearing again.
    this.target = null;

    target.mTvRealName = null;
    target.mTvIdCard = null;
    target.mTvQueryTime = null;
    target.mTvPrice = null;
    target.mClQueryResultHead = null;
    target.mTextView93 = null;
    target.mTextView106 = null;
    target.mGuideline94 = null;
    target.mGuideline95 = null;
    target.mGuideline96 = null;
  }
}
