/*
 * Builds a loan repayment plan in doubles for one of two modes. In equal principal, each month
 * repays the same principal plus interest on the remaining balance. In equal installment, every
 * month pays the same total. The constructor copies the LoanInput and precomputes shared terms;
 * calculate() then picks the mode from the input's PayWay and fills either resultAvgCap or
 * resultAvgCapInt. That result's totals must be set before its monthly rows are built, because the
 * row builders read them back, and rows are grouped twelve per year into GroupPeriod lists.
 */
package net.pelvorio.app.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 贷款计算器
 */
public class LoanCalculatorV2 {
    /**
     * calculate() fills only the result matching the input's PayWay and leaves the other one
     * untouched.
     */
    private ResultAvgCapInt resultAvgCapInt;
    private ResultAvgCap resultAvgCap;

    /**
     * 贷款额
     */
    private double loanCapBd;
    /**
     * 月利率
     */
    private double monthRateBd;
    /**
     * 还款期数：\月
     */
    private int payMonths;
    /**
     * Double copy of payMonths used inside the formulas, for example (payMonthsBd + 1) in the
     * equal-principal total interest.
     */
    private double payMonthsBd;

    /**
     * Kept so calculate() reads the PayWay at call time, while capital, rate and months were
     * already copied into fields by the constructor; later setter calls on the input change only
     * the mode.
     */
    private LoanInput loanInput;


    /**
     * Copies the input and precomputes the shared terms: with capital 120000, monthly rate 0.005
     * and 12 months, oneAddMonthRate is 1.005, loanCapMultiMonthRate 600 and monthPayCapAvgCap
     * 10000. With 0 months that division yields Infinity, or NaN for zero capital, rather than an
     * exception, and a null input fails at its first getter.
     */
    public LoanCalculatorV2(LoanInput loanInput) {
        this.loanInput = loanInput;
        this.loanCapBd = loanInput.getLoanCapital();
        this.monthRateBd = loanInput.getMonthInterestRate();
        this.payMonths = loanInput.getLoanLimit();
        this.payMonthsBd = payMonths;

        /**
         * 常用一:计算出（1+monthRate）
         */
        this.oneAddMonthRate = monthRateBd + 1;
        /**
         * 常用二：（1+monthRate）^payMonth 中的次方计算
         */
        this.oneAddMonthRatePowPayMonths = Math.pow(oneAddMonthRate, payMonths);
        /**
         * 常用三：loanmoney*monthRate
         */
        this.loanCapMultiMonthRate = loanCapBd * monthRateBd;
        /**
         * 常用四：计划贷款\月（公式1的一部分，公式2也用得到）
         * 等额本金计算时，计算月还款本金
         */
        this.monthPayCapAvgCap = loanCapBd / this.payMonthsBd;

        // The running paid total for equal-principal rows starts at zero here; the rows only ever
        // add to it afterwards.
        this.totalMonthPay = 0;
    }

