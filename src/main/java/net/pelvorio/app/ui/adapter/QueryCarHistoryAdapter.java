/*
 * Binds vehicle appraisal history in sections. A header row shows the query time and history
 * count. An item row shows the query time, the VIN and the series name, plus a tinted arrow icon.
 * It also shows a querying label that is hidden for states "1" and "2".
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
import net.pelvorio.app.bean.EvaluateHixtoryBean;

/**
 * 车辆速评记录列表数据适配器
 */
public class QueryCarHistoryAdapter extends BaseSectionQuickAdapter<EvaluateHixtoryBean, BaseViewHolder> {


    public QueryCarHistoryAdapter(int layoutResId, int sectionHeadResId, @Nullable List<EvaluateHixtoryBean> data) {
        super(layoutResId, sectionHeadResId, data);
        openLoadAnimation(3);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EvaluateHixtoryBean item) {
        bindCarHistory(helper, item);
    }

    @Override
    protected void convertHead(final BaseViewHolder helper, final EvaluateHixtoryBean item) {
        bindHeader(helper, item);
    }

    protected void bindCarHistory(BaseViewHolder helper, EvaluateHixtoryBean item) {
        helper.setText(R.id.tv_query_time, item.getQueryTime())
                .setText(R.id.tv_car_vin, item.getVin())
                .setText(R.id.tv_customer_name, item.getSeriesName());
        TextView tvQuerying = helper.getView(R.id.tv_querying);
        // States are compared as strings, so a null or any other state shows the querying label.
        if ("1".equals(item.getState()) || "2".equals(item.getState())) {
            AndroidUtils.hide(tvQuerying);
        }else {
            AndroidUtils.show(tvQuerying);
        }
        ImageView imageView = helper.getView(R.id.imageView14);
        // Builds a 20-size arrow icon tinted with the cut_line colour. A new IconHelper and
        // drawable are made on each bind.
        Drawable iconDrawable = new IconHelper(mContext).createIconDrawable(IconResources.DrawableIds.pelvorio_icon_list_enter,
                mContext.getResources().getColor(R.color.cut_line), 20);
        imageView.setImageDrawable(iconDrawable);
    }

    protected void bindHeader(BaseViewHolder helper, EvaluateHixtoryBean item) {
        // Hides the v_lin2 view only for the header at position 0.
        if (helper.getPosition() == 0) {
            helper.setVisible(R.id.v_lin2, false);
        }
        helper.setText(R.id.tv_header_date, item.getQueryTime())
                .setText(R.id.tv_history_num, item.getHistoryNum());
    }
}
