/*
 * Backs the customer pick screen. Api calls load screening conditions, paged customer lists and
 * their counts, cart contents, buy state, channel detail and customer detail, and save locations
 * or add to the cart, each as an RxJava Observable of BaseBean. The list and count queries come in
 * pairs: one form takes a keyword plus a HashMap of filters, and the ByFilter form takes only the
 * map. Both list calls also take the user id. The View takes the unwrapped payloads, and
 * removeCustomer's raw BaseBean has the shape showActionResult accepts along with the customer id.
 */
package net.pelvorio.app.contract;

import java.util.HashMap;
import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChannelDetailBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.CustomerCountBean;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.PickCustomerListBean;
import net.pelvorio.app.bean.ScreenConditionBean;
import net.pelvorio.app.bean.ShoppingCartBean;
import net.pelvorio.app.ui.BaseView;

public interface CustomerPickContract {
    /**
     * Ids are primitive longs except in getBuyState and getChannelDetail, which take Strings.
     * addToCartWithLocation passes the pack count as a String and longitude before latitude, the
     * same order saveCustomerLocation uses. getCustomerCount and getCustomerCountByFilter return a
     * CustomerCountBean that no View callback here takes.
     */
    interface Api {
        /**
         * 取库筛选条件
         */
        io.reactivex.Observable<BaseBean<List<ScreenConditionBean>>> getScreenConditions();

        /**
         * 移除客户
         *
         * @param customerId 客户id
         */
        io.reactivex.Observable<BaseBean> removeCustomer(long customerId);

        /**
         * 根据状态查找客户购物车
         */
        io.reactivex.Observable<BaseBean<ShoppingCartBean>> getCartByStatus(
                long customerId,
                int status);

        /**
         * 获取客户购物车 总
         */
        io.reactivex.Observable<BaseBean<ShoppingCartBean>> getCart();

        /**
         * 加入到购物车
         *
         * @param customerId 客户id
         * @param packCount  数量
         * @param lng        经度
         * @param lat        纬度
         * @param address    地址
         */
        io.reactivex.Observable<BaseBean<ShoppingCartBean>> addToCartWithLocation(
                long customerId,
                String packCount,
                double lng,
                double lat,
                String address);

        /**
         * 获取客户是否可购买
         */
        io.reactivex.Observable<BaseBean<CustomerBuyStateBean>> getBuyState(String customerId);

        /**
         * 客户图表查询
         */
        io.reactivex.Observable<BaseBean<CustomerCountBean>> getCustomerCount(String tabType,
                                                            int page,
                                                            String keyword,
                                                            HashMap<String, String> data);

        /***
         * 获取客户列表
         */
        io.reactivex.Observable<BaseBean<List<PickCustomerListBean>>> pickCustomers(String tabType,
                                                                  int page,
                                                                  String keyword,
                                                                  HashMap<String, String> data,
                                                                  long userId);

        /**
         * 客户图表查询
         */
        io.reactivex.Observable<BaseBean<CustomerCountBean>> getCustomerCountByFilter(String tabType,
                                                                    int page,
                                                                    HashMap<String, String> map);

        /***
         * 获取客户列表
         */
        io.reactivex.Observable<BaseBean<List<PickCustomerListBean>>> pickCustomersByFilter(String tabType,
                                                                          int page,
                                                                          HashMap<String, String> data,
                                                                          long userId);

        /**
         * 保存客户信息
         */
        io.reactivex.Observable<BaseBean<CustomerCommonnBean>> saveCustomerLocation(
                long customerId,
                String province,
                double lng,
                double lat,
                String address);

        /**
         * 渠道信息
         */
        io.reactivex.Observable<BaseBean<ChannelDetailBean>> getChannelDetail(String channelId);

        /**
         * 获取公共客户信息
         */
        io.reactivex.Observable<BaseBean<CustomerCommonnBean>> getCustomerCommon();

        /**
         * 获取客户详情
         *
         * @param customerId 客户id
         * @param type       类型
         */
        io.reactivex.Observable<BaseBean<CustomerDetailBean>> getCustomerDetail(long customerId, int type);
    }

    interface View extends BaseView {

        /**
         * isResetData is passed beside the list, and what it changes is left to the implementer.
         */
        void showScreenConditions(List<ScreenConditionBean> conditions, boolean isResetData);

        /**
         * Takes the same list type that pickCustomers and pickCustomersByFilter return.
         */
        void showPickCustomers(List<PickCustomerListBean> customerListBeans);

        /**
         * Takes a raw BaseBean together with the customer id, so a response with no payload, such
         * as removeCustomer's, can still be tied to the customer it concerns.
         */
        void showActionResult(BaseBean resultBean, long customerId);

        /**
         * Takes the id as a long, while getBuyState takes a String, so the id needs converting
         * before a buy-state lookup.
         */
        void onCustomerSelected(long customerId);

        /**
         * This is the only default method in the View. Its empty body means implementers that
         * ignore channel detail need not override it.
         */
        default void showChannelDetail(ChannelDetailBean channelDetailBean) {
        }

        /**
         * Takes the payload of getBuyState.
         */
        void showBuyState(CustomerBuyStateBean buyStateResultBean);

        /**
         * Takes the CustomerCommonnBean that both getCustomerCommon and saveCustomerLocation
         * return.
         */
        void showCommonInfo(CustomerCommonnBean customerCommonBean);

        /**
         * Takes the payload of getCustomerDetail.
         */
        void showCustomerDetail(CustomerDetailBean detailBean);

        /**
         * Takes the same ShoppingCartBean that getCartByStatus, getCart and addToCartWithLocation
         * return.
         */
        void showShoppingCart(ShoppingCartBean shoppingCartBean);

        /**
         * Declared without a matching hideLoading.
         */
        void showLoading();
    }
}
