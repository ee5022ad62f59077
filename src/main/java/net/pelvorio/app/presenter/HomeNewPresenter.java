/*
 * Drives the home screen: each load method asks the IndexContract model for one piece of data,
 * runs it on background and main threads, and hands the cast bean to one view callback inside an
 * ApiObserver that also receives errors. Two results also use shared preferences: the second index
 * response stores the account state, and the first index response reads that state and a stored
 * product id to decide whether to pop a product recommendation dialog. So that dialog appears only
 * if a state of 5 is already stored when the first index response arrives. The remaining methods
 * build CommonDialog prompts whose buttons start other screens, write preference values, or set a
 * fragment flag and reload brokerage data.
 */
package net.pelvorio.app.presenter;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BrokeragePageInfoBean;
import net.pelvorio.app.bean.IndexInfoOneBean;
import net.pelvorio.app.bean.IndexInfoTwoBean;
import net.pelvorio.app.bean.RecommendProductBean;
import net.pelvorio.app.bean.StandMessageBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.contract.IndexContract;
import net.pelvorio.app.ui.activity.BuckleOrderListActivity;
import net.pelvorio.app.ui.activity.IdentityCertificationActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.fragment.HomeNewFragment;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.LoanProductRecommendDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The Disposable returned by each subscribe call is discarded throughout, which is why the lint
 * check on unused results is suppressed for the whole class.
 */
@SuppressLint("CheckResult")
public class HomeNewPresenter extends BasePresenter<IndexContract.Api, IndexContract.View> {

    /**
     * Hands the model and view to BasePresenter; the context used by every observer and dialog
     * below is inherited rather than declared here.
     */
    public HomeNewPresenter(IndexContract.Api model, IndexContract.View view) {
        super(model, view);
    }

    /**
     * The recommendation check runs before the view gets the data, so the dialog can be opened
     * before showIndexInfoOne is called.
     */
    public void loadIndexInfoOne() {
        model.getIndexInfoOne()
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // The model emits untyped objects, so this cast assumes getIndexInfoOne
                        // delivers an IndexInfoOneBean; any other type throws ClassCastException
                        // inside onNext.
                        handleIndexInfoOne((IndexInfoOneBean) o);
                    }

