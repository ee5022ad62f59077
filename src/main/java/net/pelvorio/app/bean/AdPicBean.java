/*
 * Carries a stored total and a list of picture strings; the total is not computed from the list
 * size, and the getter never returns a null list.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

public class AdPicBean {

    private int total;
    private List<String> picList;

    public int getTotal() {
        return total;
    }

    public List<String> getPicList() {
        if(picList == null) return  new ArrayList<String>();
        return picList;
    }
}
