/*
 * Carries a type, content, a batch number, a customer id, a call length, a call time and a scope
 * for one customer request, and only scope can be read back. type and scope are boxed Integers
 * that stay null when unset, while the long fields default to 0.
 */
package net.pelvorio.app.bean.request;

public class CustomerRequestBean extends BaseRequestBean {

    private Integer type;
    private String content;
    private String batchNo;
    private long customerId; //顾客id
    private long communicationLength; //与顾客通话时长
    private String phoneCommTime; //电话通话时间

    private Integer scope;

    public Integer getScope() {
        return scope;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setCommunicationLength(long communicationLength) {
        this.communicationLength = communicationLength;
    }

    public void setPhoneCommTime(String phoneCommTime) {
        this.phoneCommTime = phoneCommTime;
    }
}
