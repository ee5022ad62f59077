/*
 * Sends feedback text together with a list of uploaded files; the setter keeps the caller's list
 * as it is.
 */
package net.pelvorio.app.bean.request;

import java.util.List;

/**
 * Body of a feedback.
 */
public class FeedBackRequestBean extends BaseRequestBean {
    private String content;
    private List<FeedBackMapBean> files;

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(List<FeedBackMapBean> files) {
        this.files = files;
    }
}
