/*
 * Builds one request bean for each customer-picking, cart and purchase call, hands it to the
 * injected CustomerApi, and returns that call's Observable unchanged. Every method starts the same
 * way: it stamps a new bean with the current token and the device info, then sets only the fields
 * its endpoint needs. The four list and count methods share one mapping from a HashMap of filter
 * keys to bean fields. They differ only in where channelId comes from and in whether a page is
 * set. The cart, purchase and detail methods reuse ShoppingCartRequestBean, each with a different
 * subset of its fields. Nothing is kept between calls apart from the service reference, so this
 * class needs no particular call order.
 */
package net.pelvorio.app.api;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChannelDetailBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.CustomerCountBean;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.PickCustomerListBean;
import net.pelvorio.app.bean.ScreenConditionBean;
import net.pelvorio.app.bean.ShoppingCartBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.ChannelDetailRequestBean;
import net.pelvorio.app.bean.request.CustomerRequestBean;
import net.pelvorio.app.bean.request.PickCustomerRequestBean;
import net.pelvorio.app.bean.request.ShoppingCartRequestBean;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.CustomerPickContract;

/**
 * Wraps the customer service calls; each method builds a fresh request bean holding the current
 * token and device info.
 */
public class CustomerPickRepository implements CustomerPickContract.Api {
    /**
     * Set once by the constructor and never reassigned. Every method delegates to it, so a null
     * service shows up only as a NullPointerException on the first call.
     */
    private net.pelvorio.app.api2.CustomerApi service;
    
    public CustomerPickRepository(net.pelvorio.app.api2.CustomerApi customerApi) {
        this.service = customerApi;
    }

    /**
     * Needs no input beyond the session: only the token and device info go to getScreenCondition.
     */
    @Override
    public Observable<BaseBean<List<ScreenConditionBean>>> getScreenConditions() {
        BaseRequestBean bean = new BaseRequestBean();
        // The token is read on every call rather than cached, so the next request uses a token
        // that was refreshed after this repository was built.
        bean.setToken(TokenHelper.getToken());
        // Device info comes from the application context, so the repository itself holds no
        // Context.
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return service.getScreenCondition(bean);
    }

    /**
     * Filters come from the map. A missing key or a null value becomes "0", so every filter field
     * is always sent. For example, an empty map sends "0" for vocation, loanLimit, visa, house,
     * car, channelId and price.
     */
    @Override
    public Observable<BaseBean<List<PickCustomerListBean>>>
    pickCustomersByFilter(String cityCode, int buyApplyCount, HashMap<String, String> map, long page) {
        PickCustomerRequestBean bean = new PickCustomerRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setCityCode(cityCode);
        // buyApplyCount is sent in the applyTime field.
        bean.setApplyTime(buyApplyCount);
        // Each key is looked up twice, once for the test and once for the value. Only null falls
        // back: an empty string is sent as "", not "0". For example, a map of {car=2} sends car
        // "2" and "0" for vocation, loanLimit, visa, house, channelId and price. The map itself
        // must not be null, or the first get throws.
        bean.setVocation(map.get("vocation") == null ? "0" : map.get("vocation"));
        bean.setLoanLimit(map.get("loanLimit") == null ? "0" : map.get("loanLimit"));
        bean.setVisa(map.get("visa") == null ? "0" : map.get("visa"));
        bean.setHouse(map.get("house") == null ? "0" : map.get("house"));
        bean.setCar(map.get("car") == null ? "0" : map.get("car"));
        bean.setChannelId(map.get("channelId") == null ? "0" : map.get("channelId"));
        bean.setPrice(map.get("price") == null ? "0" : map.get("price"));
        // page is sent unchanged; nothing rejects zero or a negative page.
        bean.setPage(page);
        // pickCustomers also calls chooseCustomer, so the two methods must keep filling the same
        // bean fields.
        return service.chooseCustomer(bean);
    }

