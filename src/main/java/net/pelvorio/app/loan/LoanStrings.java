/*
 * Fixed label arrays. productTypeFilters[0] and auditStatusFilters[0] repeat searchFields[0] and
 * searchFields[2].
 */
package net.pelvorio.app.loan;

public class LoanStrings {

    public static final String searchFields[] = {"产品类型", "产品名称", "审核状态"};

    public static final String productTypeFilters[] = {"产品类型", "信贷", "车贷", "房贷", "口子解析"};

    public static final String auditStatusFilters[] = {"审核状态", "已受理", "审核中", "拒贷", "已放款", "已返佣", "试件"};
}
