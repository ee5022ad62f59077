/*
 * Describes one bank card offer by its bank name, a description and two URLs; each getter returns
 * an empty string where the field is null.
 */
package net.pelvorio.app.bean;

/**
 * One credit card offer of a bank.
 */
public class CreditCardBean {
    private String bankName;
    private String depict;
    private String facadeUrl;
    private String visaUrl;

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public String getDepict() {
        return depict == null ? "" : depict;
    }

    public String getFacadeUrl() {
        return facadeUrl == null ? "" : facadeUrl;
    }

    public String getVisaUrl() {
        return visaUrl == null ? "" : visaUrl;
    }
}
