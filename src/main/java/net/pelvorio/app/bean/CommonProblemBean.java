/*
 * Read-only group of one problem type, with its icon URL and name, and two numbered problems, each
 * an id plus a description. All values come from the single constructor, and there are no setters.
 * String getters return an empty string for null, while the long ids keep whatever was passed.
 */
package net.pelvorio.app.bean;

public class CommonProblemBean {

    private long problemType;
    private String problemTypeIconUrl;
    private String problemTypeName;
    private long commonProblemId1;
    private String commonProblemDesc1;
    private long commonProblemId2;
    private String commonProblemDesc2;

    public long getProblemType() {
        return problemType;
    }

    public String getProblemTypeIconUrl() {
        return problemTypeIconUrl == null ? "" : problemTypeIconUrl;
    }

    public String getProblemTypeName() {
        return problemTypeName == null ? "" : problemTypeName;
    }

    public long getCommonProblemId1() {
        return commonProblemId1;
    }

    public String getCommonProblemDesc1() {
        return commonProblemDesc1 == null ? "" : commonProblemDesc1;
    }

    public long getCommonProblemId2() {
        return commonProblemId2;
    }

    public String getCommonProblemDesc2() {
        return commonProblemDesc2 == null ? "" : commonProblemDesc2;
    }

    /**
     * Parameters map one to one onto fields in declaration order. Passing id 0 or a null
     * description is accepted and reads back as 0 or an empty string.
     */
    public CommonProblemBean(long problemType, String problemTypeIconUrl, String problemTypeName, long commonProblemId1, String commonProblemDesc1, long commonProblemId2, String commonProblemDesc2) {
        this.problemType = problemType;
        this.problemTypeIconUrl = problemTypeIconUrl;
        this.problemTypeName = problemTypeName;
        this.commonProblemId1 = commonProblemId1;
        this.commonProblemDesc1 = commonProblemDesc1;
        this.commonProblemId2 = commonProblemId2;
        this.commonProblemDesc2 = commonProblemDesc2;
    }
}
