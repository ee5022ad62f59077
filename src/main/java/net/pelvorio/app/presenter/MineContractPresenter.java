/*
 * Loads the user's contracts for a given option and shows them in the view, with the request
 * retried through RetryWhenFunc. The option chooses the observer: 1 gets an ApiObserver tied to
 * the view, while any other value gets a plain BaseObserver that also hides the loading indicator
 * on error.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.MineContractBean;
import net.pelvorio.app.rx.RetryWhenFunc;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.contract.MineContractListContract;

public class MineContractPresenter extends BasePresenter<MineContractListContract.Model, MineContractListContract.View> {
    public MineContractPresenter(MineContractListContract.Model model, MineContractListContract.View view) {
        super(model, view);
    }

    public void loadMineContracts(long option) {

        BaseObserver<List<MineContractBean>> subscriber;
        // Only the value 1 takes this branch; 0, 2 or any other number falls to the BaseObserver
        // below.
        if (option == 1) {
            subscriber = new ApiObserver<List<MineContractBean>>(context, view) {
                @Override
                public void onNext(List<MineContractBean> list) {
                    view.showContracts(list);
                }
            };
        } else {
            subscriber = new BaseObserver<List<MineContractBean>>(context) {
                @Override
                public void onNext(List<MineContractBean> list) {
                    view.showContracts(list);
                }

                @Override
                public void onError(Throwable e) {
                    // The base error handling runs first, then the view's loading indicator is
                    // dismissed so it does not stay visible after a failure.
                    super.onError(e);
                    view.hideLoading();
                }

                @Override
                public void onComplete() {

                }
            };
        }
        // The same option both picks the observer above and is forwarded unchanged to the model
        // request.
        model.requestContracts(option)
                .retryWhen(new RetryWhenFunc(3, 2))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }
}
