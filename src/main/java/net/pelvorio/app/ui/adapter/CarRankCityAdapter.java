/*
 * Shows city rows, each one setting the city name from a CitysBean into the item layout's text
 * view.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CitysBean;

public class CarRankCityAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be CitysBean instances; any other type fails this cast with
        // ClassCastException.
        CitysBean bean = (CitysBean) item;
        this.convertCity(helper, bean);
    }

    public CarRankCityAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        openLoadAnimation(3);
    }

    //城市
    protected void convertCity(BaseViewHolder helper, CitysBean item) {
        helper.setText(R.id.tv_rectangle_fillet, item.getName());
        ImageView imageView = helper.getView(R.id.iv_car_rank);
    }
}
