/*
 * Signs the merchant contract and queries whether it is signed. signContract runs on the io
 * scheduler, delivers on the main thread, and turns an unsuccessful BaseBean into an ApiException
 * on the observer's error path. queryContractState reduces the ContractStateBean to a boolean for
 * showSignResult.
 */
package net.pelvorio.app.openaccount.mvp.presenter;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ContractStateBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.openaccount.mvp.contract.ContractStateContract;

/**
 *
 *  签署合同界面
 */
public class ContractPresenter extends BasePresenter<ContractStateContract.ContractStateModel, ContractStateContract.ContractStateView> {

    public ContractPresenter(ContractStateContract.ContractStateModel model, ContractStateContract.ContractStateView view) {
        super(model, view);
    }

    public void signContract() {
        model.signContract()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleSignResult(((BaseBean) o));
                    }

                    public void handleSignResult(BaseBean bean) {
                        // On failure hideLoading runs first; then the status and message reach
                        // onError as an ApiException.
                        if (bean.success()) {
                            view.showLoading();
                        } else {
                            view.hideLoading();
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }

                });
    }

    public void queryContractState() {
        model.fetchContractState()
                .compose(RxSchedulers.transformer())
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void onNext(Object o) {
                        handleContractState(((ContractStateBean) o));
                    }

                    @Override
                    public void onComplete() {}

                    public void handleContractState(ContractStateBean bean) {
                        // Only the contract-state flag reaches the view; the other fields of the
                        // bean are dropped.
                        view.showSignResult(bean.isContractState());
                    }
                });
    }
}
