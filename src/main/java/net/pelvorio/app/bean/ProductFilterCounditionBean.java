/*
 * A filter condition node that can hold child conditions of its own type, forming a tree. isSelect
 * and isInitLayout are the only fields with setters, and each is kept per node. getChildConditions
 * returns a fresh empty list for a node with no children, so adding to that list does not attach
 * anything to the node.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductFilterCounditionBean {

    private int conditionNum;
    private String conditionName;
    private boolean isSelect;
    private int occupy;
    private boolean isInitLayout;
    private List<ProductFilterCounditionBean> childConditions;

    public int getConditionNum() {
        return conditionNum;
    }

    public String getConditionName() {
        return conditionName == null ? "" : conditionName;
    }

    public int getOccupy() {
        return occupy;
    }

    public List<ProductFilterCounditionBean> getChildConditions() {
        return childConditions == null ? new ArrayList<>() : childConditions;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isInitLayout() {
        return isInitLayout;
    }

    public void setInitLayout(boolean isInitLayout) {
        this.isInitLayout = isInitLayout;
    }
}
