/*
 * Groups the second home-page response: the account-opening state, the verification state and an
 * int unread-message value that reads 0 if never set. Both bean getters may return null.
 */
package net.pelvorio.app.bean;

/**
 * 获取主页第二个需要的接口的Bean
 * 包含 userAccountState（开户状态）
 * userAttestStateInfo（认证状态信息）
 * isUnreadMessage（未读消息）
 */

public class IndexInfoTwoBean {
    /**开户状态*/
    private GetOpenAccountStateBean userAccountState;

    /**认证状态信息*/
    private UserAttestStateInfoBean userAttestStateInfo;

    /**未读消息*/
    private int isUnreadMessage;

    public int getIsUnreadMessage() {
        return isUnreadMessage;
    }

    public GetOpenAccountStateBean getUserAccountState() {
        return userAccountState;
    }

    public UserAttestStateInfoBean getUserAttestStateInfo() {
        return userAttestStateInfo;
    }
}
