/*
 * Describes how one bank is logged in to: its code, login type, password pattern, balance range
 * and last query time. There are no setters, and each getter turns null into "", so an absent
 * passwordRegex comes back as "" rather than null.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * How a bank is logged in to for a balance query. Serializable, because it travels in an Intent.
 */
public class BankLoginTypeBean implements Serializable {
    private String bankCode;
    private String loginType;
    private String passwordRegex; //密码校验正则
    private String balanceRange;
    private String lastQueryTime;

    public String getBankCode() {
        return bankCode == null ? "" : bankCode;
    }

    public String getLoginType() {
        return loginType == null ? "" : loginType;
    }

    public String getPasswordRegex() {
        return passwordRegex == null ? "" : passwordRegex;
    }

    public String getBalanceRange() {
        return balanceRange == null ? "" : balanceRange;
    }

    public String getLastQueryTime() {
        return lastQueryTime == null ? "" : lastQueryTime;
    }
}
