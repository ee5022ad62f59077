/*
 * Binds each operation-guide item to a row, showing its manual type name as text and loading its
 * logo from a URL into the row's ImageView. convert only forwards to the protected bindGuide,
 * which a subclass may override. No child click listeners are registered for these rows.
 */
package net.pelvorio.app.mine.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.OperationGuideBean;
import net.pelvorio.app.common.image.ImageLoader;

/**
 * 操作指南适配器
 */
public class OperationGuideAdapter extends BaseQuickAdapter<OperationGuideBean, BaseViewHolder> {

    public OperationGuideAdapter(int layoutResId, @Nullable List<OperationGuideBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperationGuideBean item) {
        bindGuide(helper , item);
    }


    protected void bindGuide(BaseViewHolder helper, OperationGuideBean item){
        helper.setText(R.id.tv_operation_guide , item.getManualTypeName()) ;
        ImageView imageView = helper.getView(R.id.iv_operation_guide) ;
        ImageLoader.load(item.getManualTypeLogoUrl() , imageView);
    }
}
