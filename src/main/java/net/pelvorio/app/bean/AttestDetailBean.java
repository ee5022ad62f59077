/*
 * Holds a name, an ID number, three more ID-related strings and a list of other entries; the
 * string getters map null to empty.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

public class AttestDetailBean {

    private String realName;
    private String idCard;
    private String idCardFront;
    private String idCardBack;
    private String personIdCard;
    private List<String> other;

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getIdCardFront() {
        return idCardFront == null ? "" : idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack == null ? "" : idCardBack;
    }

    public String getPersonIdCard() {
        return personIdCard == null ? "" : personIdCard;
    }

    /**
     * While the field is null each call builds a new empty list, so adding to the returned list
     * stores nothing in the bean.
     */
    public List<String> getOther() {
        if(other == null)  return new ArrayList<>();
        return other;
    }

}
