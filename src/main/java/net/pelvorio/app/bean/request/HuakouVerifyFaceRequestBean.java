/*
 * Pairs a long sign id with a face image string, both set only through setters.
 */
package net.pelvorio.app.bean.request;

public class HuakouVerifyFaceRequestBean extends BaseRequestBean {
    private long signId;
    private String faceImage;

    public void setSignId(long signId) {
        this.signId = signId;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }
}
