/*
 * Holds one product filter page: a name and its tab list, with "" returned for a null name and a
 * new empty list for a null tab list.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取产品筛选页
 */

public class GetProductFilterPageBean implements Serializable{
    private String name;
    private List<TabBean> tab;

    public String getName() {
        return null == name ? "" : name;
    }

    public List<TabBean> getTab() {
        return null == tab ? new ArrayList<TabBean>() : tab;
    }
}
