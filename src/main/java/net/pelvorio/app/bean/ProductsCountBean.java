/*
 * Holds a long count, which reads 0 when never filled.
 */
package net.pelvorio.app.bean;

/**
 * Number of products matching the current filter.
 */
public class ProductsCountBean {
    private long count;

    public long getCount() {
        return count;
    }
}
