/*
 * Holds a product type id and name; getName never returns null.
 */
package net.pelvorio.app.bean;

/**
 * One product type tab.
 */
public class ProductTypeBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
