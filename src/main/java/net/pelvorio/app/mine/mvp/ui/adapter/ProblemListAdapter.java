/*
 * Shows each problem's description beside a label built from the row's adapter position.
 */
package net.pelvorio.app.mine.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ProblemListBean;

/**
 * 问题列表adapter
 */
public class ProblemListAdapter extends BaseQuickAdapter<ProblemListBean, BaseViewHolder> {
    public ProblemListAdapter(int layoutResId, @Nullable List<ProblemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemListBean item) {
        bindProblemItem(helper , item);

    }

    protected void bindProblemItem(BaseViewHolder helper , ProblemListBean item){
       // The label counts from one: position 0 reads Q1 and position 4 reads Q5. It follows the
       // row's place in the list, not any field of the bean.
       helper.setText(R.id.tv_problem_num , "Q" + (helper.getAdapterPosition() + 1))
               .setText(R.id.tv_problem_desc , item.getProblemDesc());
    }
}
