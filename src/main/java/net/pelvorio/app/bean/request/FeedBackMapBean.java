/*
 * Pairs an uploaded file's id with its url. It has no base class, so it carries none of the shared
 * request fields.
 */
package net.pelvorio.app.bean.request;

/**
 * One uploaded file of a feedback.
 */
public class FeedBackMapBean {
    private String fileID;
    private String url;

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
