/*
 * Holds five asset values as strings in a Serializable bean; each getter turns a null field into
 * an empty string, so callers need no null checks.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

public class AssetInfoBean implements Serializable {

    /**
     * None of these fields has a setter in this class, so it exposes them read-only.
     */
    private String microLoan;
    private String car;
    private String visa;
    private String socialSecurity;
    private String house;

    public String getMicroLoan() {
        return microLoan == null ? "" : microLoan;
    }

    public String getCar() {
        return car == null ? "" : car;
    }

    public String getVisa() {
        return visa == null ? "" : visa;
    }

    public String getSocialSecurity() {
        return socialSecurity == null ? "" : socialSecurity;
    }

    public String getHouse() {
        return house == null ? "" : house;
    }
}
