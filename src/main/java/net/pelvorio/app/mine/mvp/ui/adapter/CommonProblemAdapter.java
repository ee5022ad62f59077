/*
 * Turns each common-problem item into a list row. convert forwards to the protected bindProblem,
 * which sets the type name and two question texts, registers the type container and both question
 * texts as clickable children, and loads the type icon from its URL into the row's ImageView. A
 * subclass can override bindProblem to change the row, while convert stays the method the library
 * calls for every bound item.
 */
package net.pelvorio.app.mine.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CommonProblemBean;
import net.pelvorio.app.common.image.ImageLoader;

/**
 * 常见问题，问题类型适配器
 */
public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemBean, BaseViewHolder> {


    public CommonProblemAdapter(int layoutResId, @Nullable List<CommonProblemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProblemBean item) {
        bindProblem(helper , item) ;
    }

    protected void bindProblem(BaseViewHolder helper , CommonProblemBean item){

        // Registering these three views sends taps on them to the adapter's child-click listener,
        // separate from whole-row clicks.
        helper.setText(R.id.tv_problem_type , item.getProblemTypeName())
                .setText(R.id.tv_common_problem1 , item.getCommonProblemDesc1())
                .setText(R.id.tv_common_problem2 , item.getCommonProblemDesc2())
                .addOnClickListener(R.id.rv_problem_type)
                .addOnClickListener(R.id.tv_common_problem1)
                .addOnClickListener(R.id.tv_common_problem2) ;

        ImageView imageView = helper.getView(R.id.iv_problem_type) ;
        ImageLoader.load(item.getProblemTypeIconUrl() , imageView);
    }
}
