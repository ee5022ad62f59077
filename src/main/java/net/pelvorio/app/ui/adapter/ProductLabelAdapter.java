/*
 * Feeds a flow-tag view with product label chips from a list of strings that addLabels appends to.
 * An empty string becomes a '+' chip with muted text, wider padding and its own background. Any
 * other string shows as itself in the brand color. isSelected marks even positions as initially
 * selected.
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

public class ProductLabelAdapter extends BaseAdapter implements InitialSelection {
    private final Context context;
    private final List<String> labels;

    public ProductLabelAdapter(Context context) {
        this.context = context;
        this.labels = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new chip without a parent and ignores convertView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_list_lable, null);
        TextView tvLable = view.findViewById(R.id.tv_add_lable);
        String item = labels.get(position);
        if(TextUtil.isEmpty(item)) {
            tvLable.setText("+");
            tvLable.setTextColor(context.getResources().getColor(R.color.text_color_shallow));
            // Horizontal padding is 15dp here against 6dp for text chips, with 3dp top and bottom
            // in both; each dp value goes through DensityUtils.dp2px before reaching setPadding.
            tvLable.setPadding(DensityUtils.dp2px(context, 15f), DensityUtils.dp2px(context, 3f), DensityUtils.dp2px(context, 15f), DensityUtils.dp2px(context, 3f));
            tvLable.setBackground(context.getResources().getDrawable(R.drawable.corner4_solid_background));
        }else{
            tvLable.setText(item);
            // Color, padding and background are all set in both branches, so the add chip and the
            // text chips each get their full style.
            tvLable.setTextColor(context.getResources().getColor(R.color.brand_color));
            tvLable.setPadding(DensityUtils.dp2px(context, 6f), DensityUtils.dp2px(context, 3f), DensityUtils.dp2px(context, 6f), DensityUtils.dp2px(context, 3f));
            tvLable.setBackground(context.getResources().getDrawable(R.drawable.corner4_solid_blue_shallow));
        }
        return view;
    }

    @Override
    public boolean isSelected(int position) {
        return position % 2 == 0;
    }

    public void addLabels(List<String> labels){
        // Entries accumulate and are never replaced; an empty string in the list adds a '+' chip
        // at that spot.
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }
}
