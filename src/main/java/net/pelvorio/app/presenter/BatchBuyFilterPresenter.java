/*
 * Backs the filtered batch-buy screen. Filter values live in a HashMap keyed by name, such as
 * vocation, loanLimit, visa, house, car, price and channelId. The list request reads each key
 * through filter, which replaces a missing key with "0". The count requests pass the map to the
 * model unchanged. Every response is handed directly to one view method. Both count requests share
 * CountObserver, so they update the view the same way.
 */
package net.pelvorio.app.presenter;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.List;

import net.pelvorio.app.bean.BatchBuyCustomerBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.CustomerCountBean;
import net.pelvorio.app.bean.ItemSelectEntity;
import net.pelvorio.app.bean.ScreenConditionBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.BatchBuyFilterContract;

/**
 * Presenter for the filtered batch-buy screen: loads conditions, the customer list and counts, and
 * submits the checked customers. Every result goes straight to the view.
 */
@SuppressLint("CheckResult")
public class BatchBuyFilterPresenter extends BasePresenter<BatchBuyFilterContract.Api, BatchBuyFilterContract.View> {
    public BatchBuyFilterPresenter(BatchBuyFilterContract.Api model, BatchBuyFilterContract.View view) {
        super(model, view);
    }

    /**
     * refresh is captured by the observer and passed back with the conditions, so the view
     * receives the same flag it was called with.
     */
    public void loadScreenConditions(final boolean refresh) {
        model.getScreenConditions().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<ScreenConditionBean>>(context, view) {
                    @Override
                    public void onNext(List<ScreenConditionBean> conditions) {
                        view.showScreenConditions(conditions, refresh);
                    }
                });
    }

    public void loadBuyState(String batchNo) {
        model.getBuyState(batchNo).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CustomerBuyStateBean>(context, view) {
                    @Override
                    public void onNext(CustomerBuyStateBean state) {
                        view.showBuyState(state);
                    }
                });
    }

    /**
     * Stock page: the channel comes from the filter map like the other filters.
     */
    public void fetchBatchBuy(String cityCode, int applyTime, HashMap<String, String> filters, long page) {
        // filters must not be null, because filter reads it for the channel before any request is
        // made. A map without channelId sends "0". For example, {vocation=2} sends channel "0",
        // vocation "2" and "0" for every other filter.
        fetchBatchBuyByChannel(cityCode, applyTime, filter(filters, "channelId"), filters, page);
    }

    /**
     * Shop page: the channel is given. A filter missing from the map is sent as "0".
     */
    public void fetchBatchBuyByChannel(String cityCode, int applyTime, String channelId, HashMap<String, String> filters, long page) {
        // The filter values are read in the order the model's parameters expect, with channelId
        // placed between car and price. The page is passed as given.
        model.getBatchBuyCustomers(cityCode, applyTime, filter(filters, "vocation"), filter(filters, "loanLimit"),
                filter(filters, "visa"), filter(filters, "house"), filter(filters, "car"), channelId,
                filter(filters, "price"), page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<List<BatchBuyCustomerBean>>>(context, view) {
                    @Override
                    public void onNext(List<List<BatchBuyCustomerBean>> customers) {
                        view.showBatchBuyCustomers(customers);
                    }
                });
    }

    public void loadCustomerCountByMap(String cityCode, int applyTime, HashMap<String, String> filters) {
        // Unlike the list request, the whole map goes to the model unchanged here, so missing keys
        // are not replaced by "0".
        model.getCustomerCountByFilter(cityCode, applyTime, filters).compose(RxSchedulers.applySchedulers())
                .subscribe(new CountObserver());
    }

    public void loadCustomerCount(String cityCode, int applyTime, String channelId, HashMap<String, String> filters) {
        model.getCustomerCount(cityCode, applyTime, channelId, filters).compose(RxSchedulers.applySchedulers())
                .subscribe(new CountObserver());
    }

    /**
     * The selection wrappers are handed to the model as they are. The returned CustomerCommonnBean
     * goes to showCommonInfo.
     */
    public void submitBatchBuy(List<ItemSelectEntity<BatchBuyCustomerBean>> items) {
        model.submitBatchBuy(items).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CustomerCommonnBean>(context, view) {
                    @Override
                    public void onNext(CustomerCommonnBean common) {
                        view.showCommonInfo(common);
                    }
                });
    }

    /**
     * A key that is absent, or mapped to null, yields "0". An empty string value is passed through
     * as it is.
     */
    private static String filter(HashMap<String, String> filters, String key) {
        String value = filters.get(key);
        return value == null ? "0" : value;
    }

    /**
     * Only the count number from CustomerCountBean reaches the view, through onCustomerSelected.
     */
    private class CountObserver extends ApiObserver<CustomerCountBean> {
        CountObserver() {
            super(BatchBuyFilterPresenter.this.context, BatchBuyFilterPresenter.this.view);
        }

        @Override
        public void onNext(CustomerCountBean count) {
            view.onCustomerSelected(count.getCount());
        }
    }
}
