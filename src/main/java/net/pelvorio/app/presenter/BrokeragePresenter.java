/*
 * Fetches the brokerage page and the open-account state for the view, and decides what to show
 * when the user acts on that page based on their identity-verification state. Both loads go
 * through the shared RxSchedulers transformer and forward the bean to the view as is.
 * showAttestDialog reads the attest state from a page bean that is already loaded, so the view
 * should hold a loaded BrokeragePageInfoBean before calling it. A null bean only shows a toast.
 */
package net.pelvorio.app.presenter;

import android.view.View;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BrokeragePageInfoBean;
import net.pelvorio.app.bean.GetOpenAccountStateBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.contract.BrokerageContract;
import net.pelvorio.app.ui.activity.BuckleOrderListActivity;
import net.pelvorio.app.ui.activity.IdentityCertificationActivity;
import net.pelvorio.app.ui.fragment.CommissionFragment;
import net.pelvorio.app.ui.weight.CommonDialog;

public class BrokeragePresenter extends BasePresenter<BrokerageContract.Api, BrokerageContract.View> {

    public BrokeragePresenter(BrokerageContract.Api model, BrokerageContract.View view) {
        super(model, view);
    }


    public void loadBrokeragePage() {
        model
                .getBrokeragePage()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BrokeragePageInfoBean) result);
                    }

                    public void handleResult(BrokeragePageInfoBean result) {
                        view.showBrokeragePage(result);
                    }
                });
    }

    public void loadOpenAccountState() {
        model
                .getOpenAccountState()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((GetOpenAccountStateBean) result);
                    }

                    public void handleResult(GetOpenAccountStateBean result) {
                        view.showOpenAccountState(result);
                    }
                });
    }

    public void showAttestDialog(BrokeragePageInfoBean brokeragePageInfoBean, String type) {
        if (brokeragePageInfoBean == null) {
            ToastUtils.showToast(context, "服务器连接失败请稍后重试");
            return;
        }
        Integer state = brokeragePageInfoBean.getUserAttestState();
        // States 0 and 3 each show a two-button dialog whose confirm opens identity certification,
        // state 1 shows a single-button dialog, and state 2 acts on type; any other value does
        // nothing.
        if (state == 0) {
            final CommonDialog dialog = new CommonDialog(context, null,
                    "您还未完成身份验证，完成身份认证后可继续操作", "取消", "点击进入");

            dialog.show();
            // The listener is attached after show(), and setOnClickListener replaces any listener
            // already on that view, so confirm now opens the certification screen.
            dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener((v) -> openIdentityAfterDialog(brokeragePageInfoBean, v));
        } else if (1 == state) {
            new CommonDialog(context, null, "focus", "确定").show();
        } else if (2 == state) {
            // With state 2, "BUCKLE_ORDER" opens the buckle order list and "GO_SIGNING" raises the
            // static CommissionFragment flag and then reloads the page; other type values do
            // nothing.
            if ("signOrder".equals(type)) {

            } else if ("BUCKLE_ORDER".equals(type)) {
                BuckleOrderListActivity.start(context, 0, 1);
            } else if ("GO_SIGNING".equals(type)){
                // The flag is set before the reload starts, so it is already true by the time the
                // reloaded page reaches the view.
                CommissionFragment.shouldShowDialog = true;
                loadBrokeragePage();
            }
        } else if (3 == state) {
            final CommonDialog dialog=new CommonDialog(context, null, "您的身份审核未通过\n请重新提交资料进行审核", "取消", "立即修改");
            dialog.show();
            dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener((v) -> openIdentityRetry(brokeragePageInfoBean, v));
        }
    }

    private void openIdentityAfterDialog(BrokeragePageInfoBean brokeragePageInfoBean, View v) {
        // Passes the current attest state, which is 0 on this path.
        IdentityCertificationActivity.start(context, brokeragePageInfoBean.getUserAttestState());
    }

    private void openIdentityRetry(BrokeragePageInfoBean brokeragePageInfoBean, View v) {
        // Reached from the rejected-review dialog, so the state passed on is 3.
        IdentityCertificationActivity.start(context, brokeragePageInfoBean.getUserAttestState());
    }
}
