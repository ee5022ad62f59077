/*
 * Binds credit query history in sections. A header row shows the search time and history count. An
 * item row shows the search time, a customer label and a tinted arrow icon.
 */
package net.pelvorio.app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.bean.QueryHistoryBean;

/**
 * 征信查询记录adapter
 */
public class QueryHistoryAdapter extends BaseSectionQuickAdapter<QueryHistoryBean, BaseViewHolder> {


    public QueryHistoryAdapter(int layoutResId, int sectionHeadResId, @Nullable List<QueryHistoryBean> data) {
        super(layoutResId, sectionHeadResId, data);
        openLoadAnimation(3);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QueryHistoryBean item) {
        bindHistory(helper, item);
    }

    @Override
    protected void convertHead(final BaseViewHolder helper, final QueryHistoryBean item) {
        bindHeader(helper, item);
    }

    protected void bindHistory(BaseViewHolder helper, QueryHistoryBean item) {
        helper.setText(R.id.tv_query_time, item.getSearchTime());
        TextView tvName = helper.getView(R.id.tv_customer_name);
        // Falls back to the ID card number when the real name is empty, so the row always has some
        // way to identify the customer.
        if (TextUtil.isEmpty(item.getRealName())) {
            tvName.setText(item.getIdCard());
        } else {
            tvName.setText(item.getRealName());
        }
        ImageView imageView = helper.getView(R.id.imageView14);
        // Builds a 20-size arrow icon tinted with the cut_line colour, making a new IconHelper and
        // drawable on each bind.
        Drawable iconDrawable = new IconHelper(mContext).createIconDrawable(IconResources.DrawableIds.pelvorio_icon_list_enter,
                mContext.getResources().getColor(R.color.cut_line), 20);
        imageView.setImageDrawable(iconDrawable);
    }

    protected void bindHeader(BaseViewHolder helper, QueryHistoryBean item) {
        // Hides the v_lin2 view only for the header at position 0, the top of the list.
        if (helper.getPosition() == 0) {
            helper.setVisible(R.id.v_lin2, false);
        }
        helper.setText(R.id.tv_header_date, item.getSearchTime())
                .setText(R.id.tv_history_num, item.getHistoryNum());
    }
}
