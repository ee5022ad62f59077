/*
 * Holds a list of customer ids for one batch request.
 */
package net.pelvorio.app.bean.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DoBatchBuyBean extends BaseRequestBean implements Serializable {

    private List<Long> customerIds;

    public List<Long> getCustomerIds() {
        // Unlike the other list getters here, this one stores the new empty list, so ids added to
        // the returned list are kept.
        if(customerIds == null){
            customerIds = new ArrayList<>();
        }
        return customerIds;
    }

    public void setCustomerIds(List<Long> customerIds) {
        this.customerIds = customerIds;
    }
}
