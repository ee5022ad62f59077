/*
 * Carries one amount string, which reads as "" when null.
 */
package net.pelvorio.app.bean;

public class SetSignTypeInfoBean {
    private String yseAuthAmount;

    public String getYseAuthAmount() {
        return yseAuthAmount == null ? "" : yseAuthAmount;
    }
}
