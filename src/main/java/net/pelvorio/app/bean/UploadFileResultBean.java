/*
 * Carries the url, file name and object id of one uploaded file. There are no setters, and each
 * getter turns a null field into "", so callers never see null.
 */
package net.pelvorio.app.bean;

/**
 * One uploaded file: its url, file name and object id.
 */
public class UploadFileResultBean {
    private String url;
    private String fileName;
    private String objectId;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public String getObjectId() {
        return objectId == null ? "" : objectId;
    }
}
