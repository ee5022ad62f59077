/*
 * Holds the result of a customer purchase: a completion state, a total count, a total amount and
 * failure text as strings, and the list of successful order details.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户买产品的状态bean
 */
public class CustomerBuyStateBean implements Serializable {
    private int completeState;
    private int totalCount;
    private String totalAmt;
    private String failInfo;
    private List<OrderDetailListBean> successList;

    public int getCompleteState() {
        return completeState;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getFailInfo() {
        return null == failInfo ? "" : failInfo;
    }

    public String getTotalAmt() {
        return null == totalAmt ? "" : totalAmt;
    }

    public List<OrderDetailListBean> getSuccessList() {
        // A null list gives a new empty ArrayList on each call, so adding items to that result
        // does not change this bean.
        return null == successList ? new ArrayList<OrderDetailListBean>() : successList;
    }
}
