/*
 * Loads law content for a file and organization, and separately queries a status by numeric id,
 * passing each result to the view. The first call uses the shared RxSchedulers composition. The
 * second sets io for subscription and the main thread for observation directly, then checks the
 * BaseBean's success flag itself and routes a failed reply into the observer's own error handling.
 */
package net.pelvorio.app.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.LawContract;

public class LawPresenter extends BasePresenter<LawContract.Model, LawContract.View> {
    public LawPresenter(LawContract.Model model, LawContract.View view) {
        super(model, view);
    }

    public void queryLaw(String file, String orgId) {
        model.requestLaw(file, orgId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<LawBean>(context, view) {
                    @Override
                    public void onNext(LawBean bean) {
                        view.showLaw(bean);
                    }
                });
    }

    public void queryLawById(int id) {
        model.requestLawStatus(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A reply that arrives normally can still be a failure, so success()
                        // decides whether the view sees it.
                        if (baseBean.success()) {
                            view.showResult(baseBean);
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            // The bean's status and message are wrapped in an ApiException and
                            // given to this observer's onError, so an unsuccessful reply takes the
                            // same error path as a failed request.
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }
}
