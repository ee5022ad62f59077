/*
 * Connects the dialog's confirm view to onViewClicked through a debounced ButterKnife listener,
 * and removes that listener again on unbind.
 */
package net.pelvorio.app.signbuckle.mvp.ui.weight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

/**
 * 协议证明 - 示例 - 弹框
 */
public class AgreementExampleDialog_ViewBinding implements Unbinder {
    private AgreementExampleDialog target;
    private View viewTvConfirmDialog;

    @UiThread
    public AgreementExampleDialog_ViewBinding(AgreementExampleDialog target) {
        // Searches from the dialog window's decor view, so the content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementExampleDialog_ViewBinding(final AgreementExampleDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the dialog's layout has no tv_confirm_dialog view.
        view = Utils.findRequiredView(source, R.id.tv_confirm_dialog, "method 'onViewClicked'");
        // Held only so unbind can detach the listener.
        viewTvConfirmDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementExampleDialog target = this.target;
        // A second unbind is an error, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewTvConfirmDialog.setOnClickListener(null);
        viewTvConfirmDialog = null;
    }
}
