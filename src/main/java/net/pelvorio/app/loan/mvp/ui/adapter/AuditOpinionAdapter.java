/*
 * Shows approval opinions in a list, one per row, with each opinion's creation time and text. The
 * divider line under a row is hidden for the last row only. The adapter keeps its own reference to
 * the list given to the constructor, so binding can compare a row's position with the list size.
 */
package net.pelvorio.app.loan.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.bean.SingleImportIdeaBean;

/**
 * description 审批意见recyclerview适配器
 **/
public class AuditOpinionAdapter extends BaseQuickAdapter<SingleImportIdeaBean,BaseViewHolder> {
    private List<SingleImportIdeaBean> opinions;

    public AuditOpinionAdapter(int layoutResId, @Nullable  List<SingleImportIdeaBean> data) {
        super(layoutResId, data);
        this.opinions = data;
    }

    @Override
    protected void convert(BaseViewHolder helper,  SingleImportIdeaBean item) {
        bindOpinion(helper,item);
    }

    /**
     * @Description : 绑定审批意见数据
     * @param       : [helper, item]
     * @return      : void
     */
    protected void bindOpinion(BaseViewHolder helper,SingleImportIdeaBean item){
        helper.setText(R.id.tv_opinion_time,item.getCreateTime())
                .setText(R.id.tv_opinion,item.getOpinion());
        View  hideView = helper.getView(R.id.v_line);
        // Position equals size minus one only for the last row. With three opinions, row 2 hides
        // its divider and rows 0 and 1 show it. The else branch brings the divider back when a
        // view that was once last is recycled for an earlier row.
        if(helper.getAdapterPosition() == opinions.size()-1){
            AndroidUtils.hide(hideView);
        }else{
            AndroidUtils.show(hideView);
        }
    }
}
