/*
 * Builds customer-list, member-search, detail, assignment and follow-up requests for CustomerApi.
 * Each method stamps the current token and device info onto its request, calls exactly one
 * endpoint and returns that Observable untransformed. The two paged list queries ask for 20 items
 * per page at a caller-supplied page number. Each endpoint has its own bean type:
 * SuccessCustomerRequestBean for list and member queries, ShoppingCartRequestBean for
 * single-customer actions and CustomerRequestBean for follow-up records. Batch assignment instead
 * takes a DoBatchAssignBean that the caller builds.
 */
package net.pelvorio.app.api;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.DistributingMembersBean;
import net.pelvorio.app.bean.MineCustomerBean;
import net.pelvorio.app.bean.SuccessCustomerBean;
import net.pelvorio.app.bean.request.CustomerRequestBean;
import net.pelvorio.app.bean.request.DoBatchAssignBean;
import net.pelvorio.app.bean.request.ShoppingCartRequestBean;
import net.pelvorio.app.bean.request.SuccessCustomerRequestBean;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.CustomerContract;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

import io.reactivex.Observable;

public class CustomerRepository implements CustomerContract.Model {

    private CustomerApi api;

    public CustomerRepository(CustomerApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<MineCustomerBean>>> requestCustomers(int user_type, int type, long tag, long page, String name) {
        SuccessCustomerRequestBean bean = new SuccessCustomerRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setContactTime(user_type);
        bean.setState(type);
        bean.setUserId(tag);
        bean.setKeyword(name);
        bean.setPage(page);
        // The page size is fixed, and requestCustomersByStatus uses the same value; callers
        // control only the page number.
        bean.setPageSize(20);
        return api.getMyCustomers(bean);
    }

    @Override
    public Observable<BaseBean<List<MineCustomerBean>>> requestCustomersByStatus(int user_type, int status, long page, String name) {
        SuccessCustomerRequestBean bean = new SuccessCustomerRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setContactTime(user_type);
        bean.setFollowStatus(status);
        bean.setKeyword(name);
        bean.setPage(page);
        bean.setPageSize(20);
        return api.getCustomers(bean);
    }

    @Override
    public Observable<BaseBean<List<DistributingMembersBean>>> requestMembers(String name) {
        SuccessCustomerRequestBean bean = new SuccessCustomerRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setKeyword(name);
        return api.getDistributingMembers(bean);
    }

    @Override
    public Observable<BaseBean<CustomerDetailBean>> requestCustomerDetail(long userId, int type) {
        ShoppingCartRequestBean bean = new ShoppingCartRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setCustomerId(userId);
        bean.setType(type);
        return api.getCustomerDetail(bean);
    }

    @Override
    public Observable<BaseBean> assignCustomer(long uid, String name, long cid, String customerName) {
        ShoppingCartRequestBean bean = new ShoppingCartRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setCustomerId(cid);
        bean.setCustomerName(customerName);
        bean.setUserId(uid);
        bean.setUserRealName(name);
        return api.assignCustomer(bean);
    }

    @Override
    public Observable<BaseBean> batchAssign(DoBatchAssignBean bean) {
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.doBatchAssign(bean);
    }

    @Override
    public Observable<BaseBean<SuccessCustomerBean>> requestSuccessCustomer(long userId) {
        ShoppingCartRequestBean bean = new ShoppingCartRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setCustomerId(userId);
        return api.getCustomerMobile(bean);
    }

    @Override
    public Observable<BaseBean> assignCustomers(Integer type, String content, long toUserId, long communicationLength, String phoneCommTime) {
        CustomerRequestBean bean = new CustomerRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setType(type);
        bean.setContent(content);
        bean.setCustomerId(toUserId);
        bean.setCommunicationLength(communicationLength);
        bean.setPhoneCommTime(phoneCommTime);
        return api.addFollowUpHistory(bean);
    }
}
