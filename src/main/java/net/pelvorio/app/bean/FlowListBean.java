/*
 * Holds the title and content text of one procedure step; both getters return an empty string for
 * null.
 */
package net.pelvorio.app.bean;

/**
 * One step of a product's operating procedure.
 */
public class FlowListBean {
    private String title;
    private String content;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }
}
