/*
 * Binds balance query history in sections. A header row shows the query time and history count. An
 * item row shows the query time, the fee with "元" appended and the balance range. The arrow image
 * is made invisible on every item.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.bean.QueryBalanceHistoryBean;

/**
 * 余额查询记录adapter
 */
public class QueryBalanceHistoryAdapter extends BaseSectionQuickAdapter<QueryBalanceHistoryBean, BaseViewHolder> {


    public QueryBalanceHistoryAdapter(int layoutResId, int sectionHeadResId, @Nullable List<QueryBalanceHistoryBean> data) {
        super(layoutResId, sectionHeadResId, data);
        openLoadAnimation(3);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QueryBalanceHistoryBean item) {
        bindBalance(helper, item);
    }

    @Override
    protected void convertHead(final BaseViewHolder helper, final QueryBalanceHistoryBean item) {
        bindHeader(helper, item);
    }

    protected void bindBalance(BaseViewHolder helper, QueryBalanceHistoryBean item) {
        helper.setText(R.id.tv_query_time, item.getQueryTime())
                .setVisible(R.id.tv_fee, true)
                .setText(R.id.tv_fee, item.getFee() + "元")
                .setText(R.id.tv_customer_name, item.getBalanceRange());
        ImageView imageView = helper.getView(R.id.imageView14);
        // Invisible keeps the image's space, so rows stay aligned.
        AndroidUtils.invisible(imageView);
    }

    protected void bindHeader(BaseViewHolder helper, QueryBalanceHistoryBean item) {
        // Hides the v_lin2 view only for the header at position 0, the top of the list.
        if (helper.getPosition() == 0) {
            helper.setVisible(R.id.v_lin2, false);
        }
        helper.setText(R.id.tv_header_date, item.getQueryTime())
                .setText(R.id.tv_history_num, item.getHistoryNum());
    }
}
