/*
 * Shows a list of SingleImportIdeaBean records by putting each record's creation time and opinion
 * text into two text views of the row layout given to the constructor.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.SingleImportIdeaBean;

public class IncomingReviewStateAdapter extends BaseQuickAdapter<SingleImportIdeaBean, BaseViewHolder> {
    public IncomingReviewStateAdapter(int layoutResId, @Nullable List<SingleImportIdeaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleImportIdeaBean item) {
        bindReviewItem(helper, item);
    }

    /**
     * convert calls this for every row. Because it is protected, a subclass can override it to
     * change how a row is filled without touching convert.
     */
    protected void bindReviewItem(BaseViewHolder holder, SingleImportIdeaBean item) {
        holder.setText(R.id.tv_review_time, item.getCreateTime())
                .setText(R.id.tv_review_opinion, item.getOpinion());
    }
}
