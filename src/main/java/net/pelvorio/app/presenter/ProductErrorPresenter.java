/*
 * Submits a product error report and reports the outcome to the view. submitFeedback sends the
 * product id, error type and free text, runs the request on the io scheduler and handles the reply
 * on the Android main thread. An ApiObserver bound to the view then checks success() on the
 * returned BaseBean.
 */
package net.pelvorio.app.presenter;

import android.annotation.SuppressLint;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.ProductErrorContract;

/**
 * CheckResult is suppressed because the Disposable from subscribe is not kept.
 */
@SuppressLint("CheckResult")
public class ProductErrorPresenter extends BasePresenter<ProductErrorContract.Model, ProductErrorContract.View> {
    public ProductErrorPresenter(ProductErrorContract.Model model, ProductErrorContract.View view) {
        super(model, view);
    }

    /**
     * On success this only hides loading. A failure body is raised as an ApiException through
     * onError.
     */
    public void submitFeedback(final long productId, final int errorType, String content) {

        // productId and errorType are only used to build the request, and content goes through
        // unchanged, empty or null included.
        model.requestFeedback(productId, errorType, content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // handleResult belongs to this anonymous observer alone, so the onError it
                        // calls is ApiObserver's.
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean baseBean) {

                        // A reply with success() false becomes an ApiException built from its
                        // status and message, so the view sees it in the same way as a transport
                        // error.
                        if (baseBean.success()) {
                            view.hideLoading();
                        } else {
                            io.reactivex.Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }


                    }
                });
    }
}
