/*
 * Read-only id and name of one building; getName returns "" for null.
 */
package net.pelvorio.app.bean;

/**
 * One building of a housing estate.
 */
public class BuildBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