    /**
     * Same as pickCustomersByFilter, except channelId comes from the argument and is sent as
     * given, null included, with no "0" default.
     */
    @Override
    public Observable<BaseBean<List<PickCustomerListBean>>> pickCustomers(String cityCode, int buyApplyCount, String channelId, HashMap<String, String> map, long page) {
        PickCustomerRequestBean bean = new PickCustomerRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setCityCode(cityCode);
        bean.setApplyTime(buyApplyCount);
        bean.setVocation(map.get("vocation") == null ? "0" : map.get("vocation"));
        bean.setLoanLimit(map.get("loanLimit") == null ? "0" : map.get("loanLimit"));
        bean.setVisa(map.get("visa") == null ? "0" : map.get("visa"));
        bean.setHouse(map.get("house") == null ? "0" : map.get("house"));
        bean.setCar(map.get("car") == null ? "0" : map.get("car"));
        // The map's channelId entry is never read here; the argument is used even when the map
        // holds a different value.
        bean.setChannelId(channelId);
        bean.setPrice(map.get("price") == null ? "0" : map.get("price"));
        bean.setPage(page);
        return service.chooseCustomer(bean);
    }

    /**
     * Counts customers with the same filters as pickCustomersByFilter but sends no page, so the
     * count covers every page.
     */
    @Override
    public Observable<BaseBean<CustomerCountBean>> getCustomerCountByFilter(String cityCode, int buyApplyCount, HashMap<String, String> map) {
        PickCustomerRequestBean bean = new PickCustomerRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setCityCode(cityCode);
        bean.setApplyTime(buyApplyCount);
        bean.setVocation(map.get("vocation") == null ? "0" : map.get("vocation"));
        bean.setLoanLimit(map.get("loanLimit") == null ? "0" : map.get("loanLimit"));
        bean.setVisa(map.get("visa") == null ? "0" : map.get("visa"));
        bean.setHouse(map.get("house") == null ? "0" : map.get("house"));
        bean.setCar(map.get("car") == null ? "0" : map.get("car"));
        // These filter lines mirror pickCustomersByFilter. If one set changes without the other,
        // the count describes a different filter than the list.
        bean.setChannelId(map.get("channelId") == null ? "0" : map.get("channelId"));
        bean.setPrice(map.get("price") == null ? "0" : map.get("price"));
        return service.chooseCustomerCount(bean);
    }

    /**
     * Count version of pickCustomers; channelId is taken from the argument instead of the map.
     */
    @Override
    public Observable<BaseBean<CustomerCountBean>> getCustomerCount(String cityCode, int buyApplyCount, String channelId, HashMap<String, String> map) {
        PickCustomerRequestBean bean = new PickCustomerRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setCityCode(cityCode);
        bean.setApplyTime(buyApplyCount);
        bean.setVocation(map.get("vocation") == null ? "0" : map.get("vocation"));
        bean.setLoanLimit(map.get("loanLimit") == null ? "0" : map.get("loanLimit"));
        bean.setVisa(map.get("visa") == null ? "0" : map.get("visa"));
        bean.setHouse(map.get("house") == null ? "0" : map.get("house"));
        bean.setCar(map.get("car") == null ? "0" : map.get("car"));
        // As in pickCustomers, any channelId key in the map is ignored.
        bean.setChannelId(channelId);
        bean.setPrice(map.get("price") == null ? "0" : map.get("price"));
        return service.chooseCustomerCount(bean);
    }

    /**
     * Adds a customer to the cart. Discount and total are turned into strings by
     * BigDecimalUtils.toPlainString2, and custUnit is sent unchanged as loanAmt.
     */
    @Override
    public Observable<BaseBean<ShoppingCartBean>> addToCartWithLocation(long customerId, String name, double discount, double totalAmt, String custUnit) {
        ShoppingCartRequestBean bean = new ShoppingCartRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // customerId is not checked, so 0 or a negative id is sent as it is.
        bean.setCustomerId(customerId);
        bean.setName(name);
        bean.setDiscount(BigDecimalUtils.toPlainString2(discount));
        bean.setPrice(BigDecimalUtils.toPlainString2(totalAmt));
        // custUnit is a String and is not converted like the two doubles above; a null custUnit is
        // passed to setLoanAmt as null.
        bean.setLoanAmt(custUnit);
        return service.addCartItem(bean);
    }

