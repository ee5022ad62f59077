package net.pelvorio.app.data.options;

public class FunctionNameMapper {
    /**
     * A switch on a String calls hashCode on the code, so a null code throws NullPointerException.
     * Matching is exact and case-sensitive; for example, "products" falls through and keeps "默认".
     */
    public static String getFunctionLabel(String code){
        String label = "默认";
        switch (code) {
            case "PRODUCTS":
                label = "产品库";
                break;
            case "INTENTION_CUSTOMER":
                label = "意向客户";
                break;
            case "SIGN":
                label = "签约";
                break;
            case "HUAKOU":
                label = "划扣";
                break;
            case "QUERY_BANK":
                label = "银行卡余额查询";
                break;
            case "QUERY_ROOM":
                label = "房评查询";
                break;
            case "QUERY_CAR":
                label = "车评查询";
                break;
            case "QUERY_GONGSHANG":
                label = "个人工商查询";
                break;
            case "QUERY_RENFA":
                label = "法院失信查询";
                break;
        }
        return label;
    }
}
