/*
 * Loads a product detail and sends three product actions to the model, each reporting back to the
 * view. The detail path splits a comma-separated labels string into a list on the bean before
 * showing it. submitApply and checkStatus subscribe on the io scheduler and observe on the main
 * thread directly. Both turn a response whose success() is false into a call to the observer's own
 * onError, carrying the response's status and message. fetchToken passes the returned token and
 * its isCollect argument to the view.
 */
package net.pelvorio.app.loan.mvp.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ProductDetailBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.loan.mvp.contract.ProductDetailContract;
import net.pelvorio.app.presenter.BasePresenter;

public class ProductDetailPresenter extends
        BasePresenter<ProductDetailContract.ProductDetailModel, ProductDetailContract.ProductDetailView> {

    public ProductDetailPresenter(ProductDetailContract.ProductDetailModel model, ProductDetailContract.ProductDetailView view) {
        super(model, view);
    }

    public void loadProductDetail(long productId) {
        model.loadProductDetail(productId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object value) {
                        showProductDetail((ProductDetailBean) value);
                    }

                    public void showProductDetail(ProductDetailBean bean) {
                        // Runs only when labels are not blank; otherwise lableList is left as the
                        // bean had it. String.split drops trailing empty pieces, so "a,b," gives
                        // [a, b], while "a,,b" keeps an empty middle entry.
                        if (TextUtil.isNotBlank(bean.getLabels())) {
                            List<String> labels = new ArrayList<>();
                            String[] lableStr = bean.getLabels().split(",");
                            for (String s : lableStr) {
                                labels.add(s);
                            }
                            bean.setLableList(labels);
                        }
                        ProductDetailPresenter.this.view.showProductDetail(bean);
                    }
                });
    }

    public void submitApply(final long productId, final int enshrine) {
        model.updateEnshrine(productId, enshrine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object value) {
                        applyResult((BaseBean) value);
                    }

                    public void applyResult(BaseBean bean) {
                        if (bean.success()) {
                            // The view gets the enshrine value that was sent, not one read from
                            // the response.
                            ProductDetailPresenter.this.view.showEnshrineState(enshrine);
                        } else {
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            // Builds the ApiException from the response's status and message and
                            // hands it to this observer's onError, so a rejected request goes
                            // through the same error handling as a failed call.
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }
                });
    }

    public void checkStatus(long productId) {
        model.addProductLabel(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object value) {
                        statusResult((BaseBean) value);
                    }

                    public void statusResult(BaseBean bean) {
                        if (bean.success()) {
                            // On success the whole response bean goes to the view.
                            ProductDetailPresenter.this.view.showActionResult(bean);
                        } else {
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }
                });
    }

    public void fetchToken(long productId, int isCollect) {
        model.queryProductState(productId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {

                    @Override
                    public void onNext(Object value) {
                        tokenResult((BaseRequestBean) value);
                    }

                    public void tokenResult(BaseRequestBean bean) {
                        // isCollect comes from the method argument and is not sent to the model;
                        // it reaches the view unchanged alongside the token.
                        ProductDetailPresenter.this.view.showErrorMessage(bean.getToken(), isCollect);
                    }
                });
    }
}
