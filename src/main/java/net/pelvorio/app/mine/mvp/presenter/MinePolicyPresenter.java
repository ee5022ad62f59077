/*
 * Loads the policy list page by page and triggers manual deduction for an order, passing outcomes
 * to the policy view. The first page and later pages use different observers, so a failure on a
 * later page ends in an empty-state call instead of ApiObserver's handling. A manual deduct that
 * the server reports as unsuccessful becomes an ApiException on the observer's error path, so
 * server-side and network failures follow one route.
 */
package net.pelvorio.app.mine.mvp.presenter;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MinePolicyBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.mine.mvp.contract.PolicyContract;
import net.pelvorio.app.presenter.BasePresenter;

/**
 * 我的保单的presenter
 */

public class MinePolicyPresenter extends BasePresenter<PolicyContract.PolicyModel, PolicyContract.PolicyView> {
    public MinePolicyPresenter(PolicyContract.PolicyModel policyModel, PolicyContract.PolicyView policyView) {
        super(policyModel, policyView);
    }

    /**
     * page is compared to 1 exactly, so 0 or a negative value takes the later-page branch.
     */
    public void loadMinePolicies(long page) {
        // 第一页使用绑定视图的观察者；其余页出错时通知视图显示空状态
        BaseObserver<List<MinePolicyBean>> observer = page == 1 ? new ApiObserver<List<MinePolicyBean>>(context, view) {

                    @Override
                    public void handleResult(List<MinePolicyBean> policies) {
                        MinePolicyPresenter.this.view.showPolicies(policies);
                    }
                }

                : new BaseObserver<List<MinePolicyBean>>(context) {

            @Override
            public void onError(Throwable t) {
                // super.onError runs first so the base error handling happens before the view
                // switches to its empty state.
                super.onError(t);
                MinePolicyPresenter.this.view.showEmptyState();
            }

                    @Override
                    public void handleResult(List<MinePolicyBean> policies) {
                        MinePolicyPresenter.this.view.showPolicies(policies);
                    }

                    // Left empty, so completing a later page triggers no further view call here.
                    @Override
                    public void onComplete() {

                    }
                };
        model.loadPolicies(page)
                .compose(RxSchedulers.applyIoMain())
                .subscribe(observer);

    }

    /**
     * state is not sent to the server; it is handed to showPolicyState only when the response
     * reports success.
     */
    public void manualDeduct(final long orderId, final int state) {
        // Threads are set explicitly here: the request runs on the IO scheduler and handleResult
        // runs on the Android main thread.
        model.requestPolicy(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
            @Override
            public void handleResult(BaseBean response) {
                if (response.success()) {
                    MinePolicyPresenter.this.view.showPolicyState(state);
                } else {
                    Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                    // A non-success response goes to this observer's onError as an ApiException
                    // holding the server status and message, so the view sees it like any other
                    // failure.
                    onError(new ApiException(response.getStatus(), response.getMessage()));
                }
            }
        });
    }
}
