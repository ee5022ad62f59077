/*
 * Holds a rebate value, a custom description and a list of product rebate rules. Its getters
 * return "" for null strings and a new empty list for a null list.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

public class RebateRuleBean {
    //返点点数
    private String rebate;
    //自定义描述(最高返3%，返点规则如下)
    private String customDesc;

    private List<ProductRebateRuleBean> ruleList;

    public String getRebate() {
        return rebate == null ? "" : rebate;
    }

    public String getCustomDesc() {
        return customDesc == null ? "" : customDesc;
    }

    public List<ProductRebateRuleBean> getRuleList() {
        if (ruleList == null) {
            return new ArrayList<>();
        }
        return ruleList;
    }
}
