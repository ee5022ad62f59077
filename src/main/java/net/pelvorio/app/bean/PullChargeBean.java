/*
 * Holds a charge's state, token count, traded amount and an optional jackpot amount.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * Result of a token charge. Serializable, because it is put into a Bundle. jackpotAmount is boxed.
 */
public class PullChargeBean implements Serializable {
    private int rechargeState;
    private int tokenNum;
    private double tradeAmount;
    private Double jackpotAmount;

    public int getRechargeState() {
        return rechargeState;
    }

    public int getTokenNum() {
        return tokenNum;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    /**
     * Returns null when no jackpot was given, and unboxing that into a double without a check
     * throws NullPointerException.
     */
    public Double getJackpotAmount() {
        return jackpotAmount;
    }
}
