/*
 * Holds four answers about income, job type, job and provident fund payment as strings, exposed
 * only through getters; it has no setters and implements Serializable itself rather than extending
 * BaseRequestBean.
 */
package net.pelvorio.app.bean.request;

import java.io.Serializable;

/**
 * @title IdentityInfoBean
 * @describe 个人信息请求bean
 **/
public class IdentityInfoBean implements Serializable {
    /**
     * 月收入
     */
    private String monthIncome;
    /**
     * 工作类型
     */
    private String workType;
    /**
     * 职位
     */
    private String job;
    /**
     * 公积金发放情况
     */
    private String grantType;

    /**
     * Each getter in this class maps a null field to an empty string, so callers never receive
     * null.
     */
    public String getMonthIncome() {
        return monthIncome == null ? "" : monthIncome;
    }

    public String getWorkType() {
        return workType == null ? "" : workType ;
    }

    public String getJob() {
        return job == null ? "" : job ;
    }

    public String getGrantType() {
        return grantType == null ? "" : grantType ;
    }
}
