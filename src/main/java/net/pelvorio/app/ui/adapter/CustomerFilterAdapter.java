/*
 * Renders one row per filter group: a title plus a three-column grid of tags. Every group's tag
 * adapter gets the same selectedConditions map and the same listener. A pick in any grid therefore
 * lands in one shared map under that group's key, and the listener hears of each change.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.FilterBean;

public class CustomerFilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    private CustomerFilterTagAdapter.OnFilterChangedListener filterListener;
    private HashMap<String, String> selectedConditions;

    public CustomerFilterAdapter(int layoutResId, @Nullable List<FilterBean> data, HashMap<String, String> selectedConditions, CustomerFilterTagAdapter.OnFilterChangedListener filterListener) {
        super(layoutResId, data);
        this.selectedConditions=selectedConditions;
        this.filterListener=filterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        bindFilter(helper, item);
    }

    protected void bindFilter(BaseViewHolder holder, FilterBean record){
        holder.setText(R.id.tv_filter_type,record.getFilterType());
        RecyclerView rvFilterCondition=holder.getView(R.id.rv_filter_condition);
        rvFilterCondition.setLayoutManager(new GridLayoutManager(mContext,3));
        // A fresh tag adapter is built on each bind, and its constructor reads the shared map, so
        // a rebound row shows the choice already stored for its group.
        CustomerFilterTagAdapter filterTagAdapter=new CustomerFilterTagAdapter(R.layout.item_product_lable,record.getFilterConditions(),record.getKey(),selectedConditions,filterListener);
        // The tag adapter is its own click handler; it toggles tags and writes the shared map.
        filterTagAdapter.setOnItemClickListener(filterTagAdapter);
        rvFilterCondition.setAdapter(filterTagAdapter);
    }

}
