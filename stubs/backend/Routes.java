/*
 * Part of the stand-in for the app's backend (see BackendServer), which can't be had: one handler per endpoint the
 * app declares in api2 (ApiService, AccountApi, CustomerApi, ProductApi, TokenApi), keyed by path. Each reads the
 * request body (the app's request beans), reads or changes the state in Store and returns the envelope's data.
 * Things a person or a partner would do outside the app happen at the next call: the customer signs a sent contract
 * when its progress is next read, and submitted applications are reviewed (checked for completeness) when next read.
 */
package backend;

import static backend.BackendServer.CODES;
import static backend.BackendServer.SESSIONS;
import static backend.BackendServer.checkCode;
import static backend.BackendServer.decode;
import static backend.BackendServer.sendCode;
import static backend.BackendServer.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Routes extends Store {
    interface Route {
        Object on(JsonObject q, JsonObject u);
    }

    static final Map<String, Route> ROUTES = new HashMap<>();
    /** Paths answered without a token; every other one needs a token this server issued, else 31004. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("getAppVersion", "user/send-sms", "user/verify-code-login-account",
            "user/register", "user/apply-use", "bsWebapp/token/getOpenPageInfo", "oss/create", "oss/createBase64JsonArray"));

    static void r(Route route, String... paths) {
        for (String p : paths) ROUTES.put(p, route);
    }

    // ---- users, sessions, messages, help --------------------------------------------------------------------------

    static JsonObject user(String mobile) {
        List<JsonObject> found = where("users", x -> s(x, "mobile").equals(mobile));
        return found.isEmpty() ? null : found.get(0);
    }

    static JsonObject login(JsonObject u, JsonObject q) {
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, u);
        u.addProperty("deviceSn", s(q, "deviceSn"));
        JsonObject result = pick(u, "name", "mobile", "sysDepartmentName", "fullName", "sysRoleName", "accountState", "merchantId");
        result.addProperty("token", token);
        return result;
    }

    /** The review of a submitted account or identity application, done when it is next read. */
    static void review(JsonObject u) {
        JsonObject ac = o(u, "account"), at = o(u, "attest");
        if (l(u, "accountState") == 1) {
            boolean ok = (idCard(s(ac, "idCard")) || ac.has("businessType")) && !s(ac, "realName").isEmpty();
            u.addProperty("accountState", ok ? 3 : 2);
            u.addProperty("accountMsg", ok ? "审核通过，请激活账户" : "开户资料不完整");
        }
        if (l(u, "attestState") == 1) {
            boolean ok = idCard(s(at, "idCard")) && !s(at, "idCardFront").isEmpty();
            u.addProperty("attestState", ok ? 2 : 3);
            u.addProperty("failType", ok ? "" : "身份证信息有误");
        }
    }

    static JsonObject account(JsonObject u) {
        review(u);
        return obj("accountState", l(u, "accountState"), "msg", s(u, "accountMsg"));
    }

    static double charge(JsonObject u, String feeType) {
        if (!o(db, "fees").has(feeType)) throw fail("未知的收费类型");
        double fee = d(o(db, "fees"), feeType);
        if (d(u, "balance") < fee) throw fail("余额不足，请先充值");
        u.addProperty("balance", d(u, "balance") - fee);
        return fee;
    }

    static JsonObject message(int type, String content) {
        return add("messages", obj("id", id(), "messageType", type, "messageSubType", 0, "messageContent", content, "sendTime", now(), "messageState", 0));
    }

    static {
        r((q, u) -> o(db, "version"), "getAppVersion");
        r((q, u) -> {
            String m = l(q, "type") == 1 && u != null ? s(u, "mobile") : s(q, "mobile");
            if (!mobile(m)) throw fail("请输入正确的手机号");
            if (l(q, "type") == 0 && user(m) == null) throw fail("该手机号未注册");
            if (l(q, "type") == 2 && user(m) != null) throw fail("该手机号已被使用");
            sendCode(m, l(q, "type") == 5 ? 4 : 6); // type 5, the signing's mobile check, takes a 4-digit code
            return null;
        }, "user/send-sms");
        r((q, u) -> {
            JsonObject me = user(s(q, "mobile"));
            if (me == null) throw fail("该手机号未注册");
            checkCode(s(q, "mobile"), s(q, "verifyCode"));
            return login(me, q);
        }, "user/verify-code-login-account");
        r((q, u) -> {
            String m = s(q, "mobile");
            if (!mobile(m)) throw fail("请输入正确的手机号");
            checkCode(m, s(q, "verifyCode"));
            JsonObject me = user(m);
            if (me == null) me = add("users", obj("userId", id(), "mobile", m, "name", "用户" + m.substring(7), "fullName", "",
                    "sysDepartmentName", "", "sysRoleName", "业务员", "merchantId", null, "accountState", 0, "attestState", 0,
                    "balance", 0.0, "tokenNum", 0, "photoUrl", ""));
            return login(me, q);
        }, "user/register");
        r((q, u) -> {
            if (s(q, "applyUserName").isEmpty()) throw fail("请输入姓名");
            checkCode(s(q, "mobile"), s(q, "verifyCode"));
            JsonObject apply = add("applications", obj("id", "A" + id(), "applyUserName", s(q, "applyUserName"), "mobile", s(q, "mobile"), "time", now()));
            return s(apply, "id");
        }, "user/apply-use");
        r((q, u) -> {
            SESSIONS.remove(s(q, "token"));
            return null;
        }, "user/logout");
        r((q, u) -> {
            checkCode(s(u, "mobile"), s(q, "verifyCode"));
            u.addProperty("mobileChecked", true);
            return null;
        }, "user/validate-mobile");
        r((q, u) -> {
            String m = s(q, "newMobile");
            if (!"true".equals(s(u, "mobileChecked"))) throw fail("请先验证原手机号");
            if (!mobile(m) || user(m) != null) throw fail("该手机号不可用");
            checkCode(m, s(q, "verifyCode"));
            u.addProperty("mobile", m);
            u.addProperty("mobileChecked", false);
            return obj("isSuccess", true);
        }, "v2/user/update-mobile");
        r((q, u) -> {
            if (s(q, "photoUrl").isEmpty()) throw fail("请上传头像");
            u.addProperty("photoUrl", s(q, "photoUrl"));
            return null;
        }, "v2/user/updatePhotoUrl");
        r((q, u) -> obj("photoUrl", s(u, "photoUrl"), "accountState", account(u), "attestState", l(u, "attestState"), "failType", s(u, "failType")),
                "v2/user/getUserInfo");
        r((q, u) -> {
            JsonObject at = o(u, "attest");
            return obj("realName", s(at, "realName"), "idCard", s(at, "idCard"), "idCardFront", s(at, "idCardFront"),
                    "idCardBack", s(at, "idCardBack"), "personIdCard", s(at, "personIdCard"), "other", a(at, "other"));
        }, "v2/bsWebapp/getAttestDetail");
        r((q, u) -> {
            if (s(q, "realName").isEmpty() || s(q, "idCardFrontUrl").isEmpty() || s(q, "idCardReverseUrl").isEmpty()) throw fail("请填写姓名并上传身份证照片");
            JsonArray other = new JsonArray();
            for (String k : new String[]{"other1", "other2", "other3"}) if (!s(q, k).isEmpty()) other.add(s(q, k));
            u.add("attest", obj("realName", s(q, "realName"), "idCard", s(q, "idCard"), "idCardFront", s(q, "idCardFrontUrl"),
                    "idCardBack", s(q, "idCardReverseUrl"), "personIdCard", s(q, "personIdCard"), "other", other));
            u.addProperty("attestState", 1);
            u.addProperty("applyTime", now());
            return null;
        }, "v2/bsWebapp/submitReviewInfo");
        r((q, u) -> {
            review(u);
            int signs = 0, huakou = 0, waived = 0;
            for (JsonObject sg : mySigns(u)) {
                if (l(sg, "signState") == 1 || l(sg, "signState") == 4) signs++;
                if (s(sg, "waiveTime").startsWith(today())) waived++;
                for (JsonObject p : rows(periods(sg))) huakou += a(p, "listBsHuakouOrderDetail").size();
            }
            double minFee = Double.MAX_VALUE;
            for (String k : o(db, "fees").keySet()) minFee = Math.min(minFee, d(o(db, "fees"), k));
            return obj("waiveSignCount", waived, "signTimes", signs, "huakouTimes", huakou,
                    "isPoorBalance", d(u, "balance") < minFee ? 0 : 1, "userAttestState", l(u, "attestState"));
        }, "v2/bsWebapp/brokeragePageInfo");
        r((q, u) -> account(u), "bsWebapp/account/get-user-state");
        r((q, u) -> o(db, "service"), "bsWebapp/account/get-customer-service-wx");
        r((q, u) -> {
            u.addProperty("location", s(q, "location"));
            u.addProperty("area", s(q, "area"));
            return null;
        }, "bsWebapp/appBoot");
        r((q, u) -> {
            List<JsonObject> hot = where("products", p -> l(p, "hot") == 1);
            JsonObject first = hot.isEmpty() ? new JsonObject() : hot.get(0);
            return obj("versionInfo", o(db, "version"), "bannerInfo", where("banners", b -> l(b, "bannerType") == 1),
                    "recommendProduct", obj("coverage", areaNames(first), "productId", l(first, "id"), "trait", s(first, "labels"),
                            "productName", s(first, "name"), "productTypeId", l(first, "productTypeId")),
                    "hostProductList", map(hot, p -> library(p, u)));
        }, "bsWebapp/getIndexInfoOne");
        r((q, u) -> obj("userAccountState", account(u), "userAttestStateInfo", obj("attestState", l(u, "attestState"), "applyTime", s(u, "applyTime")),
                "isUnreadMessage", where("messages", m -> l(m, "messageState") == 0).isEmpty() ? 0 : 1), "bsWebapp/getIndexInfoTwo");
        r((q, u) -> obj("chatKey", Integer.toHexString((s(u, "userId") + s(q, "token")).hashCode())), "bsUcenter/userMessage/getChatKey");
        r((q, u) -> obj("unReadCount", where("customers", c -> mine(c, u) && l(c, "read") == 0).size()), "bsWebapp/products/getUnreadCustomerCount");
        r((q, u) -> {
            for (JsonObject m : all("standMessages")) if (!a(u, "confirmed").contains(m.get("id"))) return pick(m, "id", "content");
            return null;
        }, "bsUcenter/userMessage/getStandMessage");
        r((q, u) -> {
            a(u, "confirmed").add(find("standMessages", "id", l(q, "msgId")).get("id"));
            return null;
        }, "bsUcenter/userMessage/standMessageConfirm");
        r((q, u) -> {
            review(u);
            return l(u, "attestState") == 2 ? a(db, "dredges") : new JsonArray();
        }, "function/is-dredge-all");

        r((q, u) -> {
            List<JsonObject> list = where("messages", m -> l(m, "messageType") == l(q, "messageType"));
            list.sort(Comparator.comparingLong((JsonObject m) -> l(m, "id")).reversed());
            return page(list, l(q, "offset"), 20);
        }, "user/message/list");
        r((q, u) -> {
            for (JsonObject m : where("messages", m -> l(m, "messageType") == l(q, "messageType"))) m.addProperty("messageState", 1);
            return null;
        }, "user/message/all-read");
        r((q, u) -> {
            find("messages", "id", l(q, "id")).addProperty("messageState", 1);
            return null;
        }, "user/message/update-state-read");
        r((q, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (long type : new long[]{0, 1}) {
                List<JsonObject> list = where("messages", m -> l(m, "messageType") == type);
                JsonObject last = list.isEmpty() ? new JsonObject() : list.get(list.size() - 1);
                out.add(obj("messageType", type, "count", where("messages", m -> l(m, "messageType") == type && l(m, "messageState") == 0).size(),
                        "bsMessage", pick(last, "messageContent", "sendTime")));
            }
            return out;
        }, "user/message/get-latest");
        r((q, u) -> {
            if (s(q, "content").trim().isEmpty()) throw fail("请填写反馈内容");
            add("feedback", obj("userId", l(u, "userId"), "content", s(q, "content"), "files", a(q, "files"), "time", now()));
            int pictures = a(q, "files").size();
            message(0, "已收到您的反馈" + (pictures > 0 ? "（" + pictures + "张图片）" : "") + "：" + s(q, "content"));
            return null;
        }, "user/message/feedback");
        r((q, u) -> map(all("problemTypes"), t -> {
            JsonObject o = pick(t, "problemType", "problemTypeIconUrl", "problemTypeName");
            List<JsonObject> ps = where("problems", p -> l(p, "problemType") == l(t, "problemType"));
            for (int i = 0; i < 2 && i < ps.size(); i++) {
                o.add("commonProblemId" + (i + 1), ps.get(i).get("problemId"));
                o.add("commonProblemDesc" + (i + 1), ps.get(i).get("problemDesc"));
            }
            return o;
        }), "bsWebapp/problem/listProblemType");
        r((q, u) -> map(where("problems", p -> l(p, "problemType") == l(q, "problemType")), p -> pick(p, "problemDesc", "problemId", "problemDetailUrl")),
                "bsWebapp/problem/listProblem");
        r((q, u) -> all("manuals"), "bsWebapp/manual/listManual");
        r((q, u) -> page(all("policies"), l(q, "page"), 20), "haibao/app/user/myOrderApp");
        r((q, u) -> {
            JsonObject p = find("policies", "orderId", l(q, "orderId"));
            if (l(p, "showDeductBtn") != 1) throw fail("该保单无需扣款");
            if (d(u, "balance") < d(p, "insuredFee")) throw fail("余额不足，请先充值");
            u.addProperty("balance", d(u, "balance") - d(p, "insuredFee"));
            p.addProperty("showDeductBtn", 0);
            p.addProperty("state", 1);
            return null;
        }, "haibao/app/user/manualDeduct");
    }

    // ---- products, incoming applications ---------------------------------------------------------------------------

    static String areaNames(JsonObject p) {
        List<String> names = new ArrayList<>();
        for (JsonElement code : a(p, "areaCodes")) for (JsonObject c : where("cities", c -> s(c, "code").equals(code.getAsString()))) names.add(s(c, "name"));
        return String.join(",", names);
    }

    static JsonObject listItem(JsonObject p) {
        JsonObject o = pick(p, "angency", "id", "productTypeId", "labels", "name", "minInterest", "maxInterest", "minAmount", "maxAmount", "amountUnit", "logoUrl", "abbr");
        o.addProperty("showAmount", s(p, "minAmount") + "-" + s(p, "maxAmount") + s(p, "amountUnit"));
        o.addProperty("showInterest", s(p, "minInterest") + "-" + s(p, "maxInterest"));
        return o;
    }

    static boolean fav(JsonObject u, JsonObject p) {
        return a(u, "favorites").contains(p.get("id"));
    }

    /** A product as ProductLibraryBean. */
    static JsonObject library(JsonObject p, JsonObject u) {
        JsonObject o = listItem(p);
        o.add("company", p.get("company"));
        o.addProperty("showAmount", s(p, "minAmount") + "-" + s(p, "maxAmount"));
        o.addProperty("cityName", areaNames(p));
        o.add("productLogoUrl", p.get("logoUrl"));
        o.addProperty("labelsNew", String.join(",", labels(u, p)));
        o.addProperty("productTypeName", s(find("productTypes", "id", l(p, "productTypeId")), "name"));
        o.addProperty("isEnshrine", fav(u, p) ? 1 : 0);
        return o;
    }

    static List<String> labels(JsonObject u, JsonObject p) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : a(o(u, "labels"), s(p, "id"))) list.add(e.getAsString());
        return list;
    }

    /** True when the product meets every "category-condition" pair of a filter such as "1-2,2-0" (0 = any). */
    static boolean meets(JsonObject p, String conditions) {
        for (String pair : conditions.split(",")) {
            String[] c = pair.split("-");
            if (c.length == 2 && !"0".equals(c[1]) && !a(o(p, "conds"), c[0]).contains(new JsonPrimitive(Long.parseLong(c[1])))) return false;
        }
        return true;
    }

    /** The library's products a ProductLibraryRequestBean asks for: of its type, city and area, named like its search, lending its loan amount. */
    static List<JsonObject> libraryOf(JsonObject q) {
        return where("products", p -> (l(q, "productTypeId") == 0 || l(p, "productTypeId") == l(q, "productTypeId"))
                && (s(q, "cityCode").isEmpty() || a(p, "areaCodes").contains(q.get("cityCode"))) && areaNames(p).contains(s(q, "area"))
                && s(p, "name").contains(s(q, "searchName"))
                && (s(q, "loanAmount").isEmpty() || d(p, "minAmount") <= d(q, "loanAmount") && d(q, "loanAmount") <= d(p, "maxAmount")));
    }

    static String key(JsonObject u, long productId) {
        String key = Integer.toHexString((s(u, "userId") + "-" + productId + "-" + id()).hashCode());
        add("intoKeys", obj("key", key, "userId", l(u, "userId"), "productId", productId));
        return key;
    }

    static List<JsonObject> myRecords(JsonObject u, Predicate<JsonObject> p) {
        List<JsonObject> list = where("intoRecords", x -> l(x, "userId") == l(u, "userId") && p.test(x));
        list.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).reversed());
        return list;
    }

    static JsonObject record(JsonObject x, boolean detail) {
        JsonObject p = find("products", "id", l(x, "productId"));
        JsonObject o = pick(x, "id", "loanUserName", "loanUserMobile", "appIntoState", "loanAmount", "createTime", "opinionList");
        o.add("productName", p.get("name"));
        o.addProperty("productTypeName", s(find("productTypes", "id", l(p, "productTypeId")), "name"));
        o.add("amountUnit", p.get("amountUnit"));
        boolean lent = l(x, "appIntoState") >= 3;
        double rebate = !lent ? 0 : l(p, "rebateType") == 2 ? d(p, "rebate") : d(x, "loanAmount") * d(p, "rebate") / 100;
        o.addProperty("rebateAmount", rebate);
        if (detail) {
            o.add("rebateType", p.get("rebateType"));
            o.add("rebateRule", pick(p, "rebate", "customDesc", "ruleList"));
            o.add("phoneNum", p.get("phoneNum"));
        }
        return o;
    }

    static {
        r((q, u) -> all("conditions"), "bsWebapp/products/getProductCondition");
        r((q, u) -> {
            Set<String> labels = new LinkedHashSet<>();
            for (JsonObject p : all("products")) labels.addAll(Arrays.asList(s(p, "labels").split(",")));
            return obj("history", a(u, "history"), "labels", labels);
        }, "products/get-history-and-labels");
        r((q, u) -> {
            u.add("history", new JsonArray());
            return null;
        }, "products/empty-history");
        r((q, u) -> page(map(where("products", p -> !s(p, "analysis").isEmpty()), p -> obj("productId", l(p, "id"), "productLogoUrl", s(p, "logoUrl"),
                "productName", s(p, "name"), "abbr", s(p, "abbr"), "productDesc", s(p, "analysis"))), l(q, "offset"), 10), "bsWebapp/findProduct/getCutParsingProductList");
        r((q, u) -> {
            String type = s(q, "serviceFeeType");
            if (!o(db, "fees").has(type)) throw fail("未知的收费类型");
            return money(d(o(db, "fees"), type));
        }, "user/sign/get-fee");
        r((q, u) -> all("creditCards"), "products/list-bank");
        r((q, u) -> map(all("cities"), c -> pick(c, "id", "code", "name")), "products/list-area");
        r((q, u) -> {
            JsonObject p = find("products", "id", l(q, "productId"));
            a(u, "favorites").remove(p.get("id"));
            if (l(q, "operate") != 0) a(u, "favorites").add(p.get("id"));
            return null;
        }, "bsWebapp/findProduct/enshrine-product");
        r((q, u) -> obj("bannerList", where("banners", b -> l(b, "bannerType") == 2),
                "mostHotProductList", map(where("products", p -> l(p, "hot") == 1), p -> obj("productId", l(p, "id"), "picUrl", s(p, "logoUrl"))),
                "productList", map(where("products", p -> s(q, "cityCode").isEmpty() || a(p, "areaCodes").contains(q.get("cityCode"))), Routes::listItem)),
                "bsWebapp/getProductIndexInfo");
        r((q, u) -> where("banners", b -> l(b, "bannerType") == l(q, "bannerType")), "getBanner");
        r((q, u) -> {
            String key = s(q, "searchKey"), cond = s(q, "queryCondition");
            if (!key.isEmpty() && !a(u, "history").contains(new JsonPrimitive(key))) a(u, "history").add(key);
            // type 4 is the list's 口子解析 tab: the analysed products, as getCutParsingProductList answers
            Predicate<JsonObject> base = p -> (l(q, "productTypeId") == 0 || l(p, "productTypeId") == l(q, "productTypeId") || l(q, "productTypeId") == 4 && !s(p, "analysis").isEmpty())
                    && (key.isEmpty() || (s(p, "name") + s(p, "labels") + s(p, "company")).contains(key))
                    && (s(q, "areaCode").isEmpty() || a(p, "areaCodes").contains(q.get("areaCode")));
            List<JsonObject> list = where("products", p -> base.test(p) && meets(p, cond));
            boolean downgrade = list.isEmpty() && !cond.replaceAll("\\d+-0,?", "").isEmpty();
            if (downgrade) list = where("products", base);
            return obj("productsAppDetails", page(map(list, Routes::listItem), l(q, "page"), 10), "downgrade", downgrade, "downgradeCondition", downgrade ? cond : "");
        }, "bsWebapp/products/getProductList");
        r((q, u) -> {
            JsonObject p = find("products", "id", l(q, "productId"));
            JsonObject o = listItem(p);
            for (String k : new String[]{"periods", "applyCondition", "url", "serviceFee", "phoneNum", "rebateType", "flowList"}) o.add(k, p.get(k));
            o.add("adPic", obj("total", a(p, "picList").size(), "picList", a(p, "picList")));
            o.addProperty("productIntoStatus", true);
            o.addProperty("isEnshrine", fav(u, p) ? 1 : 0);
            o.add("rebateRule", pick(p, "rebate", "customDesc", "ruleList"));
            o.add("customLabels", GSON.toJsonTree(labels(u, p)));
            if (!labels(u, p).isEmpty()) o.addProperty("labels", s(p, "labels") + "," + String.join(",", labels(u, p)));
            Set<String> all = new LinkedHashSet<>();
            for (String k : o(u, "labels").keySet()) for (JsonElement e : a(o(u, "labels"), k)) all.add(e.getAsString());
            o.add("lableList", GSON.toJsonTree(all));
            return o;
        }, "bsWebapp/products/getProductDetail");
        r((q, u) -> {
            String name = s(q, "searchName") + s(q, "keyword");
            return page(map(where("products", p -> fav(u, p) && s(p, "name").contains(name)), p -> library(p, u)), l(q, "page"), l(q, "pageSize"));
        }, "bsWebapp/findProduct/getMyProductListV2");
        r((q, u) -> all("productTypes"), "bsWebapp/findProduct/getProductTypes");
        r((q, u) -> all("productFilters"), "bsWebapp/findProduct/getProductFilterPage");
        r((q, u) -> page(map(libraryOf(q), p -> library(p, u)), l(q, "offset"), 10), "bsWebapp/findProduct/getProductLibraries");
        r((q, u) -> obj("count", libraryOf(q).size()), "bsWebapp/findProduct/getProductsCount");
        r((q, u) -> {
            JsonObject p = find("products", "id", l(q, "productId"));
            JsonObject o = library(p, u);
            for (String k : new String[]{"url", "serviceFee", "phoneNum", "rebate", "rebateType", "customDesc", "ruleList"}) o.add(k, p.get(k));
            o.add("areasNameList", GSON.toJsonTree(areaNames(p).split(",")));
            o.addProperty("baseCondition", s(p, "applyCondition"));
            o.addProperty("productIntoStatus", true);
            o.add("customLabels", GSON.toJsonTree(labels(u, p)));
            return o;
        }, "bsWebapp/findProduct/getProductInfo");
        r((q, u) -> {
            JsonObject p = find("products", "id", l(q, "productId"));
            if (q.has("lableName")) o(u, "labels").add(s(p, "id"), a(q, "lableName"));
            return key(u, l(p, "id"));
        }, "bsWebapp/findProduct/addLables");
        r((q, u) -> key(u, l(find("products", "id", l(q, "productId")), "id")), "bsWebapp/findProduct/geneIntoRecodeKey");
        r((q, u) -> {
            JsonObject p = find("products", "id", l(q, "productId"));
            if (s(q, "loanUserName").isEmpty() || !mobile(s(q, "loanUserMobile"))) throw fail("请填写客户姓名和手机号");
            add("intoRecords", obj("id", id(), "userId", l(u, "userId"), "productId", l(p, "id"), "loanUserName", s(q, "loanUserName"),
                    "loanUserMobile", s(q, "loanUserMobile"), "appIntoState", 0, "loanAmount", 0.0, "createTime", now(), "opinionList", new JsonArray()));
            return s(p, "url") + "?key=" + key(u, l(p, "id"));
        }, "bsWebapp/findProduct/gotoBuyForUrl");
        r((q, u) -> page(map(myRecords(u, x -> {
            JsonObject p = find("products", "id", l(x, "productId"));
            String name = s(q, "productName") + s(q, "searchName");
            return (l(q, "productTypeId") == 0 || l(p, "productTypeId") == l(q, "productTypeId")) && (s(p, "name") + s(x, "loanUserName")).contains(name)
                    && (!q.has("appIntoState") || q.get("appIntoState").isJsonNull() || l(x, "appIntoState") == l(q, "appIntoState"));
        }), x -> record(x, false)), l(q, "page"), 10), "bsWebapp/products/getIntoRecodeList");
        r((q, u) -> record(find("intoRecords", "id", l(q, "id")), true), "bsWebapp/products/getIntoRecodeDetail");
        r((q, u) -> {
            Map<String, JsonObject> months = new java.util.LinkedHashMap<>();
            for (JsonObject x : myRecords(u, x -> true)) {
                String month = s(x, "createTime").substring(0, 7);
                JsonObject m = months.computeIfAbsent(month, k -> obj("month", k, "commision", 0.0, "clearingState", k.compareTo(today().substring(0, 7)) < 0 ? 1 : 0));
                m.addProperty("commision", d(m, "commision") + d(record(x, false), "rebateAmount"));
            }
            return page(new ArrayList<>(months.values()), l(q, "page"), 10);
        }, "bsWebapp/findProduct/myImport");
        r((q, u) -> {
            String month = s(q, "month");
            List<JsonObject> list = map(myRecords(u, x -> s(x, "createTime").startsWith(month)), x -> record(x, true));
            double rebate = 0;
            int lent = 0;
            for (JsonObject x : list) {
                rebate += d(x, "rebateAmount");
                if (l(x, "appIntoState") >= 3) lent++;
            }
            return obj("lendedCount", lent, "clearingState", month.compareTo(today().substring(0, 7)) < 0 ? 1 : 0, "intoCount", list.size(),
                    "rebateAmount", rebate, "detail", page(list, l(q, "page"), l(q, "pageSize")));
        }, "bsWebapp/findProduct/myMonthImportDetail");
        r((q, u) -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject x : myRecords(u, x -> true)) names.add(s(find("products", "id", l(x, "productId")), "name"));
            return names;
        }, "bsWebapp/products/getIntoProductNames");
        r((q, u) -> page(map(myRecords(u, x -> true), x -> {
            JsonObject p = find("products", "id", l(x, "productId"));
            return obj("customerName", s(x, "loanUserName"), "customerMobile", s(x, "loanUserMobile"), "source", s(p, "name"),
                    "createTime", s(x, "createTime"), "productLogo", s(p, "logoUrl"));
        }), l(q, "page"), 10), "bsWebapp/products/getExtendCustomers");
        r((q, u) -> {
            JsonObject p = find("products", "id", l(q, "productId"));
            if (s(q, "content").trim().isEmpty()) throw fail("请填写纠错内容");
            a(p, "corrections").add(obj("userId", l(u, "userId"), "errorType", l(q, "errorType"), "content", s(q, "content"), "time", now()));
            message(0, "感谢您对产品“" + s(p, "name") + "”的纠错，我们会尽快核实。");
            return null;
        }, "bsWebapp/findProduct/feedBack");
        r((q, u) -> obj("token", key(u, l(find("products", "id", l(q, "productId")), "id"))), "bsWebapp/products/jumpWxShare");
    }

    // ---- customers for sale, cart, buying, my customers ------------------------------------------------------------

    static boolean forSale(JsonObject c) {
        return s(c, "owner").isEmpty();
    }

    static boolean mine(JsonObject c, JsonObject u) {
        return s(c, "owner").equals(s(u, "userId"));
    }

    static JsonObject customer(JsonObject q) {
        return find("customers", "customerId", l(q, "customerId"));
    }

    static JsonObject owned(JsonObject q, JsonObject u) {
        JsonObject c = customer(q);
        if (!mine(c, u)) throw fail("该客户不属于您");
        return c;
    }

    /** The customer with the fields of its channel (channelId, channelCode, channelName, channelLogo). */
    static JsonObject withChannel(JsonObject c, String... keys) {
        JsonObject o = pick(c, keys), ch = find("channels", "channelId", s(c, "channelId"));
        for (String k : new String[]{"channelId", "channelCode", "channelName", "channelLogo"}) o.add(k, ch.get(k));
        return o;
    }

    /** What a customer sells for: the activity price while there is one (as the app shows it), else the discount. */
    static double sale(JsonObject c) {
        return c.has("activityPrice") ? d(c, "activityPrice") : d(c, "discount");
    }

    static List<JsonObject> pickable(JsonObject q) {
        return where("customers", c -> {
            if (!forSale(c)) return false;
            // The app's filter codes: "0" any, house/car "2" none (stored "0"), loanLimit 1-4 = 6/12/24/36 months.
            for (String k : new String[]{"channelId", "house", "car", "visa", "vocation", "loanLimit"}) {
                String v = k.equals("loanLimit") && s(q, k).matches("[1-4]") ? new String[]{"6个月", "12个月", "24个月", "36个月"}[(int) l(q, k) - 1]
                        : (k.equals("house") || k.equals("car")) && s(q, k).equals("2") ? "none" : s(q, k);
                if (!v.isEmpty() && !v.equals("0") && !v.equals(s(c, k).equals("0") ? "none" : s(c, k))) return false;
            }
            String[] price = (s(q, "price") + "-").split("-", -1);
            if (!price[0].isEmpty() && sale(c) < Double.parseDouble(price[0])) return false;
            if (!price[1].isEmpty() && sale(c) >= Double.parseDouble(price[1])) return false;
            return s(q, "cityCode").isEmpty() || s(q, "cityCode").equals(s(c, "city"));
        });
    }

    static JsonObject cart(JsonObject u) {
        JsonArray ok = new JsonArray(), gone = new JsonArray();
        double amount = 0;
        for (JsonElement id : a(u, "cart")) {
            JsonObject c = find("customers", "customerId", id.getAsLong());
            JsonObject item = obj("customerId", l(c, "customerId"), "name", s(c, "customerName"), "discount", sale(c), "loanAmt", s(c, "loanAmt"));
            item.addProperty("shoppingHeader", forSale(c) ? "可抢购" : "已失效");
            (forSale(c) ? ok : gone).add(item);
            if (forSale(c)) amount += sale(c);
        }
        return obj("chosenNum", ok.size(), "amount", amount, "avaliable", ok, "unAvaliable", gone);
    }

    static JsonObject buy(JsonObject u, List<Long> ids) {
        List<JsonObject> ok = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        double total = 0;
        for (long id : ids) {
            JsonObject c = find("customers", "customerId", id);
            if (forSale(c)) {
                ok.add(c);
                total += sale(c);
            } else failed.add(s(c, "customerName"));
        }
        if (ok.isEmpty()) return obj("state", 0, "msg", "客户已被抢购", "batchNo", "");
        if (d(u, "balance") < total) return obj("state", 0, "msg", "余额不足，请先充值", "batchNo", "");
        u.addProperty("balance", d(u, "balance") - total);
        String batchNo = "B" + id();
        JsonArray bought = new JsonArray();
        for (JsonObject c : ok) {
            c.add("owner", u.get("userId"));
            for (Object[] kv : new Object[][]{{"buyTime", now()}, {"isSelf", 1}, {"followState", 0}, {"callTimes", 0}, {"lastCallTime", ""}, {"read", 0}})
                c.add((String) kv[0], GSON.toJsonTree(kv[1]));
            a(u, "cart").remove(c.get("customerId"));
            bought.add(obj("customerId", l(c, "customerId"), "loanAmt", s(c, "loanAmt"), "discount", sale(c), "customerName", s(c, "customerName")));
        }
        add("orders", obj("batchNo", batchNo, "userId", l(u, "userId"), "userRealName", s(u, "name"), "createTime", now(), "amount", total,
                "customers", bought, "failInfo", failed.isEmpty() ? "" : String.join("、", failed) + "已被抢购"));
        return obj("state", 1, "msg", "购买成功", "batchNo", batchNo);
    }

    static List<Long> ids(JsonObject q) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : a(q, "customerIds")) ids.add(e.getAsLong());
        return ids;
    }

    static void assign(JsonObject c, JsonObject q, JsonObject u) {
        boolean self = l(q, "userId") == l(u, "userId");
        if (!self) find("members", "userId", l(q, "userId"));
        c.addProperty("isSelf", self ? 1 : 0);
        c.add("userId", q.get("userId"));
        c.addProperty("userRealName", self ? s(u, "name") : s(q, "userRealName"));
    }

    /** A group of customers as lists of BatchBuyCustomerBean, one list per day. */
    static List<List<JsonObject>> byDay(List<JsonObject> list, String timeKey) {
        Map<String, List<JsonObject>> days = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject c : list)
            days.computeIfAbsent(s(c, timeKey).substring(0, 10), k -> new ArrayList<>()).add(obj("customerId", l(c, "customerId"),
                    "customerName", s(c, "customerName"), "loanAmount", s(c, "loanAmt"), "buyTime", s(c, "buyTime"), "applyTime", s(c, "time"), "price", sale(c)));
        return new ArrayList<>(days.values());
    }

    static List<JsonObject> myCustomers(JsonObject q, JsonObject u, boolean follow) {
        String key = s(q, "keyword");
        List<JsonObject> list = where("customers", c -> mine(c, u) && (s(c, "customerName") + s(c, "mobile")).contains(key)
                && (l(q, "scope") != 1 || l(c, "isSelf") == 1) && (l(q, "scope") != 2 || l(c, "isSelf") == 0)
                && (l(q, "userId") == 0 || l(c, "userId") == l(q, "userId"))
                // contact result: 1 called at least once, 2 never called
                && (l(q, follow ? "followStatus" : "state") == 0 || (l(q, follow ? "followStatus" : "state") == 1) == (l(c, "callTimes") > 0)));
        list.sort(Comparator.comparing((JsonObject c) -> s(c, "buyTime")).reversed());
        return page(map(list, c -> {
            JsonObject o = withChannel(c, "customerId", "customerName", "loanLimit", "loanAmt", "callTimes", "lastCallTime", "isSelf", "info", "time", "userRealName", "buyTime");
            o.add("applyTime", c.get("time"));
            return o;
        }), l(q, "page"), l(q, "pageSize"));
    }

    static {
        r((q, u) -> all("screenConditions"), "bsWebapp/findCustomer/adminCustomer/getScreenCondition");
        r((q, u) -> page(map(pickable(q), c -> withChannel(c, "price", "activityPrice", "discount", "time", "customerId", "customerName", "info", "loanAmt", "loanLimit")),
                l(q, "page"), 20), "bsWebapp/findCustomer/adminCustomer/chooseCustomer");
        r((q, u) -> obj("customerCount", pickable(q).size(), "count", pickable(q).size()), "bsWebapp/findCustomer/adminCustomer/chooseCustomerCount");
        r((q, u) -> {
            JsonObject ch = find("channels", "channelCode", s(q, "channelCode"));
            return obj("banner", s(ch, "banner"), "logo", s(ch, "channelLogo"), "name", s(ch, "channelName"), "info", s(ch, "info"));
        }, "bsWebapp/findCustomer/adminCustomer/getChannelDetail");
        r((q, u) -> cart(u), "bsWebapp/findCustomer/cart/getCart");
        r((q, u) -> {
            JsonObject c = customer(q);
            if (!forSale(c)) throw fail("该客户已被抢购");
            if (!a(u, "cart").contains(c.get("customerId"))) a(u, "cart").add(c.get("customerId"));
            return cart(u);
        }, "bsWebapp/findCustomer/cart/addItem");
        r((q, u) -> {
            for (JsonObject item : rows(a(cart(u), l(q, "operate") == 2 ? "unAvaliable" : "avaliable")))
                if (l(q, "operate") != 0 || l(item, "customerId") == l(q, "customerId")) a(u, "cart").remove(item.get("customerId"));
            return cart(u);
        }, "bsWebapp/findCustomer/cart/delOrClearCart");
        r((q, u) -> buy(u, Collections.singletonList(l(customer(q), "customerId"))), "bsWebapp/findCustomer/buy/purchase");
        r((q, u) -> {
            List<Long> ids = new ArrayList<>();
            for (JsonObject item : rows(a(cart(u), "avaliable"))) ids.add(l(item, "customerId"));
            if (ids.isEmpty()) throw fail("购物车中没有可购买的客户");
            return buy(u, ids);
        }, "bsWebapp/findCustomer/buy/gotoPay");
        r((q, u) -> buy(u, ids(q)), "bsWebapp/findCustomer/buy/doBatchBuy");
        r((q, u) -> {
            JsonObject o = find("orders", "batchNo", s(q, "batchNo"));
            return obj("completeState", 1, "totalCount", a(o, "customers").size(), "totalAmt", money(d(o, "amount")), "failInfo", s(o, "failInfo"), "successList", a(o, "customers"));
        }, "bsWebapp/findCustomer/buy/getBuyState");
        r((q, u) -> {
            List<JsonObject> list = where("orders", o -> l(o, "userId") == l(u, "userId"));
            Collections.reverse(list);
            return page(map(list, o -> obj("batchNo", s(o, "batchNo"), "number", String.valueOf(a(o, "customers").size()), "amount", d(o, "amount"),
                    "createTime", s(o, "createTime"), "userRealName", s(o, "userRealName"))), l(q, "page"), l(q, "pageSize"));
        }, "bsWebapp/findCustomer/buy/order");
        r((q, u) -> {
            JsonObject o = find("orders", "batchNo", s(q, "batchNo"));
            return obj("userRealName", s(o, "userRealName"), "createTime", s(o, "createTime"), "count", a(o, "customers").size(),
                    "totalAmount", d(o, "amount"), "orderDetailList", a(o, "customers"));
        }, "bsWebapp/findCustomer/buy/orderDetail");
        r((q, u) -> {
            JsonObject c = customer(q);
            boolean mine = mine(c, u);
            if (mine) c.addProperty("read", 1);
            String hidden = "****";
            JsonObject general = withChannel(c, "loanAmt", "house", "car", "price", "discount", "monthIncome", "loanLimit", "socialSecurity", "isSelf", "userRealName", "userId");
            // 0 for sale, 2 bought and not yet assigned, 1 assigned to a member
            general.addProperty("followState", forSale(c) ? "0" : c.has("userId") ? "1" : "2");
            general.addProperty("discount", sale(c));
            general.addProperty("city", s(find("cities", "code", s(c, "city")), "name"));
            general.addProperty("province", s(find("cities", "code", s(c, "city")), "provinceName"));
            general.addProperty("mobile", mine ? s(c, "mobile") : s(c, "mobile").substring(0, 3) + hidden + s(c, "mobile").substring(7));
            general.addProperty("realName", s(c, "customerName"));
            general.add("applyTime", c.get("time"));
            JsonObject base = pick(c, "education", "marriage", "sex", "age");
            base.addProperty("idCard", mine ? s(c, "idCard") : s(c, "idCard").substring(0, 6) + hidden);
            base.add("mobile", general.get("mobile"));
            JsonObject asset = pick(c, "microLoan", "socialSecurity");
            for (String k : new String[]{"visa", "house", "car"}) asset.addProperty(k, s(c, k).equals("1") ? "有" : "无");
            return obj("customerId", l(c, "customerId"), "assetInfo", asset, "baseInfo", base,
                    "generalInfo", general, "identityInfo", pick(c, "monthIncome", "workType", "job", "grantType"), "followLogList", a(c, "followLogList"),
                    "prodList", map(where("products", p -> a(p, "areaCodes").contains(c.get("city"))), p -> library(p, u)));
        }, "bsWebapp/findCustomer/adminCustomer/customerDetail");
        r((q, u) -> {
            List<JsonObject> members = all("members");
            members.add(0, obj("userId", l(u, "userId"), "userRealName", s(u, "name")));
            members.removeIf(m -> !s(m, "userRealName").contains(s(q, "keyword")));
            return members;
        }, "bsWebapp/findCustomer/adminCustomer/distributingMembers");
        r((q, u) -> byDay(where("customers", c -> mine(c, u) && l(c, "isSelf") == 1), "buyTime"), "bsWebapp/findCustomer/adminCustomer/batchAssignCustomer");
        r((q, u) -> byDay(pickable(q), "time"), "bsWebapp/findCustomer/adminCustomer/batchBuyCustomer");
        r((q, u) -> {
            assign(owned(q, u), q, u);
            return null;
        }, "bsWebapp/findCustomer/adminCustomer/assignCustomer");
        r((q, u) -> {
            for (long id : ids(q)) assign(owned(obj("customerId", id), u), q, u);
            return null;
        }, "bsWebapp/findCustomer/adminCustomer/doBatchAssign");
        r((q, u) -> {
            if (!forSale(customer(q))) throw fail("该客户已被抢购");
            return null;
        }, "bsWebapp/findCustomer/adminCustomer/checkCustomerState");
        r((q, u) -> {
            JsonObject c = owned(q, u);
            c.addProperty("callTimes", l(c, "callTimes") + 1);
            c.addProperty("lastCallTime", now());
            JsonObject sg = signOf(c);
            return obj("id", l(c, "customerId"), "name", s(c, "customerName"), "mobile", s(c, "mobile"), "signTime", s(sg, "startTime"),
                    "loanDays", s(c, "loanLimit"), "preCollectAmount", money(d(sg, "collectAmount")));
        }, "bsWebapp/intentionCustomer/info/getCustomerMobile");
        r((q, u) -> page(map(where("customers", c -> mine(c, u) && signOf(c).has("signState") && s(c, "customerName").contains(s(q, "keyword"))), c -> {
            JsonObject sg = signOf(c);
            return obj("id", l(c, "customerId"), "name", s(c, "customerName"), "mobile", s(c, "mobile"), "signTime", s(sg, "startTime"),
                    "loanDays", s(c, "loanLimit"), "preCollectAmount", money(d(sg, "collectAmount")));
        }), l(q, "page"), l(q, "pageSize")), "bsWebapp/tradingCustomer/getTradedCustomers");
        r((q, u) -> myCustomers(q, u, false), "v2/bsWebapp/findCustomer/adminCustomer/myCustomer");
        r((q, u) -> myCustomers(q, u, true), "v2/bsWebapp/intentionCustomer/info/getCustomers");
        r((q, u) -> obj("customerCount", where("customers", c -> mine(c, u)).size(), "count", where("customers", c -> mine(c, u) && l(c, "read") == 0).size()),
                "bsWebapp/intentionCustomer/base/getCustomerCount");
        r((q, u) -> {
            JsonObject c = owned(q, u);
            if (s(q, "content").trim().isEmpty() && l(q, "communicationLength") == 0) throw fail("请填写跟进内容");
            a(c, "followLogList").add(obj("userRealName", s(u, "name"), "time", now(), "type", s(q, "type"), "content", s(q, "content"),
                    "communicationLength", s(q, "communicationLength"), "phoneCommTime", s(q, "phoneCommTime")));
            return null;
        }, "bsWebapp/intentionCustomer/info/addFollowUpHistory");
        r((q, u) -> page(map(where("customers", c -> mine(c, u) && s(c, "customerName").contains(s(q, "keyword"))),
                c -> obj("id", s(c, "customerId"), "name", s(c, "customerName"), "time", s(c, "buyTime"), "state", l(c, "read") == 0 ? 1 : 0, "amount", d(c, "loanAmt") * 10000)),
                l(q, "page"), l(q, "pageSize")), "bsWebApp/creditBole/getCustomerList");
        r((q, u) -> {
            JsonObject c = owned(obj("customerId", l(q, "id")), u);
            c.addProperty("read", 1);
            JsonObject o = pick(c, "house", "car", "marriage", "education", "mobile", "age");
            o.add("name", c.get("customerName"));
            o.addProperty("workUnit", s(c, "job"));
            o.addProperty("children", "");
            o.addProperty("loanAmount", d(c, "loanAmt") * 10000);
            o.addProperty("creditTotal", d(signOf(c), "collectAmount"));
            return o;
        }, "bsWebApp/creditBole/checkCustomer");
    }

    // ---- signing, deduction plans, bank balance queries -------------------------------------------------------------

    static JsonObject bank(String card) {
        for (JsonObject b : all("banks")) if (!card.isEmpty() && card.startsWith(s(b, "bin"))) return b;
        return null;
    }

    static double cardBalance(String card) {
        JsonObject balances = o(db, "cardBalances");
        if (!balances.has(card)) balances.addProperty(card, card.length() < 4 ? 0 : Long.parseLong(card.substring(card.length() - 4)) * 10.0);
        return d(balances, card);
    }

    static String range(double balance) {
        return balance < 1000 ? "1000元以下" : balance < 10000 ? "1000元-1万元" : balance < 50000 ? "1万元-5万元" : "5万元以上";
    }

    static List<JsonObject> mySigns(JsonObject u) {
        return where("signs", x -> l(x, "userId") == l(u, "userId"));
    }

    static JsonObject sign(JsonObject q, String key, JsonObject u) {
        JsonObject sg = find("signs", "id", l(q, key));
        if (l(sg, "userId") != l(u, "userId")) throw fail("签约单不存在");
        return sg;
    }

    static JsonObject signOf(JsonObject customer) {
        // signed (1) or fully collected (4); an abandoned signing (3) leaves the customer untraded
        for (JsonObject sg : all("signs")) if (l(sg, "customerId") == l(customer, "customerId") && (l(sg, "signState") == 1 || l(sg, "signState") == 4)) return sg;
        return new JsonObject();
    }

    static JsonArray periods(JsonObject sg) {
        return sg.has("plan") ? a(o(sg, "plan"), "listHuakouAndDetail") : new JsonArray(); // reading makes no plan
    }

    static JsonObject pending(JsonObject sg, long periodNo) {
        for (JsonObject p : rows(periods(sg)))
            if ((l(p, "huakouState") == 0 || l(p, "huakouState") == 6) && (periodNo == 0 || l(p, "periodNo") == periodNo)) return p;
        throw fail("没有待划扣的期数");
    }

    /** Plan totals after a change; the sign is completed when no period is left to deduct. */
    static void settle(JsonObject sg) {
        JsonObject plan = o(sg, "plan");
        int done = 0, left = 0;
        double amount = 0;
        for (JsonObject p : rows(periods(sg))) {
            if (l(p, "huakouState") == 2) {
                done++;
                amount += d(p, "finalAmount");
            } else if (l(p, "huakouState") != 5) left++;
        }
        plan.addProperty("totalSucNum", done);
        plan.addProperty("totalSucAmount", amount);
        if (left == 0) {
            plan.addProperty("planState", 2);
            plan.addProperty("finishTime", now());
            sg.addProperty("signState", 4);
        }
    }

    static int huakouStatus(JsonObject sg) {
        if (l(sg, "signState") == 3) return 7;
        if (l(sg, "signState") == 4) return 6;
        if (!sg.has("plan")) return 1;
        boolean due = false;
        for (JsonObject p : rows(periods(sg))) {
            if (l(p, "huakouState") == 6) return 2;
            due |= l(p, "huakouState") == 0 && s(p, "executeTime").compareTo(today() + "~") <= 0;
        }
        return due ? 3 : 5;
    }

    static JsonObject verifyResult(JsonObject sg, int process) {
        JsonArray channels = new JsonArray();
        for (JsonObject c : rows(a(bank(s(sg, "bankCard")), "channels"))) if (!a(sg, "viceChannels").contains(c.get("channelCode"))) channels.add(c);
        return obj("process", process, "isUpdateSignProtocol", "0", "state", 1, "signId", l(sg, "id"), "errorMsg", "",
                "signProtocolTemplate", s(db, "signProtocolTemplate"), "threeMobile", s(sg, "threeMobile"), "fourMobile", s(sg, "mobile"),
                "viceChannelCount", a(bank(s(sg, "bankCard")), "channels").size(), "channelInfos", channels);
    }

    static String authAmount(JsonObject sg) {
        return money(d(sg, "collectAmount") >= d(db, "faceAuthAmount") ? 1 : 0.1);
    }

    static JsonObject buckleInfo(JsonObject sg) {
        JsonObject v = pick(sg, "id", "signType", "bankName", "bankCard", "realName", "idCard", "mobile", "logoUrl", "startTime", "endTime",
                "productName", "viewContractUrl", "extendState", "isQuery");
        double expect = 0, done = 0;
        for (JsonObject p : rows(periods(sg))) {
            if (l(p, "huakouState") != 5) expect += d(p, "expectAmount");
            done += d(p, "finalAmount");
        }
        v.addProperty("limitInfo", s(bank(s(sg, "bankCard")), "memo"));
        v.addProperty("expectAmount", expect);
        v.addProperty("finalAmount", done);
        v.addProperty("remainAmount", d(sg, "collectAmount") - done);
        v.addProperty("totalHuakouAmount", expect);
        v.addProperty("totalSuccessAmount", done);
        if (sg.has("plan")) v.add("huakouPlanDetail", sg.get("plan"));
        v.add("listAppHuakouAndDetail", periods(sg));
        return v;
    }

    static String plusDays(String date, int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(f.parse(date.length() < 10 ? date : date.substring(0, 10)));
        } catch (ParseException e) {
            throw fail("日期格式不正确");
        }
        c.add(Calendar.DATE, days);
        return f.format(c.getTime());
    }

    static JsonObject period(JsonObject sg, JsonObject q, int no, String amount, String time) {
        if (!time.isEmpty() && !time.matches("\\d{4}-\\d{2}-\\d{2}.*")) throw fail("划扣日期格式不正确");
        return obj("id", id(), "periodNo", no, "productId", l(q, "productId"), "productName", s(q, "productName"), "expectAmount", num(amount),
                "executeTime", time, "finalAmount", 0.0, "finishTime", "", "huakouState", 0, "huakouType", l(q, "huakouType"),
                "listBsHuakouOrderDetail", new JsonArray(), "orderNo", "H" + id(), "hasFrozenDetail", false,
                "verifyState", l(sg, "verifyState"), "verifyMsg", l(sg, "verifyState") == 0 ? "请上传划扣协议" : "", "allowHuakou", 1);
    }

    /** The deduction period (huakou order) with this id among the user's signs, as {sign, period}. */
    static JsonObject[] order(long id, JsonObject u) {
        for (JsonObject sg : mySigns(u)) for (JsonObject p : rows(periods(sg))) if (l(p, "id") == id) return new JsonObject[]{sg, p};
        throw fail("划扣订单不存在");
    }

    /** Deducts amount from the sign's card for period p; false (and a failed record) when the balance is short. */
    static boolean deduct(JsonObject sg, JsonObject p, double amount) {
        double balance = cardBalance(s(sg, "bankCard"));
        boolean ok = balance >= amount;
        if (ok) o(db, "cardBalances").addProperty(s(sg, "bankCard"), balance - amount);
        a(p, "listBsHuakouOrderDetail").add(obj("payState", ok ? 1 : 0, "amount", amount, "failureMsg", ok ? "" : "余额不足", "time", now()));
        if (ok) p.addProperty("finalAmount", d(p, "finalAmount") + amount);
        p.addProperty("huakouState", !ok ? 6 : d(p, "finalAmount") >= d(p, "expectAmount") ? 2 : 0);
        p.addProperty("finishTime", now());
        return ok;
    }

    static JsonObject query(JsonObject q) {
        for (JsonObject x : all("queries")) if (s(x, "queryId").equals(s(q, "queryId")) || s(x, "taskId").equals(s(q, "taskId"))) return x;
        throw new Fail(404, "查询记录不存在");
    }

    static {
        r((q, u) -> {
            String id = s(q, "idcard").isEmpty() ? s(q, "idCard") : s(q, "idcard");
            if (s(q, "realName").isEmpty() || !idCard(id)) throw fail("姓名或身份证号码有误");
            List<JsonObject> known = where("customers", c -> mine(c, u) && (s(c, "idCard").equalsIgnoreCase(id) || s(c, "customerName").equals(s(q, "realName"))));
            return obj("isUpdateSignProtocol", "0", "signProtocolTemplate", s(db, "signProtocolTemplate"),
                    "customerId", known.isEmpty() ? "" : s(known.get(0), "customerId"));
        }, "user/sign/check-name-idcard");
        r((q, u) -> {
            JsonObject b = bank(s(q, "bankCard"));
            return obj("isSupport", b != null, "state", b != null ? 1 : 0, "limitMsg", b != null ? s(b, "memo") : "暂不支持该银行卡");
        }, "user/sign/verifyBankCard");
        r((q, u) -> {
            JsonObject b = bank(s(q, "bankCard"));
            if (b == null) return obj("state", 0, "errorMsg", "暂不支持该银行卡");
            if (!mobile(s(q, "bankMobile")) || !idCard(s(q, "idCard")) || s(q, "realName").isEmpty()) throw fail("请填写正确的签约信息");
            JsonObject trade = pick(q, "bankCard", "bankMobile", "realName", "idCard");
            trade.addProperty("tradeNo", "T" + id());
            u.add("trade", trade);
            sendCode(s(q, "bankMobile"));
            return obj("state", 1, "tradeNo", s(trade, "tradeNo"), "errorMsg", "", "channelCode", s(b, "bankCode"), "yseAuthAmount", money(0.1));
        }, "user/sign/send-sign-sms");
        r((q, u) -> {
            JsonObject t = o(u, "trade");
            if (s(t, "tradeNo").isEmpty() || !s(t, "tradeNo").equals(s(q, "tradeNo"))) return obj("state", 0, "errorMsg", "请先获取验证码", "signId", 0);
            String m = s(t, "bankMobile");
            if (!s(q, "verifyCode").equals(CODES.get(m))) return obj("state", 0, "errorMsg", "验证码错误", "signId", 0);
            CODES.remove(m);
            u.remove("trade");
            JsonObject b = bank(s(t, "bankCard"));
            JsonObject sg = add("signs", obj("id", id(), "userId", l(u, "userId"), "customerId", l(q, "inCustomerId"), "realName", s(t, "realName"),
                    "idCard", s(t, "idCard"), "mobile", m, "bankCard", s(t, "bankCard"), "bankName", s(b, "bankName"), "logoUrl", s(b, "logoUrl"),
                    "collectAmount", 0.0, "startTime", "", "endTime", "", "signState", 0, "signType", -1, "signProcess", 0, "extendState", 1,
                    "isSet", 0, "isQuery", s(b, "loginType").isEmpty() ? 0 : 1, "verifyState", 2, "viewContractUrl", "", "threeMobile", "", "signAddress", s(q, "signAddress"), "createTime", now()));
            return verifyResult(sg, l(b, "mobileCheck") == 1 ? 1 : 2);
        }, "user/sign/sign-verify");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            checkCode(s(q, "mobile"), s(q, "verifyCode"));
            sg.addProperty("threeMobile", s(q, "mobile"));
            return verifyResult(sg, 2);
        }, "user/sign/check-mobile");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            if (!a(bank(s(sg, "bankCard")), "channels").toString().contains("\"" + s(q, "channelCode") + "\"")) throw fail("不支持该渠道");
            sendCode(s(sg, "mobile"));
            return obj("state", 1, "tradeNo", "T" + id(), "errorMsg", "", "channelCode", s(q, "channelCode"), "yseAuthAmount", authAmount(sg));
        }, "user/sign/sendViceChannelCode");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            if (!s(q, "smsCode").equals(CODES.get(s(sg, "mobile")))) return obj("state", 2, "errorMsg", "验证码错误", "signId", l(sg, "id"));
            CODES.remove(s(sg, "mobile"));
            a(sg, "viceChannels").add(s(q, "channelCode"));
            return verifyResult(sg, 2);
        }, "user/sign/verifyViceChannel");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            if (d(q, "collectAmount") <= 0) throw fail("请填写代收金额");
            sg.addProperty("signType", l(q, "signType"));
            sg.addProperty("collectAmount", d(q, "collectAmount"));
            for (String k : new String[]{"intentionLoanAmount", "receiptType", "receiptAmount", "agreements"}) sg.addProperty(k, s(q, k));
            return obj("yseAuthAmount", authAmount(sg));
        }, "user/sign/setSignTypeInfo");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            if (l(sg, "signState") != 0) throw fail("签约单状态不可发送合同");
            sg.addProperty("signProcess", Math.max(1, l(sg, "signProcess")));
            System.out.println("[backend] SMS contract link to " + s(sg, "mobile") + " for sign " + l(sg, "id"));
            return null;
        }, "user/sign/send-sign-contract");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            if (l(sg, "signProcess") < 1) throw fail("请先发送合同");
            sg.addProperty("voiceTime", now());
            return null;
        }, "user/sign/send-voice");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            long p = l(sg, "signProcess");
            if (p >= 1 && p < 3 && l(sg, "signState") == 0) sg.addProperty("signProcess", ++p);
            if (p == 3 && l(sg, "signState") == 0) {
                sg.addProperty("signState", 1);
                sg.addProperty("startTime", now());
                sg.addProperty("endTime", time(365));
                sg.addProperty("viewContractUrl", "https://appv3.service.example/contract.html?signId=" + l(sg, "id"));
            }
            return p;
        }, "user/sign/get-sign-process");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            if (l(sg, "signState") >= 1) throw fail("签约已完成，不能放弃");
            sg.addProperty("signState", 3);
            sg.addProperty("waiveTime", now());
            return null;
        }, "user/sign/waive-sign");
        r((q, u) -> {
            sign(q, "signId", u).addProperty("signState", 3);
            return null;
        }, "user/sign/fail-sign");
        r((q, u) -> {
            JsonObject sg = sign(q, "id", u);
            return obj("infoBank", obj("isQuery", l(sg, "isQuery"), "bankName", s(sg, "bankName"), "logoUrl", s(sg, "logoUrl"), "realName", s(sg, "realName"),
                    "bankNum", s(sg, "bankCard"), "mobile", s(sg, "mobile"), "limitInfo", s(bank(s(sg, "bankCard")), "memo")),
                    "signOrder", pick(sg, "id", "realName", "idCard", "mobile", "bankCard", "collectAmount", "startTime", "endTime", "signState", "signType",
                            "signProcess", "extendState", "isSet", "viewContractUrl"));
        }, "user/sign/get-sign-detail");
        r((q, u) -> {
            // SignOrderListActivity's tabs: "0" all, "1" in force, "2" completed, "3" lapsed
            long tab = l(q, "signState");
            List<JsonObject> list = where("signs", sg -> l(sg, "userId") == l(u, "userId") && l(sg, "signState") >= 1
                    && (tab == 0 || l(sg, "signState") == new long[]{0, 1, 4, 3}[(int) tab]) && (s(sg, "realName") + s(sg, "mobile")).contains(s(q, "condition")));
            Collections.reverse(list);
            return page(map(list, sg -> pick(sg, "id", "realName", "idCard", "mobile", "bankCard", "collectAmount", "startTime", "endTime", "signState",
                    "signType", "signProcess", "extendState", "isSet", "viewContractUrl")), l(q, "offset"), 10);
        }, "user/sign/get-sign-orders");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            if (l(sg, "signState") != 1 || l(sg, "extendState") != 1) throw fail("该签约单不能延期");
            charge(u, "9");
            String end = plusDays(s(sg, "endTime"), 30);
            sg.addProperty("endTime", end + s(sg, "endTime").substring(10));
            sg.addProperty("extendState", 0);
            return end;
        }, "user/sign/extend-sign-order");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            if (l(sg, "signState") < 1) throw fail("合同尚未签署");
            return Integer.toHexString(("sign-" + l(sg, "id") + "-" + s(sg, "idCard")).hashCode());
        }, "user/sign/get-key-by-signId");
        r((q, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : all("productTypes"))
                out.add(obj("productorType", s(t, "name"), "listProductorInfo", map(where("products", p -> l(p, "productTypeId") == l(t, "id")),
                        p -> obj("id", l(p, "id"), "productorName", s(p, "name")))));
            return out;
        }, "merchant/get-productor");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            if (l(sg, "signState") != 1) throw fail("签约未完成，不能设置划扣");
            if (sg.has("plan") && l(o(sg, "plan"), "planState") == 1) throw fail("已设置划扣计划");
            sg.addProperty("agreementUrls", s(q, "agreementUrls"));
            sg.addProperty("proveUrls", s(q, "proveUrls"));
            JsonArray list = new JsonArray();
            int no = 0;
            for (JsonObject p : rows(a(q, "periodDetailList"))) list.add(period(sg, q, ++no, s(p, "periodAmount"), s(p, "executeTime")));
            if (no == 0 && l(q, "huakouType") == 0) list.add(period(sg, q, ++no, s(q, "executeAmount"), s(q, "executeTime")));
            if (no == 0) {
                String next = s(q, "firstTime");
                list.add(period(sg, q, ++no, s(q, "firstAmount"), next));
                while (no < l(q, "periodTotalNum")) {
                    next = no == 1 && !s(q, "periodTime").isEmpty() ? s(q, "periodTime") : plusDays(next, 30 * (int) Math.max(1, l(q, "huakouCycle")));
                    list.add(period(sg, q, ++no, s(q, "periodAmount"), next));
                }
            }
            double total = 0;
            for (JsonObject p : rows(list)) total += d(p, "expectAmount");
            if (total <= 0 || total > d(sg, "collectAmount")) throw fail("划扣总额须大于0且不超过代收金额");
            boolean once = l(q, "huakouType") == 0 && a(q, "periodDetailList").size() == 0;
            if (once && l(q, "agreeExecute") == 0 && total < d(sg, "collectAmount")) return obj("remainAmount", money(d(sg, "collectAmount") - total));
            sg.add("plan", obj("periodNum", no, "totalAmount", total, "firstTime", s(list.get(0).getAsJsonObject(), "executeTime"), "totalSucNum", 0,
                    "totalSucAmount", 0.0, "finishTime", "", "planState", 1, "productName", s(q, "productName"), "productId", l(q, "productId"), "listHuakouAndDetail", list));
            sg.addProperty("isSet", 1);
            sg.addProperty("productName", s(q, "productName"));
            JsonObject first = periods(sg).get(0).getAsJsonObject();
            if (once && l(q, "huakouExecuteType") == 1) first.addProperty("huakouType", 1);
            else if (once) deduct(sg, first, d(first, "expectAmount"));
            settle(sg);
            return null;
        }, "order/huakou/setHuakouInfo");
        r((q, u) -> buckleInfo(sign(q, "signId", u)), "order/huakou/get-sign-huakou-detail", "order/huakou/get-sign-disposable-huakou-detail");
        r((q, u) -> {
            List<JsonObject> list = where("signs", sg -> l(sg, "userId") == l(u, "userId") && !s(sg, "startTime").isEmpty());
            Collections.reverse(list);
            String tab = s(q, "signState"), key = s(q, "condition");
            list.removeIf(sg -> !s(sg, "realName").contains(key) && !s(sg, "mobile").contains(key));
            list.removeIf(sg -> {
                int st = huakouStatus(sg);
                return "1".equals(tab) && st != 1 || "2".equals(tab) && (st < 2 || st > 5) || "3".equals(tab) && st < 6;
            });
            return page(map(list, sg -> {
                JsonObject o = pick(sg, "id", "realName", "mobile", "startTime", "endTime", "collectAmount", "extendState", "verifyState", "signType");
                o.addProperty("huakouStatus", huakouStatus(sg));
                return o;
            }), l(q, "offset"), 10);
        }, "order/huakou/get-orders-by-status");
        r((q, u) -> {
            JsonObject[] o = order(l(q, "orderId"), u);
            JsonObject sg = o[0], p = o[1];
            if (l(p, "huakouState") != 0 && l(p, "huakouState") != 6) throw fail("没有待划扣的期数");
            if (l(p, "verifyState") == 0) throw fail("划扣已冻结：" + s(p, "verifyMsg"));
            boolean ok = deduct(sg, p, d(q, "huakouAmount") > 0 ? d(q, "huakouAmount") : d(p, "expectAmount") - d(p, "finalAmount"));
            settle(sg);
            if (!ok) throw fail("划扣失败：银行卡余额不足");
            return null;
        }, "order/huakou/execute-huakou");
        r((q, u) -> {
            JsonObject p = order(l(q, "orderId"), u)[1];
            if (l(p, "huakouType") != 1 || l(p, "huakouState") != 0) throw fail("该订单不是定时划扣");
            p.addProperty("huakouType", 0);
            p.addProperty("executeTime", "");
            p.addProperty("huakouState", 6);
            return null;
        }, "order/huakou/cancel-time-huakou");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            if (!sg.has("plan")) throw fail("尚未设置划扣计划");
            for (JsonObject p : rows(periods(sg)))
                if ((l(p, "huakouState") == 0 || l(p, "huakouState") == 6) && l(p, "periodNo") >= l(q, "periodNo")) p.addProperty("huakouState", 5);
            o(sg, "plan").addProperty("stopReason", s(q, "cancelReson"));
            settle(sg);
            return null;
        }, "order/huakou/stop");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            pending(sg, 0);
            for (JsonObject p : rows(periods(sg)))
                if ((l(p, "huakouState") == 0 || l(p, "huakouState") == 6) && !deduct(sg, p, d(p, "expectAmount") - d(p, "finalAmount"))) {
                    settle(sg);
                    throw fail("划扣失败：银行卡余额不足");
                }
            settle(sg);
            return null;
        }, "order/huakou/repay-advance");
        r((q, u) -> {
            List<JsonObject> list = new ArrayList<>();
            Map<String, Double> months = new HashMap<>(); // each month's sum of successful deductions
            for (JsonObject sg : mySigns(u))
                for (JsonObject p : rows(periods(sg)))
                    for (JsonObject x : rows(a(p, "listBsHuakouOrderDetail"))) {
                        months.merge(s(x, "time").substring(0, 7), l(x, "payState") == 1 ? d(x, "amount") : 0, Double::sum);
                        if (s(x, "time").startsWith(s(q, "huakouTime")) && (l(q, "huakouState") == 0 || l(q, "huakouState") == (l(x, "payState") == 1 ? 1 : 2)))
                            list.add(obj("finishTime", s(x, "time"), "periodNo", l(p, "periodNo"), "periodNum", l(o(sg, "plan"), "periodNum"), "name", s(sg, "realName"),
                                    "mobile", s(sg, "mobile"), "payState", l(x, "payState"), "amount", d(x, "amount")));
                    }
            for (JsonObject x : list) x.addProperty("finalMonthAmount", months.get(s(x, "finishTime").substring(0, 7)));
            list.sort(Comparator.comparing((JsonObject x) -> s(x, "finishTime")).reversed());
            return page(list, l(q, "page"), 10);
        }, "order/huakou/get-huakou-info");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            long tries = l(sg, "faceTries");
            if (tries >= 3) return obj("state", "0", "errorMsg", "验证次数已用完", "count", 0);
            // the face is the agent's: the ID card scanned for it must be the account's own, where the account is certified
            String own = u.has("attest") ? s(o(u, "attest"), "idCard") : "";
            boolean ok = !s(q, "faceImage").isEmpty() && (own.isEmpty() || own.equalsIgnoreCase(s(o(u, "ocr"), "idCard")));
            if (!ok) sg.addProperty("faceTries", ++tries);
            if (ok) sg.addProperty("faceAuth", 1);
            return obj("state", ok ? "1" : "0", "errorMsg", ok ? "" : "人脸信息与本账号业务员不一致", "count", 3 - tries);
        }, "order/huakou/huakouVerifyFace");
        r((q, u) -> {
            if (s(q, "realName").isEmpty() || !idCard(s(q, "idCard"))) throw fail("身份证信息识别有误");
            JsonObject ocr = pick(q, "realName", "idCard", "national", "homeAddress", "validDate", "issued", "headPic", "frontUrl", "obverseUrl");
            u.add("ocr", ocr);
            return null;
        }, "v2/bsWebapp/addOcrInfo");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            double amount = d(sg, "collectAmount");
            return obj("signId", l(sg, "id"), "needProve", amount >= d(db, "faceAuthAmount") / 2 ? 1 : 0, "verifyState", l(sg, "verifyState"),
                    "agreementUrls", s(sg, "agreementUrls"), "proveUrls", s(sg, "proveUrls"), "needFaceAuth", amount >= d(db, "faceAuthAmount") && l(sg, "faceAuth") == 0 ? 1 : 0,
                    "faceAuthAmount", d(db, "faceAuthAmount"), "hasOcr", u.has("ocr") ? 1 : 0, "remark", s(sg, "remark"),
                    "agreementUrlList", s(sg, "agreementUrls").isEmpty() ? new ArrayList<>() : Arrays.asList(s(sg, "agreementUrls").split(",")),
                    "proveUrlList", s(sg, "proveUrls").isEmpty() ? new ArrayList<>() : Arrays.asList(s(sg, "proveUrls").split(",")), "needAggrements", 1);
        }, "bsWebApp/agreement/getAgreementProveInfo");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            for (String k : new String[]{"agreementUrls", "proveUrls", "remark"}) if (q.has(k)) sg.addProperty(k, s(q, k));
            int state = s(sg, "agreementUrls").isEmpty() ? 0 : 2;
            sg.addProperty("verifyState", state);
            for (JsonObject p : rows(periods(sg))) {
                p.addProperty("verifyState", state);
                p.addProperty("verifyMsg", state == 0 ? "请上传划扣协议" : "");
            }
            return null;
        }, "bsWebApp/agreement/modify");
        r((q, u) -> map(all("banks"), b -> obj("bankName", s(b, "bankName"), "logoUrl", s(b, "logoUrl"), "memo", s(b, "memo"),
                "listBsInfoChannelBank", Collections.singletonList(pick(b, "singleAmount", "dailyAmount", "monthlyAmount")))), "v2/user/sign/get-bank-merchant-info");

        r((q, u) -> {
            List<JsonObject> signs = where("signs", x -> l(x, "id") == l(q, "signId") && l(x, "userId") == l(u, "userId"));
            JsonObject sg = signs.isEmpty() ? new JsonObject() : signs.get(0);
            JsonObject b = bank(s(sg, "bankCard"));
            for (JsonObject x : all("banks")) if (b == null && s(x, "bankName").equals(s(q, "bankName"))) b = x;
            if (b == null) throw fail("暂不支持该银行");
            List<JsonObject> done = where("queries", x -> l(x, "signId") == l(sg, "id") && l(x, "state") == 2);
            JsonObject last = done.isEmpty() ? new JsonObject() : done.get(done.size() - 1);
            return obj("bankCode", s(b, "bankCode"), "loginType", s(b, "loginType"), "passwordRegex", s(b, "passwordRegex"),
                    "balanceRange", s(last, "balanceRange"), "lastQueryTime", s(last, "queryTime"));
        }, "bsWebApp/bankQuery/getLoginType");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u), b = bank(s(sg, "bankCard"));
            if (b == null || !s(b, "bankCode").equals(s(q, "bankCode"))) throw fail("银行与签约银行卡不一致");
            if (!s(q, "password").matches(s(b, "passwordRegex"))) throw fail("密码格式不正确");
            JsonObject x = add("queries", obj("queryId", "Q" + id(), "taskId", "K" + id(), "signId", l(sg, "id"), "state", 8, "stateDesc", "请输入银行发送的短信验证码",
                    "bankName", s(b, "bankName"), "logoUrl", s(b, "logoUrl"), "bankCard", s(sg, "bankCard"), "realName", s(sg, "realName"),
                    "balanceRange", "", "queryTime", now(), "fee", 0.0, "errorMsg", ""));
            sendCode(s(sg, "mobile"));
            return obj("queryId", s(x, "queryId"));
        }, "bsWebApp/bankQuery/query");
        r((q, u) -> {
            sendCode(s(find("signs", "id", l(query(q), "signId")), "mobile"));
            return null;
        }, "bsWebApp/bankQuery/sendSms");
        r((q, u) -> {
            JsonObject x = query(q), sg = find("signs", "id", l(x, "signId"));
            try {
                checkCode(s(sg, "mobile"), s(q, "smsCode"));
            } catch (Fail e) { // the bank logs in (3) with the wrong code, then asks for it again (8, with the error)
                x.addProperty("state", 3);
                x.addProperty("stateDesc", "登录中");
                return null;
            }
            x.addProperty("fee", charge(u, "balanceQuery"));
            x.addProperty("state", 5);
            x.addProperty("stateDesc", "查询中");
            return null;
        }, "bsWebApp/bankQuery/submitSmsCode");
        r((q, u) -> {
            JsonObject x = query(q), shown = pick(x, "bankName", "bankCard", "realName", "balanceRange", "queryTime", "logoUrl", "state", "stateDesc", "taskId", "errorMsg");
            if (l(x, "state") == 5) {
                JsonObject sg = find("signs", "id", l(x, "signId"));
                x.addProperty("state", 2);
                x.addProperty("stateDesc", "查询成功");
                x.addProperty("balanceRange", range(cardBalance(s(sg, "bankCard"))));
                x.addProperty("queryTime", now());
                sg.addProperty("isQuery", 1);
            }
            if (l(x, "state") == 3) {
                x.addProperty("state", 8);
                x.addProperty("stateDesc", "验证码错误，请重新输入");
            }
            return shown;
        }, "bsWebApp/bankQuery/bankInfoDetail");
        r((q, u) -> {
            JsonObject sg = sign(q, "signId", u);
            List<JsonObject> list = where("queries", x -> l(x, "signId") == l(sg, "id") && l(x, "state") == 2);
            Collections.reverse(list);
            return page(map(list, x -> pick(x, "queryTime", "fee", "balanceRange")), Long.parseLong("0" + s(q, "page")), Long.parseLong("0" + s(q, "pageSize")));
        }, "bsWebApp/bankQuery/queryHistory");
    }

    // ---- intermediary contracts, account opening and activation, tokens --------------------------------------------

    static JsonObject contract(JsonObject q, JsonObject u) {
        JsonObject c = find("contracts", "contractId", l(q, "contractId"));
        if (l(c, "userId") != l(u, "userId")) throw fail("合同不存在");
        return c;
    }

    static JsonObject payOrder(JsonObject q) {
        return find("payOrders", "orderNo", s(q, "orderNo"));
    }

    static JsonObject newPayOrder(JsonObject u, String kind, String card, String mobile, double amount) {
        return add("payOrders", obj("orderNo", "P" + id(), "kind", kind, "userId", l(u, "userId"), "bankCard", card, "bankMobile", mobile,
                "amount", amount, "tokenNum", (long) (amount / d(db, "tokenRate")), "chargeState", 0, "createTime", now()));
    }

    static String cityName(String code) {
        return where("cities", c -> s(c, "code").equals(code)).isEmpty() ? "" : s(find("cities", "code", code), "name");
    }

    static void saveAccount(JsonObject q, JsonObject u) {
        // an enterprise application (with its business type) gives contact details only, no ID card
        if (s(q, "userRealName").isEmpty() || !q.has("type") && !idCard(s(q, "idCard"))) throw fail("姓名或身份证号码有误");
        JsonObject ac = o(u, "account");
        String[][] names = {{"userRealName", "realName"}, {"idCard", "idCard"}, {"mobile", "mobile"}, {"city", "cityCode"}, {"address", "address"},
                {"refreeName", "referrer"}, {"idCardPositiveUrl", "idCardPositive"}, {"idCardReverseUrl", "idCardReverse"}, {"applyAddress", "applyAddress"}, {"type", "businessType"}};
        for (String[] n : names) if (q.has(n[0])) ac.addProperty(n[1], s(q, n[0]));
        ac.addProperty("location", cityName(s(ac, "cityCode")));
        if (!ac.has("applyId")) ac.addProperty("applyId", id());
    }

    static {
        r((q, u) -> {
            if (s(q, "borrowerName").isEmpty() || !idCard(s(q, "borrowerIdCard")) || !mobile(s(q, "borrowerMobile")) || d(q, "loanAmount") <= 0)
                throw fail("请完整填写借款人信息");
            JsonObject c = pick(q, "borrowerName", "borrowerIdCard", "borrowerMobile", "borrowerAddress", "loanAmount", "receiptType", "receiptAmount");
            c.addProperty("contractId", id());
            c.addProperty("userId", l(u, "userId"));
            c.addProperty("contractState", 0);
            c.addProperty("contractTime", now());
            add("contracts", c);
            return obj("contractId", l(c, "contractId"));
        }, "bsWebApp/contractSign/addContract");
        r((q, u) -> {
            JsonObject c = contract(q, u);
            // the app's contract states: 0 waiting for the customer, 1 signed (ContractTransferActivity.showProcessStep)
            if (l(c, "contractState") == 0 && c.has("linkSent")) {
                c.addProperty("contractState", 1);
                c.addProperty("contractTime", now());
            }
            return obj("contractState", l(c, "contractState"));
        }, "bsWebApp/contractSign/getContractProcess");
        r((q, u) -> {
            JsonObject c = contract(q, u);
            if (l(c, "contractState") == 1) throw fail("合同已签署");
            c.addProperty("linkSent", now());
            System.out.println("[backend] SMS contract link to " + s(c, "borrowerMobile") + " for contract " + l(c, "contractId"));
            return null;
        }, "bsWebApp/contractSign/sendContractSignLink", "bsWebApp/contractSign/reSendContractSignLink");
        r((q, u) -> {
            List<JsonObject> list = where("contracts", c -> l(c, "userId") == l(u, "userId") && l(c, "contractState") == 1);
            Collections.reverse(list);
            return page(map(list, c -> pick(c, "contractId", "borrowerName", "receiptAmount", "loanAmount", "contractTime")), l(q, "offset"), 10);
        }, "bsWebApp/contractSign/contractList");

        r((q, u) -> {
            JsonObject echo = o(u, "account").deepCopy();
            if (!echo.has("mobile")) echo.add("mobile", u.get("mobile"));
            return echo;
        }, "bsWebapp/account/echo");
        r((q, u) -> {
            saveAccount(q, u);
            return obj("applyId", l(o(u, "account"), "applyId"));
        }, "bsWebapp/account/savePersonalInfo");
        r((q, u) -> {
            saveAccount(q, u);
            if (l(u, "accountState") == 0 || l(u, "accountState") == 2) u.addProperty("accountState", 1);
            return null;
        }, "bsWebapp/account/openBusinessAcount");
        r((q, u) -> {
            JsonObject b = bank(s(q, "bankCard")), ac = o(u, "account");
            if (b == null) throw fail("暂不支持该银行卡");
            if (s(q, "bankUserName").isEmpty() || !mobile(s(q, "bankUserMobile"))) throw fail("请填写开户名和手机号");
            String[][] names = {{"businessHall", "bankBrance"}, {"bankUserName", "bankAccountName"}, {"bankUserMobile", "bankMobile"}, {"bankCard", "bankCard"},
                    {"city", "bankCityCode"}};
            for (String[] n : names) ac.addProperty(n[1], s(q, n[0]));
            ac.addProperty("bankName", s(b, "bankName"));
            ac.addProperty("bankLocation", cityName(s(q, "city")));
            return null;
        }, "bsWebapp/account/saveWithdrawSetting");
        r((q, u) -> {
            if (s(q, "idCardUrl").isEmpty() || s(q, "withDrawCardUrl").isEmpty()) throw fail("请上传身份证和银行卡照片");
            JsonObject ac = o(u, "account");
            ac.addProperty("personIdCard", s(q, "idCardUrl"));
            ac.addProperty("tixianBankCard", s(q, "withDrawCardUrl"));
            ac.add("profession", a(q, "businessUrl"));
            return null;
        }, "bsWebapp/account/saveImage");
        r((q, u) -> {
            JsonObject ac = o(u, "account");
            if (s(ac, "realName").isEmpty()) throw fail("请先填写开户资料");
            ac.addProperty("contractSent", true);
            if (l(u, "accountState") == 0 || l(u, "accountState") == 2) u.addProperty("accountState", 1);
            System.out.println("[backend] SMS account contract link to " + s(ac, "mobile"));
            return null;
        }, "bsWebapp/account/send-contract-url");
        r((q, u) -> obj("contractState", "true".equals(s(o(u, "account"), "contractSent"))), "bsWebapp/account/get-contract-state");
        r((q, u) -> obj("activateAmount", money(d(db, "activateAmount")), "accountType", 1), "bsWebapp/account/get-merchant-activate-config");
        r((q, u) -> {
            List<String> names = new ArrayList<>();
            for (JsonObject b : all("banks")) names.add(s(b, "bankName"));
            return obj("activateBankNames", String.join("、", names));
        }, "bsWebapp/account/getActivateBankName");
        r((q, u) -> {
            review(u);
            if (l(u, "accountState") != 3 && l(u, "accountState") != 4) throw fail("当前账户状态不能激活");
            if (bank(s(q, "bankCard")) == null) return obj("errorMsg", "暂不支持该银行卡", "orderNo", "");
            if (!mobile(s(q, "bankMobile"))) throw fail("请输入正确的手机号");
            JsonObject po = newPayOrder(u, "activate", s(q, "bankCard"), s(q, "bankMobile"), d(db, "activateAmount"));
            sendCode(s(q, "bankMobile"));
            return obj("errorMsg", "", "orderNo", s(po, "orderNo"));
        }, "bsWebapp/account/activate-send-code");
        r((q, u) -> {
            JsonObject po = payOrder(q);
            if (!s(q, "verifyCode").equals(CODES.get(s(po, "bankMobile")))) return obj("errorMsg", "验证码错误", "orderNo", s(po, "orderNo"));
            CODES.remove(s(po, "bankMobile"));
            po.addProperty("chargeState", 1);
            u.addProperty("accountState", 5);
            u.addProperty("accountMsg", "");
            return obj("errorMsg", "", "orderNo", s(po, "orderNo"));
        }, "bsWebapp/account/activate");
        r((q, u) -> obj("chargeState", l(payOrder(q), "chargeState")), "bsWebapp/account/get-state-by-orderNo");

        r((q, u) -> {
            double total = 0;
            for (JsonObject po : where("payOrders", x -> "charge".equals(s(x, "kind")) && l(x, "chargeState") == 1)) total += d(po, "amount");
            JsonObject page = o(db, "openPage").deepCopy();
            page.addProperty("totalDividendAmount", total * 0.05);
            page.addProperty("totalJackpotAmount", total * 0.1);
            page.addProperty("showPhoto", !s(page, "photoUrl").isEmpty());
            page.addProperty("showData", total > 0);
            return page;
        }, "bsWebapp/token/getOpenPageInfo");
        r((q, u) -> {
            List<String> names = new ArrayList<>();
            for (JsonObject b : all("banks")) names.add(s(b, "bankName"));
            JsonObject b = bank(s(u, "chargeCard"));
            return obj("customerBalance", d(u, "balance"), "tokenNum", l(u, "tokenNum"), "tokenAmountRate", d(db, "tokenRate"),
                    "tokenAccountBalance", l(u, "tokenNum") * d(db, "tokenRate"), "supportBank", String.join("、", names),
                    "bankInfo", b == null ? null : obj("bankName", s(b, "bankName"), "bankCard", s(u, "chargeCard").substring(s(u, "chargeCard").length() - 4), "logoUrl", s(b, "logoUrl")));
        }, "bsWebapp/token/getTokenChongzhiPage");
        r((q, u) -> {
            String card = s(q, "bankCardNo");
            if (bank(card) == null) return obj("errorMsg", "暂不支持该银行卡", "orderNo", "");
            if (d(q, "rechargeAmount") <= 0 || !mobile(s(q, "phoneNumber"))) throw fail("请填写充值金额和手机号");
            JsonObject po = newPayOrder(u, "charge", card, s(q, "phoneNumber"), d(q, "rechargeAmount"));
            sendCode(s(q, "phoneNumber"));
            return obj("errorMsg", "", "orderNo", s(po, "orderNo"));
        }, "bsWebapp/token/chargeAuth");
        r((q, u) -> {
            JsonObject po;
            if (!s(q, "orderNo").isEmpty()) {
                po = payOrder(q);
                if (!s(q, "verifyCode").equals(CODES.get(s(po, "bankMobile")))) return obj("errorMsg", "验证码错误", "orderNo", s(po, "orderNo"));
                CODES.remove(s(po, "bankMobile"));
                u.addProperty("chargeCard", s(po, "bankCard"));
            } else {
                if (d(q, "price") <= 0) throw fail("请选择充值金额");
                if (s(u, "chargeCard").isEmpty()) throw fail("请先添加银行卡");
                po = newPayOrder(u, "charge", s(u, "chargeCard"), s(u, "mobile"), d(q, "price"));
            }
            // the card pays the top-up into the account balance; tokens are earned only below the tokens' worth
            double card = cardBalance(s(po, "bankCard"));
            boolean paid = card >= d(po, "amount");
            po.addProperty("chargeState", paid ? 1 : 0);
            if (d(u, "balance") >= l(u, "tokenNum") * d(db, "tokenRate")) po.addProperty("tokenNum", 0);
            if (paid) {
                o(db, "cardBalances").addProperty(s(po, "bankCard"), card - d(po, "amount"));
                u.addProperty("balance", d(u, "balance") + d(po, "amount"));
                u.addProperty("tokenNum", l(u, "tokenNum") + l(po, "tokenNum"));
            }
            return obj("errorMsg", "", "orderNo", s(po, "orderNo"));
        }, "bsWebapp/token/charge");
        r((q, u) -> {
            List<JsonObject> list = where("payOrders", x -> "charge".equals(s(x, "kind")) && l(x, "userId") == l(u, "userId"));
            Collections.reverse(list);
            return map(list, x -> obj("orderNo", s(x, "orderNo"), "tradeAmount", d(x, "amount"), "tokenNum", l(x, "tokenNum"),
                    "rechargeState", l(x, "chargeState"), "createTime", s(x, "createTime")));
        }, "bsWebapp/token/pullChargeRecord");
        r((q, u) -> {
            JsonObject po = payOrder(q);
            return obj("rechargeState", l(po, "chargeState"), "tokenNum", l(po, "tokenNum"), "tradeAmount", d(po, "amount"), "jackpotAmount", d(po, "amount") * 0.1);
        }, "bsWebapp/token/pullChargeResult");
    }

    // ---- inquiries: court records, business registrations, cars, houses; uploads ---------------------------------

    static JsonObject person(JsonObject q) {
        if (!idCard(s(q, "idCard"))) throw fail("姓名或身份证号码有误");
        for (JsonObject p : all("persons")) if (s(p, "idCard").equalsIgnoreCase(s(q, "idCard"))) return p;
        return new JsonObject();
    }

    static JsonObject log(JsonObject u, String type, JsonObject q, JsonObject result) {
        return add("searchLogs", obj("id", String.valueOf(id()), "type", type, "userId", l(u, "userId"), "realName", s(q, "realName"),
                "idCard", s(q, "idCard"), "searchTime", now(), "state", 1, "result", result));
    }

    static List<JsonObject> logs(JsonObject q, JsonObject u) {
        String name = s(q, "keyword") + s(q, "realName") + s(q, "idCard");
        List<JsonObject> list = where("searchLogs", x -> l(x, "userId") == l(u, "userId") && (s(q, "type").isEmpty() || s(x, "type").equals(s(q, "type")))
                && (s(x, "realName") + s(x, "idCard")).contains(name));
        Collections.reverse(list);
        return page(map(list, x -> pick(x, "id", "realName", "idCard", "searchTime", "state")), Long.parseLong("0" + s(q, "page")), Long.parseLong("0" + s(q, "pageSize")));
    }

    static JsonObject model(long id) {
        for (JsonObject b : all("carBrands"))
            for (JsonObject se : rows(a(b, "series")))
                for (JsonObject m : rows(a(se, "models"))) if (l(m, "id") == id) return m;
        throw fail("请选择车型");
    }

    static JsonObject construction(long id) {
        return find("constructions", "id", id);
    }

    static JsonObject valuation(JsonObject u, JsonObject c, JsonObject q, int state) {
        double area = d(q, "buildArea");
        if (area <= 0) throw fail("请输入建筑面积");
        double fee = charge(u, "16");
        double floor = d(q, "foolr"), top = d(q, "totalFoolr");
        double factor = 1 + (top > 0 && floor > 1 && floor < top ? 0.02 : 0) + (l(q, "forward") == 1 ? 0.03 : 0);
        double unit = Math.round(d(c, "unitPrice") * factor);
        int count = where("houseOrders", x -> s(x, "constructionName").equals(s(c, "name"))).size() + 1;
        JsonObject result = pick(c, "address", "buildingTypeName", "purposeName", "endDate");
        for (Object[] kv : new Object[][]{{"constructionName", s(c, "name")}, {"queryTime", now()}, {"note", "参考单价:" + (long) unit + "元/㎡"}, {"fee", fee},
                {"totalPrice", Math.round(unit * area)}, {"allQuotationCount", count}, {"unitPrice", unit}, {"avgUnitPrice", d(c, "unitPrice")},
                {"minPrice", Math.round(unit * 0.95)}, {"maxPrice", Math.round(unit * 1.05)}, {"state", state}})
            result.add((String) kv[0], GSON.toJsonTree(kv[1]));
        add("houseOrders", obj("id", String.valueOf(id()), "userId", l(u, "userId"), "constructionName", s(c, "name"), "evaluateTime", now(), "state", 2, "result", result));
        return result;
    }

    static {
        r((q, u) -> {
            JsonObject p = person(q);
            if (s(q, "realName").isEmpty()) throw fail("姓名或身份证号码有误");
            if (d(u, "balance") < d(o(db, "fees"), "17")) return obj("tips", "余额不足，请先充值");
            double fee = charge(u, "17");
            int shixin = a(p, "shixinInfos").size(), zhixing = a(p, "zhixingInfos").size();
            JsonObject law = obj("realName", s(q, "realName"), "idCard", s(q, "idCard"), "searchTime", now(), "fee", fee, "shixinCount", shixin,
                    "zhicinCount", zhixing, "count", shixin + zhixing, "loanCount", 0,
                    "shixinInfos", a(p, "shixinInfos"), "zhixingInfos", a(p, "zhixingInfos"), "gsInfo", a(p, "gsInfo"), "loanInfo", new JsonArray());
            log(u, "2", q, law);
            return law;
        }, "bsWebApp/creditInfo/getRfInfos");
        r((q, u) -> {
            JsonObject p = person(q);
            if (d(u, "balance") < d(o(db, "fees"), "18")) return obj("tips", "余额不足，请先充值");
            double fee = charge(u, "18");
            int n = a(p, "gsInfo").size();
            JsonObject gs = obj("realName", s(q, "realName"), "idCard", s(q, "idCard"), "searchTime", now(), "fee", fee, "gsCount", n, "gsInfo", a(p, "gsInfo"));
            log(u, "3", q, gs);
            return gs;
        }, "bsWebApp/creditInfo/getGsInfos");
        r(Routes::logs, "bsWebApp/creditInfo/getSearchLogs", "bsWebApp/creditInfo/getInfoByName");
        r((q, u) -> {
            JsonObject x = find("searchLogs", "id", s(q, "id"));
            if (l(x, "userId") != l(u, "userId")) throw fail("查询记录不存在");
            return x.get("result");
        }, "bsWebApp/creditInfo/getDetails");

        r((q, u) -> group("brands", map(all("carBrands"), b -> pick(b, "brandId", "name", "logoUrl", "letter")), b -> s(b, "letter")), "bsWebApp/carEvaluate/getAllBrand");
        r((q, u) -> map(rows(a(find("carBrands", "brandId", s(q, "brandId")), "series")), se -> pick(se, "id", "name")), "bsWebApp/carEvaluate/getSeries");
        r((q, u) -> {
            for (JsonObject b : all("carBrands"))
                for (JsonObject se : rows(a(b, "series")))
                    if (s(se, "id").equals(s(q, "seriesId"))) return group("models", map(rows(a(se, "models")), m -> pick(m, "id", "name", "year")), m -> s(m, "year"));
            throw fail("车系不存在");
        }, "bsWebApp/carEvaluate/getModel");
        r((q, u) -> {
            Map<String, JsonObject> provinces = new java.util.LinkedHashMap<>();
            for (JsonObject c : all("cities"))
                a(provinces.computeIfAbsent(s(c, "provinceName"), k -> obj("provinceName", k, "letter", s(c, "letter"), "citys", new JsonArray())), "citys").add(pick(c, "id", "code", "name"));
            return group("provinces", new ArrayList<>(provinces.values()), p -> s(p, "letter"));
        }, "bsWebApp/carEvaluate/getCitys");
        r((q, u) -> {
            JsonObject m = model(l(q, "modelId"));
            if (!s(q, "regDate").matches("\\d{4}.*")) throw fail("请选择上牌日期");
            double fee = charge(u, "15");
            int age = Math.max(0, Integer.parseInt(today().substring(0, 4)) - Integer.parseInt(s(q, "regDate").substring(0, 4)));
            double mile = d(q, "mile"), price = d(m, "price") * Math.pow(0.85, age) * Math.max(0.5, 1 - mile * 0.02);
            JsonObject prices = obj("recommendBuyPrice", Math.round(price * 97) / 100.0, "recommendSellPrice", Math.round(price * 103) / 100.0,
                    "industryBuyBottomPrice", Math.round(price * 92) / 100.0, "industryBuyTopPrice", Math.round(price * 98) / 100.0,
                    "industrySellBottomPrice", Math.round(price * 100) / 100.0, "industrySellTopPrice", Math.round(price * 106) / 100.0,
                    "score", Math.max(0, 100 - age * 5 - Math.round(mile * 2)));
            JsonObject rec = new JsonObject();
            for (JsonObject x : all("carRecords")) if (s(x, "vin").equalsIgnoreCase(s(q, "vin"))) rec = x;
            String brand = "", lastMainTain = "", lastRepair = "";
            for (JsonObject b : all("carBrands")) for (JsonObject se : rows(a(b, "series"))) if (s(se, "id").equals(s(q, "seriesId"))) brand = s(b, "name");
            for (String k : new String[]{"normalRepairRecords", "componentAnalyzeRepairRecords", "constructAnalyzeRepairRecords", "outsideAnalyzeRepairRecords"})
                for (JsonObject x : rows(a(rec, k))) if (k.startsWith("normal") && s(x, "date").compareTo(lastMainTain) > 0) lastMainTain = s(x, "date");
                    else if (!k.startsWith("normal") && s(x, "date").compareTo(lastRepair) > 0) lastRepair = s(x, "date");
            JsonObject report = pick(rec, "makeDate", "normalRepairRecords", "componentAnalyzeRepairRecords", "constructAnalyzeRepairRecords", "outsideAnalyzeRepairRecords");
            for (Object[] kv : new Object[][]{{"brand", brand}, {"manufacturer", s(q, "seriesName")}, {"seriesName", s(q, "seriesName")}, {"modelName", s(q, "modelName")}, {"vin", s(q, "vin")},
                    {"mileageEveryYear", String.valueOf(Math.round(mile * 10000 / Math.max(age, 1)))}, {"lastMainTainTime", lastMainTain}, {"lastRepairTime", lastRepair},
                    {"score", String.valueOf(l(prices, "score"))}, {"carOutsideRecordsFlag", a(rec, "outsideAnalyzeRepairRecords").size() > 0 ? 1 : 0},
                    {"carComponentRecordsFlag", a(rec, "componentAnalyzeRepairRecords").size() > 0 ? 1 : 0},
                    {"carConstructRecordsFlag", a(rec, "constructAnalyzeRepairRecords").size() > 0 ? 1 : 0}, {"mainTainTimes", String.valueOf(a(rec, "normalRepairRecords").size())}})
                report.add((String) kv[0], GSON.toJsonTree(kv[1]));
            add("carOrders", obj("orderId", "C" + id(), "userId", l(u, "userId"), "state", 1, "queryTime", now(), "seriesName", s(q, "seriesName"), "vin", s(q, "vin"),
                    "carInfo", obj("serviceFee", fee, "cityName", s(q, "cityName"), "mile", mile, "seriesName", s(q, "seriesName"), "queryTime", now(),
                            "regDate", s(q, "regDate"), "vin", s(q, "vin")), "prices", prices, "carReport", report));
            return null;
        }, "bsWebApp/carEvaluate/evaluate");
        r((q, u) -> pick(find("carOrders", "orderId", s(q, "orderId")), "carReport", "carInfo", "state", "prices"), "bsWebApp/carEvaluate/getCarReport");
        r((q, u) -> {
            List<JsonObject> list = where("carOrders", x -> l(x, "userId") == l(u, "userId") && (s(x, "vin") + s(x, "seriesName")).contains(s(q, "keyword")));
            Collections.reverse(list);
            return page(map(list, x -> obj("queryTime", s(x, "queryTime"), "seriesName", s(x, "seriesName"), "vin", s(x, "vin"), "orderId", s(x, "orderId"),
                    "state", s(x, "state"))), Long.parseLong("0" + s(q, "page")), Long.parseLong("0" + s(q, "pageSize")));
        }, "bsWebApp/carEvaluate/getEvaluateHistory", "bsWebApp/carEvaluate/historySearch");

        r((q, u) -> group("citys", map(all("cities"), c -> pick(c, "id", "code", "name", "letter")), c -> s(c, "letter")), "bsWebApp/houseEvaluate/getCitys");
        r((q, u) -> map(where("constructions", c -> l(c, "cityId") == l(q, "cityId") && s(c, "name").contains(s(q, "keyword"))),
                c -> pick(c, "id", "name")), "bsWebApp/houseEvaluate/searchConstruction");
        r((q, u) -> map(rows(a(construction(l(q, "id")), "builds")), b -> pick(b, "id", "name")), "bsWebApp/houseEvaluate/getBuild");
        r((q, u) -> {
            for (JsonObject c : all("constructions"))
                for (JsonObject b : rows(a(c, "builds"))) if (l(b, "id") == l(q, "id")) return a(b, "houses");
            throw fail("楼栋不存在");
        }, "bsWebApp/houseEvaluate/getHouse");
        r((q, u) -> valuation(u, construction(l(q, "constructionId")), q, 1), "bsWebApp/houseEvaluate/autoPrice");
        r((q, u) -> {
            for (JsonObject c : where("constructions", c -> l(q, "cityId") == 0 || l(c, "cityId") == l(q, "cityId")))
                if (!s(q, "projectName").isEmpty() && (s(q, "projectName") + s(q, "address")).contains(s(c, "name"))) return valuation(u, c, q, 2);
            JsonObject none = obj("constructionName", s(q, "projectName"), "address", s(q, "address"), "queryTime", now(), "state", 3, "fee", 0.0, "totalPrice", 0.0);
            add("houseOrders", obj("id", String.valueOf(id()), "userId", l(u, "userId"), "constructionName", s(q, "projectName"), "evaluateTime", now(), "state", 3, "result", none));
            return none;
        }, "bsWebApp/houseEvaluate/fuzzyPrice");
        r((q, u) -> find("houseOrders", "id", s(q, "id")).get("result"), "bsWebApp/houseEvaluate/getEvaluateOrder");
        r((q, u) -> {
            List<JsonObject> list = where("houseOrders", x -> l(x, "userId") == l(u, "userId"));
            Collections.reverse(list);
            return page(map(list, x -> pick(x, "id", "constructionName", "evaluateTime", "state")), Long.parseLong("0" + s(q, "page")), Long.parseLong("0" + s(q, "pageSize")));
        }, "bsWebApp/houseEvaluate/getEvaluateHistory");

        r((q, u) -> {
            if (a(q, "files").size() == 0) throw fail("请选择要上传的文件");
            return a(q, "files");
        }, "oss/create");
        r((q, u) -> {
            if (s(q, "jsonArray").isEmpty()) throw fail("请选择要上传的文件");
            JsonArray items = new JsonArray(), out = new JsonArray();
            try {
                items = new JsonParser().parse(s(q, "jsonArray")).getAsJsonArray();
            } catch (RuntimeException notAnArray) {
                items.add(s(q, "jsonArray"));
            }
            for (JsonElement e : items)
                out.add(store(s(q, "host"), s(q, "serviceId") + "-" + (out.size() + 1), decode(e.isJsonPrimitive() ? e.getAsString() : e.toString())));
            return out;
        }, "oss/createBase64JsonArray");
    }
}
