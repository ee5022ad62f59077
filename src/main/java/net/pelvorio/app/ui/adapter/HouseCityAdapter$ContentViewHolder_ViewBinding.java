/*
 * Connects a city content row's holder to its views. The constructor finds the logo image and the
 * name text in the row view by id and assigns them to the holder; unbind clears both references.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class HouseCityAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private HouseCityAdapter.ContentViewHolder target;

    @UiThread
    public HouseCityAdapter$ContentViewHolder_ViewBinding(HouseCityAdapter.ContentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, and names the
        // field in its message.
        target.mIvBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'mIvBrandLogo'", ImageView.class);
        target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseCityAdapter.ContentViewHolder target = this.target;
        // unbind may run only once per binding; a second call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBrandLogo = null;
        target.mTvBrandName = null;
    }
}
