/*
 * Connects BalanceDialog's confirm view to onViewClicked and undoes that on unbind. The
 * one-argument constructor searches the dialog's decor view.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class BalanceDialog_ViewBinding implements Unbinder {
    private BalanceDialog target;

    private View confirmView;

    @UiThread
    public BalanceDialog_ViewBinding(BalanceDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceDialog_ViewBinding(final BalanceDialog target, View source) {
        this.target = target;

        View view;
        // Throws if tv_confirm is not found in source, and the message names the bound method.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        // Debounced, so taps that arrive together call onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        confirmView.setOnClickListener(null);
        confirmView = null;


    }
}
