/*
 * Holds its own list of tags; getView reads from that list by position, and the changing methods
 * append to it or replace it.
 */
package net.pelvorio.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;

/**
 * Tag adapter for a FlowTagLayout (hot searches, search history): one item_search_lable per item,
 * showing its toString(). addTags / setTags / setData refresh the layout; clearTags leaves the
 * refresh to the caller's notifyDataSetChanged().
 */
public class TagAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> tags = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new item view is inflated on every call, so convertView is never reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_lable, null);
        TextView textView = view.findViewById(R.id.tv_lable);
        // String.valueOf turns a null item into "null" rather than failing.
        textView.setText(String.valueOf(tags.get(position)));
        return view;
    }

    public void addTags(List<T> list) {
        tags.addAll(list);
        notifyDataSetChanged();
    }

    public void setTags(List<T> list) {
        // The list is cleared first, so, for example, setTags with two tags over five leaves
        // exactly two.
        tags.clear();
        addTags(list);
    }

    public void setData(List<T> list) {
        setTags(list);
    }

    public void clearTags() {
        // Clears without notifying, so getCount drops to 0 before the layout is told.
        tags.clear();
    }
}
