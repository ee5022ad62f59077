package net.pelvorio.app.presenter;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.SimpleActionContract;

/**
 * Presenter for a single server action, with an optional activity code.
 */
public class StatusPresenter
        extends BasePresenter<SimpleActionContract.Model, SimpleActionContract.View> {

    public StatusPresenter(SimpleActionContract.Model model, SimpleActionContract.View view) {
        super(model, view);
    }

    /**
     * On success the view shows loading. A failure response is turned into an ApiException and
     * sent to onError.
     */
    public void initContext() {
        model.requestAction()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {

                    @Override
                    public void onNext(BaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(BaseBean response) {
                        if (response.success()) {
                            StatusPresenter.this.view.showLoading();
                        } else {
                            io.reactivex.Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                            onError(new ApiException(response.getStatus(), response.getMessage()));
                        }
                    }
                });
    }

    /**
     * Same as initContext except for the activity code, and on success this one hides loading
     * instead.
     */
    public void loadStatusByCode(String activityCode) {
        model.requestActionWithCode(activityCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {

                    @Override
                    public void onNext(BaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(BaseBean response) {
                        if (response.success()) {
                            StatusPresenter.this.view.hideLoading();
                        } else {
                            io.reactivex.Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                            onError(new ApiException(response.getStatus(), response.getMessage()));
                        }
                    }
                });
    }
}
