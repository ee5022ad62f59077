/*
 * Links a detail screen's model and view. Each public load or action method asks the model for an
 * observable, runs it with results delivered on the Android main thread, and hands the result to
 * one view callback. The action methods that return a BaseBean check success() first. On failure
 * they send an ApiException, built from the bean's status and message, into the observer's own
 * onError. loadAgreementProve first turns the bean's comma-separated URL strings into padded lists
 * with fillAgreementUrls, and only then does the view see the bean. bindOrderStatus is a
 * synchronous helper that sets text, icon and visibility on views the caller passes in, with no
 * request involved.
 */
package net.pelvorio.app.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.BankLoginTypeBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleOrderInfoBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.CollectDetailBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.contract.BuckleOrderDetailContract;

public class BuckleOrderPresenter extends BasePresenter<BuckleOrderDetailContract.Model, BuckleOrderDetailContract.View> {

    /**
     * context is not declared in this class, so the context handed to every ApiObserver below is
     * inherited from BasePresenter along with model and view.
     */
    public BuckleOrderPresenter(BuckleOrderDetailContract.Model model, BuckleOrderDetailContract.View view) {
        super(model, view);
    }

    /**
     * The observer here is raw-typed, so onNext receives Object and casts it to BaseBean; a
     * response of any other type would throw ClassCastException at that cast.
     */
    public void cancelOrder(long id) {
        model.requestBuckleAction(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseBean) data);
                    }

                    public void handleResult(BaseBean baseBean) {
                        // A reply that arrives but reports failure is sent through onError
                        // directly, so it reaches the same error handling as a failed request.
                        if (baseBean.success()) {
                            view.showLoading();
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }

    /**
     * type is forwarded unchanged as the reason argument of the model call; on success the view is
     * only told to hide loading, and no data from the reply reaches it.
     */
    public void confirmOrder(long id, String type) {
        model.requestBuckleActionWithReason(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseBean) data);
                    }

                    @SuppressLint("CheckResult")
                    public void handleResult(BaseBean baseBean) {
                        if (baseBean.success()) {
                            view.hideLoading();
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }

    /**
     * The third model argument is always 2 here; status is passed as given, and on success the
     * whole BaseBean goes to showResult.
     */
    public void updateOrderStatus(long id, int status) {
        model.requestBuckleActionWithCount(id, status, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseBean) data);
                    }

                    public void handleResult(BaseBean baseBean) {
                        if (baseBean.success()) {
                            view.showResult(baseBean);
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }

    /**
     * The autoRepayment string is passed as the note argument of the model call; on success the
     * view is switched to its empty state.
     */
    public void modifyOrder(long id, String autoRepayment) {
        model.requestBuckleActionWithNote(id, autoRepayment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseBean) data);
                    }

                    public void handleResult(BaseBean baseBean) {
                        if (baseBean.success()) {
                            view.showEmpty();
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }

    /**
     * compose applies the transformer from RxSchedulers.applySchedulers() in place of the explicit
     * subscribeOn/observeOn pair used by the action methods; the raw observer means data is cast
     * to BuckleOrderInfoBean.
     */
    public void loadBuckleOrderInfo(long id) {
        model.requestBuckleOrder(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {

                    @Override
                    public void onNext(Object data) {
                        handleBuckleOrderInfo((BuckleOrderInfoBean) data);
                    }

                    public void handleBuckleOrderInfo(BuckleOrderInfoBean data) {
                        view.showBuckleOrder(data);
                    }

                });
    }

    /**
     * Feeds the same showBuckleOrder callback as loadBuckleOrderInfo but from
     * requestBuckleOrderInfo, and with a typed observer so no cast is needed.
     */
    public void loadSignOrderInfo(long id) {
        model.requestBuckleOrderInfo(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BuckleOrderInfoBean>(context, view) {
                    @Override
                    public void onNext(BuckleOrderInfoBean data) {
                        handleBuckleOrderInfo(data);
                    }

                    public void handleBuckleOrderInfo(BuckleOrderInfoBean data) {
                        view.showBuckleOrder(data);
                    }
                });
    }

    /**
     * bankCode and id go to the model together; the returned bean goes straight to
     * showBankLoginType with no success check.
     */
    public void loadBankLoginType(String bankCode, long id) {
        model.requestBankLoginType(bankCode, id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BankLoginTypeBean>(context, view) {
                    @Override
                    public void onNext(BankLoginTypeBean data) {
                        handleBankLoginType(data);
                    }

                    public void handleBankLoginType(BankLoginTypeBean data) {
                        view.showBankLoginType(data);
                    }
                });
    }

    /**
     * Typed BaseBean observer: unlike the raw-typed actions above, the success check needs no
     * cast, and failures follow the same onError route.
     */
    public void confirmPayment(long id) {
        model.requestBuckleCancel(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean data) {
                        if (data.success()){
                            view.showError(data);
                        }else {
                            Observable.error(new ApiException(data.getStatus(),data.getMessage()));
                            onError(new ApiException(data.getStatus(),data.getMessage()));
                        }
                    }
                });
    }

    /**
     * The int argument is passed as is to requestBankAction; on success the bean goes to
     * showCancelResult.
     */
    public void loadOrderByType(int i) {
        model.requestBankAction(i)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context,view) {
                    @Override
                    public void onNext(BaseBean data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseBean data) {
                        if (data.success()){
                            view.showCancelResult(data);
                        }else {
                            Observable.error(new ApiException(data.getStatus(),data.getMessage()));
                            onError(new ApiException(data.getStatus(),data.getMessage()));
                        }
                    }
                });
    }

    public void loadAgreementProve(long id) {
        model.requestAgreementProve(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<AgreementProveInfoBean>(context, view) {
                    @Override
                    public void onNext(AgreementProveInfoBean data) {
                        handleAgreementProve(data);
                    }

                    // fillAgreementUrls changes data in place, so it has to run before
                    // showAgreementProve for the view to see the list fields.
                    public void handleAgreementProve(AgreementProveInfoBean data) {
                        // agreement list
                        fillAgreementUrls(data);
                        view.showAgreementProve(data);
                    }
                });
    }

    public void loadChatKey() {
        model.requestChatKey()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ChatKeyBean>(context, view) {
                    @Override
                    public void onNext(ChatKeyBean data) {
                        handleChatKey(data);
                    }
                    public void handleChatKey(ChatKeyBean data) {
                        // Only the chat key string, not the whole bean, is handed to the view.
                        view.showMessage(data.getChatKey());
                    }
                });
    }

    /**
     * Sets statusDesp in three passes, and later passes override earlier ones, so reordering them
     * changes what is shown: text from type and status, then an icon for status 6 or 7, then
     * visibility from the last entry of detailBeans. For example, type 0, status 5, amount 0.0
     * gets the first text but is then hidden by the zero-amount rule. It shows again only if the
     * last detail has huakouType 1 and huakouState 0, which sets the same string as status 5.
     */
    public void bindOrderStatus(int type,
                                int status,
                                TextView statusDesp,
                                ImageView statusIcon,
                                double amount,
                                TextView signStatusDesp,
                                List<CollectDetailBean> detailBeans) {
        // Any non-zero type gets the third text whatever the status.
        if (type == 0) {
            if (5 == status) {
                statusDesp.setText("\u53d6\u6d88\u5b9a\u65f6");
            } else {
                statusDesp.setText("\u5212\u6263");
            }
        } else {
            statusDesp.setText("\u63d0\u524d\u7ed3\u6e05");
        }

        // 已完成要显示已完成的图标
        if (6 == status) {
            // Statuses 6 and 7 hide both text views, and this is the only place signStatusDesp is
            // touched; a later detail rule can still show statusDesp again.
            AndroidUtils.show(statusIcon);
            statusIcon.setImageResource(R.mipmap.h_yiwanj_d);
            AndroidUtils.hide(statusDesp);
            AndroidUtils.hide(signStatusDesp);
        } else if (7 == status) {
            AndroidUtils.show(statusIcon);
            statusIcon.setImageResource(R.mipmap.q_shixiao2);
            AndroidUtils.hide(statusDesp);
            AndroidUtils.hide(signStatusDesp);
        } else {
            // For other statuses the icon is made invisible rather than hidden, and signStatusDesp
            // keeps whatever state the caller left it in.
            AndroidUtils.invisible(statusIcon);
        }

        // The exact comparison with 0.0 only matches an amount of exactly zero; an amount such as
        // 0.001 keeps the text visible.
        if (0 == type && 0.0 == amount) {
            AndroidUtils.hide(statusDesp);
        }

        // With a null or empty list, the result of the status rules above stands.
        if (detailBeans == null || detailBeans.isEmpty()) {
            return;
        }
        // 取最后一笔数据来分析状态
        CollectDetailBean collectDetailBean = detailBeans.get(detailBeans.size() - 1);
        // Only the last element is read; earlier entries never affect the result.
        int huakouState = collectDetailBean.getHuakouState();
        int huakouType = collectDetailBean.getHuakouType();

        // These are independent ifs, but each needs a different huakouType, so at most one of them
        // applies to a given entry.
        if ((1 == huakouType && huakouState == 0)) {
            statusDesp.setText("\u53d6\u6d88\u5b9a\u65f6");
            AndroidUtils.show((View) statusDesp);
        }
        if (huakouType == 0 && 1 == huakouState) {
            AndroidUtils.hide(statusDesp);
        }

        if (2 == huakouType && 6 == huakouState) {
            AndroidUtils.hide(statusDesp);
        }
    }


    /**
     * Each URL string is split on commas into a list, and one empty string is appended when there
     * are fewer than 6 items. For example, "a,b" becomes ["a","b",""], six URLs get no padding,
     * and a blank string yields just [""]. String.split drops trailing empty pieces, so "a,b,"
     * also gives ["a","b",""].
     */
    private void fillAgreementUrls(AgreementProveInfoBean data) {
        if (data == null) {
            return;
        }
        // 不足6个时补一个空项
        List<String> agreementList = new ArrayList<>();
        // isNotBlank guards the split; the list field is set on both branches, so it is filled
        // even when the source string is blank.
        if (TextUtil.isNotBlank(data.getAgreementUrls())) {
            String[] splitAgreement = data.getAgreementUrls().split(",");
            for (String s : splitAgreement) {
                agreementList.add(s);
            }
            // The limit of 6 only decides padding; when there are more than six URLs, all are
            // kept.
            if (agreementList.size() < 6) {
                agreementList.add("");
            }
            data.setAgreementUrlList(agreementList);
        } else {
            agreementList.add("");
            data.setAgreementUrlList(agreementList);
        }
        // 证明
        List<String> proveList = new ArrayList<>();
        // The prove URLs follow the same rules as the agreement URLs but separately, so one list
        // can be padded while the other is not.
        if (TextUtil.isNotBlank(data.getProveUrls())) {
            String[] splitProveUrls = data.getProveUrls().split(",");
            for (String s : splitProveUrls) {
                proveList.add(s);
            }
            if (proveList.size() < 6) {
                proveList.add("");
            }
            data.setProveUrlList(proveList);
        } else {
            proveList.add("");
            data.setProveUrlList(proveList);
        }


    }
}
