/*
 * Assembles a plan-creation request: sign and product identifiers, huakou type and execution
 * settings, first and periodic amounts and times, a period count, agreement and proof URLs, a
 * per-period detail list, a pre-buckle amount and a real name. Amounts, times and ids are held as
 * strings, and every String getter returns an empty string for null, so callers reading values
 * back need no null checks. Only periodDetailList has a list fallback, and that fallback is not
 * stored. preBuckleAmount is the only amount kept as a number, a primitive double that defaults to
 * 0.0.
 */
package net.pelvorio.app.bean.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.bean.PeriodDetailListBean;

public class BucklePlanCreateRequestBean extends BaseRequestBean implements Serializable {
    /**
     * A String here, whereas the other request beans in this package keep signId as a long, so
     * callers must convert the value before setting it.
     */
    private String signId;
    private int huakouType;
    private int huakouExecuteType; // 执行频率
    private int agreeExecute; // 是否同意银行立即执行
    private String executeAmount; // 单次华扣金额
    private String executeTime; //执行华扣时间
    /**
     * Nothing links this count to the size of periodDetailList; each is set independently.
     */
    private int periodTotalNum; //总期数
    private String firstAmount; //首次金额
    private String periodAmount; //周期金额
    private String firstTime; //首次时间
    private String periodTime; //周期时间
    private String huakouCycle; //周期频率
    /**
     * Also a String, unlike the long productId in BuckleCreateRequestBean.
     */
    private String productId;
    private String productName;
    private String agreementUrls;
    private String proveUrls;
    private List<PeriodDetailListBean> periodDetailList;
    /**
     * A primitive double, unlike the String amounts above, so it carries binary floating-point
     * rounding (for example, 0.1 + 0.2 gives 0.30000000000000004) and never reads back as empty.
     */
    private double preBuckleAmount;
    private String realName; //借款人姓名


    public void setSignId(String signId) {
        this.signId = signId;
    }

    public void setHuakouType(int huakouType) {
        this.huakouType = huakouType;
    }

    public void setHuakouExecuteType(int huakouExecuteType) {
        this.huakouExecuteType = huakouExecuteType;
    }

    public void setAgreeExecute(int agreeExecute) {
        this.agreeExecute = agreeExecute;
    }

    public void setExecuteAmount(String executeAmount) {
        this.executeAmount = executeAmount;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public void setPeriodTotalNum(int periodTotalNum) {
        this.periodTotalNum = periodTotalNum;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public void setFirstAmount(String firstAmount) {
        this.firstAmount = firstAmount;
    }

    public void setPeriodAmount(String periodAmount) {
        this.periodAmount = periodAmount;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }

    public void setHuakouCycle(String huakouCycle) {
        this.huakouCycle = huakouCycle;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAgreementUrls(String agreementUrls) {
        this.agreementUrls = agreementUrls;
    }

    public void setProveUrls(String proveUrls) {
        this.proveUrls = proveUrls;
    }

    public String getSignId() {
        return signId == null ? "" : signId;
    }

    public int getHuakouType() {
        return huakouType;
    }

    public int getHuakouExecuteType() {
        return huakouExecuteType;
    }

    public int getAgreeExecute() {
        return agreeExecute;
    }

    public String getExecuteAmount() {
        return executeAmount == null ? "" : executeAmount;
    }

    public String getExecuteTime() {
        return executeTime == null ? "" : executeTime;
    }

    public int getPeriodTotalNum() {
        return periodTotalNum;
    }

    public String getPeriodAmount() {
        return periodAmount == null ? "" : periodAmount;
    }

    public String getFirstTime() {
        return firstTime == null ? "" : firstTime;
    }

    public String getFirstAmount() {
        return firstAmount == null ? "" : firstAmount;
    }

    public String getPeriodTime() {
        return periodTime == null ? "" : periodTime;
    }

    public String getHuakouCycle() {
        return huakouCycle == null ? "" : huakouCycle;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getAgreementUrls() {
        return agreementUrls == null ? "" : agreementUrls;
    }

    public String getProveUrls() {
        return proveUrls == null ? "" : proveUrls;
    }

    public double getPreBuckleAmount() {
        return preBuckleAmount;
    }

    public void setPreBuckleAmount(double preBuckleAmount) {
        this.preBuckleAmount = preBuckleAmount;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public List<PeriodDetailListBean> getPeriodDetailList() {
        // Returns a new empty ArrayList on each call while the field is null, without storing it,
        // so adding to that result changes nothing in this bean; use setPeriodDetailList instead.
        if (periodDetailList == null) {
            return new ArrayList<>();
        }
        return periodDetailList;
    }

    public void setPeriodDetailList(List<PeriodDetailListBean> periodDetailList) {
        this.periodDetailList = periodDetailList;
    }
}
