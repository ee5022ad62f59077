/*
 * Looks up the activity's views by id and routes clicks on the customer-service icon and the next
 * button to onViewClicked through ButterKnife debouncing listeners, which drop rapid repeat taps.
 * The one-argument constructor searches from the window's decor view, while the two-argument form
 * takes any root. unbind clears the five view fields and detaches both listeners, and a second
 * call throws.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class SpareChannelSignActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there detects a second unbind.
     */
    private SpareChannelSignActivity activity;
    /**
     * Kept, together with nextView, only so that unbind can remove their click listeners.
     */
    private View customerServiceView;
    private View nextView;

    @UiThread
    public SpareChannelSignActivity_ViewBinding(SpareChannelSignActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SpareChannelSignActivity_ViewBinding(SpareChannelSignActivity activity, View view) {
        this.activity = activity;
        // Each required lookup throws, naming the field, if the id is missing or the view has the
        // wrong type.
        activity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        activity.mToolBar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        activity.mTvSpareChannelBenefit = Utils.findRequiredViewAsType(view, R.id.tv_spare_channel_benefit, "field 'mTvSpareChannelBenefit'", TextView.class);
        activity.mRvSpareChannel = Utils.findRequiredViewAsType(view, R.id.rv_spare_channel, "field 'mRvSpareChannel'", RecyclerView.class);
        // The icon is looked up once and serves both the field and the click binding.
        View view1 = Utils.findRequiredView(view, R.id.iv_customer_service, "field 'mIvCustomerService' and method 'onViewClicked'");
        activity.mIvCustomerService = Utils.castView(view1, R.id.iv_customer_service, "field 'mIvCustomerService'", ImageView.class);
        customerServiceView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The next button gets no field; it is bound only for its click.
        view1 = Utils.findRequiredView(view, R.id.tv_spare_channel_next, "method 'onViewClicked'");
        nextView=view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SpareChannelSignActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are, so a second unbind fails the check above.
        activity = null;

        target.mTvTitle = null;
        target.mToolBar = null;
        target.mTvSpareChannelBenefit = null;
        target.mRvSpareChannel = null;
        target.mIvCustomerService = null;

        customerServiceView.setOnClickListener(null);
        customerServiceView = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}
