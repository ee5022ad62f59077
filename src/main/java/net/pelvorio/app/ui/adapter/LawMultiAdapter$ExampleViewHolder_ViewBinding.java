/*
 * Fills LawMultiAdapter.ExampleViewHolder's one field with the ConstraintLayout under id
 * cl_example; unbind sets it back to null. The field name differs from the id, so the lookup
 * depends on the id, not the name.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LawMultiAdapter$ExampleViewHolder_ViewBinding implements Unbinder {
  private LawMultiAdapter.ExampleViewHolder viewHolder;

  @UiThread
  public LawMultiAdapter$ExampleViewHolder_ViewBinding(LawMultiAdapter.ExampleViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    viewHolder.mClInquireHead = Utils.findRequiredViewAsType(source, R.id.cl_example, "field 'mClInquireHead'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawMultiAdapter.ExampleViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared before the field, so the binding works once: any later
    // unbind call hits the null check and throws.
    this.viewHolder = null;

    viewHolder.mClInquireHead = null;
  }
}
