/*
 * Shows filter groups, each row a title above a nested three-column grid of child conditions that
 * the user picks from. Binding an outer row creates a new grid manager and child adapter, and the
 * child adapter copies the manager from the outer field in its constructor, so the field must be
 * set before the child adapter is built. Clicking a chip selects every child with the clicked
 * child's condition number, clears the rest, and redraws the grid. Each chip's width in columns
 * comes from its occupy value, through a span-size lookup installed while the child list is first
 * bound.
 */
package net.pelvorio.app.loan.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ProductFilterCounditionBean;

/**
 * description 筛选条件适配器
 **/
public class FilterConditionAdapter extends BaseQuickAdapter<ProductFilterCounditionBean,BaseViewHolder> {
    /**
     * One field shared by all outer rows; each bind replaces it, so each child adapter keeps the
     * manager that was current when it was created.
     */
    private GridLayoutManager layoutManager;

    public FilterConditionAdapter(int layoutResId, @Nullable  List<ProductFilterCounditionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  ProductFilterCounditionBean item) {
        bindCondition(helper, item);
    }

    /**
     * @Description : 绑定筛选条件数据
     * @param       : [helper, item]
     * @return      : void
     */
    protected void bindCondition(BaseViewHolder helper, ProductFilterCounditionBean item){
        helper.setText(R.id.tv_list_title,item.getConditionName());
        RecyclerView rv = helper.getView(R.id.rv_filter_title);
        // Three columns: with occupy values 1, 2 and 1, the first two chips fill one row and the
        // third starts the next.
        layoutManager = new GridLayoutManager(mContext, 3);
        rv.setLayoutManager(layoutManager);
        ChildConditionAdapter childConditionAdapter = new ChildConditionAdapter(R.layout.item_rectangle_fillet_text, item.getChildConditions());
        rv.setAdapter(childConditionAdapter);
        // The click position indexes the same child list the nested adapter displays, so it picks
        // the clicked bean directly.
        childConditionAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position)-> {
            ProductFilterCounditionBean itemC = item.getChildConditions().get(position);
            // Selection is stored on the beans themselves, and the whole grid is then redrawn so
            // every chip reads its isSelect again.
            updateSelection(item.getChildConditions(), position);
            childConditionAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 设置点击状态
     */
    private void updateSelection(List<ProductFilterCounditionBean> list,int position) {
        // Selection is keyed by condition number, not by position. With numbers 1, 2, 2, clicking
        // position 1 selects positions 1 and 2 and clears position 0. Clicking a chip that is
        // already selected leaves it selected.
        for (ProductFilterCounditionBean child : list) {
            if(list.get(position).getConditionNum() == child.getConditionNum()){
                if(!child.isSelect()){
                    // Only reached when the child is unselected, so this always sets it to true;
                    // the branch below likewise only ever sets false.
                    child.setSelect(!child.isSelect());
                }
            } else {
                if (child.isSelect()) {
                    child.setSelect(!child.isSelect());
                }
            }
        }
    }

    /**
     * 设置spanSize
     * @return
     */
    private int spanOf(int position,List<ProductFilterCounditionBean>  conditionBeans) {
        // The child's occupy value becomes its span count for the given adapter position in the
        // child list.
        return conditionBeans.get(position).getOccupy();
    }

    /**
     * Non-static inner class, so it can read the outer layoutManager field at construction and
     * call spanOf from its lookup.
     */
    class ChildConditionAdapter extends BaseQuickAdapter<ProductFilterCounditionBean, BaseViewHolder> {
        /**
         * False until a bind happens at the last position. While it is false, every bind installs
         * another equivalent lookup on gridManager.
         */
        private boolean spanSet = false;
        private List<ProductFilterCounditionBean> conditions;
        private GridLayoutManager gridManager;

        public ChildConditionAdapter(int layoutResId, @Nullable  List<ProductFilterCounditionBean> data) {
            super(layoutResId, data);
            conditions = data;
            gridManager = layoutManager;
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductFilterCounditionBean item) {
            bindChip(helper, item);
        }

        /**
         * @Description : 绑定筛选子条件数据
         * @param       : [helper, item]
         * @return      : void
         */
        protected void bindChip(BaseViewHolder helper, ProductFilterCounditionBean item){
            //spanSizeLookup只在首次绑定数据时设置
            if (!spanSet) {
                // The lookup reads the conditions list at layout time, so spans follow the list's
                // contents as they stand when the grid is laid out.
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return spanOf(position,conditions);
                    }
                });
            }
            //绑定到最后一项后标记为已设置
            if (helper.getAdapterPosition() == conditions.size() - 1) {
                spanSet = true;
            }
            // Selected chips get the brand color and the blue-stroked background; others get the
            // shallow text color and the gray background. Both are set on every bind, so a
            // recycled chip never keeps the previous chip's style.
            helper.setText(R.id.tv_rectangle_fillet,item.getConditionName())
                    .setTextColor(R.id.tv_rectangle_fillet,item.isSelect()? mContext.getResources().getColor(R.color.brand_color) : mContext.getResources().getColor(R.color.text_color_shallow))
                    .setBackgroundRes(R.id.tv_rectangle_fillet, item.isSelect()? R.drawable.corner4_solid_blue_stroke_blue: R.drawable.text_sign_gray_rectangle)
                    .addOnClickListener(R.id.tv_rectangle_fillet);
        }
    }
}
