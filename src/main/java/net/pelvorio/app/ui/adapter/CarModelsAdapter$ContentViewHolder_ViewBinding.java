/*
 * Connects the two annotated fields of a CarModelsAdapter.ContentViewHolder to views found inside
 * its item view, and clears them again on unbind.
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

public class CarModelsAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private CarModelsAdapter.ContentViewHolder target;

    @UiThread
    public CarModelsAdapter$ContentViewHolder_ViewBinding(CarModelsAdapter.ContentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested type, and
        // the error message names the field.
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
        target.mRvCarRank = Utils.findRequiredViewAsType(source, R.id.rv_car_rank, "field 'mRvCarRank'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarModelsAdapter.ContentViewHolder target = this.target;
        // A second unbind call fails here, because the first call nulls target before it clears
        // the holder's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rank = null;
        target.mRvCarRank = null;
    }
}
