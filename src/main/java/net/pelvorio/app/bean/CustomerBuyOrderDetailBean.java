/*
 * Read-only purchase order summary with the buyer name, time, item count, total amount and a list
 * of order lines. The class is Serializable, so the list elements must be serializable too.
 * Nothing here ties count to the list size.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerBuyOrderDetailBean implements Serializable {

    private String userRealName;
    private String createTime;
    private int count;
    private double totalAmount;
    private List<OrderDetailListBean> orderDetailList;

    public String getUserRealName() {
        return userRealName == null ? "" : userRealName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public int getCount() {
        return count;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public List<OrderDetailListBean> getOrderDetailList() {
        // Returns a fresh empty list for null; that list is not stored in the bean.
        if (orderDetailList == null) return new ArrayList<>();
        return orderDetailList;
    }

}
