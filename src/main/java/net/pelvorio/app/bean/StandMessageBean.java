/*
 * Holds a message template id and its content. The content reads as "" when null.
 */
package net.pelvorio.app.bean;

public class StandMessageBean {
    //	Integer	主键
    private long id;

    //	String	短信标准模板内容
    private String content;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content == null ? "" : content;
    }
}
