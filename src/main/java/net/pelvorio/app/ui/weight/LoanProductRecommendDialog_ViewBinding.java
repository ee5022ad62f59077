/*
 * Binding class for LoanProductRecommendDialog, in ButterKnife's form. It fills the dialog's five
 * view fields from the source hierarchy and wires two click targets to the dialog's onViewClicked.
 * The views that carry listeners are kept in their own fields, so unbind can detach those
 * listeners after nulling the target's fields.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LoanProductRecommendDialog_ViewBinding implements Unbinder {
    private LoanProductRecommendDialog target;

    private View viewGoProductDetail;

    private View viewDialogDismiss;

    @UiThread
    public LoanProductRecommendDialog_ViewBinding(LoanProductRecommendDialog target) {
        // Searches the dialog window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanProductRecommendDialog_ViewBinding(final LoanProductRecommendDialog target, View source) {
        this.target = target;

        View view;
        target.mIvRecommendHeader = Utils.findRequiredViewAsType(source, R.id.iv_recommend_header, "field 'mIvRecommendHeader'", ImageView.class);
        target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
        target.mTvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mTvProductDesc'", TextView.class);
        target.mTvProductLabel = Utils.findRequiredViewAsType(source, R.id.tv_product_label, "field 'mTvProductLabel'", TextView.class);
        // The lookup is split into findRequiredView and castView so the same view object can be
        // stored in the field and also given a listener. The description string names both the
        // field and the method in any failure message.
        view = Utils.findRequiredView(source, R.id.tv_go_product_detail, "field 'mTvGoProductDetail' and method 'onViewClicked'");
        target.mTvGoProductDetail = Utils.castView(view, R.id.tv_go_product_detail, "field 'mTvGoProductDetail'", TextView.class);
        viewGoProductDetail = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_dialog_dismiss has no field in the dialog; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_dialog_dismiss, "method 'onViewClicked'");
        viewDialogDismiss = view;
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
        LoanProductRecommendDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvRecommendHeader = null;
        target.mTvProductType = null;
        target.mTvProductDesc = null;
        target.mTvProductLabel = null;
        target.mTvGoProductDetail = null;

        // Removing the listeners drops the anonymous classes' references to the old target.
        viewGoProductDetail.setOnClickListener(null);
        viewGoProductDetail = null;
        viewDialogDismiss.setOnClickListener(null);
        viewDialogDismiss = null;
    }
}
