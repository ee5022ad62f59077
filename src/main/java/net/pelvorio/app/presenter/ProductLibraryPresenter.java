/*
 * Loads the product library list and switches a product's assign state, passing results back to
 * the view. loadProductLibrary picks one of two observers by status and subscribes it after
 * composing RxSchedulers.applySchedulers(). switchProduct subscribes on the RxJava IO scheduler,
 * observes on the Android main thread and checks success() on the returned BaseBean.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.contract.ProductLibraryContract;

public class ProductLibraryPresenter
        extends BasePresenter<ProductLibraryContract.Model, ProductLibraryContract.View> {

    public ProductLibraryPresenter(ProductLibraryContract.Model model,
                                   ProductLibraryContract.View view) {
        super(model, view);
    }

    /**
     * status 1 gets an ApiObserver built with the context and view; any other status, for example
     * 0, gets a BaseObserver built with the context only. status and memberName are also the
     * request arguments, and both branches show the list unchanged.
     */
    public void loadProductLibrary(long status, String memberName) {
        BaseObserver observer;
        if (1 == status) {
            observer = new ApiObserver<List<ProductLibraryBean>>(context, view) {

                @Override
                public void onNext(List<ProductLibraryBean> response) {
                    handleProducts(response);
                }

                public void handleProducts(List<ProductLibraryBean> response) {
                    ProductLibraryPresenter.this.view.showProducts(response);
                }
            };
        } else {
            observer = new BaseObserver<List<ProductLibraryBean>>(context) {

                @Override
                public void onNext(List<ProductLibraryBean> response) {
                    handleProducts(response);
                }

                // After BaseObserver's error handling, the view's loading state is hidden.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ProductLibraryPresenter.this.view.hideLoading();
                }

                // Empty override, so BaseObserver's onComplete does not run here.
                @Override
                public void onComplete() {

                }

                public void handleProducts(List<ProductLibraryBean> response) {
                    ProductLibraryPresenter.this.view.showProducts(response);
                }
            };
        }
        model.requestProducts(status, memberName)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Only assignee and assignStatus are sent to the model, and position is not part of the
     * request. After a success() response, position is handed to showProductCount together with
     * assignStatus; for example, position 2 with assignStatus 1 reaches the view as (2, 1).
     */
    public void switchProduct(int position, long assignee, int assignStatus) {
        model.requestProductAction(assignee, assignStatus)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {

                    @Override
                    public void onNext(BaseBean response) {
                        handleResult(response);
                    }

                    public void handleResult(BaseBean response) {
                        // A failure flag in the response is turned into an ApiException from its
                        // status and message, and routed to onError as well as to Observable.error.
                        if (response.success()) {
                            ProductLibraryPresenter.this.view.showProductCount(position, assignStatus);
                        } else {
                            io.reactivex.Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                            onError(new ApiException(response.getStatus(), response.getMessage()));
                        }
                    }
                });
    }
}
