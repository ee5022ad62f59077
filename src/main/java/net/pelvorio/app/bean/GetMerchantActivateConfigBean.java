/*
 * Holds a merchant activation amount as a string and an account type code; getActivateAmount
 * returns "" when the amount is null.
 */
package net.pelvorio.app.bean;

/**
 * 获取商户激活配置
 */

public class GetMerchantActivateConfigBean {
    /**激活金额*/
    private String activateAmount;

    /**商户开立账户类型*/
    private int accountType;

    public int getAccountType() {
        return accountType;
    }

    public String getActivateAmount() {
        return null == activateAmount ? "" : activateAmount;
    }
}
