/*
 * Asks the model for a product's buy url and reports the outcome to the view. requestBuyUrl sends
 * the product id with the applicant's name and mobile and runs the request on the io scheduler. It
 * handles the reply on the Android main thread and routes it through handleResult in an
 * ApiObserver bound to the view.
 */
package net.pelvorio.app.presenter;

import android.annotation.SuppressLint;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.ProductFillInfoContract;

/**
 * CheckResult is suppressed because the subscription result is dropped.
 */
@SuppressLint("CheckResult")
public class ProductFillInfoPresenter extends BasePresenter<ProductFillInfoContract.Model, ProductFillInfoContract.View> {
    public ProductFillInfoPresenter(ProductFillInfoContract.Model model, ProductFillInfoContract.View view) {
        super(model, view);
    }

    /**
     * The applicant's name and mobile go with the product id, to match
     * ProductFillInfoContract.Model.
     */
    public void requestBuyUrl(Long productId, String name, String mobile) {

        // The id, name and mobile are passed on unchecked, so a null Long productId reaches the
        // model as is.
        model.requestBuyUrl(productId, name, mobile)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context,view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // No field of the reply is read here, so on success the view only learns
                        // that the request went through.
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean baseBean) {

                        // On success only hideLoading is called. A failed body is passed to
                        // onError as an ApiException carrying the server status and message.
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
