/*
 * Declares the filter-driven batch-buy screen. Api calls fetch screening conditions, buy state,
 * customer counts and the nested batch-buy customer list, and submit a selection, each as an
 * RxJava Observable of BaseBean. View callbacks take the unwrapped results. Here
 * getBatchBuyCustomers takes paging, keyword, date range, amount range, source, channel and user
 * filters, unlike the version in BatchBuyContract, which takes no arguments. submitBatchBuy takes
 * ItemSelectEntity wrappers around BatchBuyCustomerBean and returns a CustomerCommonnBean, the
 * type showCommonInfo accepts.
 */
package net.pelvorio.app.contract;

import java.util.HashMap;
import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BatchBuyCustomerBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.CustomerCountBean;
import net.pelvorio.app.bean.ItemSelectEntity;
import net.pelvorio.app.bean.ScreenConditionBean;
import net.pelvorio.app.ui.BaseView;

public interface BatchBuyFilterContract {
    /**
     * getCustomerCount and getCustomerCountByFilter both return a CustomerCountBean. The first
     * takes a keyword beside its HashMap of filters, while the second takes the map alone. No View
     * callback here takes that bean.
     */
    interface Api {
        /**
         * 获取筛选条件
         */
        io.reactivex.Observable<BaseBean<List<ScreenConditionBean>>> getScreenConditions();

        /**
         * 客户购买状态
         */
        io.reactivex.Observable<BaseBean<CustomerBuyStateBean>> getBuyState(String customerId);

        /**
         * 一键购买关联列表
         */
        io.reactivex.Observable<BaseBean<List<List<BatchBuyCustomerBean>>>> getBatchBuyCustomers(
                String custType,
                int pageNum,
                String keyword,
                String applyStartDate,
                String applyEndDate,
                String applyStartAmount,
                String applyEndAmount,
                String source,
                String channel,
                long userId);


        /**
         * 客户图表查询
         */
        io.reactivex.Observable<BaseBean<CustomerCountBean>> getCustomerCount(String tabType,
                                                            int page,
                                                            String keyword,
                                                            HashMap<String, String> data);

        /**
         * 获取筛选后客户图表查询结果
         */
        io.reactivex.Observable<BaseBean<CustomerCountBean>> getCustomerCountByFilter(String tabType,
                                                                    int page,
                                                                    HashMap<String, String> map);


        /**
         * 一键购买
         *
         * @param mTagsEntities 一键购买客户信息
         */
        io.reactivex.Observable<BaseBean<CustomerCommonnBean>> submitBatchBuy(List<ItemSelectEntity<BatchBuyCustomerBean>> mTagsEntities);

    }

    interface View extends BaseView {
        /**
         * isResetData is passed beside the list, and what it changes is left to the implementer.
         */
        void showScreenConditions(List<ScreenConditionBean> conditions, boolean isResetData);

        void showBatchBuyCustomers(List<List<BatchBuyCustomerBean>> customerBeans);

        /**
         * Takes the customer id as a long, while getBuyState takes a String, so the id needs
         * converting before a buy-state lookup.
         */
        void onCustomerSelected(long customerId);

        /**
         * Takes the payload of getBuyState.
         */
        void showBuyState(CustomerBuyStateBean result);

        void showCommonInfo(CustomerCommonnBean customerCommonBean);
    }
}
