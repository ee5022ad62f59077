/*
 * Holds one filter value and whether it is ticked. The value reads as "" when null, and the ticked
 * flag starts false until setChecked changes it.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * One value of a product filter tab. Serializable, as TabBean holds a list of it.
 */
public class ValuesBean implements Serializable {
    private String value;
    private boolean checked;

    public String getValue() {
        return value == null ? "" : value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
