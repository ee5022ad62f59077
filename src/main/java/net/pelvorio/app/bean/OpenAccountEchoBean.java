/*
 * Serializable holder for account-opening data read back for display: identity, contact, bank and
 * location fields plus a profession list. Every String getter maps a null field to an empty
 * string, and getProfession maps a null list to a new empty list, so none of its getters returns
 * null. setCityCode is its only setter, so cityCode is the one field code can replace after the
 * object is filled.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OpenAccountEchoBean implements Serializable {
    private String address;
    private String bankCard;
    private String idCard;
    /**
     * idCard and personIdCard are separate fields, and neither getter falls back to the other.
     */
    private String personIdCard;
    private String idCardPositive;
    private String idCardReverse;
    private String mobile;
    private String realName;
    private String bankBrance;
    private String bankLocation;
    private String bankName;
    private String bankMobile;
    private String bankAccountName;
    private String bankCityCode;
    private List<String> profession;
    private String referrer;//推荐人
    private String applyAddress;//申请单地址
    private String location;
    private String tixianBankCard;
    private String cityCode;

    public String getBankCityCode() {
        return bankCityCode == null ? "" : bankCityCode;
    }

    public String getBankAccountName() {
        return bankAccountName == null ? "" : bankAccountName;
    }

    public String getBankBrance() {
        return bankBrance == null ? "" : bankBrance;
    }

    /**
     * A fresh ArrayList is returned for each call while the field is null, so adding to it stores
     * nothing in this bean.
     */
    public List<String> getProfession() {
        if (profession == null) {
            return new ArrayList<>();
        }
        return profession;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getBankCard() {
        return bankCard == null ? "" : bankCard;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getPersonIdCard() {
        return personIdCard == null ? "" : personIdCard;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getBankMobile() {
        return bankMobile == null ? "" : bankMobile;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public String getIdCardPositive() {
        return idCardPositive == null ? "" : idCardPositive;
    }

    public String getBankLocation() {
        return bankLocation == null ? "" : bankLocation;
    }

    public String getIdCardReverse() {
        return idCardReverse == null ? "" : idCardReverse;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public String getReferrer() {
        return referrer == null ? "" : referrer;
    }

    public String getTixianBankCard() {
        return tixianBankCard == null ? "" : tixianBankCard;
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    public String getApplyAddress() {
        return applyAddress == null ? "" : applyAddress;
    }

    public String getCityCode() {
        return cityCode == null ? "" : cityCode;
    }

    /**
     * Replaces cityCode; passing null makes getCityCode read an empty string again.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
