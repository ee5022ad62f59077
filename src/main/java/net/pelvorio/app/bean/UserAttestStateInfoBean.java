package net.pelvorio.app.bean;

/**
 * The state codes are listed below. The value may be null, and the getter name differs from the
 * field name.
 */
public class UserAttestStateInfoBean {
    //	Integer	认证状态 0又未实名认证 1 有实名但未修改中介名字 2都认证完 4 有实名认证正在审核 5有实名被拒绝
    private Integer attestState;

    //	String	申请时间
    private String applyTime;

    public Integer getUserAttestState() {
        return attestState;
    }

    public String getApplyTime() {
        return applyTime == null ? "" : applyTime;
    }
}
