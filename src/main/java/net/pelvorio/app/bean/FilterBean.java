/*
 * Generic holder for one filter group of a multi-level selector: a type string, a key and a list
 * of conditions of type T, all settable; the string getters turn null into "".
 */
package net.pelvorio.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 需要多级选择器bean
 */

public class FilterBean<T> implements Serializable{
    private String filterType;
    private String key;
    private List<T> filterConditions;

    public String getKey() {
        return null == key ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFilterType() {
        return null == filterType ? "" : filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    /**
     * After setFilterConditions(null), or if the field was never set, this returns a fresh empty
     * list each time, so items added to it are lost.
     */
    public List<T> getFilterConditions() {
        return null == filterConditions ? new ArrayList<T>() : filterConditions;
    }

    public void setFilterConditions(List<T> filterConditions) {
        this.filterConditions = filterConditions;
    }
}
