/*
 * Drives an image-picker grid: cells for the chosen media come first, followed by one add cell,
 * with the total capped at five cells. getView loads each item's compressed path through Glide and
 * shows its delete button, or shows the add image with the delete button hidden. A delete tap
 * removes that entry from the shared list and refreshes the grid. setMedia swaps the list without
 * calling notifyDataSetChanged.
 */
package net.pelvorio.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import net.pelvorio.app.R;

public class PictureGridAdapter extends BaseAdapter {
    private Context context;
    private List<LocalMedia> media;
    private final LayoutInflater inflater;

    public PictureGridAdapter(Context context, List<LocalMedia> media) {
        this.context = context;
        this.media = media;
        inflater = LayoutInflater.from(context);
    }

    public void setMedia(List<LocalMedia> mediaList){
        this.media = mediaList;
    }

    @Override
    public int getCount() {
        // Null or empty media gives one cell, the add cell. Otherwise the add cell is counted too:
        // 3 items give 4 cells and 4 give 5, but 5 items give 6, which is more than 5, so the
        // result falls back to media.size() = 5 and the add cell disappears.
        int count = 1;
        if (media != null && !media.isEmpty()) {
            count = 1 + media.size();
        }
        return count > 5 ? media.size() : count;
    }

    @Override
    public Object getItem(int position) {
        return media.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
            //init view
            viewHolder.picView = convertView.findViewById(R.id.pic_iv);
            viewHolder.deleteView = convertView.findViewById(R.id.delete_but);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //set view data
        if (media != null && position < media.size()) {
            String picPath = media.get(position).getCompressPath();
            Glide.with(context).load(picPath).into(viewHolder.picView);
            viewHolder.deleteView.setVisibility(View.VISIBLE);
        } else {  //add btn
            Glide.with(context).load(R.mipmap.feed_add_img).into(viewHolder.picView);
            viewHolder.deleteView.setVisibility(View.INVISIBLE);
        }
        //set listener
        viewHolder.deleteView.setOnClickListener(v -> onDeleteClick(position, v));
        return convertView;
    }

    private void onDeleteClick(final int position, View v) {
        removeItem(position);
    }

    private class ViewHolder {
        ImageView picView;
        ImageView deleteView;
    }

    private void removeItem(int position) {
        media.remove(position);
        notifyDataSetChanged();
    }

}
