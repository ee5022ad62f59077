/*
 * Lists filter options as text rows and highlights the selected one. Setting a new position
 * redraws the whole list, so each row is colored brand when its position matches the selection and
 * shallow when it does not. A selection of -1 skips coloring, so the rows keep whatever text color
 * they already had.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;

public class BuckleDetailFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = 0;
    /**
     * Holds the same list passed to the base adapter; rows look their text up in it by adapter
     * position.
     */
    private List<String> items;

    public BuckleDetailFilterAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        items = data;
    }

    /**
     * 改变选择项
     */
    public void setSelectedPosition(int newPosition) {
        selectedPosition = newPosition;
        // Rebinds every row, because the old and the new selected rows can be anywhere in the
        // list.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertFilterItem(helper, item);

    }

    protected void convertFilterItem(BaseViewHolder helper, String item) {
        int position = helper.getPosition();

        helper.setText(R.id.tv_item, item)
                .setBackgroundColor(R.id.ll_item, mContext.getResources().getColor(R.color.white_color));
        updateItemColor(position, helper.getView(R.id.tv_item));
    }

    private void updateItemColor(int pos, TextView tvItem) {
        // Sets the text again from the list by position. This assumes the list is still the one
        // the base adapter is displaying.
        tvItem.setText(items.get(pos));
        // With selectedPosition 2, row 2 turns brand-colored and the others shallow. With -1,
        // recycled rows may keep an old highlight.
        if (selectedPosition != -1) {
            if (selectedPosition == pos) {
                tvItem.setTextColor(mContext.getResources().getColor(R.color.brand_color));
            } else {
                tvItem.setTextColor(mContext.getResources().getColor(R.color.text_color_shallow));
            }
        }

    }
}
