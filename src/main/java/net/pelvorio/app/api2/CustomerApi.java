/*
 * Declares the Retrofit endpoints for customer work: counts and screening conditions, choosing
 * customers into a cart, buying and paying, assigning customers to members, and listing traded and
 * followed customers. Every method is a POST whose relative path resolves against the Retrofit
 * base URL, and that includes the two v2-prefixed list calls. Each call returns a cold Observable
 * that sends nothing until it is subscribed. The cart calls addCartItem and delOrClearCart return
 * a ShoppingCartBean, the same payload type as getCart. purchase, gotoPay and doBatchBuy all
 * answer with CustomerCommonnBean, while getBuyState returns its own CustomerBuyStateBean.
 */
package net.pelvorio.app.api2;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BatchBuyCustomerBean;
import net.pelvorio.app.bean.ChannelDetailBean;
import net.pelvorio.app.bean.CustomerBuyHistoryListBean;
import net.pelvorio.app.bean.CustomerBuyOrderDetailBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.CustomerCountBean;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.DistributingMembersBean;
import net.pelvorio.app.bean.GetOpenAccountStateBean;
import net.pelvorio.app.bean.MineCustomerBean;
import net.pelvorio.app.bean.PickCustomerListBean;
import net.pelvorio.app.bean.ScreenConditionBean;
import net.pelvorio.app.bean.ShoppingCartBean;
import net.pelvorio.app.bean.SuccessCustomerBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.ChannelDetailRequestBean;
import net.pelvorio.app.bean.request.CustomerRequestBean;
import net.pelvorio.app.bean.request.DoBatchAssignBean;
import net.pelvorio.app.bean.request.DoBatchBuyBean;
import net.pelvorio.app.bean.request.PickCustomerRequestBean;
import net.pelvorio.app.bean.request.ShoppingCartRequestBean;
import net.pelvorio.app.bean.request.SuccessCustomerRequestBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Several calls share one request type, so that type's fields must serve every call that uses it.
 * ShoppingCartRequestBean feeds addCartItem, delOrClearCart, purchase, getCustomerDetail,
 * assignCustomer, checkCustomerState and getCustomerMobile. SuccessCustomerRequestBean feeds the
 * order, member, traded and customer list calls. PickCustomerRequestBean feeds chooseCustomer,
 * chooseCustomerCount and batchBuyCustomer. getCustomerCount and chooseCustomerCount both return
 * CustomerCountBean. batchAssignCustomer and batchBuyCustomer return a list of lists of
 * BatchBuyCustomerBean, so callers must walk two levels. addFollowUpHistory, assignCustomer,
 * doBatchAssign and checkCustomerState return a raw BaseBean with no typed payload.
 */
public interface CustomerApi {
    //获取客户数量
    @POST("bsWebapp/intentionCustomer/base/getCustomerCount")
    Observable<BaseBean<CustomerCountBean>> getCustomerCount(@Body CustomerRequestBean request);

    //获取筛选条件
    @POST("bsWebapp/findCustomer/adminCustomer/getScreenCondition")
    Observable<BaseBean<List<ScreenConditionBean>>> getScreenCondition(@Body BaseRequestBean request);

    //提交客户动态
    @POST("bsWebapp/intentionCustomer/info/addFollowUpHistory")
    Observable<BaseBean> addFollowUpHistory(@Body CustomerRequestBean request);

    //获取客户来源
    @POST("bsWebapp/findCustomer/adminCustomer/getChannelDetail")
    Observable<BaseBean<ChannelDetailBean>> getChannelDetail(@Body ChannelDetailRequestBean request);

    // 获取购物车
    @POST("bsWebapp/findCustomer/cart/getCart")
    Observable<BaseBean<ShoppingCartBean>> getCart(@Body BaseRequestBean request);

    //进入认领客户选客页面
    @POST("bsWebapp/findCustomer/adminCustomer/chooseCustomer")
    Observable<BaseBean<List<PickCustomerListBean>>> chooseCustomer(@Body PickCustomerRequestBean  request);

    //获取已选择客户的数量
    @POST("bsWebapp/findCustomer/adminCustomer/chooseCustomerCount")
    Observable<BaseBean<CustomerCountBean>> chooseCustomerCount(@Body PickCustomerRequestBean  request);

    //加入购物车
    @POST("bsWebapp/findCustomer/cart/addItem")
    Observable<BaseBean<ShoppingCartBean>> addCartItem(@Body ShoppingCartRequestBean request);

