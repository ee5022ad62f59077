/*
 * Shows plain text labels, one string per row. The loan product list builds one for each product's
 * comma-separated labels and places it in a horizontal list.
 */
package net.pelvorio.app.loan.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;

/**
 * description 产品标签适配器
 **/
public class ProductLableAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ProductLableAdapter(int layoutResId, @Nullable  List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  String item) {
        bindLabel(helper,item);
    }

    /**
     * @Description : 绑定产品lable数据
     * @param       : [helper, item]
     * @return      : void
     */
    protected void bindLabel(BaseViewHolder helper,String item){
        // The string is shown as given, so a blank piece from splitting appears as an empty chip.
        helper.setText(R.id.tv_lable,item);
    }
}
