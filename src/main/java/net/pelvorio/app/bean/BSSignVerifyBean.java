/*
 * Holds int process and state codes, a boxed sign id, several strings, a count of vice channels
 * and a list of ChannelInfoBean entries. The string and list getters replace null with empty
 * values. Only the two mobile fields have setters here.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BSSignVerifyBean implements Serializable {

    private int process;
    private String isUpdateSignProtocol;
    private int state;
    /**
     * Boxed, so an absent id stays null, and unboxing it into a long without a check throws
     * NullPointerException.
     */
    private Long signId;
    private String errorMsg;
    private String signProtocolTemplate;
    private String threeMobile;
    private String fourMobile;
    //副渠道签约个数
    private int viceChannelCount;
    private List<ChannelInfoBean> channelInfos;

    /**
     * Returns a new empty list on null, so callers can loop without checks, but adding to that
     * list does not change the stored field.
     */
    public List<ChannelInfoBean> getChannelInfos() {
        if(channelInfos == null) return new ArrayList<>();
        return channelInfos;
    }

    public int getProcess() {
        return process;
    }

    public int getState() {
        return state;
    }

    public  Long getSignId() {
        return signId;
    }

    public String getErrorMsg() {
        return errorMsg == null ? "" :errorMsg ;
    }

    public String getIsUpdateSignProtocol() {
        return isUpdateSignProtocol == null ? "" :isUpdateSignProtocol;
    }

    public String getSignProtocolTemplate() {
        return signProtocolTemplate == null ? "" :signProtocolTemplate;
    }

    public String getThreeMobile() {
        return threeMobile == null ? "" :threeMobile;
    }

    public void setThreeMobile(String threeMobile) {
        this.threeMobile = threeMobile;
    }

    public String getFourMobile() {
        return fourMobile == null ? "" :fourMobile;
    }

    public void setFourMobile(String fourMobile) {
        this.fourMobile = fourMobile;
    }

    public int getViceChannelCount() {
        return viceChannelCount;
    }
}
