/*
 * Implements the customer detail contract over CustomerApi. It covers the cart (add, delete or
 * clear, read), going to pay and purchase, purchase state by batch number, customer detail and
 * mobile lookup, and adding a follow-up record. Each method builds a new request bean with the
 * current token and device identifier, copies in its arguments, and returns the CustomerApi
 * Observable unchanged. The double arguments discount and price become text through
 * BigDecimalUtils.toPlainString2 before sending, while amounts already given as String go through
 * untouched.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.ShoppingCartBean;
import net.pelvorio.app.bean.SuccessCustomerBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.CustomerRequestBean;
import net.pelvorio.app.bean.request.ShoppingCartRequestBean;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.CustomerDetailContract;

/**
 * 类    名：ShoppingCartApiImpl
 */
public class ShoppingCartApiImpl implements CustomerDetailContract.Api {

    private CustomerApi api;

    public ShoppingCartApiImpl(CustomerApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<ShoppingCartBean>> addToShoppingCart(long customerId, String name, double discount, String price, String loanAmt) {
        ShoppingCartRequestBean requestBean = new ShoppingCartRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setCustomerId(customerId);
        requestBean.setName(name);
        // discount arrives as a double and is sent as the text toPlainString2 makes of it, while
        // price and loanAmt are already strings and go through as given.
        requestBean.setDiscount(BigDecimalUtils.toPlainString2(discount));
        requestBean.setPrice(price);
        requestBean.setLoanAmt(loanAmt);
        return api.addCartItem(requestBean);
    }

    @Override
    public Observable<BaseBean<ShoppingCartBean>> getCartItems(long customerId, int setType) {
        ShoppingCartRequestBean requestBean = new ShoppingCartRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setCustomerId(customerId);
        // getCartItems calls delOrClearCart, passing setType as the bean's operate value.
        requestBean.setOperate(setType);
        return api.delOrClearCart(requestBean);
    }

    @Override
    public Observable<BaseBean<ShoppingCartBean>> getShoppingCart() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getCart(requestBean);
    }

    @Override
    public Observable<BaseBean<CustomerCommonnBean>> getCommonInfo() {
        // Only the token and device identifier are set on the ShoppingCartRequestBean before
        // gotoPay; the customer fields stay unset.
        ShoppingCartRequestBean requestBean = new ShoppingCartRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.gotoPay(requestBean);
    }

    @Override
    public Observable<BaseBean<CustomerCommonnBean>> submitCustomerLocation(long customerId, String customerName, double discount, double price, String loanAmt) {
        ShoppingCartRequestBean requestBean = new ShoppingCartRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setCustomerId(customerId);
        requestBean.setCustomerName(customerName);
        // Here both discount and price are doubles and both go through toPlainString2, unlike
        // addToShoppingCart, where price is already text.
        requestBean.setDiscount(BigDecimalUtils.toPlainString2(discount));
        requestBean.setPrice(BigDecimalUtils.toPlainString2(price));
        requestBean.setLoanAmt(loanAmt);
        // The purchase goes through api.purchase. customerName is set here, whereas
        // addToShoppingCart fills the name field.
        return api.purchase(requestBean);
    }

    @Override
    public Observable<BaseBean<CustomerBuyStateBean>> getBuyState(String batchNo) {
        CustomerRequestBean requestBean = new CustomerRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setBatchNo(batchNo);
        return api.getBuyState(requestBean);
    }

    @Override
    public Observable<BaseBean<CustomerDetailBean>> getCustomerDetail(long customerId, int customerType) {
        ShoppingCartRequestBean requestBean = new ShoppingCartRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setCustomerId(customerId);
        // customerType goes into the bean's type field alongside the customer id.
        requestBean.setType(customerType);
        return api.getCustomerDetail(requestBean);
    }

    @Override
    public Observable<BaseBean<SuccessCustomerBean>> getSuccessCustomer(long customerId) {
        ShoppingCartRequestBean requestBean = new ShoppingCartRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setCustomerId(customerId);
        // getSuccessCustomer sends only the customer id and calls getCustomerMobile.
        return api.getCustomerMobile(requestBean);
    }

    @Override
    public Observable<BaseBean> updateCustomerState(Integer customerType, String contact, long customerId, long systemId, String reason) {
        CustomerRequestBean requestBean = new CustomerRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // customerType is a boxed Integer and is passed through without a null check.
        requestBean.setType(customerType);
        requestBean.setContent(contact);
        requestBean.setCustomerId(customerId);
        // The arguments are mapped by position, not by name: contact fills content, systemId fills
        // communicationLength, and reason fills phoneCommTime. For example, systemId 90 is sent as
        // a communicationLength of 90.
        requestBean.setCommunicationLength(systemId);
        requestBean.setPhoneCommTime(reason);
        return api.addFollowUpHistory(requestBean);
    }
}
