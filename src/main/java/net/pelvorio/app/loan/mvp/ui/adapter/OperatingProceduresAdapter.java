/*
 * Lists the steps of a procedure, each row showing a numbered title and the step's content; the
 * number comes from the row's position, not from the bean.
 */
package net.pelvorio.app.loan.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.FlowListBean;

/**
 * description 操作流程适配器
 **/
public class OperatingProceduresAdapter extends BaseQuickAdapter<FlowListBean,BaseViewHolder> {
    public OperatingProceduresAdapter(int layoutResId, @Nullable  List<FlowListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  FlowListBean item) {
        bindStep(helper,item);
    }

    /**
     * @Description : 绑定操作流程数据
     * @param       : [helper, item]
     * @return      : void
     */
    protected void bindStep(BaseViewHolder helper,FlowListBean item){
        // Evaluated left to right, the position and 1 are added as ints first and then joined to
        // the title, so the row at position 0 with title "X" shows "1X".
        helper.setText(R.id.tv_operating_procedures_title,helper.getAdapterPosition() + 1 + item.getTitle())
                .setText(R.id.tv_operating_procedures,item.getContent());
    }
}
