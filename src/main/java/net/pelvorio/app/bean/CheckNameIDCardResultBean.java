/*
 * Read-only result of three Strings with no setters or constructor arguments, so only
 * reflection-based code such as deserialization can fill it. Each getter maps null to an empty
 * string, and isUpdateSignProtocol is text, not a boolean.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

public class CheckNameIDCardResultBean implements Serializable {

    private String isUpdateSignProtocol;
    private String signProtocolTemplate;
    private String customerId;

    public String getIsUpdateSignProtocol() {
        return isUpdateSignProtocol == null ? "" : isUpdateSignProtocol;
    }

    public String getSignProtocolTemplate() {
        return signProtocolTemplate == null ? "" : signProtocolTemplate;
    }

    public String getCustomerId() {
        return customerId == null ? "" : customerId;
    }
}
