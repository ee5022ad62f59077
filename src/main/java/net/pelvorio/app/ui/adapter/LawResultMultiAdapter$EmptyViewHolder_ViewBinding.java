/*
 * Finds the image, tip text and container of the empty-result row in its inflated layout and
 * assigns them to an EmptyViewHolder; unbind drops all three references.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LawResultMultiAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private LawResultMultiAdapter.EmptyViewHolder target;

  @UiThread
  public LawResultMultiAdapter$EmptyViewHolder_ViewBinding(
      LawResultMultiAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is missing or the view has a different type,
    // so a layout lacking any of these ids fails when the holder is created.
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
    target.mViewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'mViewEmpty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawResultMultiAdapter.EmptyViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEmpty = null;
    target.mTextTip = null;
    target.mViewEmpty = null;
  }
}
