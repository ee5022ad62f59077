/*
 * Holds a period number string, an int status and a long sign id in private fields.
 */
package net.pelvorio.app.bean;

public class BuckleInfoPassBean {
    private String periodNo;
    private int huakouStatus;
    private long signId;
}
