/*
 * Drives the customer check screen. loadCustomers passes the keyword and paging values to the
 * model's search and hands each page to the view. On failure it adds a showLoading call after
 * ApiObserver's own handling. checkCustomer sends one id and passes the resulting bean to the
 * view. Both calls run through RxSchedulers.applySchedulers.
 */
package net.pelvorio.app.presenter;

import android.annotation.SuppressLint;

import java.util.List;

import net.pelvorio.app.bean.CheckCustomerBean;
import net.pelvorio.app.bean.CustomersResultBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.CheckCustomerContract;

/**
 * Searches intention customers page by page and checks a picked customer.
 */
@SuppressLint("CheckResult")
public class CheckCustomerPresenter extends BasePresenter<CheckCustomerContract.Api, CheckCustomerContract.View> {
    public CheckCustomerPresenter(CheckCustomerContract.Api model, CheckCustomerContract.View view) {
        super(model, view);
    }

    /**
     * On failure the view's showLoading marks a load-more request as failed.
     */
    public void loadCustomers(String keyword, long page, long pageSize) {
        // The page and pageSize values are sent as given. No page counter is kept here, so the
        // caller tracks which page to ask for next.
        model.searchCustomers(keyword, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<CustomersResultBean>>(context, view) {
                    @Override
                    public void onNext(List<CustomersResultBean> customers) {
                        view.showCustomers(customers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, so the view's failure marker is set after
                        // whatever ApiObserver shows for the error.
                        super.onError(e);
                        view.showLoading();
                    }
                });
    }

    public void checkCustomer(String id) {
        // The id is a String here and is passed unchanged. The check result bean goes to
        // showCheckResult.
        model.checkCustomer(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CheckCustomerBean>(context, view) {
                    @Override
                    public void onNext(CheckCustomerBean checkCustomerBean) {
                        view.showCheckResult(checkCustomerBean);
                    }
                });
    }
}
