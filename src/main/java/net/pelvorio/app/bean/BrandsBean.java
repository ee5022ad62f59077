/*
 * Car brand entry for the indexable list. The library indexes by name: getFieldIndexBy returns it,
 * and setFieldIndexBy writes the indexed value back into name, so getName returns that value
 * afterwards.
 */
package net.pelvorio.app.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One car brand of the indexed brand list, indexed by its name.
 */
public class BrandsBean implements IndexableEntity {
    private String brandId;
    private String name;
    private String logoUrl;

    public String getBrandId() {
        return brandId == null ? "" : brandId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getLogoUrl() {
        return logoUrl == null ? "" : logoUrl;
    }

    @Override
    public String getFieldIndexBy() {
        return getName();
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    /**
     * The pinyin is dropped; nothing in this bean stores it.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }
}
