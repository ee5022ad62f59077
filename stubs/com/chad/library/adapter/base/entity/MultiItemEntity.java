/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's MultiItemEntity (com.chad.library.adapter.base.entity), which is
 * not served on Maven Central: an item of a BaseMultiItemQuickAdapter names its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
