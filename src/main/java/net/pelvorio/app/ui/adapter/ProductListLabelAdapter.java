/*
 * Turns a generic list of items into label chips for a flow-tag view, using the same item layout
 * as ProductLabelAdapter but a different TextView id. A String item that TextUtil.isEmpty reports
 * empty shows '+' with 15dp side padding. Other strings show their own text with 6dp side padding.
 * Items that are not Strings keep the layout's default text.
 */
package net.pelvorio.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.pelvorio.net.flowtag.InitialSelection;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.util.TextUtil;

public class ProductListLabelAdapter<T> extends BaseAdapter implements InitialSelection {
    private final Context context;
    private final List<T> items;

    public ProductListLabelAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is made per call, with no parent and no convertView reuse.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_list_lable, null);
        TextView tvLable = view.findViewById(R.id.tv_lable);
        T item = items.get(position);
        if(item instanceof String) {
            String lable = (String)item;
            // Only the text and padding change here; color and background stay as the layout
            // defines them.
            if(TextUtil.isEmpty(lable)) {
                tvLable.setText("+");
                tvLable.setPadding(DensityUtils.dp2px(context, 15f), DensityUtils.dp2px(context, 3f), DensityUtils.dp2px(context, 15f), DensityUtils.dp2px(context, 3f));
            }else{
                tvLable.setText(lable);
                tvLable.setPadding(DensityUtils.dp2px(context, 6f), DensityUtils.dp2px(context, 3f), DensityUtils.dp2px(context, 6f), DensityUtils.dp2px(context, 3f));
            }
        }
        return view;
    }

    @Override
    public boolean isSelected(int position) {
        // Even positions are reported selected and odd ones are not.
        return position % 2 == 0;
    }

    public void addItems(List<T> labels){
        // Appends to the existing entries and never replaces them, then refreshes.
        this.items.addAll(labels);
        notifyDataSetChanged();
    }
}
