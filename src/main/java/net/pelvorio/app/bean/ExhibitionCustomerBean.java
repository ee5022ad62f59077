/*
 * Read-only view of one customer listed under an exhibition: name, mobile, source, creation time
 * and product logo, all kept as strings. Every getter returns "" in place of null, so the values
 * can be shown without null checks.
 */
package net.pelvorio.app.bean;

/**
 * 专属展会下的客户实体类
 */
public class ExhibitionCustomerBean {
    private String customerName;
    private String customerMobile;
    private String source;
    private String createTime;
    private String productLogo;

    public String getCustomerName() {
        return null == customerName ? "" : customerName;
    }

    public String getCustomerMobile() {
        return null == customerMobile ? "" : customerMobile;
    }

    public String getSource() {
        return null == source ? "" : source;
    }

    public String getCreateTime() {
        return null == createTime ? "" : createTime;
    }

    public String getProductLogo() {
        return null == productLogo ? "" : productLogo;
    }
}
