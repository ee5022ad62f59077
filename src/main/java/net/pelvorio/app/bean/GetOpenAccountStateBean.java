/*
 * Holds an account-opening state code and message text; getMsg returns "" for a null message.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * 获取商户开户状态
 */

public class GetOpenAccountStateBean implements Serializable{
    /**开户状态*/
    private int accountState;

    /**消息中的文字*/
    private String msg;

    public int getAccountState() {
        return accountState;
    }

    public String getMsg() {
        return null == msg ? "" : msg;
    }
}