    /**
     * status is sent as operate to delOrClearCart; this method does not read the cart.
     */
    @Override
    public Observable<BaseBean<ShoppingCartBean>> getCartByStatus(long customerId, int status) {
        ShoppingCartRequestBean bean = new ShoppingCartRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setCustomerId(customerId);
        // The caller's int becomes operate with no mapping or range check; delOrClearCart alone
        // decides what each value does.
        bean.setOperate(status);
        return service.delOrClearCart(bean);
    }

    /**
     * Fetches the cart; only the token and device info are sent.
     */
    @Override
    public Observable<BaseBean<ShoppingCartBean>> getCart() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // BaseRequestBean is enough here because no cart field is set.
        return service.getCart(bean);
    }

    /**
     * Sends an empty ShoppingCartRequestBean with only the token and device info to gotoPay.
     */
    @Override
    public Observable<BaseBean<CustomerCommonnBean>> getCustomerCommon() {
        ShoppingCartRequestBean bean = new ShoppingCartRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return service.gotoPay(bean);
    }

    /**
     * Same fields as addToCartWithLocation, but the name goes into customerName instead of name,
     * and the request goes to purchase.
     */
    @Override
    public Observable<BaseBean<CustomerCommonnBean>> saveCustomerLocation(long customerId, String name, double discount, double totalAmt, String custUnit) {
        ShoppingCartRequestBean bean = new ShoppingCartRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setCustomerId(customerId);
        bean.setCustomerName(name);
        bean.setDiscount(BigDecimalUtils.toPlainString2(discount));
        bean.setPrice(BigDecimalUtils.toPlainString2(totalAmt));
        bean.setLoanAmt(custUnit);
        // Returns CustomerCommonnBean, the same response type as getCustomerCommon, not the
        // ShoppingCartBean of addCartItem.
        return service.purchase(bean);
    }

    /**
     * batchNo selects which purchase batch's state is returned.
     */
    @Override
    public Observable<BaseBean<CustomerBuyStateBean>> getBuyState(String batchNo) {
        CustomerRequestBean bean = new CustomerRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // batchNo is not checked; null or an empty string is passed to setBatchNo unchanged.
        bean.setBatchNo(batchNo);
        return service.getBuyState(bean);
    }

    /**
     * operate is sent in the type field, not in operate.
     */
    @Override
    public Observable<BaseBean<CustomerDetailBean>> getCustomerDetail(long customerId, int operate) {
        // Reuses ShoppingCartRequestBean only for its customerId and type fields; no cart data is
        // set.
        ShoppingCartRequestBean bean = new ShoppingCartRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setCustomerId(customerId);
        bean.setType(operate);
        return service.getCustomerDetail(bean);
    }

    /**
     * Sends only customerId to checkCustomerState.
     */
    @Override
    public Observable<BaseBean> removeCustomer(long customerId) {
        ShoppingCartRequestBean bean = new ShoppingCartRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setCustomerId(customerId);
        // The response is a raw BaseBean, so callers can use only its status and message.
        return service.checkCustomerState(bean);
    }

    /**
     * Looks up channel details by channelCode.
     */
    @Override
    public Observable<BaseBean<ChannelDetailBean>> getChannelDetail(String channelCode) {
        ChannelDetailRequestBean bean = new ChannelDetailRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // channelCode is sent as given, with none of the "0" defaults the pick filters use.
        bean.setChannelCode(channelCode);
        return service.getChannelDetail(bean);
    }
}