    // 移除或清除购物车的商品
    @POST("bsWebapp/findCustomer/cart/delOrClearCart")
    Observable<BaseBean<ShoppingCartBean>> delOrClearCart(@Body ShoppingCartRequestBean request);

    // 提交购买请求
    @POST("bsWebapp/findCustomer/buy/purchase")
    Observable<BaseBean<CustomerCommonnBean>> purchase(@Body ShoppingCartRequestBean request);

    // 去支付
    @POST("bsWebapp/findCustomer/buy/gotoPay")
    Observable<BaseBean<CustomerCommonnBean>> gotoPay(@Body BaseRequestBean request);

    // 获取购买状态
    @POST("bsWebapp/findCustomer/buy/getBuyState")
    Observable<BaseBean<CustomerBuyStateBean>> getBuyState(@Body CustomerRequestBean request);

    // 获取购买订单列表
    @POST("bsWebapp/findCustomer/buy/order")
    Observable<BaseBean<List<CustomerBuyHistoryListBean>>> getBuyOrders(@Body SuccessCustomerRequestBean request);

    // 获取购买订单详情
    @POST("bsWebapp/findCustomer/buy/orderDetail")
    Observable<BaseBean<CustomerBuyOrderDetailBean>> getOrderDetail(@Body CustomerRequestBean request);

    // 批量购买客户
    @POST("bsWebapp/findCustomer/buy/doBatchBuy")
    Observable<BaseBean<CustomerCommonnBean>> doBatchBuy(@Body DoBatchBuyBean request);

    // 获取用户开户状态
    @POST("bsWebapp/account/get-user-state")
    Observable<BaseBean<GetOpenAccountStateBean>> getUserState(@Body BaseRequestBean request);

    //获取客户详情
    @POST("bsWebapp/findCustomer/adminCustomer/customerDetail")
    Observable<BaseBean<CustomerDetailBean>> getCustomerDetail(@Body ShoppingCartRequestBean request);

    //获取分配下属成员
    @POST("bsWebapp/findCustomer/adminCustomer/distributingMembers")
    Observable<BaseBean<List<DistributingMembersBean>>> getDistributingMembers(@Body SuccessCustomerRequestBean request);

    //一键分配
    @POST("bsWebapp/findCustomer/adminCustomer/batchAssignCustomer")
    Observable<BaseBean<List<List<BatchBuyCustomerBean>>>> batchAssignCustomer(@Body BaseRequestBean request);

    //一键购买客户
    @POST("bsWebapp/findCustomer/adminCustomer/batchBuyCustomer")
    Observable<BaseBean<List<List<BatchBuyCustomerBean>>>> batchBuyCustomer(@Body PickCustomerRequestBean request);

    //单个或者批量分配客户
    @POST("bsWebapp/findCustomer/adminCustomer/assignCustomer")
    Observable<BaseBean> assignCustomer(@Body ShoppingCartRequestBean request);

    //批量分配客户
    @POST("bsWebapp/findCustomer/adminCustomer/doBatchAssign")
    Observable<BaseBean> doBatchAssign(@Body DoBatchAssignBean request);

    //检查客户状态
    @POST("bsWebapp/findCustomer/adminCustomer/checkCustomerState")
    Observable<BaseBean> checkCustomerState(@Body ShoppingCartRequestBean request);

    //客户电话
    @POST("bsWebapp/intentionCustomer/info/getCustomerMobile")
    Observable<BaseBean<SuccessCustomerBean>> getCustomerMobile(@Body ShoppingCartRequestBean request);

    //已成交客户列表
    @POST("bsWebapp/tradingCustomer/getTradedCustomers")
    Observable<BaseBean<List<SuccessCustomerBean>>> getTradedCustomers(@Body SuccessCustomerRequestBean request);

    /*调用此接口查询交单客户列表*/
    @POST("v2/bsWebapp/findCustomer/adminCustomer/myCustomer")
    Observable<BaseBean<List<MineCustomerBean>>> getMyCustomers(@Body SuccessCustomerRequestBean request);

    /*调用此接口查询跟进客户列表*/
    @POST("v2/bsWebapp/intentionCustomer/info/getCustomers")
    Observable<BaseBean<List<MineCustomerBean>>> getCustomers(@Body SuccessCustomerRequestBean request);

}
