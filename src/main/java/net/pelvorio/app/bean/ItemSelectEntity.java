/*
 * Wraps a value of type T as a row of a multi-type list adapter, adding a checked flag and index
 * fields that place the row within its group. getItemType returns the type given at construction,
 * which the adapter uses to choose the row layout.
 */
package net.pelvorio.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A selectable row of a grouped list. itemType 1 is the group header (data is null), 2 a data row.
 * outIndex is the group index, inIndex the index inside the group and count the running number of
 * data rows before this one.
 */
public class ItemSelectEntity<T> implements MultiItemEntity {
    private T data;
    private int itemType;
    private String pinnedHeaderName;
    private boolean checked;
    private int outIndex;
    private int inIndex;
    private int count;

    /**
     * This form leaves outIndex, inIndex and count at 0, so a row built this way reports no
     * position of its own.
     */
    public ItemSelectEntity(T data, int itemType, String pinnedHeaderName) {
        this.data = data;
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
    }

    /**
     * Example: after three data rows in the groups before it, the first data row of the next group
     * is given count 3.
     */
    public ItemSelectEntity(T data, int itemType, String pinnedHeaderName, int outIndex, int inIndex, int count) {
        this(data, itemType, pinnedHeaderName);
        this.outIndex = outIndex;
        this.inIndex = inIndex;
        this.count = count;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName == null ? "" : pinnedHeaderName;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checked is the only mutable field; data, type, header name and indices stay fixed once the
     * row is built.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getOutIndex() {
        return outIndex;
    }

    public int getInIndex() {
        return inIndex;
    }

    public int getCount() {
        return count;
    }
}
