/*
 * Sends a product's edited tags to the model and reacts to the reply. saveProductLabels runs the
 * update on the io scheduler and handles the BaseBean on the Android main thread in an ApiObserver
 * bound to the view. On success it calls showLoading, and a failed reply goes to onError as an
 * ApiException.
 */
package net.pelvorio.app.presenter;

import android.annotation.SuppressLint;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.ProductLabelContract;

/**
 * Saves the edited tag list; the view closes the screen in showLoading once the save succeeds.
 */
@SuppressLint("CheckResult")
public class ProductLabelPresenter extends BasePresenter<ProductLabelContract.Api, ProductLabelContract.View> {
    public ProductLabelPresenter(ProductLabelContract.Api model, ProductLabelContract.View view) {
        super(model, view);
    }

    /**
     * A null list clears the tags. A failure body is raised as an ApiException through onError.
     */
    public void saveProductLabels(Long id, List<String> tags) {
        // id and tags go to updateProductLabels unchecked, so a null id reaches the model as is.
        model.updateProductLabels(id, tags)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.success()) {
                            view.showLoading();
                        } else {
                            // ApiObserver's onError receives the server's status and message, just
                            // as it would for a transport failure.
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }
}
