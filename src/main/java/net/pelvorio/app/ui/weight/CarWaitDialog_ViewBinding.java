/*
 * Connects CarWaitDialog's two buttons to its onViewClicked handler and removes that connection on
 * unbind. ButterKnife.bind(dialog) reaches it through the one-argument constructor, which searches
 * the dialog's decor view.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import net.pelvorio.app.R;

public class CarWaitDialog_ViewBinding implements Unbinder {
    private CarWaitDialog target;

    private View historyView;
    private View confirmView;

    @UiThread
    public CarWaitDialog_ViewBinding(CarWaitDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarWaitDialog_ViewBinding(final CarWaitDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if tv_history is absent from the layout, and its message names
        // the bound method.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
        historyView = view;
        // The debouncing listener drops a click that arrives before the previous one is released
        // on the main thread, so a double tap runs the handler once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        historyView.setOnClickListener(null);
        historyView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
