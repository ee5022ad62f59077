/*
 * Wraps a list of LoanProductList entries with a downgrade flag and its condition text, returning
 * empty values instead of null.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

public class LoanProductListBean {
    private List<LoanProductList> productsAppDetails;
    private boolean downgrade;
    private String downgradeCondition;

    public String getDowngradeCondition() {
        return downgradeCondition == null ? "" : downgradeCondition;
    }

    public boolean isDowngrade() {
        return downgrade;
    }

    /**
     * A null list yields a new empty ArrayList on each call, so items added to it are not kept.
     */
    public List<LoanProductList> getProductsAppDetails() {
        if (productsAppDetails == null) {
            return new ArrayList<>();
        }
        return productsAppDetails;
    }
}
