/*
 * Loads a paged list of incoming products and a list of search names from the model, runs each
 * stream through RxSchedulers.transformer(), and hands the results to the view. The first page and
 * later pages are observed differently: page 1 goes through an ApiObserver built with the view,
 * while later pages use a plain BaseObserver that reports a failure to the view through
 * showEmptyState.
 */
package net.pelvorio.app.loan.mvp.presenter;

import java.util.List;

import net.pelvorio.app.bean.ProductIncomingListBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.loan.mvp.contract.ProductIncomingContract;
import net.pelvorio.app.presenter.BasePresenter;

public class ProductIncomingPresenter extends BasePresenter<ProductIncomingContract.ProductIncomingModel, ProductIncomingContract.ProductIncomingView> {
    public ProductIncomingPresenter(ProductIncomingContract.ProductIncomingModel model, ProductIncomingContract.ProductIncomingView view) {
        super(model, view);
    }

    /**
     * page is 1-based, and only page == 1 selects the ApiObserver, so any other value, including 0
     * or a negative number, takes the later-page branch; the other arguments go to the model
     * unchanged.
     */
    public void loadProductIncomings(long page, String name, Integer productStatus, String sort, Integer order) {
        BaseObserver subscriber;
        if (page == 1) {
            subscriber = new ApiObserver(context, view) {
                @Override
                public void onNext(Object o) {
                    handleData((List<ProductIncomingListBean>) o);
                }

                public void handleData(List<ProductIncomingListBean> o) {
                    view.showProductIncomingList(o);
                }
            };
        } else {
            subscriber = new BaseObserver(context) {
                @Override
                public void onNext(Object o) {
                    handleData((List<ProductIncomingListBean>) o);
                }

                @Override
                public void onError(Throwable e) {
                    // Base error handling runs first, then the view is told so it can roll back
                    // its load-more state.
                    super.onError(e);
                    view.showEmptyState();
                }


                public void handleData(List<ProductIncomingListBean> bean) {
                    view.showProductIncomingList(bean);
                }

                @Override
                public void onComplete() {

                }
            };
        }
        model.loadProductIncomingList(page, name, productStatus, sort, order).compose(RxSchedulers.transformer()).subscribe(subscriber);
    }

    public void loadSearchNames() {
        model.loadSearchNames()
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleData((List<String>) o);
                    }

                    public void handleData(List<String> incomingSearchNames) {
                        // The model's list must accept insertion, because a fixed label is put at
                        // index 0 ahead of the loaded names; an unmodifiable list would throw
                        // UnsupportedOperationException here.
                        incomingSearchNames.add(0, "产品名称");
                        view.showSearchNames(incomingSearchNames);
                    }
                });
    }
}
