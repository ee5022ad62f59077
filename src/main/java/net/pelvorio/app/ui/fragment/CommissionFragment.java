/*
 * Shows the commission page: the sign count, the huakou count, and two buttons that lead on to
 * signing or to the signed-order list. loadData reads the stored account state, then asks the
 * server for it, or loads the page data when the state is 5. Both buttons pass through an
 * account-state dialog first. After the page data arrives, a static flag can trigger one warning
 * dialog or open the sign form.
 */
package net.pelvorio.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BrokeragePageInfoBean;
import net.pelvorio.app.bean.GetOpenAccountStateBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.CommissionComponentImpl;
import net.pelvorio.app.di.module.BrokerageModule;
import net.pelvorio.app.openaccount.mvp.ui.dialog.OpenAccountDialogs;
import net.pelvorio.app.presenter.BrokeragePresenter;
import net.pelvorio.app.contract.BrokerageContract;
import net.pelvorio.app.signbuckle.mvp.ui.activity.SignFillInInfoActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * 回款 Fragment
 */
public class CommissionFragment extends BaseStateFragment<BrokeragePresenter> implements BrokerageContract.View {

    /**
     * Static, so code outside this class can set it; showDialogIfNeeded reads it and resets it, so
     * each setting acts on one page load.
     */
    public static Boolean shouldShowDialog = false;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sign_num)
    TextView mTvSignNum;
    @BindView(R.id.tv_buckle_num)
    TextView mTvBuckleNum;
    private BrokeragePageInfoBean pageInfo;
    /**
     * Copied from preferences by showRefreshing; 0 when nothing is stored.
     */
    private int accountState = 0;

    @Override
    public void initViews() {
        mTvTitle.setText("收佣金");
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        CommissionComponentImpl.builder().initialize(appComponent)
                .module(new BrokerageModule(this))
                .build().inject(this);
    }

    @Override
    protected void loadData() {
        showRefreshing();
        // Any state other than 5 asks the server for the account state; 5 goes straight to
        // loadBrokeragePage.
        if (5 != accountState) {
            presenter.loadOpenAccountState();
        } else {
            presenter.loadBrokeragePage();
        }
    }

    private void showRefreshing() {
        // Reads the value that showOpenAccountState stores, so a state fetched now takes effect on
        // the next loadData.
        accountState = PrefsUtil.get("ACCOUNT_STATE", 0);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_commission;
    }
    @OnClick({R.id.tv_go_signing, R.id.tv_buckle_order})
    public void onViewClicked(View view) {
        // When showStatusDialog returns false, neither button goes any further.
        if (!OpenAccountDialogs.showStatusDialog(getActivity(), accountState)) {
            return;
        }
        switch (view.getId()) {
            //跳转到签约
            case R.id.tv_go_signing:
                // pageInfo comes from the last showBrokeragePage call.
                presenter.showAttestDialog(pageInfo, "GO_SIGNING");
                break;
            //跳到已签约
            case R.id.tv_buckle_order:
                presenter.showAttestDialog(pageInfo, "BUCKLE_ORDER");
                break;
        }
    }


    @Override
    public void showBrokeragePage(BrokeragePageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
        // Appending "" turns the number into text for setText, so 7 becomes "7".
        mTvSignNum.setText(pageInfo.getSignTimes() + "");
        mTvBuckleNum.setText(pageInfo.getHuakouTimes() + "");
        showDialogIfNeeded();
    }

    @Override
    public void showOpenAccountState(GetOpenAccountStateBean bean) {
        PrefsUtil.put("ACCOUNT_STATE", bean.getAccountState() + "");
    }

    private void showDialogIfNeeded() {
        if (! shouldShowDialog) {
            return;
        }
        // Checks run in order: more than 3 waived signings (for example 4) shows one dialog,
        // otherwise an isPoorBalance of 0 shows the balance dialog, otherwise the sign form opens
        // with 0L and null.
        if (pageInfo.getWaiveSignCount() > 3) {
            CommonDialog dialog = new CommonDialog(getActivity(), null, "今日放弃签约超过3次\n请明日再签约", "我知道了");
            dialog.show();
        }else if(pageInfo.getIsPoorBalance()==0){
            CommonDialog dialog = new CommonDialog(getActivity(), null, "您好，您的手续费账户余额不足\n请联系相关人员进行充值！", "我知道了");
            dialog.show();
        }else{
            SignFillInInfoActivity.start(getActivity(), 0L, null);
        }
        // Cleared on every branch, so one setting of the flag leads to at most one dialog or form.
        shouldShowDialog = false;
    }



	  @Override
	  public void onResume() {
        super.onResume();
        // Page tracking uses the title text set in initViews, so onPageStart and onPageEnd report
        // the same name.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));

    }
}
