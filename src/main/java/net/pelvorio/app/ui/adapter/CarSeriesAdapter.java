/*
 * Shows a list of car series, one row per item, with each row's text view set to that series'
 * name. Row binding goes from convert to convertSeries.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CarSeriesBean;

@SuppressWarnings("ALL")
public class CarSeriesAdapter extends BaseQuickAdapter<CarSeriesBean,BaseViewHolder> {

    public CarSeriesAdapter(@LayoutRes int layoutResId, @Nullable List<CarSeriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSeriesBean item) {
        convertSeries(helper, item);
    }

    /**
     * Protected, so a subclass can change how a row's text is set without overriding convert.
     */
    protected void convertSeries(BaseViewHolder helper, CarSeriesBean item) {
        helper.setText(R.id.tv_item, item.getName());
    }
}
