/*
 * Holds the token and profile text of a logged-in account plus two boxed numbers; the string
 * getters return an empty string for null.
 */
package net.pelvorio.app.bean;

/**
 * Account data returned by a login. accountState and merchantId are boxed and may be null.
 */
public class LoginResultBean {
    private String token;
    private String name;
    private String mobile;
    private String fullName;
    private String sysDepartmentName;
    private String sysRoleName;
    private Integer accountState;
    private Long merchantId;

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getFullName() {
        return fullName == null ? "" : fullName;
    }

    public String getSysDepartmentName() {
        return sysDepartmentName == null ? "" : sysDepartmentName;
    }

    public String getSysRoleName() {
        return sysRoleName == null ? "" : sysRoleName;
    }

    /**
     * Unlike the string getters, this may return null, and unboxing a null into an int throws
     * NullPointerException, so check it before comparing.
     */
    public Integer getAccountState() {
        return accountState;
    }

    /**
     * The same null rule as getAccountState applies to the merchant id.
     */
    public Long getMerchantId() {
        return merchantId;
    }
}
