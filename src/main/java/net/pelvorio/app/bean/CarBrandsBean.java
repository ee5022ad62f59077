/*
 * Holds brands grouped into inner lists beside a list of title strings; both getters return a new
 * empty list for null, and nothing here ties the two lists' sizes or order together.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

public class CarBrandsBean {

    private List<List<BrandsBean>> brands;
    private List<String> titles;

    public List<List<BrandsBean>> getBrands() {
        if(brands == null) return new ArrayList<>();
        return brands;
    }

    public void setBrands(List<List<BrandsBean>> brands) {
        this.brands = brands;
    }

    public List<String> getTitles() {
        if(titles == null) return new ArrayList<>();
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
