/*
 * Describes one collection period of an order: ids, product name, expected and final amounts as
 * doubles, times as strings, int state codes and a list of detail records. The eleven-argument
 * constructor sets the core values, and orderNo has only a setter. hasFrozenDetail, verifyState,
 * verifyMsg and allowHuakou have neither a constructor argument nor a setter, so they stay false,
 * 0, null and 0 unless reflection-based code such as deserialization fills them. Because the class
 * is Serializable, every object in the detail list must also be serializable for the bean to
 * serialize.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectDetailBean implements Serializable {

    private long id;
    private int periodNo;
    private long productId;
    private String productName;
    /**
     * Amounts are doubles, so 0.1 + 0.2 gives 0.30000000000000004; round or format them before
     * showing or comparing.
     */
    private double expectAmount;
    private String executeTime;
    private double finalAmount;
    private String finishTime;
    private int huakouState;
    private int huakouType;
    private List<ListHuakouAndDetailBean> listBsHuakouOrderDetail;
    private String orderNo;
    private boolean hasFrozenDetail;
    private int verifyState;
    private String verifyMsg;
    private int allowHuakou;

    /**
     * Stores the list reference as given. A null list is allowed, and getListBsHuakouOrderDetail
     * then answers with an empty list.
     */
    public CollectDetailBean(long id, int periodNo, long productId, String productName, double expectAmount, String executeTime, double finalAmount, String finishTime, int huakouState, int huakouType, List<ListHuakouAndDetailBean> listBsHuakouOrderDetail) {
        this.id = id;
        this.periodNo = periodNo;
        this.productId = productId;
        this.productName = productName;
        this.expectAmount = expectAmount;
        this.executeTime = executeTime;
        this.finalAmount = finalAmount;
        this.finishTime = finishTime;
        this.huakouState = huakouState;
        this.huakouType = huakouType;
        this.listBsHuakouOrderDetail = listBsHuakouOrderDetail;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(int periodNo) {
        this.periodNo = periodNo;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        // A null productName reads as ""; executeTime, finishTime, orderNo and verifyMsg use the
        // same mapping.
        return productName == null ? "" : productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getExpectAmount() {
        return expectAmount;
    }

    public void setExpectAmount(double expectAmount) {
        this.expectAmount = expectAmount;
    }

    public String getExecuteTime() {
        return executeTime == null ? "" : executeTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(double finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getFinishTime() {
        return finishTime == null ? "" : finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getHuakouState() {
        return huakouState;
    }

    public void setHuakouState(int huakouState) {
        this.huakouState = huakouState;
    }

    public int getHuakouType() {
        return huakouType;
    }

    public void setHuakouType(int huakouType) {
        this.huakouType = huakouType;
    }

    public List<ListHuakouAndDetailBean> getListBsHuakouOrderDetail() {
        // The empty list is built on each call and not kept, so adding to it does not change the
        // bean.
        if (listBsHuakouOrderDetail == null) return new ArrayList<>();
        return listBsHuakouOrderDetail;
    }

    public void setListBsHuakouOrderDetail(List<ListHuakouAndDetailBean> listBsHuakouOrderDetail) {
        this.listBsHuakouOrderDetail = listBsHuakouOrderDetail;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isHasFrozenDetail() {
        return hasFrozenDetail;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public String getVerifyMsg() {
        // Returns "" when verifyMsg was never filled, since no setter or constructor argument sets
        // it.
        return verifyMsg == null ? "" : verifyMsg;
    }

    public int getAllowHuakou() {
        return allowHuakou;
    }
}
