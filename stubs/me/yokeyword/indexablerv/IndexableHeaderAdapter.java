/*
 * Stand-in for IndexableRecyclerView's IndexableHeaderAdapter (me.yokeyword.indexablerv), which is not served on
 * Maven Central: rows shown above the indexed items, one per item of datas, under an optional title and index letter.
 */
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class IndexableHeaderAdapter<T> {
    final String mIndex;
    final String mIndexTitle;
    final List<T> mDatas;

    /** index: the letter for the index bar (none if null); indexTitle: title row above the rows (none if null). */
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mIndexTitle = indexTitle;
        mDatas = datas;
    }

    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
