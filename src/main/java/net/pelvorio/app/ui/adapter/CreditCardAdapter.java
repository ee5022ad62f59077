/*
 * Shows credit card offers, one row per card. Each row shows the bank name, the card's description
 * and an image loaded from the card's URL. Row binding goes from convert to convertCard, which
 * builds the image options for every row.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CreditCardBean;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;

@SuppressWarnings("ALL")
public class CreditCardAdapter extends BaseQuickAdapter<CreditCardBean, BaseViewHolder> {

    public CreditCardAdapter(@LayoutRes int layoutResId, @Nullable List<CreditCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditCardBean item) {
        convertCard(helper, item);
    }

    protected void convertCard(BaseViewHolder helper, CreditCardBean bean) {

        // Turns each literal backslash-n pair in the description into a real line break, so "A\nB"
        // stored as text shows on two lines. A null description throws NullPointerException here.
        String s = bean.getDepict().replace("\\n", "\n");
        helper.setText(R.id.tv_bank_name, bean.getBankName())
                .setText(R.id.tv_card_exclusive, s)
        ;

        ImageView ivIcon = helper.getView(R.id.iv_credit_card);
        // The same banner resource is shown while the image loads and if loading fails.
        ImageOptions options = new ImageOptions.ImageOptionsBuilder()
                .setScaleType(0)
                .crossFade(true)
                .placeholder(Integer.valueOf(R.mipmap.s_banner1))
                .error(Integer.valueOf(R.mipmap.s_banner1))
                .cacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
                .priority(ImageOptions.Priority.HIGH)
                .build();
        ImageLoader.load(bean.getFacadeUrl(), ivIcon, options);
    }
}