                    public void handleIndexInfoOne(IndexInfoOneBean o) {
                        showRecommendProduct(o.getRecommendProduct());
                        view.showIndexInfoOne(o);
                    }
                });
    }

    public void loadIndexInfoTwo() {
        model.getIndexInfoTwo()
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleIndexInfoTwo((IndexInfoTwoBean) o);
                    }

                    public void handleIndexInfoTwo(IndexInfoTwoBean o) {
                        // The state is stored before the view is updated, so anything the view
                        // triggers already sees it; a null user account state throws here.
                        saveAccountState(o.getUserAccountState().getAccountState());
                        view.showIndexInfoTwo(o);
                    }
                });
    }

    public void loadBrokerageInfo() {
        model.getBrokeragePageInfo()
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleBrokerage((BrokeragePageInfoBean) o);
                    }

                    public void handleBrokerage(BrokeragePageInfoBean o) {
                        view.showBrokeragePage(o);
                    }
                });
    }


    /**
     * Uses explicit io and main-thread scheduling instead of the shared transformer and unwraps
     * the BaseBean envelope itself.
     */
    public void fetchAuthToken(int pageNum) {
        model.setIndexStatus(pageNum)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);
                    }

                    public void handleResult(BaseBean o) {
                        if (o.success()) {
                            // On success the payload is expected to be a String, which is shown as
                            // a message; any other payload type fails the cast.
                            String s = (String) o.getData();
                            view.showMessage(s);
                        } else {
                            io.reactivex.Observable.error(new ApiException(o.getStatus(), o.getMessage()));
                            // Sends a failed envelope through this observer's onError, so it gets
                            // the same error handling as a request that failed outright.
                            onError(new ApiException(o.getStatus(), o.getMessage()));
                        }
                    }
                });
    }

    public void loadStandMessage() {
        model.getStandMessage()
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleStandMessage((StandMessageBean) o);
                    }

                    public void handleStandMessage(StandMessageBean o) {
                        view.showStandMessage(o);
                    }
                });
    }

    /**
     * Reports the message with this id as read; success produces no view callback, and only a
     * failed envelope reaches onError.
     */
    public void checkSubmitResult(long messageId) {
        model.readMessage(messageId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);
                    }

                    public void handleResult(BaseBean o) {
                        if (!o.success()) {
                            io.reactivex.Observable.error(new ApiException(o.getStatus(), o.getMessage()));
                            onError(new ApiException(o.getStatus(), o.getMessage()));
                        }
                    }
                });
    }

    public void loadRecommendTags() {
        model.getTagList()
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleHistory((List<String>) o);
                    }

                    @Override
                    public void onError(Throwable o) {
                        // The base observer's error handling always runs first; the empty-state
                        // choice below only adds to it.
                        super.onError(o);
                        // every API error except code 31004 shows the empty state
                        if (o instanceof ApiException) {
                            if (31004 != ((ApiException) o).getCode()) {
                                view.showEmpty();
                            }
                        }
                    }

                    public void handleHistory(List<String> o) {
                        view.showHistory(o);
                    }
                });
    }


    /**
     * A missing product or a product without an id returns at once, so only a response carrying a
     * productId can open the dialog.
     */
    private void showRecommendProduct(RecommendProductBean recommendProduct) {
        if (recommendProduct == null) {
            return;
        }

        if (recommendProduct.getProductId() == null) {
            return;
        }

        // the dialog is shown only for account state 5 and only when the product differs from the stored one
        if (5 == (int) PrefsUtil.get("ACCOUNT_STATE", 0)) {
            String product = PrefsUtil.get("recommendProductId", "");

            // Nothing stored yet: the id is saved as text before the dialog is shown, so the next
            // response with the same product is recognised.
            if (TextUtil.isEmpty(product)) {
                String str = recommendProduct.getProductId() + "";
                PrefsUtil.put("recommendProductId", str);
                new LoanProductRecommendDialog(context, recommendProduct, this).show();
                return;
            }

            // Both sides are compared as text, e.g. stored "12" against incoming 12 gives "12" and
            // no dialog, while incoming 13 replaces the stored id and shows it once.
            if (!product.equals(recommendProduct.getProductId() + "")) {
                PrefsUtil.put("recommendProductId", recommendProduct.getProductId());
                new LoanProductRecommendDialog(context, recommendProduct, this).show();
            }
        }
    }

    private void saveAccountState(int accountState) {

        // a stored state of 5 is never overwritten
        if (5 == (int) PrefsUtil.get("ACCOUNT_STATE", 0)) {
            return;
        }

        // The state is saved as text, e.g. account state 3 is written as "3".
        PrefsUtil.put("ACCOUNT_STATE", accountState + "");
    }


    /**
     * The is_show_register_success value is set to "0" before the dialog opens, so it is written
     * whether or not the user presses a button.
     */
    public void showRegisterSuccess() {
        PrefsUtil.put("is_show_register_success", "0");

        CommonDialog commonDialog = new CommonDialog(context, "注册成功",
                "尊敬的客户，您的账户目前还属于未开户状态，签约、划扣等功能暂不可使用，您可以前往<font color='#0076ff'>【个人中心】-【开户申请】</font>立即申请开通账户",
                "稍后查看", "立即开户", true);
        commonDialog.show();
        // Only the confirm button is wired here; it opens MainActivity with argument 2 and then
        // closes the dialog.
        commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            openMainPage(commonDialog, v);
        });
    }

    private void openMainPage(CommonDialog commonDialog, View v) {
        MainActivity.launch(context, 2);
        commonDialog.dismiss();
    }


    /**
     * Both buttons save the given message under IS_SHOW_IDENTITY_FAILURE before closing, so the
     * same value is stored whichever is pressed; only confirm also opens identity certification
     * with the passed status.
     */
    public void showIdentityFailure(String message, int status) {
        CommonDialog commonDialog = new CommonDialog(context,
                null, "您的身份审核未通过\n请重新提交资料进行审核",
                "取消", "立即修改");
        commonDialog.show();
        commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            onIdentityModifyClick(status, message, commonDialog, v);
        });

        commonDialog.findViewById(R.id.tv_dialog_cancle).setOnClickListener(v -> {
            onIdentityCancelClick(message, commonDialog, v);
        });

    }

    private void onIdentityModifyClick(int status, String message, CommonDialog commonDialog, View v) {
        IdentityCertificationActivity.start(context, status);
        PrefsUtil.put("IS_SHOW_IDENTITY_FAILURE", message);
        commonDialog.dismiss();
    }

    private static void onIdentityCancelClick(String message, CommonDialog commonDialog, View v) {
        PrefsUtil.put("IS_SHOW_IDENTITY_FAILURE", message);
        commonDialog.dismiss();
    }


    /**
     * Branches on account status: 0 prompts identity verification, 1 shows a one-button notice, 2
     * routes on the method name, 3 offers to resubmit identity data; any other status does
     * nothing.
     */
    public void handleAccountStatus(int status, String method) {
        if (status == 0) {
            CommonDialog commonDialog = new CommonDialog(context, null,
                    "您还未完成身份验证，完成身份认证后可继续操作",
                    "取消", "点击进入");
            commonDialog.show();
            commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
                onEnterIdentityClick(status, v);
            });
        } else if (1 == status) {
            new CommonDialog(context, null,
                    "focus", "确定").show();
        } else if (2 == status) {

            // The literals are compared against method, so a null method matches no branch instead
            // of throwing.
            if ("signOrder".equals(method)) {
                // nothing to do for signOrder
            } else if ("BUCKLE_ORDER".equals(method)) {
                BuckleOrderListActivity.start(context, 0, 0);
            } else if ("GO_SIGNING".equals(method)) {
                // The static flag is set before the brokerage request starts, so it is already
                // true when showBrokeragePage receives the result.
                HomeNewFragment.signDialogPending = true;
                loadBrokerageInfo();
            }
        } else if (3 == status) {
            CommonDialog commonDialog = new CommonDialog(context,
                    null, "您的身份审核未通过\n请重新提交资料进行审核",
                    "取消", "立即修改");
            commonDialog.show();
            commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
                onModifyClick(status, v);
            });
        }
    }

    /**
     * Only reached from the status 0 branch, so identity certification always starts with status 0
     * here.
     */
    private void onEnterIdentityClick(int status, View v) {
        IdentityCertificationActivity.start(context, status);
    }

    /**
     * Only reached from the status 3 branch, so identity certification starts with status 3.
     */
    private void onModifyClick(int status, View v) {
        IdentityCertificationActivity.start(context, status);
    }
}
