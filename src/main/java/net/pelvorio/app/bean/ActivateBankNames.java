/*
 * Holds one string whose getter turns null into an empty string.
 */
package net.pelvorio.app.bean;

public class ActivateBankNames {
    private String activateBankNames;

    public String getActivateBankNames() {
        return activateBankNames == null ? "" : activateBankNames;
    }
}