    /**
     * Rounds half up to newScale digits and prints without exponent notation, so BigDecimal
     * 1234.565 at scale 2 gives "1234.57"; it uses no calculator state.
     */
    public static String bigDecimalToString(BigDecimal value, int newScale) {
        return value.setScale(newScale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }


    /**
     * 常用一:计算出（1+monthRate）
     */
    private double oneAddMonthRate;

    /**
     * 常用二：（1+monthRate）^payMonth 中的次方计算
     */
    private double oneAddMonthRatePowPayMonths;

    /**
     * 常用三：loanmoney*monthRate
     */
    private double loanCapMultiMonthRate;

    /**
     * 常用四：计划贷款\月（公式1的一部分，公式2也用得到）,loanCap/payMoth
     */
    private double monthPayCapAvgCap;
    /**
     * Running sum of equal-principal monthly totals, increased once per row in period order to
     * derive each row's remaining amount.
     */
    private double totalMonthPay;

    /**
     * 初始化信息：贷款金额，月利率，期数，方式
     */
    public static class LoanInput {
        /**
         * 贷款金额
         */
        private double loanCapital;
        /**
         * 贷款期数
         */
        private int loanLimit;
        /**
         * 月利率
         */
        private double monthInterestRate;
        private PayWay payWay;//还款方式：等额本息和等额本金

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
         * The type codes let an integer be mapped back with getByType; calculate() switches on the
         * constant itself.
         */
        public enum PayWay {
            AVERAGE_CAPITAL(0),//等额本金

            AVERAGE_CAPITAL_INTEREST(1);//等额本息

            public int type;

            PayWay(int type) {
                this.type = type;
            }

            /**
             * Scans both constants: 0 gives AVERAGE_CAPITAL, 1 gives AVERAGE_CAPITAL_INTEREST, and
             * any other code throws IllegalArgumentException.
             */
            public static PayWay getByType(int type) {
                for (PayWay payWay : PayWay.values()) {
                    if (payWay.type == type) {
                        return payWay;
                    }
                }
                throw new IllegalArgumentException("贷款计算器计算类型有误!");
            }
        }
    }

    /**
     * Fields shared by both modes; in both, calculate() sets loanTotal to the capital plus
     * totalInterest.
     */
    public static class Result {
        /**
         * 利息总额
         */
        private double totalInterest;
        /**
         * 还款总额
         */
        private double loanTotal;
        /**
         * 还款详情
         */
        private List<GroupPeriod> groupPeriod;

        public double getTotalInterest() {
            return totalInterest;
        }

        public void setTotalInterest(double totalInterest) {
            this.totalInterest = totalInterest;
        }

        public double getLoanTotal() {
            return loanTotal;
        }

        public void setLoanTotal(double loanTotal) {
            this.loanTotal = loanTotal;
        }

        public List<GroupPeriod> getGroupPeriod() {
            return groupPeriod;
        }

        public void setGroupPeriod(List<GroupPeriod> groupPeriod) {
            this.groupPeriod = groupPeriod;
        }
    }

    /**
     * 按年分组显示，形如：第1年
     */
    public static class GroupPeriod {
        /**
         * Label such as "第2年" taken from the year counter in the period builders; each group holds
         * at most 12 rows.
         */
        private String year;

        private List<PeriodPay> periods;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<PeriodPay> getPeriods() {
            return periods;
        }

        public void setPeriods(List<PeriodPay> periods) {
            this.periods = periods;
        }
    }

    /**
     * 具体月还款详情，按年还款显示
     */
    public static class PeriodPay {
        /**
         * Month within the year, 1 to 12 followed by 月; the overall period number is used only in
         * the calculation.
         */
        private String period;
        /**
         * 本月还款额
         */
        private double monthPayTotal;
        /**
         * In both modes monthCapital plus monthInterest equals monthPayTotal, up to floating-point
         * rounding.
         */
        private double monthCapital;
        private double monthInterest;
        /**
         * 剩余未偿还额度
         */
        private double waitToPayAmt;

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public double getMonthPayTotal() {
            return monthPayTotal;
        }

        public void setMonthPayTotal(double monthPayTotal) {
            this.monthPayTotal = monthPayTotal;
        }

        public double getMonthCapital() {
            return monthCapital;
        }

        public void setMonthCapital(double monthCapital) {
            this.monthCapital = monthCapital;
        }

        public double getMonthInterest() {
            return monthInterest;
        }

        public void setMonthInterest(double monthInterest) {
            this.monthInterest = monthInterest;
        }

        public double getWaitToPayAmt() {
            return waitToPayAmt;
        }

        public void setWaitToPayAmt(double waitToPayAmt) {
            this.waitToPayAmt = waitToPayAmt;
        }
    }

    /**
     * 等额本息结果
     */
    public static class ResultAvgCapInt extends Result {
        /**
         * 月均还款额
         */
        private double monthAvgPay;

        public double getMonthAvgPay() {
            return monthAvgPay;
        }

        public void setMonthAvgPay(double monthAvgPay) {
            this.monthAvgPay = monthAvgPay;
        }
    }

    /**
     * 等额本金结果
     */
    public class ResultAvgCap extends Result {
        /**
         * ResultAvgCap is an inner, non-static class, so it can only be created with an enclosing
         * calculator instance; decrease equals capital divided by months times the rate.
         */
        private double firstMonthPay;//首月还款额
        private double decrease;//逐月递减
        private double monthPayCapital;//月还款本金

        public double getFirstMonthPay() {
            return firstMonthPay;
        }

        public void setFirstMonthPay(double firstMonthPay) {
            this.firstMonthPay = firstMonthPay;
        }

        public double getDecrease() {
            return decrease;
        }

        public void setDecrease(double decrease) {
            this.decrease = decrease;
        }

        public double getMonthPayCapital() {
            return monthPayCapital;
        }

        public void setMonthPayCapital(double monthPayCapital) {
            this.monthPayCapital = monthPayCapital;
        }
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

    //the entrance of calculate
    public void calculate() {
        // A null PayWay makes this enum switch throw NullPointerException; the default branch only
        // covers constants with no case here.
        final LoanInput.PayWay payWay = loanInput.getPayWay();
        switch (payWay) {
            case AVERAGE_CAPITAL:
                calcAvgCap();
                break;
            case AVERAGE_CAPITAL_INTEREST:
                calcAvgCapInt();
                break;
            default:
                throw new IllegalArgumentException("参数错误!");
        }
    }

    /**
     * 等额本金计算
     */
    private void calcAvgCap() {
        // With 120000, 0.005 and 12 months, the first month is 10000 + 120000 * 0.005 = 10600 and
        // the second is 10000 + 110000 * 0.005 = 10550, so decrease is 50.
        ResultAvgCap resultAvgCap = new ResultAvgCap();
        // Registered before it is filled because calcPeriodPayAvgCap reads monthPayCapital and
        // loanTotal back from this field; both must be set before the period list is built.
        setResultAvgCap(resultAvgCap);

        //    首月的还款额（等额本金）
        resultAvgCap.setFirstMonthPay(calcMonthPayAvgCap(1));
        //每月递减
        resultAvgCap.setDecrease(calcMonthPayAvgCap(1) - calcMonthPayAvgCap(2));
        //设置月还款本金
        resultAvgCap.setMonthPayCapital(this.monthPayCapAvgCap);
        //0利息总额
        double totalInterest = calcAvgCapTotalInterest();
        // In the same example, total interest is 3900 and the loan total is 123900.
        resultAvgCap.setTotalInterest(totalInterest);
        //1还款总额=本金+利息总额
        resultAvgCap.setLoanTotal(add(loanCapBd, totalInterest));
        //2分期还款列表,按年分组列出
        resultAvgCap.setGroupPeriod(calcPeriodPaysAvgCap());
    }

    /**
     * 等额本金.利息总额计算
     */
    private double calcAvgCapTotalInterest() {
        // Sum of interest on the balances P, P - P/n, ..., P/n, which is rate times P times (n +
        // 1) / 2; for example, 13 * 120000 * 0.005 / 2 = 3900.
        return (payMonthsBd + 1) * loanCapBd * monthRateBd / 2;
    }

    /**
     * 等额本金.逐月还款额计算
     */
    private double calcMonthPayAvgCap(int month) {
        // month is the overall period number from 1, and the balance before it is capital minus
        // (month - 1) principal parts; month 12 of the example pays 10000 + 10000 * 0.005 = 10050.
        return (loanCapBd / payMonthsBd) + ((loanCapBd
                - (monthPayCapAvgCap) * (month - 1))
                * (monthRateBd));
    }

    /**
     * 等额本息计算
     */
    private void calcAvgCapInt() {
        // Example with 10000 at 0.01 over 2 months: monthly payment about 5075.12, total interest
        // about 150.25, loan total about 10150.25.
        ResultAvgCapInt resultAvgCapInt = new ResultAvgCapInt();
        // Registered before filling because calcPeriodPay reads loanTotal back from this field, so
        // setLoanTotal must run before calcPeriodPaysAvgCapInt.
        setResultAvgCapInt(resultAvgCapInt);
        //0利息总额
        double totalInterest = calcTotalInterest();
        //1月均还款额
        resultAvgCapInt.setMonthAvgPay(calcMonthAvgPay());
        //2利息总额
        resultAvgCapInt.setTotalInterest(totalInterest);
        //3还款总额=本金+利息总额
        resultAvgCapInt.setLoanTotal(add(loanCapBd, totalInterest));
        //4分期还款列表,按年分组列出
        resultAvgCapInt.setGroupPeriod(calcPeriodPaysAvgCapInt());
    }

    /**
     * 等额本金计算
     */
    private List<GroupPeriod> calcPeriodPaysAvgCap() {
        // Returns one group per started year, e.g. 30 months give groups of 12, 12 and 6 rows; the
        // first group exists even at 0 months, leaving one group with no rows.
        List<GroupPeriod> groupPeriods = new ArrayList<>();
        // The AtomicInteger serves as a mutable counter shared with createGroup, which advances it
        // for each new year.
        AtomicInteger year = new AtomicInteger(1);//第X年
        GroupPeriod groupPeriod = new GroupPeriod();//第一年，先创建好
        groupPeriod.setYear("第" + year.getAndAdd(1) + "年");
        List<PeriodPay> periods = new ArrayList<>();
        groupPeriod.setPeriods(periods);
        groupPeriods.add(groupPeriod);
        // 期数大于0时才进入这个循环
        for (int i = 0; i < payMonths; i++) {
            //每过一年就创建一个GroupPeriod
            if (i != 0 && i % 12 == 0) {
                // At i = 12, 24 and so on, a new group is appended and periods switches to its
                // fresh list, so later rows land in the new year.
                groupPeriod = createGroup(year, groupPeriods);
                periods = createNewPeriodPayList();
                groupPeriod.setPeriods(periods);
            }
            // i % 12 + 1 为当年的第几月（1~12），i + 1 为总的第几期
            periods.add(calcPeriodPayAvgCap(i % 12 + 1, i + 1));
        }
        return groupPeriods;
    }

    /**
     * Takes the next year number from the counter, appends the group to the list and returns it
     * without a periods list, which the caller must attach.
     */
    private GroupPeriod createGroup(AtomicInteger year, List<GroupPeriod> groupPeriods) {
        GroupPeriod groupPeriod = new GroupPeriod();
        groupPeriod.setYear("第" + year.getAndAdd(1) + "年");
        groupPeriods.add(groupPeriod);
        return groupPeriod;
    }

    private List<PeriodPay> createNewPeriodPayList() {
        return new ArrayList<>();
    }

    /**
     * 等额本金逐月计算
     * @param month 第几月的计算（1，2，3，4，.。。）
     * @param totalCnt 第几期
     */
    private PeriodPay calcPeriodPayAvgCap(int month, int totalCnt) {
        // Needs resultAvgCap to already hold monthPayCapital and loanTotal, and must be called in
        // period order because the remaining amount comes from the running totalMonthPay.
        PeriodPay pp = new PeriodPay();
        pp.setPeriod(month + "月");
        //月还款本金
        pp.setMonthCapital(resultAvgCap.getMonthPayCapital());
        //月还款总额
        double monthPayTemp = calcMonthPayTotalAvgCap(totalCnt);
        pp.setMonthPayTotal(monthPayTemp);
        //还款利息
        pp.setMonthInterest(monthPayTemp - this.monthPayCapAvgCap);
        //待还金额：借款总额loanTotal-已还总额totalMonthPay
        double waitToPayAmt = totalMonthPay += monthPayTemp;
        // Remaining is the loan total minus everything paid so far: period 1 of the example leaves
        // 123900 - 10600 = 113300, and period 12 brings it to about 0.
        pp.setWaitToPayAmt(resultAvgCap.getLoanTotal() - waitToPayAmt);
        return pp;
    }

    /**
     * 等额本金逐月总额(月还款额)
     * @param totalCnt 第几期
     */
    private double calcMonthPayTotalAvgCap(int totalCnt) {
        // Receives the overall period number, not the month within the year.
        return this.calcMonthPayAvgCap(totalCnt);
    }

    /**
     * 等额本息
     */
    private List<GroupPeriod> calcPeriodPaysAvgCapInt() {
        // Same yearly grouping as the equal-principal list, but each row is computed from its
        // period number alone, with no running state.
        List<GroupPeriod> groupPeriods = new ArrayList<>();
        AtomicInteger year = new AtomicInteger(1);
        GroupPeriod groupPeriod = new GroupPeriod();
        groupPeriod.setYear("第" + year.getAndAdd(1) + "年");
        List<PeriodPay> periods = new ArrayList<>();
        groupPeriod.setPeriods(periods);
        groupPeriods.add(groupPeriod);

        // 期数大于0时才进入这个循环
        for (int i = 0; i < payMonths; i++) {
            if (i != 0 && i % 12 == 0) {
                groupPeriod = createGroup(year, groupPeriods);
                periods = createNewPeriodPayList();
                groupPeriod.setPeriods(periods);
            }

            periods.add(calcPeriodPay(i % 12 + 1, i + 1));
        }

        return groupPeriods;
    }

    /**
     * 等额本息分期计算
     * @param month 第几月
     * @param totalCnt 第几期
     */
    private PeriodPay calcPeriodPay(int month, int totalCnt) {
        // Example with 10000 at 0.01 over 2 months: period 1 has principal 4975.12 and interest
        // 100.00, period 2 has principal 5024.88 and interest 50.25, and both total 5075.12.
        PeriodPay pp = new PeriodPay();
        pp.setPeriod(month + "月");
        pp.setMonthCapital(calcMonthPayCapital(totalCnt));
        pp.setMonthInterest(calcMonthInterest(totalCnt));
        pp.setMonthPayTotal(add(pp.getMonthCapital(), pp.getMonthInterest()));
        // Remaining is the loan total minus this month's total times the period number, which
        // works because every month pays the same total; results at or below 0.009, including
        // small negatives, are shown as 0.
        double waitToPayAmt = resultAvgCapInt.getLoanTotal() -
                pp.getMonthPayTotal() * totalCnt;
        //小数误差可能使最后的待还金额成为极小的数，此时按0处理
        pp.setWaitToPayAmt(waitToPayAmt - 0.009 <= 0 ? 0 : waitToPayAmt);
        return pp;
    }

    /**
     * 月还款利息
     * @param totalCnt 还款期数
     */
    private double calcMonthInterest(int totalCnt) {
        return calcAvgCapIntMonthInterest(totalCnt);
    }

    /**
     * 月还款利息
     * @param totalCnt 第几期
     */
    private double calcAvgCapIntMonthInterest(int totalCnt) {
        // The fixed payment minus this period's principal part; for period 1 it reduces to capital
        // times rate, the interest on the full balance.
        return loanCapMultiMonthRate * oneAddMonthRatePowPayMonths /
                (oneAddMonthRatePowPayMonths - 1) -
                loanCapMultiMonthRate * Math.pow(oneAddMonthRate, totalCnt - 1) /
                        (oneAddMonthRatePowPayMonths - 1);
    }

    /**
     * 月还款本金
     * @param totalCnt 第几期
     */
    private double calcMonthPayCapital(int totalCnt) {
        return calcAvgCapIntMonthPayCap(totalCnt);
    }

    /**
     * 等额本息月还款本金
     * @param totalCnt 第几期
     */
    private double calcAvgCapIntMonthPayCap(int totalCnt) {
        // The principal part of period k grows by the factor (1 + rate) each month, and the parts
        // over all periods sum to the capital; a rate of 0 makes the denominator 0 and the result
        // NaN.
        return loanCapBd * (monthRateBd * Math.pow(oneAddMonthRate, totalCnt - 1))
                / (oneAddMonthRatePowPayMonths - 1);
    }

    /**
     * 总利息
     */
    private double calcTotalInterest() {
        return avgCapIntTotalInterest();
    }

    /**
     * 等额本息，利息总额
     */
    private double avgCapIntTotalInterest() {
        // Fixed payment times the number of months, minus the capital; for example, 2 * 5075.12 -
        // 10000 is about 150.25.
        return loanCapBd * payMonthsBd * monthRateBd * oneAddMonthRatePowPayMonths /
                (oneAddMonthRatePowPayMonths - 1) - loanCapBd;//本息和-本金=利息
    }

    /**
     * 月均还款额
     */
    private double calcMonthAvgPay() {
        return avgCapIntCalcMonthAvgPay();
    }

    /**
     * 等额本息，月均还款计算
     */
    private double avgCapIntCalcMonthAvgPay() {
        // Annuity payment P * r * (1 + r)^n / ((1 + r)^n - 1); 10000 at 0.01 over 2 months gives
        // about 5075.12.
        return loanCapBd * monthRateBd * oneAddMonthRatePowPayMonths /
                (oneAddMonthRatePowPayMonths - 1);//月还款额=首月还款额

    }

    //两个数相加
    private double add(double bd1, double bd2) {
        // Plain double addition; no stored result is rounded.
        return bd1 + bd2;
    }
}
