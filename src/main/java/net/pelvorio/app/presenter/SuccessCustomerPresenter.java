/*
 * Loads and updates the successful-customer screen. Each public method asks the model for an
 * Observable, moves it across threads and subscribes an observer that casts the response and hands
 * it to the view. All three methods use the inherited model, view and context fields.
 * loadCustomers picks its observer from the flag, and loadCustomerMobile shows one customer's
 * mobile. updateCustomer fulfils SuccessCustomerService: it hides loading on a successful BaseBean
 * and otherwise sends an ApiException to the observer's own onError.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.SuccessCustomerBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.contract.SuccessCustomerContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.pelvorio.app.service.SuccessCustomerService;

public class SuccessCustomerPresenter extends BasePresenter<SuccessCustomerContract.Model, SuccessCustomerContract.View> implements SuccessCustomerService {

    public SuccessCustomerPresenter(SuccessCustomerContract.Model model, SuccessCustomerContract.View rootView) {
        super(model, rootView);
    }

    /**
     * pageNum, customerFlag and flag go to the model unchanged. Both observer branches cast the
     * emitted value to List<SuccessCustomerBean>, so the model must emit that type.
     */
    public void loadCustomers(int pageNum, String customerFlag, long flag) {
        // A flag of 1 uses ApiObserver bound to the view. Any other value uses BaseObserver, whose
        // onError runs the base handling first and then shows loading. The same flag is also sent
        // with the request.
        BaseObserver observer = (flag == 1L) ?
                new ApiObserver(context , view) {

                    @Override
                    public void onNext(Object response) {
                        handleCustomers((List<SuccessCustomerBean>) response);
                    }

                    public void handleCustomers(List<SuccessCustomerBean> customerBeans) {
                        view.showSuccessCustomers(customerBeans);
                    }

                }
        :
                new BaseObserver(context) {
                    // ApiObserver is assigned to a BaseObserver variable, so it is a subclass of
                    // it; this anonymous branch adds its own completion and error behaviour.
                    @Override
                    public void onNext(Object response) {
                        handleCustomers((List<SuccessCustomerBean>) response);
                    }

                    // The empty body replaces BaseObserver's onComplete, so completion has no
                    // effect in this branch.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoading();
                    }

                    public void handleCustomers(List<SuccessCustomerBean> customerBeans) {
                        view.showSuccessCustomers(customerBeans);
                    }
                };
        // Both observer variants receive the same scheduler transform, so view callbacks run on
        // the thread RxSchedulers selects.
        model.requestSuccessCustomers(pageNum, customerFlag, flag)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Fetches one customer by id and shows only its mobile, as text, through showMessage. The
     * emitted value must be a SuccessCustomerBean.
     */
    public void loadCustomerMobile(long customerId) {
        model.requestSuccessCustomerById(customerId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {

                    @Override
                    public void onNext(Object response) {
                        handleMobile((SuccessCustomerBean) response);
                    }

                    public void handleMobile(SuccessCustomerBean customerBean) {
                        view.showMessage(customerBean.getMobile());
                    }

                });
    }

    /**
     * This call sets its schedulers explicitly with io() and mainThread() instead of RxSchedulers.
     * On success the loading indicator is hidden.
     */
    public void updateCustomer(Integer cid, String customerFollowUpId, long flag) {
        // Request failures reach ApiObserver's onError directly. A response that arrives but
        // reports failure is sent to the same handler from handleUpdate.
        model.requestSuccessCustomerAction(cid, customerFollowUpId, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {

                    @Override
                    public void onNext(Object response) {
                        handleUpdate((BaseBean) response);
                    }

                    public void handleUpdate(BaseBean baseBean) {
                        // success() decides the outcome; only a successful response hides the
                        // loading indicator.
                        if (baseBean.success()) {
                            view.hideLoading();
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            // The status and message of the failed response go into an
                            // ApiException, so ApiObserver reports this failure the same way it
                            // reports a network error.
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }

                });
    }
}
