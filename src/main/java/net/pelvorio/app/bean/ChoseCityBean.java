/*
 * Holds provinces grouped into inner lists, alongside a list of title strings. Both getters return
 * a new empty list when their field is null; that list is not stored, so adding to it leaves the
 * bean unchanged.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

public class ChoseCityBean {

    private List<List<ProvincesBean>> provinces;
    private List<String> titles;

    public List<List<ProvincesBean>> getProvinces() {
        if (provinces == null) return new ArrayList<>();
        return provinces;
    }

    public void setProvinces(List<List<ProvincesBean>> provinces) {
        this.provinces = provinces;
    }

    public List<String> getTitles() {
        if (titles == null) return new ArrayList<>();
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
