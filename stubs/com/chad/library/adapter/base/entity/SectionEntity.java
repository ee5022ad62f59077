/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's SectionEntity (com.chad.library.adapter.base.entity), which is
 * not served on Maven Central: an item of a BaseSectionQuickAdapter, either a header with its text or a row.
 */
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public String header;
    public T t;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
