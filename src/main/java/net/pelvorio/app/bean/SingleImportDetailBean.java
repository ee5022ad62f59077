/*
 * Serializable detail for one imported record. It holds an entry state and time, borrower and
 * product data, rebate figures and rules, a list of dated opinions and a phone number. Getters
 * return "" or a new empty list for null, and the int fields read 0 when absent.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SingleImportDetailBean implements Serializable {
    //录入状态（1:录入成功；0:录入失败；2:未录入;3已下款）
    private int intoState;
    //00:20
    private String intoTime;
    //团队阶梯实际返点:10分
    private String rebateAmount;
    private String loanUserName;
    private String loanAmount;
    private String productName;
    private String loanUserMobile;

    private String rebate;
    /**
     * rebate : 0.03
     * customeDesc : 最高返3%，返点规则如下
     * rebateType : 1
     * rebateRules : [{"money":"1万","rule":"返3%"},{"money":"3万","rule":"返3.3%"},{"money":"5万","rule":"返3.5%"},{"money":"8万","rule":"返5%"},{"money":"10万","rule":"返5%"}]
     */

    //1封闭 2未封闭 3：随下
    private int rebateType;
    /**
     * The field is spelled customeDesc, matching the key in the sample above. Renaming it would
     * change its serialized name.
     */
    private String customeDesc;
    private List<ProductRebateRuleBean> rebateRules;

    private List<SingleImportIdeaBean> idea;
    private String phoneNum;

    public String getIntoTime() {
        return intoTime == null ? "" : intoTime;
    }

    public String getRebateAmount() {
        return rebateAmount == null ? "" : rebateAmount;
    }

    /**
     * 0 is both the unset default and one of the listed states, so an absent value cannot be told
     * apart from that state.
     */
    public int getIntoState() {
        return intoState;
    }

    public String getLoanUserName() {
        return loanUserName == null ? "" : loanUserName;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getLoanAmount() {
        return loanAmount == null ? "" : loanAmount;
    }

    public String getLoanUserMobile() {
        return loanUserMobile == null ? "" : loanUserMobile;
    }

    /**
     * Same null handling as getRebateRules.
     */
    public List<SingleImportIdeaBean> getIdea() {
        if (idea == null) {
            return new ArrayList<>();
        }
        return idea;
    }

    public String getRebate() {
        return rebate == null ? "" : rebate;
    }

    public int getRebateType() {
        return rebateType;
    }

    /**
     * A null rule list gives a fresh empty list on each call. Callers can iterate without a null
     * check, but they cannot add to the bean through the returned list.
     */
    public List<ProductRebateRuleBean> getRebateRules() {
        if (rebateRules == null) {
            return new ArrayList<>();
        }
        return rebateRules;
    }

    public String getPhoneNum() {
        return phoneNum == null ? "" : phoneNum;
    }

    public String getCustomeDesc() {
        return customeDesc == null ? "" : customeDesc;
    }
}
