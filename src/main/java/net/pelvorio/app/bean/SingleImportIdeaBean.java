/*
 * Serializable pair of a creation time and an opinion text, both read as "" when null.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

public class SingleImportIdeaBean implements Serializable{
    /**
     * createTime : 2016.10.18  18:01
     * opinion : 已上传征信署权
     */

    private String createTime;
    private String opinion;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getOpinion() {
        return opinion == null ? "" : opinion;
    }

}
