/*
 * Binds the title, count and year-grid views of a CarModelMultiAdapter header row into the
 * holder's fields, then nulls them on unbind. Each view is found by id under source; if one is
 * absent or of an unexpected type, the lookup throws an exception that quotes the field
 * description.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CarModelMultiAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private CarModelMultiAdapter.ContentViewHolder target;

  @UiThread
  public CarModelMultiAdapter$ContentViewHolder_ViewBinding(
      CarModelMultiAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.mTvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'mTvReportTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRvReportHead = Utils.findRequiredViewAsType(source, R.id.rv_report_head, "field 'mRvReportHead'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading then nulling target makes unbind single-use: a second call finds null and throws
    // IllegalStateException.
    CarModelMultiAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReportTitle = null;
    target.mTvNum = null;
    target.mRvReportHead = null;
  }
}
