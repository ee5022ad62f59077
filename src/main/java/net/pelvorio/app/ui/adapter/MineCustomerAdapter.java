/*
 * Binds each customer record to a row of a customer list. It strips unit text from the loan amount
 * and term before display and loads the channel logo with shared image options. A mode string
 * passed at construction decides whether the buy button depends on the customer being the user's
 * own. Clicks on that button are registered with the adapter, so the hosting screen receives them
 * through the adapter's child-click listener.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.bean.MineCustomerBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.TextUtil;

/**
 * 我的客户
 */

public class MineCustomerAdapter extends BaseQuickAdapter<MineCustomerBean, BaseViewHolder> {

    /**
     * Fixed at construction. Only the value "buy" changes behaviour; any other value, or null,
     * shows the buy button on every row.
     */
    private String mode;
    /**
     * One static options object is shared by every instance. The same fallback image serves as
     * both placeholder and error image, and memory caching is skipped for logos.
     */
    public static ImageOptions displayOptions = new ImageOptions.ImageOptionsBuilder()
            .radius(0)
            .crossFade(true)
            .setPlaceholderResId(R.mipmap.h_yinhang)
            .setErrorResId(R.mipmap.h_yinhang)
            .setSkipMemoryCache(true)
            .setCacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
            .setPriority(ImageOptions.Priority.HIGH)
            .build();

    public MineCustomerAdapter(int layoutResId, @Nullable List<MineCustomerBean> data, String mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCustomerBean item) {
        convertCustomer(helper, item);
    }

    protected void convertCustomer(BaseViewHolder helper, MineCustomerBean item) {
        TextView wanTv = helper.getView(R.id.tv_wan);
        String loanLimit = item.getLoanAmt();
        // An amount such as 5万 is shown as 5, and the separate unit label is made visible. An
        // amount without that character is shown unchanged, and the unit label is hidden.
        if (loanLimit.contains("万")) {
            loanLimit = loanLimit.replace("万", "");
            AndroidUtils.show(wanTv);
        } else {
            AndroidUtils.hide(wanTv);
        }
        String userName = item.getUserRealName();
        if (TextUtil.isEmpty(userName)) {
            userName = "未分配";
        }

        // The term text loses its month unit, so 12个月 is shown as 12. The month tip below is
        // hidden only when the resulting text equals 未知.
        String time = item.getLoanLimit();
        if (time.contains("个月")) {
            time = time.replace("个月", "");
        }

        TextView tvBuy = helper.getView(R.id.tv_cusmoter_buy_now);
        // Outside "buy" mode the button is shown for every customer. In "buy" mode it is hidden
        // only when isSelf is 0.
        if ("buy".equals(mode)) {
            if (item.getIsSelf() == 0) {
                //不是自己的客户不显示
                AndroidUtils.hide(tvBuy);
            } else {
                AndroidUtils.show(tvBuy);
            }
        } else {
            AndroidUtils.show(tvBuy);
        }

        helper.setText(R.id.tv_customer_name, item.getCustomerName())
                .setText(R.id.tv_application_time, item.getTime())
                .setText(R.id.tv_channel_code, item.getChannelName())
                .setText(R.id.tv_loan_amount, loanLimit)
                .setText(R.id.tv_term, time)
                .setVisible(R.id.tv_month_tip, !time.equals("未知"))
                .setText(R.id.tv_city_career, item.getInfo())
                .setText(R.id.tv_user_name, "业务员：" + userName)
                .setText(R.id.tv_call_count, "电话次数：" + item.getCallTimes())
                .setText(R.id.tv_last_call, item.getLastCallTime())
                .addOnClickListener(R.id.tv_cusmoter_buy_now);

        ImageView logoIV = helper.getView(R.id.iv_channel_logo);

        ImageLoader.load(item.getChannelLogo(), logoIV, displayOptions);
    }
}
