/*
 * Binds house appraisal history in sections, using the same bean type as the credit query list. A
 * header row shows the search time and history count. An item row shows the evaluate time, the
 * construction name and either a tinted arrow or a querying label, depending on state.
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
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.bean.QueryHistoryBean;

/**
 * 房屋速评记录列表数据适配器
 */
public class QueryHouseHistoryAdapter extends BaseSectionQuickAdapter<QueryHistoryBean, BaseViewHolder> {


    public QueryHouseHistoryAdapter(int layoutResId, int sectionHeadResId, @Nullable List<QueryHistoryBean> data) {
        super(layoutResId, sectionHeadResId, data);
        openLoadAnimation(3);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QueryHistoryBean item) {
        bindHouseHistory(helper, item);
    }

    @Override
    protected void convertHead(final BaseViewHolder helper, final QueryHistoryBean item) {
        bindHeader(helper, item);
    }

    protected void bindHouseHistory(BaseViewHolder helper, QueryHistoryBean item) {
        helper.setText(R.id.tv_query_time, item.getEvaluateTime());
        TextView tvName = helper.getView(R.id.tv_customer_name);
        tvName.setText(item.getConstructionName());
        ImageView imageView = helper.getView(R.id.imageView14);
        // Builds a 20-size arrow icon tinted with the cut_line colour.
        Drawable iconDrawable = new IconHelper(mContext).createIconDrawable(IconResources.DrawableIds.pelvorio_icon_list_enter,
                mContext.getResources().getColor(R.color.cut_line), 20);
        imageView.setImageDrawable(iconDrawable);
        TextView tvQuerying = helper.getView(R.id.tv_querying);
        // State 3 swaps the arrow for the querying label; any other state shows the arrow. Both
        // branches use invisible, so the row layout does not shift.
        if (3 == item.getState()) {
            AndroidUtils.invisible(imageView);
            AndroidUtils.show(tvQuerying);
        } else {
            AndroidUtils.show(imageView);
            AndroidUtils.invisible(tvQuerying);
        }
    }

    protected void bindHeader(BaseViewHolder helper, QueryHistoryBean item) {
        // Hides the v_lin2 view only for the header at position 0. The header text uses the search
        // time, while items use the evaluate time.
        if (helper.getPosition() == 0) {
            helper.setVisible(R.id.v_lin2, false);
        }
        helper.setText(R.id.tv_header_date, item.getSearchTime())
                .setText(R.id.tv_history_num, item.getHistoryNum());
    }
}
