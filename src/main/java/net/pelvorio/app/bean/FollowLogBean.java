/*
 * Holds one follow-up log entry: who followed up, when, the type, the content, and the call length
 * and call time, all as strings with no setters. Every getter swaps null for "".
 * CustomerDetailBean is Serializable and keeps a list of these, so this class must be Serializable
 * too.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * 客户跟进记录中的bean
 */

public class FollowLogBean implements Serializable{
    private String userRealName;
    private String time;
    private String type;
    private String content;
    private String communicationLength;
    private String phoneCommTime;

    public String getUserRealName() {
        return null == userRealName ? "" : userRealName;
    }

    public String getTime() {
        return null == time ? "" : time;
    }

    public String getType() {
        return null == type ? "" : type;
    }

    public String getContent() {
        return null == content ? "" : content;
    }

    public String getCommunicationLength() {
        return null == communicationLength ? "" : communicationLength;
    }

    public String getPhoneCommTime() {
        return null == phoneCommTime ? "" : phoneCommTime;
    }
}
