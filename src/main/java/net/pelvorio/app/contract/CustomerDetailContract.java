/*
 * Backs the customer detail screen. Api calls load the detail and the purchase record, save a
 * location, change the customer's state, check buy state, and read or add to the shopping cart,
 * each as an RxJava Observable of BaseBean. View callbacks take the unwrapped CustomerDetailBean,
 * CustomerBuyStateBean, CustomerCommonnBean and ShoppingCartBean. Of the typed Api payloads, only
 * the SuccessCustomerBean from getSuccessCustomer has no View callback here.
 */
package net.pelvorio.app.contract;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.ShoppingCartBean;
import net.pelvorio.app.bean.SuccessCustomerBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 客户详情契约
 */
public interface CustomerDetailContract {

    /**
     * In updateCustomerState, customerType is a boxed Integer and can be null, while the ids are
     * primitive longs. getBuyState alone takes the customer id as a String. submitCustomerLocation
     * passes longitude before latitude as doubles. addToShoppingCart takes the amount as a double
     * and the pack count as a String.
     */
    interface Api {
        /**
         * 客户详情
         *
         * @param type       客户详情查询类型
         */
        io.reactivex.Observable<BaseBean<CustomerDetailBean>> getCustomerDetail(long customerId, int type);

        /**
         * 客户购买记录
         *
         * @param customerId 客户购买id
         */
        io.reactivex.Observable<BaseBean<SuccessCustomerBean>> getSuccessCustomer(long customerId);

        /**
         * 保存客户的地址信息
         *
         * @param address 地址信息
         */
        io.reactivex.Observable<BaseBean<CustomerCommonnBean>> submitCustomerLocation(
                long customerId,
                String province,
                double lng,
                double lat,
                String address);

        /**
         * 客户状态处理
         *
         * @param customerType 客户状态
         * @param desc         跟进记录
         * @param customerId   客户Id
         * @param userId       经纪人id
         * @param recycleType  回收原因
         */
        io.reactivex.Observable<BaseBean> updateCustomerState(
                Integer customerType,
                String desc,
                long customerId,
                long userId,
                String recycleType);

        /**
         * 客户购买状态
         */
        io.reactivex.Observable<BaseBean<CustomerBuyStateBean>> getBuyState(String customerId);

        /**
         * 获取客户的购物车提示信息
         */
        io.reactivex.Observable<BaseBean<CustomerCommonnBean>> getCommonInfo();

        /**
         * 加入购物车
         *
         * @param customerId       客户id
         * @param packCountType    数量
         * @param buyDmoney        金额
         * @param customerMobile   客户电话
         * @param customerSourceId 客户来源
         */
        io.reactivex.Observable<BaseBean<ShoppingCartBean>> addToShoppingCart(
                long customerId,
                String packCountType,
                double buyDmoney,
                String customerMobile,
                String customerSourceId);

        /**
         * 获取客户购物车列表
         *
         * @param customerId 客户id
         * @param type       购物车查询类型
         */
        io.reactivex.Observable<BaseBean<ShoppingCartBean>> getCartItems(long customerId, int type);

        /**
         * 获取购物车信息
         */
        io.reactivex.Observable<BaseBean<ShoppingCartBean>> getShoppingCart();
    }

    /**
     * addToShoppingCart, getCartItems and getShoppingCart all return the ShoppingCartBean that
     * showShoppingCart takes, so one callback serves whichever call refreshed the cart.
     */
    interface View extends BaseView {

        /**
         * 客户购买提示
         */
        void showBuyState(CustomerBuyStateBean result);

        /**
         * 客户通用信息
         */
        void showCommonInfo(CustomerCommonnBean customerCommonBean);

        /**
         * 客户详情
         */
        void showCustomerDetail(CustomerDetailBean detailBean);

        /**
         * 客户的购物车信息
         */
        void showShoppingCart(ShoppingCartBean cartBean);

        /**
         * 展示加载信息
         */
        void showLoading();

        /**
         * Takes plain text. showLoading above has no hide counterpart in this View.
         */
        void showMessage(String msg);

    }
}
