/*
 * Holds page data for buying tokens with money: account balances, a token count, a token-to-money
 * rate, a supported-bank text and the bound bank card. Every field is a boxed or reference type
 * with plain getters and setters, so any of them can be null. Callers must check for null before
 * unboxing or doing arithmetic.
 */
package net.pelvorio.app.bean;

public class TokenChongzhiPageBean {
    //	double	用户当前账户余额
    private Double customerBalance;

    //	Integer	兑换鲨币的个数; 比如：兑换500个, 兑换xxx金额
    private Integer tokenNum;

    //	double	鲨币兑换比率(鲨币元兑换比例)即（1个鲨币=多少元）
    private Double tokenAmountRate;

    //	double	用户账户鲨币余额
    private Double tokenAccountBalance;

    //	String	充值支持的银行，例如：建设，中国，浦发，广发，邮储，农商，建瓯，代理支持
    private String supportBank;

    //	Object	用户绑定的银行卡
    private BankInfoBean bankInfo;

    public Double getCustomerBalance() {
        return customerBalance;
    }

    public void setCustomerBalance(Double customerBalance) {
        this.customerBalance = customerBalance;
    }

    public Integer getTokenNum() {
        return tokenNum;
    }

    public void setTokenNum(Integer tokenNum) {
        this.tokenNum = tokenNum;
    }

    public Double getTokenAmountRate() {
        return tokenAmountRate;
    }

    public void setTokenAmountRate(Double tokenAmountRate) {
        this.tokenAmountRate = tokenAmountRate;
    }

    public Double getTokenAccountBalance() {
        return tokenAccountBalance;
    }

    public void setTokenAccountBalance(Double tokenAccountBalance) {
        this.tokenAccountBalance = tokenAccountBalance;
    }

    public String getSupportBank() {
        return supportBank;
    }

    public void setSupportBank(String supportBank) {
        this.supportBank = supportBank;
    }

    /**
     * Returns the nested BankInfoBean declared below, not the package-level BankInfoBean that
     * SignOrderInfoBean uses.
     */
    public BankInfoBean getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(BankInfoBean bankInfo) {
        this.bankInfo = bankInfo;
    }

    /**
     * Nested bank card holder. Inside this class it shadows the package-level BankInfoBean of the
     * same name, and its getters return raw values, null included.
     */
    public static class BankInfoBean {
        //	String	银行名称
        private String bankName;
        //	String	银行卡号
        private String bankCard;

        //	String	logo图片
        private String logoUrl;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
