/*
 * Shows each city's name in a raw-typed BaseQuickAdapter list, one item layout per entry.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CitysBean;

public class CarChoseCityAdapter extends BaseQuickAdapter {

    public CarChoseCityAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Every item in the data list must be a CitysBean, or the cast throws ClassCastException when
     * its row is bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCity(helper, (CitysBean) item);
    }

    protected void bindCity(BaseViewHolder helper, CitysBean cityCodeBean) {
        helper.setText(R.id.tv_item, cityCodeBean.getName());
    }
}
