/*
 * Holds an id and a name; getName turns a null name into an empty string.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * One housing estate, or a fixed property type option. Serializable, because it travels in an
 * Intent.
 */
public class PropertyBean implements Serializable {
    private long id;
    private String name;

    public PropertyBean() {
    }

    /**
     * Builds fixed options directly in code; the no-argument form leaves id 0 and name null, which
     * getName shows as empty.
     */
    public PropertyBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
