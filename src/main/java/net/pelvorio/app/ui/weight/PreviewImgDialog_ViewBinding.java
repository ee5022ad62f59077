/*
 * Binding class for PreviewImgDialog, in ButterKnife's form. Both ImageViews are looked up, stored
 * in the dialog's fields, and given a debounced click listener that forwards to onViewClicked. The
 * same two views are held here so unbind can detach their listeners after clearing the dialog's
 * fields. A missing id, or a view other than an ImageView at either id, fails at construction.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class PreviewImgDialog_ViewBinding implements Unbinder {
    private PreviewImgDialog target;

    private View viewPreview;

    private View viewDel;

    @UiThread
    public PreviewImgDialog_ViewBinding(PreviewImgDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewImgDialog_ViewBinding(final PreviewImgDialog target, View source) {
        this.target = target;

        View view;
        // Both ids carry a field and a click method, so each is found once with findRequiredView
        // and then cast, letting one view object serve both.
        view = Utils.findRequiredView(source, R.id.iv_preview, "field 'mIvPreview' and method 'onViewClicked'");
        target.mIvPreview = Utils.castView(view, R.id.iv_preview, "field 'mIvPreview'", ImageView.class);
        viewPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onViewClicked'");
        target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
        viewDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PreviewImgDialog target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPreview = null;
        target.mIvDel = null;

        viewPreview.setOnClickListener(null);
        viewPreview = null;
        viewDel.setOnClickListener(null);
        viewDel = null;
    }
}
