/*
 * Shows the customer-finding screen. Its entries and layout depend on two feature flags, and its
 * navigation is gated by the stored account-opening state. loadData reads the cached state and
 * asks the presenter for a fresh one unless it is already 5. It then checks the cached "isDredges"
 * list for the intention and buy features and either requests the customer count or shows an empty
 * tip before laying out the entries. The presenter reports back through onCustomerSelected and
 * showOpenAccountState; the latter writes the state to preferences, where the next loadData reads
 * it.
 */
package net.pelvorio.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.GetOpenAccountStateBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerFindCustomerComponent;
import net.pelvorio.app.di.module.FindCustomerModule;
import net.pelvorio.app.openaccount.mvp.ui.dialog.OpenAccountDialogs;
import net.pelvorio.app.presenter.OpenAccountPresenter;
import net.pelvorio.app.contract.OpenAccountContract;
import net.pelvorio.app.ui.activity.CustomerBuyHistoryActivity;
import net.pelvorio.app.ui.activity.MineCustomerActivity;
import net.pelvorio.app.ui.activity.PickCustomersActivity;
import net.pelvorio.app.ui.activity.SuccessCustomerActivity;

public class FindCustomerFragment extends BaseStateFragment<OpenAccountPresenter> implements OpenAccountContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_customer_num)
    TextView mTvCustomerNum;
    @BindView(R.id.iv_find_customer)
    ImageView mIvFindCustomer;
    @BindView(R.id.iv_pick_customer)
    ImageView mIvPickCustomer;
    @BindView(R.id.tv_pick_customer)
    TextView mTvPickCustomer;
    @BindView(R.id.tv_intent_customer)
    TextView mTvIntentCustomer;
    @BindView(R.id.iv_mine_customer)
    ImageView mIvMineCustomer;
    @BindView(R.id.tv_mine_customer)
    TextView mTvMineCustomer;
    @BindView(R.id.iv_success_customer)
    ImageView mIvSuccessCustomer;
    @BindView(R.id.tv_success_customer)
    TextView mTvSuccessCustomer;
    @BindView(R.id.guideline8)
    Guideline mGuideline8;
    @BindView(R.id.guideline9)
    Guideline mGuideline9;
    @BindView(R.id.tv_purchase_record)
    TextView tvPurchaseRecord;
    @BindView(R.id.iv_purchase_record)
    ImageView ivPurchaseRecord;
    @BindView(R.id.guideline60)
    Guideline guideline60;
    /**
     * Account-opening state as last read from preferences in loadData. Clicks pass it to the
     * status dialog, so it holds the value stored before the most recent loadData.
     */
    private int accountState;
    /**
     * Whether the buy-customer feature is on. It is set in loadData and read by showRefreshing,
     * which must run after it is set.
     */
    private Boolean mineCustomerEnabled;
    /**
     * Result of the most recent status dialog; each gated click overwrites it before deciding
     * whether to navigate.
     */
    private boolean accessGranted;
    /**
     * Feature list taken from the application cache and checked once for each feature key.
     */
    private List<String> dredgeList;

    @Override
    protected void loadData() {
        // Defaults to 0 when nothing is stored yet, which is not 5, so a first run always asks the
        // presenter.
        accountState = PrefsUtil.get("ACCOUNT_STATE", 0);
        // Only state 5 skips the request; any other cached state, for example 0, triggers
        // loadOpenAccountState.
        if (5 != accountState) {
            presenter.loadOpenAccountState();
        }
        dredgeList = (List<String>) BSApplication.cache.get("isDredges");
        Boolean intentionEnabled = EmptyViewFactory.isFeatureEnabled(getActivity(), "INTENTION_CUSTOMER", dredgeList);
        mineCustomerEnabled = EmptyViewFactory.isFeatureEnabled(getActivity(), "BUY_CUSTOMER", dredgeList);
        if (intentionEnabled) {
            // The count request carries 1 when the buy-customer feature is on and 0 otherwise.
            presenter.loadCustomerCount(mineCustomerEnabled ? 1 : 0);
        } else {
            // Without the intention feature no count is requested, and an empty tip with an image
            // is shown instead.
            showEmptyTip("您的找客户还没开通....\n您可以找管理员解决", R.mipmap.kehu);
        }
        // Runs on both branches, so the entry layout is applied even when the empty tip is shown.
        showRefreshing();
    }

    @Override
    public void initViews() {
        mTvTitle.setText("找客户");
    }

    /**
     * Toggles the entries and moves three guidelines according to mineCustomerEnabled. It unboxes
     * that Boolean, so it must be called after loadData sets it.
     */
    private void showRefreshing() {
        // When enabled, the three guidelines sit at 0.526, 0.603 and 0.68, and the mine and
        // purchase-record entries are visible.
        if (mineCustomerEnabled) {
            AndroidUtils.show(mTvPickCustomer);
            AndroidUtils.hide(mTvIntentCustomer);
            // With the buy feature the pick entry is shown with this image; without it the same
            // image slot shows a different icon beside the intent entry.
            mIvPickCustomer.setBackgroundResource(R.mipmap.k_tiaoxuan);
            /**
             * 我的客户
             */
            AndroidUtils.show(mTvMineCustomer);
            AndroidUtils.show(mIvMineCustomer);
            /**
             * 购买记录
             */
            AndroidUtils.show(tvPurchaseRecord);
            AndroidUtils.show(ivPurchaseRecord);
            /**
             * .526
             */
            mGuideline8.setGuidelinePercent(0.526f);
            /**
             * .603
             */
            mGuideline9.setGuidelinePercent(0.603f);
            /**
             * 0.68
             */
            guideline60.setGuidelinePercent(0.68f);
        } else {
            // When disabled, the guidelines move to 0.449, 0.526 and 0.526, so the last two
            // coincide while the mine and purchase-record entries are hidden.
            AndroidUtils.hide(mTvPickCustomer);
            AndroidUtils.show(mTvIntentCustomer);
            mIvPickCustomer.setBackgroundResource(R.mipmap.k_wodekeh);
            /**
             * 我的客户
             */
            AndroidUtils.hide(mTvMineCustomer);
            AndroidUtils.hide(mIvMineCustomer);
            /**
             * 购买记录
             */
            AndroidUtils.hide(tvPurchaseRecord);
            AndroidUtils.hide(ivPurchaseRecord);
            /**
             * .449
             */
            mGuideline8.setGuidelinePercent(0.449f);
            /**
             * 0.526
             */
            mGuideline9.setGuidelinePercent(0.526f);
            /**
             * 0.526
             */
            guideline60.setGuidelinePercent(0.526f);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_customer;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds this screen's component on top of the app-wide component, with a module that
        // receives this fragment as the contract view, then injects into this fragment.
        DaggerFindCustomerComponent.builder().initialize(appComponent).findCustomerModule(new FindCustomerModule(this)).build().inject(this);
    }

    @OnClick({R.id.tv_mine_customer, R.id.tv_intent_customer, R.id.tv_pick_customer, R.id.tv_success_customer, R.id.tv_purchase_record})
    public void onViewClicked(View view) {
        // Every case except the pick entry first shows the status dialog for accountState and
        // returns without navigating when it yields false.
        switch (view.getId()) {
            case R.id.tv_mine_customer:
                accessGranted = OpenAccountDialogs.showStatusDialog(getActivity(), accountState);
                if (!accessGranted) {
                    return;
                }
                // The mine and intent entries open the same screen, told apart by "buy" versus
                // "ordinary", with 0 as the third argument.
                MineCustomerActivity.start(getActivity(), "buy", 0);
                break;
            case R.id.tv_intent_customer:
                accessGranted = OpenAccountDialogs.showStatusDialog(getActivity(), accountState);
                if (!accessGranted) {
                    return;
                }
                MineCustomerActivity.start(getActivity(), "ordinary", 0);
                break;
            case R.id.tv_pick_customer:
                // Picking customers opens without any account-state check.
                PickCustomersActivity.start(getActivity());
                break;
            case R.id.tv_success_customer:
                accessGranted = OpenAccountDialogs.showStatusDialog(getActivity(), accountState);
                if (!accessGranted) {
                    return;
                }
                SuccessCustomerActivity.start(getActivity());
                break;
            case R.id.tv_purchase_record:
                accessGranted = OpenAccountDialogs.showStatusDialog(getActivity(), accountState);
                if (!accessGranted) {
                    return;
                }
                CustomerBuyHistoryActivity.start(getActivity());
                break;
            default:
                // Only reached for an id not listed in the click annotation above.
                ToastUtils.showToast(getActivity(), "点击事件未处理!");
                break;
        }
    }

    @Override
    public void onCustomerSelected(long count) {
        // Concatenating with an empty string turns the long count into display text, e.g. 42
        // becomes "42".
        mTvCustomerNum.setText(count + "");
    }

    @Override
    public void showOpenAccountState(GetOpenAccountStateBean bean) {
        // Stores the state as a string under the same key loadData reads; accountState itself is
        // not changed here.
        PrefsUtil.put("ACCOUNT_STATE", bean.getAccountState() + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title text, set in initViews, names the analytics page. onPause ends the page under
        // the same name, so the pair matches.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
    }
}
