/*
 * Drives the customer screens: it loads customer lists, distributing members, customer details and
 * success data, and sends transfer, status and batch-assign requests. Every method calls one model
 * request, subscribes an observer and passes the result to a view method. The read calls compose
 * RxSchedulers.applySchedulers(). The write calls subscribe on the RxJava IO scheduler and observe
 * on the Android main thread, so their handlers reach the view on the main thread. The write calls
 * also check success() on the returned BaseBean and turn a failure into an ApiException handed to
 * onError.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.DistributingMembersBean;
import net.pelvorio.app.bean.MineCustomerBean;
import net.pelvorio.app.bean.SuccessCustomerBean;
import net.pelvorio.app.bean.request.DoBatchAssignBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.contract.CustomerContract;
import net.pelvorio.app.ui.activity.MineCustomerActivity;
import net.pelvorio.app.service.MineCustomerService;

public class MineCustomerPresenter
        extends BasePresenter<CustomerContract.Model, CustomerContract.View> implements MineCustomerService {

    public MineCustomerPresenter(CustomerContract.Model model, CustomerContract.View view) {
        super(model, view);
    }

    /**
     * area 1 gets an ApiObserver bound to the view; any other area, for example 3, gets a
     * BaseObserver built with the context only. count, page, status and name go to the model
     * unchanged, and both observers show the list as received.
     */
    public void loadCustomers(int count, int page, long status, long area, String name) {
        BaseObserver observer;
        if (1 == area) {
            observer = new ApiObserver<List<MineCustomerBean>>(context, view) {

                @Override
                public void onNext(List<MineCustomerBean> response) {
                    handleCustomers(response);
                }

                public void handleCustomers(List<MineCustomerBean> response) {
                    MineCustomerPresenter.this.view.showCustomers(response);
                }
            };
        } else {
            observer = new BaseObserver<List<MineCustomerBean>>(context) {

                @Override
                public void onNext(List<MineCustomerBean> response) {
                    handleCustomers(response);
                }

                // Errors on this observer run the BaseObserver handler first and then call the
                // view's showLoading.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    MineCustomerPresenter.this.view.showLoading();
                }

                // Empty override, so BaseObserver's onComplete is not run for this request.
                @Override
                public void onComplete() {

                }

                public void handleCustomers(List<MineCustomerBean> response) {
                    MineCustomerPresenter.this.view.showCustomers(response);
                }
            };
        }
        model.requestCustomers(count, page, status, area, name)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Gives the same list result to the same view method as loadCustomers, but requests by member
     * id and name through requestCustomersByStatus and always uses an ApiObserver.
     */
    public void loadCustomersPage(int count, int page, long memberId, String memberName) {
        model.requestCustomersByStatus(count, page, memberId, memberName)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<MineCustomerBean>>(context, view) {

                    @Override
                    public void onNext(List<MineCustomerBean> response) {
                        handleCustomers(response);
                    }

                    public void handleCustomers(List<MineCustomerBean> response) {
                        MineCustomerPresenter.this.view.showCustomers(response);
                    }
                });
    }

    public void loadDistributingMembers(String groupId) {
        model.requestMembers(groupId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<DistributingMembersBean>>(context, view) {

                    @Override
                    public void onNext(List<DistributingMembersBean> response) {
                        handleMembers(response);
                    }

                    // Only when the view is a MineCustomerActivity is an entry with a fixed label
                    // and id 0 inserted at index 0, so it comes before the members the server
                    // returned; other views get the list as returned. The insert changes the
                    // received list itself.
                    public void handleMembers(List<DistributingMembersBean> response) {
                        if (view instanceof MineCustomerActivity) {
                            response.add(0, new DistributingMembersBean("全部", 0));
                        }
                        MineCustomerPresenter.this.view.showMembers(response);
                    }
                });
    }

    public void loadCustomerDetail(long customerId, int type) {
        model.requestCustomerDetail(customerId, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CustomerDetailBean>(context, view) {

                    @Override
                    public void onNext(CustomerDetailBean response) {
                        handleDetail(response);
                    }

                    // customerId is captured from the method argument. It is written into the
                    // detail only for a MineCustomerActivity view, so that view can read the id
                    // back from the bean it is shown.
                    public void handleDetail(CustomerDetailBean response) {
                        if (view instanceof MineCustomerActivity) {
                            response.setCustomerId(customerId);
                        }
                        MineCustomerPresenter.this.view.showCustomerDetail(response);
                    }
                });
    }

    /**
     * All four values go to assignCustomer. On a success() response the view's loading state is
     * hidden and nothing is reloaded.
     */
    public void transferCustomer(long customerId, String customerName, long memberId, String memberName) {
        model.assignCustomer(customerId, customerName, memberId, memberName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(BaseBean response) {
                        // success() decides the branch; the status and message are read only on
                        // failure.
                        if (response.success()) {
                            MineCustomerPresenter.this.view.hideLoading();
                        } else {
                            // Two ApiExceptions are built from the same status and message: one is
                            // passed to Observable.error, and another is passed to this observer's
                            // onError.
                            io.reactivex.Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                            onError(new ApiException(response.getStatus(), response.getMessage()));
                        }
                    }
                });
    }

    /**
     * memberId is passed both to the request and, unchanged, to showAssignResult along with the
     * mobile number from the response.
     */
    public void loadSuccessCustomer(long memberId) {
        model.requestSuccessCustomer(memberId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<SuccessCustomerBean>(context, view) {
                    @Override
                    public void onNext(SuccessCustomerBean response) {
                        handleSuccess(response);
                    }

                    public void handleSuccess(SuccessCustomerBean response) {
                        MineCustomerPresenter.this.view.showAssignResult(response.getMobile(), memberId);
                    }
                });
    }

    /**
     * status is a boxed Integer and goes to the model as is, together with the remark, customer,
     * assignee and assignStatus. On success the view is told to show its empty state.
     */
    public void updateCustomerStatus(Integer status, String remark, long customerId,
                                     long assignee, String assignStatus) {
        model.assignCustomers(status, remark, customerId, assignee, assignStatus)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {

                    @Override
                    public void onNext(BaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(BaseBean response) {
                        if (response.success()) {
                            MineCustomerPresenter.this.view.showEmpty();
                        } else {
                            io.reactivex.Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                            // onError is called directly on this observer, so a body with
                            // success() false goes through this observer's own error handling.
                            onError(new ApiException(response.getStatus(), response.getMessage()));
                        }
                    }
                });
    }

    /**
     * The request bean goes to the model unchanged. On success the view's refresh completes and a
     * fixed success toast is shown, with the view passed as the toast's target.
     */
    public void batchAssign(DoBatchAssignBean request) {
        model.batchAssign(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {

                    @Override
                    public void onNext(BaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(BaseBean response) {
                        if (response.success()) {
                            MineCustomerPresenter.this.view.showRefreshDone();
                            ToastUtils.showToast(view, "分配成功");
                        } else {
                            io.reactivex.Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                            onError(new ApiException(response.getStatus(), response.getMessage()));
                        }
                    }
                });
    }
}
