/*
 * Exposes seven personal-profile strings, including education, marriage, sex, age and two mobile
 * fields, each through a getter that turns null into an empty string. The class has no setters and
 * no constructor, so its own methods never assign these fields. Age is held as text, not as a
 * number.
 */
package net.pelvorio.app.bean.request;

import java.io.Serializable;

public class BaseInfoBean implements Serializable{
    private String education;
    private String marriage;
    private String idCard;
    private String sex;
    private String mobile;
    private String age;
    private String mobileContact;

    public String getEducation() {
        return education == null ? "" : education;
    }

    public String getMarriage() {
        return marriage == null ? "" : marriage;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public String getMobileContact() {
        return mobileContact == null ? "" : mobileContact;
    }
}
