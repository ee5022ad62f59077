/*
 * Binds the four views of IdentityHandIdCardDialog by id into its fields and clears them again on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails when the id is
 * missing from the source hierarchy or holds another view class, so the layout must contain all
 * four.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class IdentityHandIdCardDialog_ViewBinding implements Unbinder {
    private IdentityHandIdCardDialog target;

    @UiThread
    public IdentityHandIdCardDialog_ViewBinding(IdentityHandIdCardDialog target) {
        // The one-argument form searches the dialog window's decor view, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityHandIdCardDialog_ViewBinding(IdentityHandIdCardDialog target, View source) {
        this.target = target;

        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mIvReght = Utils.findRequiredViewAsType(source, R.id.iv_reght, "field 'mIvReght'", ImageView.class);
        target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IdentityHandIdCardDialog target = this.target;
        // Clearing target before the fields makes a second unbind call throw here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNext = null;
        target.mIvLeft = null;
        target.mIvReght = null;
        target.mIvGuide = null;
    }
}
