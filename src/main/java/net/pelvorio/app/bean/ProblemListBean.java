/*
 * Holds one problem entry: an id, a description and a detail URL. The only constructor sets id and
 * description, and nothing here assigns problemDetailUrl, so for these objects its getter returns
 * an empty string.
 */
package net.pelvorio.app.bean;

public class ProblemListBean {
    private String problemDesc;
    private long problemId;
    private String problemDetailUrl;


    public long getProblemId() {
        return problemId;
    }

    public String getProblemDesc() {
        return problemDesc == null ? "" : problemDesc;
    }

    public String getProblemDetailUrl() {
        return problemDetailUrl == null ? "" : problemDetailUrl;
    }

    public ProblemListBean(long problemId, String problemDesc) {
        this.problemId = problemId;
        this.problemDesc = problemDesc;
    }
}
