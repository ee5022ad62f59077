/*
 * Butter Knife binding for ProductLibraryFragment: the constructor finds the list and the pull
 * frame in the inflated view and writes them into the fragment's fields, and unbind nulls them
 * again.
 */
package net.pelvorio.app.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.pelvorio.app.R;

public class ProductLibraryFragment_ViewBinding implements Unbinder {
  private ProductLibraryFragment target;

  @UiThread
  public ProductLibraryFragment_ViewBinding(ProductLibraryFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPcflOrder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pcfl_order, "field 'mPcflOrder'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductLibraryFragment target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.mPcflOrder = null;
  }
}
