/*
 * Fixed Chinese display labels: two sign types (one-time and installment deduction) and three
 * charge types.
 */
package net.pelvorio.app.signbuckle;

public class SignTypeNames {
    public static final String[] signTypes=new String[]{
            "一次性划扣",
            "分期划扣"
    };

    public static final String[] chargeTypes=new String[]{
            "按比例收费",
            "一次性收费",
            "其他"
    };

}
