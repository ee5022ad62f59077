/*
 * Binds the RecyclerView with id rv_car_rank into the mRvCarRank field of a
 * BuckleDetailsHeaderAdapter.ContentViewHolder, and clears that field on unbind. The lookup throws
 * if the view is missing or is not a RecyclerView.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class BuckleDetailsHeaderAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private BuckleDetailsHeaderAdapter.ContentViewHolder target;

    @UiThread
    public BuckleDetailsHeaderAdapter$ContentViewHolder_ViewBinding(BuckleDetailsHeaderAdapter.ContentViewHolder target, View source) {
        this.target = target;

        target.mRvCarRank = Utils.findRequiredViewAsType(source, R.id.rv_car_rank, "field 'mRvCarRank'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuckleDetailsHeaderAdapter.ContentViewHolder target = this.target;
        // A second unbind call throws, because the target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCarRank = null;
    }
}
