/*
 * Fills one row of a bank-limit list for each BankChannelInfoBean. Each row shows the bank's name
 * and logo, an optional memo, and the single-payment and daily limits taken from the bean's first
 * channel entry. A memo makes the header taller and moves its two guidelines so the tip text has
 * room; without a memo the tip is made invisible. An empty channel list shows a not-supported
 * label in place of the limits.
 */
package net.pelvorio.app.ui.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.bean.BankChannelInfoBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;

public class BankQutoaAdapter extends BaseQuickAdapter<BankChannelInfoBean, BaseViewHolder> {

    public BankQutoaAdapter(int layoutResId, @Nullable List<BankChannelInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankChannelInfoBean item) {
        convertBankItem(helper, item);

    }

    protected void convertBankItem(BaseViewHolder helper, BankChannelInfoBean item) {
        ConstraintLayout topHead = helper.getView(R.id.cl_bank_qutoa_head);
        Guideline gl_1 = helper.getView(R.id.guideline1);
        Guideline gl_2 = helper.getView(R.id.guideline2);
        TextView tvOnlyTip = helper.getView(R.id.tv_only_tip);

        helper
                .setText(R.id.tv_bank_name, item.getBankName());
        // The header height is a fraction of the screen height. On a 1920 px screen a row with a
        // memo gets (int)(1920*0.123) = 236 px, and a row without one gets (int)(1920*0.097) = 186
        // px.
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        // The cast assumes the header layout is the item's root view held directly by a
        // RecyclerView. Its height is changed on the existing params object.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) topHead.getLayoutParams();
        if (TextUtil.isNotBlank(item.getMemo())) {
            lp.height = (int) (screenHeight * 0.123);
            gl_1.setGuidelinePercent(0.15f);
            gl_2.setGuidelinePercent(0.412f);
            tvOnlyTip.setText(item.getMemo());
            AndroidUtils.show(tvOnlyTip);
        } else {
            lp.height = (int) (screenHeight * 0.097);
            gl_1.setGuidelinePercent(0.2f);
            gl_2.setGuidelinePercent(0.6f);
            AndroidUtils.invisible(tvOnlyTip);
        }

        final TextView tvNotSupport = helper.getView(R.id.tv_not_support);
        final TextView tvLimitSingle = helper.getView(R.id.tv_limit_single);
        final TextView tvLimitDay = helper.getView(R.id.tv_limit_day);
        List<BankChannelInfoBean.ListBsInfoChannelBankBean> banks = item.getListBsInfoChannelBank();
        // The channel list must not be null, because isEmpty is called on it directly. An empty
        // list means the bank is not supported.
        if (banks.isEmpty()) {
            AndroidUtils.show(tvNotSupport);
            AndroidUtils.hide(tvLimitSingle);
            AndroidUtils.hide(tvLimitDay);
        } else {
            AndroidUtils.hide(tvNotSupport);
            AndroidUtils.show(tvLimitSingle);
            AndroidUtils.show(tvLimitDay);
            // Only the first channel entry is shown, even when the bean holds several.
            BankChannelInfoBean.ListBsInfoChannelBankBean bankBean = banks.get(0);
            // Html.fromHtml renders the amount in blue after the "单笔" label, for example a single
            // amount of 5000 gives "单笔  5000元" with "5000元" colored.
            tvLimitSingle.setText(Html.fromHtml("单笔" + "  <font color='#0076ff'>" + bankBean.getSingleAmount() + "元</font>"));
            tvLimitDay.setText(Html.fromHtml("单日" + "  <font color='#0076ff'>" + bankBean.getDailyAmount() + "元</font>"));
        }

        // The bank icon serves as both placeholder and error image, so a missing or failed logo
        // URL still leaves an icon in the row.
        ImageOptions options = new ImageOptions
                .ImageOptionsBuilder()
                .loadType(0)
                .crossFade(true)
                .placeholder(R.mipmap.h_yinhang)
                .error(R.mipmap.h_yinhang)
                .cacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
                .priority(ImageOptions.Priority.HIGH)
                .build();
        ImageView ivLogo = helper.getView(R.id.iv_bank_logo);
        ImageLoader.load(item.getLogoUrl(), ivLogo, options);
    }
}
