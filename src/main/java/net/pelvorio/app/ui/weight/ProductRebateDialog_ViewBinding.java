/*
 * Binding class for ProductRebateDialog, in ButterKnife's form. It assigns the nine view fields
 * the dialog uses and routes clicks on tv_third and tv_rabate_phone_num to onViewClicked through
 * debounced listeners. Those two views are also kept in this object so unbind can remove their
 * listeners. Lookups run in field order, and the first id missing from the source or of the wrong
 * view class makes construction fail, leaving later fields unassigned.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class ProductRebateDialog_ViewBinding implements Unbinder {
    private ProductRebateDialog target;

    private View viewThird;

    private View viewRabatePhoneNum;

    @UiThread
    public ProductRebateDialog_ViewBinding(ProductRebateDialog target) {
        // The decor view is the search root, so the layout set by setContentView must hold all
        // nine ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductRebateDialog_ViewBinding(final ProductRebateDialog target, View source) {
        this.target = target;

        View view;
        target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
        target.mRvProductRebate = Utils.findRequiredViewAsType(source, R.id.rv_product_rebate, "field 'mRvProductRebate'", RecyclerView.class);
        // Views with a click method are found untyped first, so the same instance can be cast into
        // the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_third, "field 'mTvThird' and method 'onViewClicked'");
        target.mTvThird = Utils.castView(view, R.id.tv_third, "field 'mTvThird'", TextView.class);
        viewThird = view;
        // The anonymous listener captures the constructor's final target parameter and stays
        // attached until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCustomizeRate = Utils.findRequiredViewAsType(source, R.id.tv_customize_rate, "field 'mTvCustomizeRate'", TextView.class);
        target.mTvFormula = Utils.findRequiredViewAsType(source, R.id.tv_formula, "field 'mTvFormula'", TextView.class);
        target.mTvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
        target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
        target.mRlSingleRebate = Utils.findRequiredViewAsType(source, R.id.rl_single_rebate, "field 'mRlSingleRebate'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_rabate_phone_num, "field 'mTvRabatePhoneNum' and method 'onViewClicked'");
        target.mTvRabatePhoneNum = Utils.castView(view, R.id.tv_rabate_phone_num, "field 'mTvRabatePhoneNum'", TextView.class);
        viewRabatePhoneNum = view;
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
        ProductRebateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw before any field is touched.
        this.target = null;

        target.mTvDialogTitle = null;
        target.mRvProductRebate = null;
        target.mTvThird = null;
        target.mTvCustomizeRate = null;
        target.mTvFormula = null;
        target.mTvSettlement = null;
        target.mTvRate = null;
        target.mRlSingleRebate = null;
        target.mTvRabatePhoneNum = null;

        // Only the two clickable views had listeners, so only they need detaching.
        viewThird.setOnClickListener(null);
        viewThird = null;
        viewRabatePhoneNum.setOnClickListener(null);
        viewRabatePhoneNum = null;
    }
}
