/*
 * Holds a city's id, code and name for lists that the indexablerv library groups by letter.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One city: name, city code and id. Serializable, because it travels in Intents; indexed by its
 * name in the city lists.
 */
public class CitysBean implements Serializable, IndexableEntity {
    private long id;
    private String code;
    private String name;

    public long getId() {
        return id;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The library sorts and groups cities by the value returned here; a null name indexes as an
     * empty string.
     */
    @Override
    public String getFieldIndexBy() {
        return getName();
    }

    /**
     * Setting the index field overwrites name, so getName afterwards returns whatever the library
     * wrote.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    /**
     * The pinyin passed in is dropped; the bean keeps no pinyin of its own.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }
}
