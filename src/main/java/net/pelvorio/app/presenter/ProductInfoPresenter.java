/*
 * Sends three independent product requests through the model and gives each result to the view.
 * Every method runs on the io scheduler, handles its reply on the Android main thread, and passes
 * the BaseBean through handleResult in an ApiObserver bound to the view. loadServiceFee and
 * loadIntoRecordKey show the whole reply. enshrineProduct shows the operate value it was called
 * with. No state is shared between the three.
 */
package net.pelvorio.app.presenter;

import android.annotation.SuppressLint;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.ProductInfoContract;

/**
 * Service fee, favourite and into-record key requests of a product. CheckResult is suppressed because subscriptions are not
 * kept.
 */
@SuppressLint("CheckResult")
public class ProductInfoPresenter extends BasePresenter<ProductInfoContract.Model, ProductInfoContract.View> {
    public ProductInfoPresenter(ProductInfoContract.Model model, ProductInfoContract.View view) {
        super(model, view);
    }

    /**
     * serviceFeeType goes to the model unchanged. The reply is not matched back to it, so after
     * two quick calls with different types the view shows whichever reply arrives last.
     */
    public void loadServiceFee(int serviceFeeType) {
        model.requestServiceFee(serviceFeeType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context,view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean baseBean) {

                        // Every method here checks success() first. A failed reply is passed to
                        // onError as an ApiException, so the error handling in ApiObserver is
                        // shared.
                        if (baseBean.success()) {
                            view.showServiceFee(baseBean);
                        } else {
                            io.reactivex.Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }


                    }
                });
    }


    /**
     * The requested operate, not anything read from the response, is what gets passed to
     * showEnshrineState. The view therefore reflects the value asked for once the server reports
     * success.
     */
    public void enshrineProduct(final long productId, final int operate) {
        // operate is final so that the anonymous observer can still read it when the reply comes
        // back.
        model.requestEnshrine(productId, operate)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context,view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean baseBean) {

                        if (baseBean.success()) {
                            // For example, a call with operate 1 that gets a successful reply
                            // leads to showEnshrineState(1).
                            view.showEnshrineState(operate);
                        } else {
                            io.reactivex.Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            // A rejected reply never calls showEnshrineState, so the view keeps
                            // its previous state.
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }


                    }
                });

    }

    /**
     * The whole BaseBean is forwarded on success. The productId is only used to build the
     * request.
     */
    public void loadIntoRecordKey(final long productId) {
        // productId must be final only because the method declares it so; the observer below does
        // not read it.
        model.requestIntoRecordKey(productId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context,view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean baseBean) {

                        if (baseBean.success()) {
                            // The view receives the whole bean and reads the key out of it.
                            view.showIntoRecordKey(baseBean);
                        } else {
                            io.reactivex.Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }


                    }
                });
    }
}
