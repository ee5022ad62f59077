/*
 * Computes a loan repayment schedule under one of two plans, equal principal or equal installment,
 * using BigDecimal so amounts avoid binary floating-point drift. The constructor reads a LoanInput
 * once and precomputes shared terms such as (1 + monthly rate) raised to the term. calculate()
 * then dispatches on the plan and fills either resultAvgCap or resultAvgCapInt. Each plan sets its
 * totals on the result object before it builds the per-period list, because every period reads the
 * loan total back from that result. Periods are grouped twelve to a GroupPeriod, and month labels
 * restart at 1 in each group.
 */
package net.pelvorio.app.bean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 贷款计算器
 *
 */
public class LoanCalculator {

    /**
     * 等额本金计算结果
     */
    private ResultAvgCap resultAvgCap;

    /**
     * 等额本息计算结果
     */
    private ResultAvgCapInt resultAvgCapInt;

    /**
     * 贷款计算器输入参数封装
     */
    private LoanInput loanInput;

    /**
     * 贷款金额,将int,long,double转为BigDecimal类型  避免精度异常
     */
    private BigDecimal loanCapBd;

    /**
     * 月利率
     */
    private BigDecimal monthRateBd;

    /**
     * 还款月份数
     */
    private int payMonths;

    /**
     * 还款月份数,将int,long,double转为BigDecimal类型  避免精度异常
     */
    private BigDecimal payMonthsBd;

    /**
     * (1 + 月利率)
     */
    private BigDecimal oneAddMonthRate;

    /**
     * (1 + 月利率) 的 还款月数 次方
     */
    private BigDecimal oneAddMonthRatePowPayMonths;

    /**
     * 贷款金额 * 月利率
     */
    private BigDecimal loanCapMultiMonthRate;

    /**
     * 贷款金额/还款月数(等额本金)
     */
    private BigDecimal monthPayCapAvgCap;

    /**
     * 等额本金中累计已还款额
     */
    private BigDecimal totalMonthPay;

    /**
     * 计算器初始化
     *
     * @param loanInput 贷款参数
     */
    public LoanCalculator(LoanInput loanInput) {

        // All derived fields below are fixed here, so later changes to the LoanInput object do not
        // reach them. The plan is the exception: calculate() reads it from loanInput on each call.
        this.loanInput = loanInput;

        // Going through the double's string form keeps a value such as 0.1 as exactly 0.1, where
        // new BigDecimal(double) would carry the full binary expansion.
        loanCapBd = new BigDecimal(loanInput.getLoanCapital() + ""); // 避免浮点精度丢失
        monthRateBd = new BigDecimal(loanInput.getMonthInterestRate() + "");
        payMonths = loanInput.getLoanLimit();
        // A term of zero makes the division below throw ArithmeticException, and a negative term
        // makes pow throw it, so the term must be at least one.
        payMonthsBd = new BigDecimal(payMonths);

        oneAddMonthRate = (BigDecimal.ONE).add(monthRateBd);
        // Written (1+r)^n in the formulas; with 12 months at 0.01 it is about 1.126825.
        oneAddMonthRatePowPayMonths = oneAddMonthRate.pow(payMonths); // 1 + 月利率 的 还款月数次方
        loanCapMultiMonthRate = (loanCapBd).multiply(monthRateBd);
        // This is the principal repaid each month under equal principal, kept to 8 decimals; 12000
        // over 12 months gives 1000.
        monthPayCapAvgCap = loanCapBd.divide(payMonthsBd, 8, BigDecimal.ROUND_HALF_UP);

        // Running sum of equal-principal payments. It is set to zero only here, and each call of
        // calcPeriodPayAvgCap adds one month to it.
        totalMonthPay = new BigDecimal("0");
    }

