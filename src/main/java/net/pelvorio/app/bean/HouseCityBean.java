/*
 * Holds cities as nested lists; getCitys returns a new empty list when the outer field is null,
 * and inner lists as stored.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cities of the house valuation, grouped by index letter.
 */
public class HouseCityBean {
    private List<List<CitysBean>> citys;

    public List<List<CitysBean>> getCitys() {
        return citys == null ? new ArrayList<>() : citys;
    }
}
