/*
 * Holds a channel's transaction limits as doubles: per transaction, daily total and monthly total,
 * each with a getter and setter. An unset limit reads 0.0, which the bean cannot tell apart from a
 * real zero limit.
 */
package net.pelvorio.app.bean;

/**
 * 流程中需要获取渠道交易限额
 */

public class ListBsInfoChannelBankBean {
    /**单笔*/
    private double singleAmount;
    /**单日累计*/
    private double dailyAmount;
    /**单月累计*/
    private double monthlyAmount;

    public double getSingleAmount() {
        return singleAmount;
    }

    public void setSingleAmount(double singleAmount) {
        this.singleAmount = singleAmount;
    }

    public double getDailyAmount() {
        return dailyAmount;
    }

    public void setDailyAmount(double dailyAmount) {
        this.dailyAmount = dailyAmount;
    }

    public double getMonthlyAmount() {
        return monthlyAmount;
    }

    public void setMonthlyAmount(double monthlyAmount) {
        this.monthlyAmount = monthlyAmount;
    }
}
