/*
 * Holds car models grouped into inner lists beside a list of title strings; both getters give a
 * new empty list for null, and nothing here ties the two lists' sizes or order together.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

public class CarModelsBean {

    private List<List<ModelsBean>> models;
    private List<String> titles;

    public List<List<ModelsBean>> getModels() {
        if(models == null) return new ArrayList<>();
        return models;
    }

    public void setModels(List<List<ModelsBean>> models) {
        this.models = models;
    }

    public List<String> getTitles() {
        if(titles == null) return new ArrayList<>();
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
