/*
 * Pairs a province with its cities; getCitys returns a fresh empty list when none were set, so
 * adding to that result stores nothing.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One province with its cities, indexed by the province name.
 */
public class ProvincesBean implements IndexableEntity {
    private String provinceName;
    private List<CitysBean> citys;

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public List<CitysBean> getCitys() {
        return citys == null ? new ArrayList<>() : citys;
    }

    @Override
    public String getFieldIndexBy() {
        return getProvinceName();
    }

    /**
     * When the index library writes the field back, it replaces provinceName.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.provinceName = indexField;
    }

    /**
     * The pinyin passed in is ignored.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }
}
