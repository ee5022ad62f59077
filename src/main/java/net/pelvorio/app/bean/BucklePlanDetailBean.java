/*
 * Serializable detail for one plan: period count, total and succeeded amounts as doubles, start
 * and finish times as strings, a state code, product name and id, and a list of CollectDetailBean
 * entries. Every field has a getter and a setter. The firstTime and productName getters map null
 * to empty and the list getter maps null to a new list, but getFinishTime returns the field as
 * stored.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * When an instance is serialized, each entry in listHuakouAndDetail must also be serializable, or
 * writing fails with NotSerializableException.
 */
public class BucklePlanDetailBean implements Serializable{

    private int periodNum;
    private double totalAmount;
    private String firstTime;
    /**
     * The success count and amount are set directly and are not derived from the list in this
     * class.
     */
    private int totalSucNum;
    private double totalSucAmount;
    private String finishTime;
    private int planState;
    private String productName;
    private long productId;
    private List<CollectDetailBean> listHuakouAndDetail;

    public int getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getFirstTime() {
        return firstTime == null ? "" : firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public int getTotalSucNum() {
        return totalSucNum;
    }

    public void setTotalSucNum(int totalSucNum) {
        this.totalSucNum = totalSucNum;
    }

    public double getTotalSucAmount() {
        return totalSucAmount;
    }

    public void setTotalSucAmount(double totalSucAmount) {
        this.totalSucAmount = totalSucAmount;
    }

    /**
     * Unlike firstTime, null passes straight through, so callers must check before using the
     * value.
     */
    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getPlanState() {
        return planState;
    }

    public void setPlanState(int planState) {
        this.planState = planState;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    /**
     * While the field is null each call returns a different new list, so store entries with the
     * setter rather than adding to the returned list.
     */
    public List<CollectDetailBean> getListHuakouAndDetail() {
        if(listHuakouAndDetail == null)  return new ArrayList<>();
        return listHuakouAndDetail;
    }

    public void setListHuakouAndDetail(List<CollectDetailBean> listHuakouAndDetail) {
        this.listHuakouAndDetail = listHuakouAndDetail;
    }

}
