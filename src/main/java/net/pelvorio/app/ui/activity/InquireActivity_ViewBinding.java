/*
 * Wires InquireActivity's annotated fields and its click handler to the inflated views. The
 * constructor looks up three required views and assigns them to the activity. It then attaches
 * debouncing click listeners to six tiles, all of which forward to onViewClicked. The tile views
 * are kept in fields so that unbind can detach their listeners, and unbind works only once: a
 * second call throws.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.BadgeImageView;

public class InquireActivity_ViewBinding implements Unbinder {
    private InquireActivity target;

    /**
     * One field for each tile wired in the constructor, held only so unbind can remove its
     * listener.
     */
    private View businessView;
    private View lawView;
    private View liabilitiesView;
    private View loanCalculatorView;
    private View carPreciseView;
    private View houseView;

    @UiThread
    public InquireActivity_ViewBinding(InquireActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InquireActivity_ViewBinding(final InquireActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing or the
        // view has another type, so a layout mismatch shows up at bind time instead of as a later
        // null.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mBivLoanCalculator = Utils.findRequiredViewAsType(source, R.id.biv_loan_calculator, "field 'mBivLoanCalculator'", BadgeImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_business, "method 'onViewClicked'");
        businessView = view;
        // DebouncingOnClickListener ignores a click that comes before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_law, "method 'onViewClicked'");
        lawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_liabilities, "method 'onViewClicked'");
        liabilitiesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_loan_calculator, "method 'onViewClicked'");
        loanCalculatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car_precise, "method 'onViewClicked'");
        carPreciseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_house, "method 'onViewClicked'");
        houseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is copied and then nulled before anything else, so a second unbind hits the
        // null check and throws instead of clearing again.
        InquireActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mToolBar = null;
        target.mBivLoanCalculator = null;

        // Listeners are detached before the references are dropped, so the views stop holding
        // anonymous classes that refer to the activity.
        businessView.setOnClickListener(null);
        businessView = null;
        lawView.setOnClickListener(null);
        lawView = null;
        liabilitiesView.setOnClickListener(null);
        liabilitiesView = null;
        loanCalculatorView.setOnClickListener(null);
        loanCalculatorView = null;
        carPreciseView.setOnClickListener(null);
        carPreciseView = null;
        houseView.setOnClickListener(null);
        houseView = null;
    }
}
