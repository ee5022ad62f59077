/*
 * Wires the ten view fields of LawMultiAdapter.HeadViewHolder to the query-form row, and unbind
 * sets every field back to null. The constructor finds each view by id through
 * Utils.findRequiredViewAsType, which checks that the view exists and has the expected type. The
 * quoted description names the holder field, so a failed lookup points at that field. The binding
 * keeps a single holder reference; unbind clears it before the fields, so a second call throws
 * IllegalStateException instead of nulling the fields twice.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LawMultiAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private LawMultiAdapter.HeadViewHolder viewHolder;

  @UiThread
  public LawMultiAdapter$HeadViewHolder_ViewBinding(LawMultiAdapter.HeadViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    // Lookups follow the holder's field order. A new view needs both a lookup here and a matching
    // null in unbind, or its field keeps the old view after unbind.
    viewHolder.mClInquireHead = Utils.findRequiredViewAsType(source, R.id.cl_inquire_head, "field 'mClInquireHead'", ConstraintLayout.class);
    viewHolder.mIvInquireHead = Utils.findRequiredViewAsType(source, R.id.iv_inquire_head, "field 'mIvInquireHead'", ImageView.class);
    viewHolder.mEtInquireName = Utils.findRequiredViewAsType(source, R.id.et_inquire_name, "field 'mEtInquireName'", EditText.class);
    viewHolder.mEtInquireIdcard = Utils.findRequiredViewAsType(source, R.id.et_inquire_idcard, "field 'mEtInquireIdcard'", EditText.class);
    viewHolder.mTvInquire = Utils.findRequiredViewAsType(source, R.id.tv_inquire, "field 'mTvInquire'", TextView.class);
    viewHolder.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    viewHolder.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    viewHolder.mCbAuthorized = Utils.findRequiredViewAsType(source, R.id.cb_authorized, "field 'mCbAuthorized'", CheckBox.class);
    viewHolder.mTvInquireNameError = Utils.findRequiredViewAsType(source, R.id.tv_inquire_name_error, "field 'mTvInquireNameError'", TextView.class);
    viewHolder.mTvInquireIdcardError = Utils.findRequiredViewAsType(source, R.id.tv_inquire_idcard_error, "field 'mTvInquireIdcardError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawMultiAdapter.HeadViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    // These ten nulls mirror the ten lookups in the constructor one for one, so every view
    // reference the holder received is dropped.
    viewHolder.mClInquireHead = null;
    viewHolder.mIvInquireHead = null;
    viewHolder.mEtInquireName = null;
    viewHolder.mEtInquireIdcard = null;
    viewHolder.mTvInquire = null;
    viewHolder.mTvAgreement = null;
    viewHolder.mTvPrice = null;
    viewHolder.mCbAuthorized = null;
    viewHolder.mTvInquireNameError = null;
    viewHolder.mTvInquireIdcardError = null;
  }
}
