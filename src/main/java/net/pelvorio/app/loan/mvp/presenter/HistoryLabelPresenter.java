/*
 * Each public method asks the model for an Observable, applies a scheduler setup and subscribes an
 * observer whose onNext casts the emission and calls one view method. The model, view and context
 * fields are inherited from BasePresenter and shared by every request. Results arrive
 * asynchronously: no method returns data, and nothing stops two calls from running at once. Most
 * requests subscribe an ApiObserver built with the view. Later product pages instead use a bare
 * BaseObserver that gets only the context and overrides error and completion itself.
 */
package net.pelvorio.app.loan.mvp.presenter;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.HistoryAndLablesBean;
import net.pelvorio.app.bean.LoanProductListBean;
import net.pelvorio.app.bean.ProductFilterCounditionBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.loan.mvp.contract.HistoryLabelContract;
import net.pelvorio.app.presenter.BasePresenter;

/**
 * Presenter for the loan product screen. It loads history and labels, label options, the product
 * list page by page, and filter conditions, and passes each result to the view.
 */
public class HistoryLabelPresenter extends BasePresenter<HistoryLabelContract.HistoryLabelModel, HistoryLabelContract.HistoryLabelView> {

    /**
     * Hands model and view to BasePresenter; this constructor checks neither for null.
     */
    public HistoryLabelPresenter(HistoryLabelContract.HistoryLabelModel model, HistoryLabelContract.HistoryLabelView view) {
        super(model, view);
    }

    public void loadHistoryAndLabels() {
        // Each emission is cast to HistoryAndLablesBean, so an emission of any other type throws
        // ClassCastException inside onNext.
        model.loadHistoryAndLabels().compose(RxSchedulers.transformer()).subscribe(new ApiObserver(context, view) {
            @Override
            public void onNext(Object o) {
                handleData((HistoryAndLablesBean) o);
            }

            public void handleData(HistoryAndLablesBean historyAndLablesList) {
                view.showHistoryAndLabels(historyAndLablesList);
            }
        });
    }

    /**
     * Unlike the other requests, this one sets the io scheduler for subscription and the Android
     * main thread for observation directly instead of using RxSchedulers.transformer. The reply is
     * checked only for success, and its contents are never passed to the view.
     */
    public void confirmSubmit() {
        model.loadLabelOptions().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiObserver(context, view) {
            @Override
            public void onNext(Object o) {
                handleData((BaseBean) o);
            }

            public void handleData(BaseBean object) {
                // A reply that arrives but reports failure is turned into an ApiException and sent
                // to onError. Only a successful reply shows the empty state.
                if (!object.success()) {
                    Observable.error(new ApiException(object.getStatus(), object.getMessage()));
                    onError(new ApiException(object.getStatus(), object.getMessage()));
                } else {
                    view.showEmptyState();
                }

            }

        });
    }

    /**
     * Only page == 1 selects the first-page observer. Any other value, including 0 or a negative
     * number, takes the later-page branch. The other arguments reach the model unchanged.
     */
    public void loadProducts(long page, String name, String labelIds, String order, String sort, boolean isVisible) {
        BaseObserver subscriber;
        // Page 1 uses ApiObserver together with the view. Later pages use a plain BaseObserver
        // with their own onError and onComplete.
        if (page == 1) {
            subscriber = new ApiObserver(context, view) {
                @Override
                public void onNext(Object o) {
                    handleData((LoanProductListBean) o);
                }

                public void handleData(LoanProductListBean bean) {
                    view.showProductList(bean.getProductsAppDetails());
                    // Only the first page passes the downgrade flag and condition to the view.
                    // Later pages pass just the product list.
                    view.showRequestResult(bean.isDowngrade(), bean.getDowngradeCondition());
                }
            };
        } else {
            // Built with only the context, so the view is reached solely through the explicit
            // calls in onNext and onError below.
            subscriber = new BaseObserver(context) {
                @Override
                public void onNext(Object o) {
                    handleData((LoanProductListBean) o);
                }

                @Override
                public void onError(Throwable e) {
                    // After a later page fails, the view also gets showLabelOptions.
                    super.onError(e);
                    view.showLabelOptions();
                }


                public void handleData(LoanProductListBean bean) {
                    view.showProductList(bean.getProductsAppDetails());
                }

                // This override is empty and does not call super, so BaseObserver's completion
                // handling never runs for later pages.
                @Override
                public void onComplete() {

                }
            };
        }
        // Subscribes only after one of the two observers has been chosen, so both branches send
        // the same request with the same scheduling.
        model.loadProductList(page, name, labelIds, order, sort, isVisible).compose(RxSchedulers.transformer()).subscribe(subscriber);

    }

    public void loadFilterConditions() {
        // Each emission is cast unchecked to a list of ProductFilterCounditionBean. That same list
        // object is changed in place and then shown.
        model.loadFilterConditions()
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleData((List<ProductFilterCounditionBean>) o);
                    }

                    public void handleData(List<ProductFilterCounditionBean> conditions) {
                        // Defaults are marked before the view gets the list, so the first render
                        // already shows them selected.
                        selectDefaultConditions(conditions);
                        view.showFilterConditions(conditions);
                    }
                });
    }

    /**
     * 选择默认的筛选条件
     */
    public void selectDefaultConditions(List<ProductFilterCounditionBean> conditions) {
        // A null list is ignored. Each condition's child list is iterated without a null check, so
        // it must not be null.
        if (conditions == null) {
            return;
        }
        // Example: a condition whose children have numbers 0, 2 and 0 ends with its first and
        // third children selected, and the second keeps its earlier flag.
        for (ProductFilterCounditionBean bean : conditions) {
            // A null child list throws NullPointerException in the loop below, and conditions
            // after it are not processed.
            List<ProductFilterCounditionBean> options = bean.getChildConditions();
            for (ProductFilterCounditionBean option : options) {
                // This only sets the flag and never clears it. Options whose number is not 0 keep
                // the flag they already had.
                if (option.getConditionNum() == 0) {
                    option.setSelect(true);
                }
            }
        }
    }
}
