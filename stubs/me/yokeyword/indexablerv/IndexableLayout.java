/*
 * Stand-in for IndexableRecyclerView's IndexableLayout (me.yokeyword.indexablerv), which is not served on Maven
 * Central. A RecyclerView showing the header adapters' rows, then the adapter's items sorted by the pinyin of their
 * index field (TinyPinyin's Pinyin, so the app's Pinyin.init dictionary counts) under letter titles; a letter bar on
 * the right scrolls to a letter, and the title of the section at the top stays pinned over the list.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IndexableLayout extends FrameLayout {
    private static final int TITLE = Integer.MAX_VALUE;
    private static final int CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView mRecycler;
    private final LinearLayout mIndexBar;
    private final List<IndexableHeaderAdapter<?>> mHeaders = new ArrayList<>();
    private final List<Row> mRows = new ArrayList<>();
    private final List<Integer> mLetterRows = new ArrayList<>();
    private IndexableAdapter<?> mAdapter;
    private RecyclerView.ViewHolder mSticky;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to FrameLayout, where the library also reads index-bar styling from
     * them; here the letters are always gray at 11 sp.
     */
    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setAdapter(new RowAdapter());
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateSticky();
            }
        });
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        mIndexBar.setOnTouchListener(this::onIndexTouch);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycler.setLayoutManager(layoutManager);
    }

    public void addHeaderAdapter(IndexableHeaderAdapter<?> headerAdapter) {
        mHeaders.add(headerAdapter);
        rebuild();
    }

    public void setAdapter(IndexableAdapter<?> adapter) {
        if (adapter != mAdapter) {
            adapter.registerDataSetObserver(this::rebuild);
        }
        mAdapter = adapter;
        if (mSticky != null) {
            removeView(mSticky.itemView);
        }
        mSticky = adapter.onCreateTitleViewHolder(this);
        addView(mSticky.itemView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        rebuild();
    }

    /**
     * Sorts at once on the calling thread, where the library sorts on a background executor and
     * posts the result back.
     */
    private void rebuild() {
        mRows.clear();
        mLetterRows.clear();
        mIndexBar.removeAllViews();
        for (IndexableHeaderAdapter<?> header : mHeaders) {
            if (header.mIndex != null) {
                addLetter(header.mIndex);
            }
            if (header.mIndexTitle != null) {
                mRows.add(new Row(TITLE, header.mIndexTitle, null, -1, -1));
            }
            if (header.mDatas != null) {
                for (Object item : header.mDatas) {
                    mRows.add(new Row(header.getItemViewType(), item, header, -1, -1));
                }
            }
        }
        List<? extends IndexableEntity> items = mAdapter == null ? null : mAdapter.getItems();
        if (items != null) {
            List<Object[]> sorted = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity entity = items.get(i);
                String field = entity.getFieldIndexBy();
                String pinyin = field == null ? "" : Pinyin.toPinyin(field, "").toUpperCase(Locale.ROOT);
                entity.setFieldPinyinIndexBy(pinyin);
                char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
                String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                sorted.add(new Object[]{letter.equals("#") ? "\uffff" + pinyin : pinyin, letter, i, entity});
            }
            Collections.sort(sorted, (a, b) -> ((String) a[0]).compareTo((String) b[0]));
            String section = null;
            for (int current = 0; current < sorted.size(); current++) {
                Object[] entry = sorted.get(current);
                if (!entry[1].equals(section)) {
                    section = (String) entry[1];
                    addLetter(section);
                    mRows.add(new Row(TITLE, section, null, -1, -1));
                }
                mRows.add(new Row(CONTENT, entry[3], null, (Integer) entry[2], current));
            }
        }
        mRecycler.getAdapter().notifyDataSetChanged();
        post(this::updateSticky);
    }

    private void addLetter(String letter) {
        TextView view = new TextView(getContext());
        view.setText(letter);
        view.setTextSize(11);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        view.setPadding(12, 2, 12, 2);
        mIndexBar.addView(view);
        mLetterRows.add(mRows.size());
    }

    private boolean onIndexTouch(View bar, MotionEvent event) {
        int count = mLetterRows.size();
        if (count > 0 && bar.getHeight() > 0) {
            int index = Math.max(0, Math.min(count - 1, (int) (event.getY() * count / bar.getHeight())));
            RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mLetterRows.get(index), 0);
            } else {
                mRecycler.scrollToPosition(mLetterRows.get(index));
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void updateSticky() {
        if (mSticky == null) {
            return;
        }
        View first = mRecycler.getChildAt(0);
        int position = first == null ? -1 : mRecycler.getChildAdapterPosition(first);
        String title = null;
        for (int i = Math.min(position, mRows.size() - 1); i >= 0 && title == null; i--) {
            if (mRows.get(i).type == TITLE) {
                title = (String) mRows.get(i).item;
            }
        }
        mSticky.itemView.setVisibility(title == null ? INVISIBLE : VISIBLE);
        if (title != null) {
            ((IndexableAdapter<IndexableEntity>) mAdapter).onBindTitleViewHolder(mSticky, title);
        }
    }

    private static final class Row {
        final int type;
        final Object item;
        final IndexableHeaderAdapter<?> header;
        final int original;
        final int current;

        Row(int type, Object item, IndexableHeaderAdapter<?> header, int original, int current) {
            this.type = type;
            this.item = item;
            this.header = header;
            this.original = original;
            this.current = current;
        }
    }

    @SuppressWarnings("unchecked")
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            if (viewType != CONTENT) {
                for (Row row : mRows) {
                    if (row.type == viewType) {
                        return row.header.onCreateContentViewHolder(parent);
                    }
                }
            }
            final RecyclerView.ViewHolder holder = mAdapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                IndexableAdapter.OnItemContentClickListener<Object> listener =
                        (IndexableAdapter.OnItemContentClickListener<Object>) mAdapter.getOnItemContentClickListener();
                if (listener != null && position >= 0) {
                    Row row = mRows.get(position);
                    listener.onItemClick(v, row.original, row.current, row.item);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.type == TITLE) {
                mAdapter.onBindTitleViewHolder(holder, (String) row.item);
            } else if (row.type == CONTENT) {
                ((IndexableAdapter<IndexableEntity>) mAdapter).onBindContentViewHolder(holder, (IndexableEntity) row.item);
            } else {
                ((IndexableHeaderAdapter<Object>) row.header).onBindContentViewHolder(holder, row.item);
            }
        }
    }
}
