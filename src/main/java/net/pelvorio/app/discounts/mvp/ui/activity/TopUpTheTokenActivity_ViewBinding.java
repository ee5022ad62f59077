/*
 * Connects the activity's view fields and click handling to views in its layout by resource id,
 * and clears them again. The constructor finds each required view under source, casts it to the
 * field's type and assigns it. Four views get a click listener that forwards to onViewClicked, and
 * references to those views are kept so unbind can detach the listeners. unbind clears target
 * first and throws if called again, so bindings are released once.
 */
package net.pelvorio.app.discounts.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class TopUpTheTokenActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private TopUpTheTokenActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on them.
     */
    private View viewLayoutMyCard;
    private View viewBtnPay;
    private View viewAddNewCard;
    private View viewPullChargeRecord;

    @UiThread
    public TopUpTheTokenActivity_ViewBinding(TopUpTheTokenActivity target) {
        // With no source given, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopUpTheTokenActivity_ViewBinding(final TopUpTheTokenActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the id is absent or the
        // view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        // Find and cast are split because this view both fills a field and gets a listener.
        view = Utils.findRequiredView(source, R.id.layout_my_card, "field 'layoutMyCard' and method 'onViewClicked'");
        target.layoutMyCard = Utils.castView(view, R.id.layout_my_card, "field 'layoutMyCard'", ConstraintLayout.class);
        viewLayoutMyCard = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_card_info, "field 'llCardInfo'", LinearLayout.class);
        target.rvSelectMoney = Utils.findRequiredViewAsType(source, R.id.rv_select_money, "field 'rvSelectMoney'", RecyclerView.class);
        target.tvWarmPrompt = Utils.findRequiredViewAsType(source, R.id.tv_warm_prompt, "field 'tvWarmPrompt'", TextView.class);
        target.tvCustomerBalance = Utils.findRequiredViewAsType(source, R.id.tv_customer_balance, "field 'tvCustomerBalance'", TextView.class);
        target.tvTokenNum = Utils.findRequiredViewAsType(source, R.id.tv_token_num, "field 'tvTokenNum'", TextView.class);
        target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.tv_pull_charge_record, "method 'onViewClicked'");
        viewPullChargeRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_new_card, "method 'onViewClicked'");
        viewAddNewCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopUpTheTokenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind hit the exception above.
        this.target = null;

        target.tvTitle = null;
        target.toolBar = null;
        target.layoutMyCard = null;
        target.llCardInfo = null;
        target.rvSelectMoney = null;
        target.tvWarmPrompt = null;
        target.tvCustomerBalance = null;
        target.tvTokenNum = null;
        target.ivBankIcon = null;
        target.tvBankName = null;
        target.tvBankCard = null;
        target.btnPay = null;

        // Removing the listeners stops the views from keeping this binding, and through it the
        // activity, reachable.
        viewLayoutMyCard.setOnClickListener(null);
        viewLayoutMyCard = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewPullChargeRecord.setOnClickListener(null);
        viewPullChargeRecord = null;
        viewAddNewCard.setOnClickListener(null);
        viewAddNewCard = null;
    }
}
