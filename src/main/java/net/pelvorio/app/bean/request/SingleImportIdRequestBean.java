/*
 * Sends one long import id, set through its setter and 0 until then.
 */
package net.pelvorio.app.bean.request;

/**
 * @title SingleImportIdRequestBean
 * @describe 单品导入
 */
public class SingleImportIdRequestBean extends BaseRequestBean {

    private long importId;

    public void setImportId(long importId) {
        this.importId = importId;
    }
}