    /**
     * 对计算结果进行四舍五入
     *
     * @param value  计算结果
     * @param digits 保留小数点位数
     * @return 结果字符串
     */
    public static String bigDecimalToString(BigDecimal value, int digits) {
        // Rounds HALF_UP and then uses toPlainString, so no exponent notation appears; 1066.185
        // with 2 digits gives 1066.19.
        return value.setScale(digits, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public ResultAvgCapInt getResultAvgCapInt() {
        return resultAvgCapInt;
    }

    public void setResultAvgCapInt(ResultAvgCapInt resultAvgCapInt) {
        this.resultAvgCapInt = resultAvgCapInt;
    }

    public ResultAvgCap getResultAvgCap() {
        return resultAvgCap;
    }

    public void setResultAvgCap(ResultAvgCap resultAvgCap) {
        this.resultAvgCap = resultAvgCap;
    }

    /**
     * 计算器计算
     */
    public void calculate() {
        // Exactly one result field is filled per call. A null plan makes the enum switch throw
        // NullPointerException before any case runs.
        switch (loanInput.getPayWay()) {
            case AVERAGE_CAPITAL_INTEREST:
                calcAvgCapInt();
                break;
            case AVERAGE_CAPITAL:
                calcAvgCap();
                break;
            default:
                throw new IllegalArgumentException("\u53c2\u6570\u9519\u8bef!");
        }
    }

    /**
     * 等额本金
     */
    private void calcAvgCap() {
        ResultAvgCap resultAvgCap = new ResultAvgCap();
        // Stored on the field first because calcPeriodPayAvgCap reads resultAvgCap rather than
        // this local. The loan total must also be set before the per-period pass, which subtracts
        // paid amounts from it.
        setResultAvgCap(resultAvgCap);

        // 等额本金第一月还款[贷款金额/还款期数 + (贷款金额-贷款金额/还款期数*(已还款月数))*月利率]
        resultAvgCap.setFirstMonthPay(calcMonthPayAvgCap(1));
        // 等额本金相邻两月递减额=(贷款金额/还款期数)*月利率
        resultAvgCap.setDecrease(calcMonthPayAvgCap(1).subtract(calcMonthPayAvgCap(2)));
        // 等额本金每月偿还本金(贷款金额/还款期数)
        resultAvgCap.setMonthPayCapital(monthPayCapAvgCap);
        // 等额本金总利息[(还款期数+1)*贷款金额*月利率/2]
        BigDecimal totalInterest = calcAvgCapTotalInterest();
        // Worked example, 12000 over 12 months at 0.01: first month 1120, second 1110, decrease
        // 10, monthly principal 1000, total interest 780 and loan total 12780.
        resultAvgCap.setTotalInterest(totalInterest);
        // 还款总金额
        resultAvgCap.setLoanTotal(this.add(loanCapBd, totalInterest));
        // 每期还款情况
        resultAvgCap.setGroupPeriod(calcPeriodPaysAvgCap());
    }

    /**
     * 计算等额本金总利息[(还款期数+1)*贷款金额*月利率/2]
     *
     * @return 总利息
     */
    private BigDecimal calcAvgCapTotalInterest() {
        // (n + 1) * L * r / 2 sums the monthly interest on a balance that drops by L/n each month;
        // 12 months, 12000 and 0.01 give 13 * 120 / 2 = 780.
        return payMonthsBd.add(BigDecimal.ONE).multiply(loanCapBd).multiply(monthRateBd).divide(new BigDecimal("2"), 8,
                RoundingMode.HALF_UP);
    }

    /**
     * 等额本金计算月还款 [贷款金额/还款期数 + (贷款金额-贷款金额/还款期数*(已还款月数))*月利率]
     *
     * @param i i为该结果为第几次还款
     * @return 第i次还款金额
     */
    private BigDecimal calcMonthPayAvgCap(int i) {
        // Month i pays L/n plus interest on the balance left after i - 1 principal installments.
        // For 12000, 12 and 0.01, i = 1 gives 1000 + 12000*0.01 = 1120 and i = 2 gives 1000 +
        // 11000*0.01 = 1110. The interest part is an unrounded product, so the scale may exceed 8.
        return loanCapBd.divide(payMonthsBd, 8, RoundingMode.HALF_UP).add(
                loanCapBd.subtract(monthPayCapAvgCap.multiply(new BigDecimal(i - 1))).multiply(monthRateBd));
    }

    /**
     * 等额本息
     */
    private void calcAvgCapInt() {
        ResultAvgCapInt resultAvgCapInt = new ResultAvgCapInt();
        // Stored on the field first because calcPeriodPay reads the loan total from
        // resultAvgCapInt. Example with 12000, 12 months and 0.01: the monthly payment is about
        // 1066.19, total interest about 794.22 and the total about 12794.22.
        setResultAvgCapInt(resultAvgCapInt);
        // 等额本息总利息
        BigDecimal totalInterest = this.calcTotalInterest();
        // 等额本息每月还款
        resultAvgCapInt.setMonthAvgPay(this.calcMonthAvgPay());
        // 等额本息还款总利息
        resultAvgCapInt.setTotalInterest(totalInterest);
        // 等额本息还款总金额
        resultAvgCapInt.setLoanTotal(this.add(loanCapBd, totalInterest));
        // 每期还款情况
        resultAvgCapInt.setGroupPeriod(calcPeriodPaysAvgCapInt());
    }

    /**
     * 等额本金每期还款情况
     *
     * @return 等额本金每期还款情况
     */
    private List<GroupPeriod> calcPeriodPaysAvgCap() {
        List<GroupPeriod> groupPeriodList = new ArrayList<>();
        // Year counter for group labels. getAndAdd returns the current value, so the first group
        // gets 1 and each later group the next number.
        AtomicInteger num = new AtomicInteger(1);
        GroupPeriod groupPeriod = new GroupPeriod();
        groupPeriod.setYear("\u7b2c" + num.getAndAdd(1) + "\u5e74");
        List<PeriodPay> periodPays = new ArrayList<>();
        groupPeriod.setPeriods(periodPays);
        groupPeriodList.add(groupPeriod);
        // i counts the months already placed. A new group opens when i reaches 12, 24 and so on;
        // it never opens before the first month, since the first group is created above.
        int i = 0;
        while (i < payMonths) {
            if (i != 0 && i % 12 == 0) {
                groupPeriod = this.createGroup(num, groupPeriodList);
                periodPays = this.createNewPeriodPayList();
                groupPeriod.setPeriods(periodPays);
            }
            // The label within the year runs 1 through 12 and is taken before i is incremented.
            // For a 14-month term, periods 13 and 14 land in the second group, labelled 1 and 2.
            int currency = i % 12 + 1;
            i++;
            // After the increment, i is the 1-based period number the payment formula expects.
            periodPays.add(this.calcPeriodPayAvgCap(currency, i));
        }
        return groupPeriodList;
    }

    /**
     * 创建新的分组
     *
     * @param num            年份计量
     * @param groupPeriodList 每期还款分组
     * @return 当前新建的分组
     */
    private GroupPeriod createGroup(AtomicInteger num, List<GroupPeriod> groupPeriodList) {
        // The new group is added to the list immediately, so callers only need to attach a fresh
        // period list to it.
        GroupPeriod groupPeriod = new GroupPeriod();
        groupPeriod.setYear("\u7b2c" + num.getAndAdd(1) + "\u5e74");
        groupPeriodList.add(groupPeriod);
        return groupPeriod;
    }

    /**
     * 创建新的装每期还款情况的List
     *
     * @return 新的List
     */
    private List<PeriodPay> createNewPeriodPayList() {
        return new ArrayList<>();
    }

    /**
     * 等额本金每期还款情况
     *
     * @param currency 当前期的月份标记
     * @param i        i是第几期
     * @return 返回整体还款情况
     */
    private PeriodPay calcPeriodPayAvgCap(int currency, int i) {
        // Depends on calcAvgCap having already set monthPayCapital and loanTotal on resultAvgCap.
        // Months must be visited in order, because the remaining amount is the loan total minus
        // the running sum totalMonthPay; in the example, month 1 leaves 12780 - 1120 = 11660.
        PeriodPay periodPay = new PeriodPay();
        periodPay.setPeriod(currency + "\u6708");
        periodPay.setMonthCapital(resultAvgCap.getMonthPayCapital());

        // 月还款总金额
        BigDecimal monthPayTotal = this.calcMonthPayTotalAvgCap(i);
        // Interest is the month's total minus the fixed principal, so month 1 of the example gives
        // 1120 - 1000 = 120.
        periodPay.setMonthPayTotal(monthPayTotal);
        // 月还款利息
        periodPay.setMonthInterest(monthPayTotal.subtract(monthPayCapAvgCap));
        // 总还款
        totalMonthPay = add(totalMonthPay, monthPayTotal);
        // 待还款金额
        periodPay.setWaitToPayAmt(resultAvgCap.getLoanTotal().subtract(totalMonthPay));
        return periodPay;
    }

    /***
     * 等额本金每月还款总额
     * @param i i为第几期(第i个月)
     * @return 第i月还款金额
     */
    private BigDecimal calcMonthPayTotalAvgCap(int i) {
        // Uses the same formula as the first-month and decrease figures, so the schedule and the
        // summary agree.
        return calcMonthPayAvgCap(i);
    }

    /**
     * 等额本息每期还款情况
     *
     * @return 等额本息每期还款情况
     */
    private List<GroupPeriod> calcPeriodPaysAvgCapInt() {
        // Same yearly grouping as calcPeriodPaysAvgCap, but each entry comes from calcPeriodPay
        // for the installment plan.
        List<GroupPeriod> groupPeriodList = new ArrayList<>();
        AtomicInteger num = new AtomicInteger(1);
        GroupPeriod groupPeriod = new GroupPeriod();
        groupPeriod.setYear("\u7b2c" + num.getAndAdd(1) + "\u5e74");
        List<PeriodPay> periodPays = new ArrayList<>();
        groupPeriod.setPeriods(periodPays);
        groupPeriodList.add(groupPeriod);
        int i = 0;
        while (i < payMonths) {
            if (i != 0 && i % 12 == 0) {
                groupPeriod = this.createGroup(num, groupPeriodList);
                periodPays = this.createNewPeriodPayList();
                groupPeriod.setPeriods(periodPays);
            }
            int currency = i % 12 + 1;
            i++;
            periodPays.add(this.calcPeriodPay(currency, i));
        }
        return groupPeriodList;
    }

    /**
     * 等额本息具体一期还款的情况
     *
     * @param currency 当前期的月份标记
     * @param i        i是第几期
     * @return 每一期还款计算结果
     */
    private PeriodPay calcPeriodPay(int currency, int i) {
        // Principal and interest come from separate closed forms whose sum equals the fixed
        // monthly payment, up to 8-decimal rounding; in the example, month 1 is about 946.19
        // principal plus 120 interest.
        PeriodPay periodPay = new PeriodPay();
        periodPay.setPeriod(currency + "\u6708");
        periodPay.setMonthCapital(this.calcMonthPayCapital(i));
        periodPay.setMonthInterest(this.calcMonthInterest(i));
        periodPay.setMonthPayTotal(this.add(periodPay.getMonthCapital(), periodPay.getMonthInterest()));
        // The remaining amount assumes every earlier month paid this same total, so it is the loan
        // total minus i payments rather than a running sum.
        BigDecimal waitToPayAmt = resultAvgCapInt.getLoanTotal().subtract(periodPay.getMonthPayTotal().multiply(new BigDecimal(i)));
        // Small rounding residue near the final period, and any negative value, is set to zero so
        // the last month shows nothing left.
        if(waitToPayAmt.compareTo(new BigDecimal(0.009)) <= 0){
            waitToPayAmt = BigDecimal.ZERO;
        }
        periodPay.setWaitToPayAmt(waitToPayAmt);
        return periodPay;
    }

    /**
     * 计算i是第几期(第i个月)的利息
     *
     * @param i i为第几期(第i个月)
     * @return 第i个月还款利息
     */
    private BigDecimal calcMonthInterest(int i) {
        return calcAvgCapIntMonthInterest(i);
    }

    /**
     * 等额本息根据首次贷款金额和当前还款月份计算还款利息
     *
     * @param i i为第几期(第i个月)
     * @return 第i个月还款利息
     */
    private BigDecimal calcAvgCapIntMonthInterest(int i) {
        // 已贷款金额 * 月利率 * (1 + 月利率)^还款月数
        BigDecimal numerator = loanCapMultiMonthRate.multiply(oneAddMonthRatePowPayMonths);
        // (1+月利率)^还款月数-1
        BigDecimal denominator = oneAddMonthRatePowPayMonths.subtract(BigDecimal.ONE);
        // 已贷款金额 * 月利率 * (1 + 月利率)^(当前期数-1)
        BigDecimal oneAddMonthRatePowCurrency = loanCapMultiMonthRate.multiply(oneAddMonthRate.pow(i - 1));
        // Interest for month i is the fixed payment L r (1+r)^n / ((1+r)^n - 1) minus that month's
        // principal L r (1+r)^(i-1) / ((1+r)^n - 1); for i = 1 in the example this is about
        // 1066.19 - 946.19 = 120. A zero rate makes the denominator zero, and the division then
        // throws ArithmeticException.
        return numerator.divide(denominator, 8, RoundingMode.HALF_UP)
                .subtract(oneAddMonthRatePowCurrency.divide(denominator, 8, RoundingMode.HALF_UP));
    }

    /**
     * 计算第i期还款的本金额
     *
     * @param i i是第几期
     * @return 本期还款本金额
     */
    private BigDecimal calcMonthPayCapital(int i) {
        return calcAvgCapIntMonthPayCap(i);
    }

    /**
     * 计算等额本息每期还款本金
     *
     * @param i i是第几期
     * @return 每期还款本金额
     */
    private BigDecimal calcAvgCapIntMonthPayCap(int i) {
        // 月利率×(1+月利率)^(i-1)
        BigDecimal monthRatePowCurrency = monthRateBd.multiply(oneAddMonthRate.pow(i - 1));
        // (1+月利率)^还款月数-1
        BigDecimal oneAddRateDivide = oneAddMonthRatePowPayMonths.subtract(BigDecimal.ONE);
        // Principal grows by a factor of (1 + r) each month: month 1 of the example is 12000 *
        // 0.01 / 0.126825, about 946.19, and month 2 about 955.65.
        return loanCapBd.multiply(monthRatePowCurrency).divide(oneAddRateDivide, 8, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 两个BigDecimal相加
     *
     * @param augend 被加数
     * @param addend 加数
     * @return 相加结果(不保留)
     */
    private BigDecimal add(BigDecimal augend, BigDecimal addend) {
        // Plain sum with no rescaling, so the result keeps the larger scale of the two inputs.
        return augend.add(addend);
    }

    /**
     * 计算整个还款过程的利息总额
     *
     * @return 整个还款过程的利息总额
     */
    private BigDecimal calcTotalInterest() {
        // Reports the installment plan's total interest, which calcAvgCapInt stores on its result.
        return avgCapIntTotalInterest();
    }

    /**
     * 等额本息的还款利息总额
     *
     * @return 等额本息的还款利息总额
     */
    private BigDecimal avgCapIntTotalInterest() {
        // 已贷款金额 * 还款月数 * 月利率 * (1+月利率)^还款月数
        return loanCapBd.multiply(new BigDecimal(payMonths)).multiply(monthRateBd).multiply(oneAddMonthRatePowPayMonths)
                // / [(1+月利率)^还款月数-1] - 已贷款额
                .divide(oneAddMonthRatePowPayMonths.subtract(BigDecimal.ONE), 8, RoundingMode.HALF_UP)
                .subtract(loanCapBd);
    }

    /***
     * 计算每月需还款金额
     * @return 每月需还款金额
     */
    private BigDecimal calcMonthAvgPay() {
        return avgCapIntCalcMonthAvgPay();
    }

    /**
     * 等额本息每月还款金额
     *
     * @return 等额本息每月还款金额
     */
    private BigDecimal avgCapIntCalcMonthAvgPay() {
        // 已贷款额 * 月利率 * (1 + 月利率)^还款期数 / [(1 + 月利率)^还款期数 - 1]
        BigDecimal numerator = loanCapBd.multiply(monthRateBd).multiply(oneAddMonthRatePowPayMonths);
        BigDecimal denominator = oneAddMonthRatePowPayMonths.subtract(BigDecimal.ONE);
        // Rounded to 8 decimals; the example inputs give about 1066.19 per month. A zero rate
        // makes the denominator zero.
        return numerator.divide(denominator, 8, RoundingMode.HALF_UP);
    }

    /**
     * 贷款总计算结果
     */
    public static class Result {
        /**
         * 利息总额
         */
        private BigDecimal totalInterest;

        /**
         * 贷款总额
         */
        private BigDecimal loanTotal;

        /**
         * 每期价格详细
         */
        private List<GroupPeriod> groupPeriod;

        public BigDecimal getTotalInterest() {
            return totalInterest;
        }

        public void setTotalInterest(BigDecimal totalInterest) {
            this.totalInterest = totalInterest;
        }

        /**
         * Principal plus total interest; each period's remaining amount starts from this value.
         */
        public BigDecimal getLoanTotal() {
            return loanTotal;
        }

        public void setLoanTotal(BigDecimal loanTotal) {
            this.loanTotal = loanTotal;
        }

        /**
         * Periods grouped by year, at most twelve per group.
         */
        public List<GroupPeriod> getGroupPeriod() {
            return groupPeriod;
        }

        public void setGroupPeriod(List<GroupPeriod> groupPeriod) {
            this.groupPeriod = groupPeriod;
        }
    }

    /**
     * 等额本金
     */
    public class ResultAvgCap extends Result {

        /**
         * 首月还款
         */
        private BigDecimal firstMonthPay;

        /**
         * 等额本金相邻两月递减额
         */
        private BigDecimal decrease;

        /**
         * 等额本金每月本金
         */
        private BigDecimal monthPayCapital;

        public BigDecimal getFirstMonthPay() {
            return firstMonthPay;
        }

        public void setFirstMonthPay(BigDecimal firstMonthPay) {
            this.firstMonthPay = firstMonthPay;
        }

        /**
         * Computed as month 1 minus month 2, which equals the 8-decimal L / n times r.
         */
        public BigDecimal getDecrease() {
            return decrease;
        }

        public void setDecrease(BigDecimal decrease) {
            this.decrease = decrease;
        }

        /**
         * Same value for every month, L / n at 8 decimals.
         */
        public BigDecimal getMonthPayCapital() {
            return monthPayCapital;
        }

        public void setMonthPayCapital(BigDecimal monthPayCapital) {
            this.monthPayCapital = monthPayCapital;
        }
    }

    /**
     * 等额本息
     */
    public static class ResultAvgCapInt extends Result {
        /**
         * 每月偿还
         */
        private BigDecimal monthAvgPay;

        public BigDecimal getMonthAvgPay() {
            return monthAvgPay;
        }

        /**
         * Set only by calcAvgCapInt, with the value rounded to 8 decimals.
         */
        public void setMonthAvgPay(BigDecimal monthAvgPay) {
            this.monthAvgPay = monthAvgPay;
        }
    }

    /**
     * 贷款计算的入参封装
     */
    public static class LoanInput {
        /**
         * 贷款本金
         */
        private double loanCapital;
        /**
         * 月利率
         */
        private double monthInterestRate;
        /**
         * 还款期数
         */
        private int loanLimit;
        /**
         * 还款类型
         */
        private PayWay payWay;

        public double getLoanCapital() {
            return loanCapital;
        }

        public void setLoanCapital(double loanCapital) {
            this.loanCapital = loanCapital;
        }

        public double getMonthInterestRate() {
            return monthInterestRate;
        }

        public void setMonthInterestRate(double monthInterestRate) {
            this.monthInterestRate = monthInterestRate;
        }

        public int getLoanLimit() {
            return loanLimit;
        }

        public void setLoanLimit(int loanLimit) {
            this.loanLimit = loanLimit;
        }

        public PayWay getPayWay() {
            return payWay;
        }

        public void setPayWay(PayWay payWay) {
            this.payWay = payWay;
        }

        /**
         * 还款方式 0 等额本金 1 等额本息
         *
         */
        public enum PayWay {
            /**
             * The integer codes are used only by getByType to map external values to constants.
             */
            AVERAGE_CAPITAL(0),
            AVERAGE_CAPITAL_INTEREST(1);
            private int type;

            PayWay(int type) {
                this.type = type;
            }

            public static PayWay getByType(int type) {
                // Scans every constant in turn, so getByType(1) returns AVERAGE_CAPITAL_INTEREST;
                // a code with no match falls through to the exception.
                PayWay[] values = PayWay.values();
                for (PayWay payType : values) {
                    if (payType.type == type) {
                        return payType;
                    }
                }
                throw new IllegalArgumentException("\u8d37\u6b3e\u8ba1\u7b97\u5668\u8ba1\u7b97\u7c7b\u578b\u6709\u8bef!");
            }

        }

    }

    /**
     * 年每期还款
     *
     */
    public static class GroupPeriod {
        /**
         * 年份
         */
        private String year;
        /**
         * 年内每月还款
         */
        private List<PeriodPay> periods;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        /**
         * The list is attached before any periods are added, so entries the schedule loops append
         * later appear here.
         */
        public List<PeriodPay> getPeriods() {
            return periods;
        }

        public void setPeriods(List<PeriodPay> periods) {
            this.periods = periods;
        }
    }

    /**
     * 每期还款详情
     *
     */
    public static class PeriodPay {
        /**
         * 期数列
         */
        private String period;
        /**
         * 月偿还本金
         */
        private BigDecimal monthCapital;
        /**
         * 月偿还利息
         */
        private BigDecimal monthInterest;

        /**
         * 当期偿还总额
         */
        private BigDecimal monthPayTotal;

        /**
         * 待还款金额
         */
        private BigDecimal waitToPayAmt;

        /**
         * Holds the label within the year, so it repeats across groups; the group's year label
         * tells periods apart.
         */
        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public BigDecimal getMonthCapital() {
            return monthCapital;
        }

        public void setMonthCapital(BigDecimal monthCapital) {
            this.monthCapital = monthCapital;
        }

        public BigDecimal getMonthInterest() {
            return monthInterest;
        }

        public void setMonthInterest(BigDecimal monthInterest) {
            this.monthInterest = monthInterest;
        }

        /**
         * Amount left after this period; for the installment plan it is set to zero near the end.
         */
        public BigDecimal getWaitToPayAmt() {
            return waitToPayAmt;
        }

        public void setWaitToPayAmt(BigDecimal waitToPayAmt) {
            this.waitToPayAmt = waitToPayAmt;
        }

        /**
         * For equal principal this is the month's declining payment; for equal installment it is
         * this period's principal plus interest.
         */
        public BigDecimal getMonthPayTotal() {
            return monthPayTotal;
        }

        public void setMonthPayTotal(BigDecimal monthPayTotal) {
            this.monthPayTotal = monthPayTotal;
        }
    }

}
