/*
 * Describes one bank by name, logo string, memo and a list of limit entries, each holding single,
 * daily and monthly amounts as ints. The getters swap null strings for empty strings and a null
 * list for a new empty list; memo has no setter.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

/***
 * 银行信息
 *
 */

public class BankChannelInfoBean {

    private String bankName;
    private String logoUrl;
    private String memo;
    private List<ListBsInfoChannelBankBean> listBsInfoChannelBank;

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public String getLogoUrl() {
        return logoUrl == null ? "" : logoUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getMemo() {
        return memo == null ? "" : memo;
    }

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * here, while a null field yields a new empty list each call.
     */
    public List<ListBsInfoChannelBankBean> getListBsInfoChannelBank() {
        if(listBsInfoChannelBank == null)return  new ArrayList<>();
        return listBsInfoChannelBank;
    }

    public void setListBsInfoChannelBank(List<ListBsInfoChannelBankBean> listBsInfoChannelBank) {
        this.listBsInfoChannelBank = listBsInfoChannelBank;
    }

    /**
     * Static nested, so entries can be created without an outer BankChannelInfoBean; its three
     * limits start at zero.
     */
    public static class ListBsInfoChannelBankBean {

        /**
         * Ints, so fractional amounts cannot be held.
         */
        private int singleAmount;
        private int dailyAmount;
        private int monthlyAmount;

        public int getSingleAmount() {
            return singleAmount;
        }

        public void setSingleAmount(int singleAmount) {
            this.singleAmount = singleAmount;
        }

        public int getDailyAmount() {
            return dailyAmount;
        }

        public void setDailyAmount(int dailyAmount) {
            this.dailyAmount = dailyAmount;
        }

        public int getMonthlyAmount() {
            return monthlyAmount;
        }

        public void setMonthlyAmount(int monthlyAmount) {
            this.monthlyAmount = monthlyAmount;
        }
    }
}
