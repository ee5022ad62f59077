/*
 * Gathers the filters for querying the product library: type, state and name, followed by
 * requirement filters on age, income, loan amount, social security, policy, job, car and house
 * attributes. Every numeric filter is an Integer wrapper, so any filter left unset stays null.
 * Each field is write-only from this class.
 */
package net.pelvorio.app.bean.request;

import java.io.Serializable;

/**
 * @title ProductLibraryRequestBean
 * @describe 产品库请求参数
 */
public class ProductLibraryRequestBean extends BaseRequestBean implements Serializable{

    /**
     * 产品类型id
     */
    private String productTypeId;
    /**
     * 进件状态
     */
    private Integer intoState;
    /**
     * 产品名字
     */
    private String searchName;
    /**
     * assignedNum has no description; like the other Integer filters, it is null unless
     * setAssignedNum is called.
     */
    private Integer assignedNum;
    /**
     * 年龄要求
     */
    private Integer age;
    /**
     * 月收入要求
     */
    private Integer monthIncome;
    /**
     * 贷款金额要求
     */
    private Integer loanAmount;
    /**
     * 社保要求
     */
    private Integer socialSecurity;
    /**
     * 保单要求
     */
    private Integer policy;
    /**
     * 业务场景要求
     */
    private Integer job;
    /**
     * 是否有车
     */
    private Integer car;
    /**
     * 车龄要求
     */
    private Integer carAge;
    /**
     * 车售价
     */
    private Integer carPrice;
    /**
     * 是否有房产
     */
    private Integer house;
    /**
     * 房产地段要求
     */
    private Integer houseLocation;
    /**
     * 房产刷写要求
     */
    private Integer houseMortgageRefundTime;
    /**
     * 房产类型要求
     */
    private Integer houseType;

    /**
     * productTypeId is taken as a String here, unlike the Integer product type id used in the loan
     * list and incoming list beans.
     */
    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setIntoState(Integer intoState) {
        this.intoState = intoState;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setMonthIncome(Integer monthIncome) {
        this.monthIncome = monthIncome;
    }

    public void setLoanAmount(Integer loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setSocialSecurity(Integer socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public void setPolicy(Integer policy) {
        this.policy = policy;
    }

    public void setJob(Integer job) {
        this.job = job;
    }

    /**
     * car and house are Integer values rather than booleans, so besides any set value they can
     * also stay null when unset.
     */
    public void setCar(Integer car) {
        this.car = car;
    }

    public void setCarAge(Integer carAge) {
        this.carAge = carAge;
    }

    public void setAssignedNum(Integer assignedNum) {
        this.assignedNum = assignedNum;
    }

    public void setCarPrice(Integer carPrice) {
        this.carPrice = carPrice;
    }

    public void setHouse(Integer house) {
        this.house = house;
    }

    public void setHouseLocation(Integer houseLocation) {
        this.houseLocation = houseLocation;
    }

    public void setHouseMortgageRefundTime(Integer houseMortgageRefundTime) {
        this.houseMortgageRefundTime = houseMortgageRefundTime;
    }

    public void setHouseType(Integer houseType) {
        this.houseType = houseType;
    }

}
