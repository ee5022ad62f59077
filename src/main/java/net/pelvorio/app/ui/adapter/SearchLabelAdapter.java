/*
 * Shows search label chips in a flow-tag view from an append-only list. getView puts String items
 * into the text of the item_search_lable layout, and isSelected reports even positions as
 * initially selected.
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

public class SearchLabelAdapter<T> extends BaseAdapter implements InitialSelection {
    private final Context context;
    /**
     * Created empty; only addItems grows it, and nothing here clears or removes entries.
     */
    private final List<T> items;

    public SearchLabelAdapter(Context context) {
        this.context = context;
        items = new ArrayList<T>();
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
        // Inflated anew on each call without a parent, so convertView is not reused; items that
        // are not Strings keep the layout's default text.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_lable, null);
        TextView textView = view.findViewById(R.id.tv_lable);
        T item = items.get(position);
        if (item instanceof String) {
            textView.setText((String)item);
        }
        return view;
    }

    @Override
    public boolean isSelected(int position) {
        // For example, positions 0 and 2 give true and position 1 gives false.
        return position % 2 == 0;
    }

    public void addItems(List<T> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
