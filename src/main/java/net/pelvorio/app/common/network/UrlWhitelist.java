package net.pelvorio.app.common.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UrlWhitelist {
    /**
     * The list is parsed from JSON again on every call, and one parse runs for each checked POST.
     */
    public static List<String> getWhitelist() {
        // Entries are matched against the last URL path segment only. An entry containing "/"
        // therefore never equals such a segment, and duplicate entries have no effect.
        String json = "[\n" +
                "\t\"getOpenPageInfo\",\n" +
                "\t\"send-sms\",\n" +
                "\t\"getBanner\",\n" +
                "\t\"getTokenMsgReport\",\n" +
                "\t\"getEventPage\",\n" +
                "\t\"getAppVersion\",\n" +
                "\t\"customerDetail\",\n" +
                "\t\"chooseCustomerCount\",\n" +
                "\t\"chooseCustomer\",\n" +
                "\t\"get-filter-condition\",\n" +
                "\t\"checkCustomerState\",\n" +
                "\t\"chooseCustome\",\n" +
                "\t\"getScreenCondition\",\n" +
                "\t\"logout\",\n" +
                "\t\"listMerchantFee\",\n" +
                "\t\"verify-code-login-account\",\n" +
                "\t\"openBusinessAcount\",\n" +
                "\t\"list-area\",\n" +
                "\t\"savePersonalInfo\",\n" +
                "\t\"saveWithdrawSetting\",\n" +
                "\t\"saveImage\",\n" +
                "\t\"send-contract-url\",\n" +
                "\t\"get-contract-state\",\n" +
                "\t\"create\",\n" +
                "\t\"echo\",\n" +
                "\t\"activate\",\n" +
                "\t\"get-merchant-activate-config\",\n" +
                "\t\"activate-send-code\",\n" +
                "\t\"get-fee\",\n" +
                "\t\"get-customer-service-wx\",\n" +
                "\t\"get-state-by-orderNo\",\n" +
                "\t\"list-type\",\n" +
                "\t\"get-history-and-labels\",\n" +
                "\t\"empty-history\",\n" +
                "\t\"get-products-detail\",\n" +
                "\t\"list-bank\",\n" +
                "\t\"get-banner\",\n" +
                "\t\"list-products\",\n" +
                "\t\"get-product-filter-page\",\n" +
                "\t\"is-dredge-all\",\n" +
                "\t\"getActivateBankName\",\n" +
                "\t\"get-history-and-labels\",\n" +
                "\t\"empty-history\",\n" +
                "\t\"get-user-state\",\n" +
                "\t\"appBoot\",\n" +
                "\t\"getIndexInfoTwo\",\n" +
                "\t\"getIndexInfoOne\",\n" +
                "\t\"getUserInfo\",\n" +
                "\t\"brokeragePageInfo\",\n" +
                "\t\"updatePhotoUrl\"]";

        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
        return list;
    }
}
