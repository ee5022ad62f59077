/*
 * Holds a house id and name; getName returns an empty string instead of null.
 */
package net.pelvorio.app.bean;

/**
 * One house (unit) of a building.
 */
public class HouseBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
