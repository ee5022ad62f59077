/*
 * Sends only a problem type, held as a long that is 0 until setProblemType is called.
 */
package net.pelvorio.app.bean.request;

/**
 * @title ProblemRequestBean
 * @describe 常见问题根据问题类型请求共用bean
 **/

public class ProblemRequestBean extends BaseRequestBean {

    /**
     * 问题类型
     */
    private long problemType;

    public void setProblemType(long problemType) {
        this.problemType = problemType;
    }
}
