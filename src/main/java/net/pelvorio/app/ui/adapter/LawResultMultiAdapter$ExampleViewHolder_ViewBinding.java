/*
 * Wires the four views of the summary row onto an ExampleViewHolder and releases them on unbind.
 * Those fields stay null until this constructor runs, and the holder's own constructor reads
 * mClInquireHead and mTextView right after binding.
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

public class LawResultMultiAdapter$ExampleViewHolder_ViewBinding implements Unbinder {
  private LawResultMultiAdapter.ExampleViewHolder target;

  @UiThread
  public LawResultMultiAdapter$ExampleViewHolder_ViewBinding(
      LawResultMultiAdapter.ExampleViewHolder target, View source) {
    this.target = target;

    // mClInquireHead is filled from R.id.cl_example; the names differ, so a layout change must
    // keep this id rather than one matching the field name.
    target.mClInquireHead = Utils.findRequiredViewAsType(source, R.id.cl_example, "field 'mClInquireHead'", ConstraintLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView102, "field 'mTextView'", TextView.class);
    target.mTvFirstNum = Utils.findRequiredViewAsType(source, R.id.tv_first_num, "field 'mTvFirstNum'", TextView.class);
    target.mTvSecondNum = Utils.findRequiredViewAsType(source, R.id.tv_second_num, "field 'mTvSecondNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawResultMultiAdapter.ExampleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any second unbind into the exception above.
    this.target = null;

    target.mClInquireHead = null;
    target.mTextView = null;
    target.mTvFirstNum = null;
    target.mTvSecondNum = null;
  }
}
