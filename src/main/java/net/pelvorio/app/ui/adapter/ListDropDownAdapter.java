/*
 * Supplies text rows for a dropdown list from a list of strings, highlighting the row at
 * selectedPosition. getView either reuses a recycled row's ViewHolder from its tag or inflates a
 * new row and tags it, then bindItem sets the text and color.
 */
package net.pelvorio.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.pelvorio.app.R;

public class ListDropDownAdapter extends BaseAdapter {

    private List<String> items;
    private Context context;
    /**
     * Starts at 0, so row 0 gets the brand color; -1 turns highlighting off.
     */
    private int selectedPosition;

    public ListDropDownAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null; its size sets the row count.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The tag set on inflation holds the ViewHolder, so recycled rows skip the view lookups.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        bindItem(position, viewHolder);
        return convertView;
    }

    private void bindItem(int position, ViewHolder viewHolder) {
        viewHolder.mTvItem.setText(items.get(position));
        // When selectedPosition is -1 no color is set at all, so a row keeps whatever color its
        // view already had.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                viewHolder.mTvItem.setTextColor(context.getResources().getColor(R.color.brand_color));
            } else {
                viewHolder.mTvItem.setTextColor(context.getResources().getColor(R.color.text_color_shallow));
            }
        }

    }

    class ViewHolder {
        @BindView(R.id.tv_item)
        TextView mTvItem;
        @BindView(R.id.ll_item)
        LinearLayout mLlItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
