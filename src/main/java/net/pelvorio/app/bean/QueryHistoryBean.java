/*
 * Query history entry built on SectionEntity that serves as either a section header or a content
 * row. The boolean and string constructor builds header rows and also stores the header text in
 * searchTime. The Object constructor builds content rows and leaves every field of this class null
 * or 0 for the setters to fill.
 */
package net.pelvorio.app.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class QueryHistoryBean extends SectionEntity {
    private String realName;
    private String searchTime;
    private String idCard;
    private String id;
    private String historyNum;
    private int state;
    private String constructionName;
    private String evaluateTime;


    public String getEvaluateTime() {
        return evaluateTime == null ? "" : evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public String getConstructionName() {
        return constructionName == null ? "" : constructionName;
    }

    public void setConstructionName(String constructionName) {
        this.constructionName = constructionName;
    }

    public QueryHistoryBean(boolean header, String header1) {
        super(header, header1);
        searchTime = header1;
    }

    /**
     * The argument goes to SectionEntity, not into this class's fields, so searchTime stays null
     * for rows built this way.
     */
    public QueryHistoryBean(Object t) {
        super(t);
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * realName, searchTime, idCard and id are returned as stored and may be null. historyNum,
     * evaluateTime and constructionName come back as empty strings instead.
     */
    public String getHistoryNum() {
        return historyNum == null ? "" : historyNum;
    }

    public void setHistoryNum(String historyNum) {
        this.historyNum = historyNum;
    }

    /**
     * No setter exists, so nothing in this class moves state off its default of 0.
     */
    public int getState() {
        return state;
    }
}
