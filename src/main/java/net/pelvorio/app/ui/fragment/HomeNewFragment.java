package net.pelvorio.app.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.BannerBean;
import net.pelvorio.app.bean.BrokeragePageInfoBean;
import net.pelvorio.app.bean.IndexInfoOneBean;
import net.pelvorio.app.bean.IndexInfoTwoBean;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.bean.StandMessageBean;
import net.pelvorio.app.bean.UserAttestStateInfoBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerHomeNewComponent;
import net.pelvorio.app.di.module.IndexModule;
import net.pelvorio.app.loan.mvp.ui.activity.LoanProductDetailActivity;
import net.pelvorio.app.loan.mvp.ui.activity.MouthAnalysisActivity;
import net.pelvorio.app.openaccount.mvp.ui.dialog.OpenAccountDialogs;
import net.pelvorio.app.presenter.HomeNewPresenter;
import net.pelvorio.app.contract.IndexContract;
import net.pelvorio.app.signbuckle.mvp.ui.activity.SignFillInInfoActivity;
import net.pelvorio.app.toolkit.mvp.ui.activity.LoanCalculatorActivity;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.BusinessActivity;
import net.pelvorio.app.ui.activity.CarPreciseActivity;
import net.pelvorio.app.ui.activity.CreditCardActivity;
import net.pelvorio.app.ui.activity.HouseValuationActivity;
import net.pelvorio.app.ui.activity.LawActivity;
import net.pelvorio.app.ui.activity.LoanContractSigningActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.activity.MessageActivity;
import net.pelvorio.app.ui.adapter.LoanProductAdapter;
import net.pelvorio.app.ui.weight.BannerLayout;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * Home tab screen of MainActivity. It loads index data through the presenter, shows the banner and
 * hot products, and gates most entries behind the account-state dialog. It must be attached to a
 * MainActivity, because onAttach casts the context without a check.
 */
public class HomeNewFragment extends PresenterFragment<HomeNewPresenter> implements IndexContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.banner)
    BannerLayout mBanner;
    @BindView(R.id.rl_hot_product)
    RelativeLayout mRlHotProduct;
    @BindView(R.id.rv_home_hot_product)
    RecyclerView mRvHomeHotProduct;
    @BindView(R.id.ll_home_hot_product)
    LinearLayout mLlHomeHotProduct;
    @BindView(R.id.cl_home_signing_buckle)
    ConstraintLayout mClHomeSigningBuckle;
    @BindView(R.id.cl_home_tools)
    LinearLayout mClHomeTools;
    @BindView(R.id.iv_mouth_analysis)
    ImageView mIvMouthAnalysis;
    @BindView(R.id.iv_message_read)
    ImageView mIvMessageRead;
    @BindView(R.id.v_signing_buckle)
    View mVSigningBuckle;
    @BindView(R.id.v_go_buckle)
    View mVGoBuckle;
    @BindView(R.id.nsv_home)
    NestedScrollView mNsvHome;
    @BindView(R.id.tv_contract_signing)
    TextView mTvContractgning;
    /**
     * A static flag, so it is shared by every instance and outlives this fragment. It is set
     * elsewhere before the brokerage page is requested. It is cleared only in showBrokeragePage,
     * and only after one of the three outcomes has been shown.
     */
    public static Boolean signDialogPending = false;
    private MainActivity mainActivity;
    private boolean accountChecked;
    private int accountState = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This throws ClassCastException if the host is any activity other than MainActivity.
        mainActivity = (MainActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title text is the page name for the analytics start event. onPause closes it with
        // the same text, so the two calls must stay paired.
        com.umeng.analytics.MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
    }

    @Override
    public void showHistory(List<String> list) {
        // The list is stored in the app cache and in the field. dredgeList is what the law and
        // business tool checks read on click. It stays null until this callback arrives.
        BSApplication.cache.put("isDredges", list);
        dredgeList = list;
    }

    @Override
    public void showEmpty() {
        // An empty first index response only triggers a refresh. It does not clear any view that
        // is already shown.
        presenter.loadIndexInfoOne();
    }

    @Override
    public void showIndexInfoOne(IndexInfoOneBean bean) {
        setupBanner(bean.getBannerInfo());
        setupHotProducts(bean.getHostProductList());
    }

    @Override
    public void showIndexInfoTwo(IndexInfoTwoBean bean) {
        // Only 0 means there is no unread message. Any other value shows the dot. invisible() is
        // used rather than hide(), which suggests the badge keeps its layout space.
        if (bean.getIsUnreadMessage() == 0) {
            AndroidUtils.invisible(mIvMessageRead);
        } else {
            AndroidUtils.show(mIvMessageRead);
        }
        String mobile = PrefsUtil.get("mobile", "");
        // This is the only place userAttestStateInfo gets set. The buckle and signing clicks do
        // nothing until it is non-null. A null attest info here would throw.
        userAttestStateInfo = bean.getUserAttestStateInfo();
        checkIdentityFailure(userAttestStateInfo.getUserAttestState(), userAttestStateInfo.getApplyTime());
    }

    @Override
    public void showBrokeragePage(BrokeragePageInfoBean bean) {
        if (signDialogPending) {
            // Example: a count of 4 blocks signing for the day, while a count of 3 still falls
            // through to the balance check.
            if (bean.getWaiveSignCount() > 3) {
                new CommonDialog(getActivity(), null, "今日放弃签约超过3次\n请明日再签约", "我知道了").show();
            } else {
                // An IsPoorBalance of 0 means the fee account is short. Any other value opens the
                // sign form with id 0 and no extra data. A null value would throw when it is
                // unboxed.
                if (bean.getIsPoorBalance().intValue() == 0) {
                    new CommonDialog(getActivity(), null, "您好，您的手续费账户余额不足\n请联系相关人员进行充值！", "我知道了").show();
                } else {
                    SignFillInInfoActivity.start(mainActivity, 0L, null);
                }
            }
            signDialogPending = false;
        }
    }

    @Override
    public void showMessage(String message) {
        // The startFlow response is routed by the tool tapped last. 0 is law, 1 is business, 2 is
        // car, 3 is house and 4 is contract signing. No value in this file sets 2 or 3. Any other
        // value ignores the message.
        if (selectedToolType == 0) {
            LawActivity.start(mainActivity, message);
        } else if (1 == selectedToolType) {
            BusinessActivity.start(mainActivity, message);
        } else if (2 == selectedToolType) {
            CarPreciseActivity.start(mainActivity, "home", null, null, null, 1, message);
        } else if (3 == selectedToolType) {
            HouseValuationActivity.start(mainActivity, message);
        } else if (4 == selectedToolType) {
            LoanContractSigningActivity.start(mainActivity, message);
        }
    }

    @Override
    public void showStandMessage(StandMessageBean bean) {
        // Blank content shows nothing and is not marked as read, so it will come back on the next
        // fetch.
        if (TextUtil.isNotBlank(bean.getContent())) {
            CommonDialog dialog = new CommonDialog(mainActivity, "通知",
                    bean.getContent(), "我知道了");
            dialog.show();
            // This replaces the dialog's button handler. The message is marked read only when the
            // user taps "got it", not when the dialog is dismissed another way.
            dialog.findViewById(R.id.tv_third).
                    setOnClickListener(view -> {
                        dialog.dismiss();
                        presenter.checkSubmitResult(bean.getId());
                    });
        }
    }

    /**
     * Only attest state 3 is checked. The identity check runs when no failure time has been stored
     * yet, or when the stored time differs from this applyTime. The same applyTime therefore
     * triggers at most once, provided the presenter stores it.
     */
    private void checkIdentityFailure(int type, String applyTime) {
        String identityFailureShow = PrefsUtil.get("IS_SHOW_IDENTITY_FAILURE", "");
        if (3 == type) {
            if (TextUtil.isEmpty(identityFailureShow)) {
                presenter.showIdentityFailure(applyTime, type);
            } else if (!identityFailureShow.equals(applyTime)) {
                presenter.showIdentityFailure(applyTime, type);
            }
        }
    }

    private void setupBanner(List<BannerBean> bannerList) {
        // A null or empty list leaves the banner exactly as it was, including any old click
        // listener.
        if (bannerList == null || bannerList.isEmpty()) {
            return;
        }

        List<String> imageURLs = new ArrayList<>();
        for (BannerBean banner : bannerList) {
            imageURLs.add(banner.getUrl());
        }
        mBanner.setViewUrls(imageURLs);
        mBanner.setOnBannerItemClickListener(index -> {
            // Every banner tap is gated on account state. The dialog's return value decides
            // whether navigation goes ahead.
            if (!OpenAccountDialogs.showStatusDialog(mainActivity, accountState)) {
                return;
            }
            // Both fields blank means the tap does nothing. "product" in either field switches to
            // tab 2. "getCustomer" is matched only in depict and switches to tab 1. Anything else
            // opens the link in the web view, even if only depict was set.
            if (TextUtil.isNotBlank(bannerList.get(index).getLink())
                    || TextUtil.isNotBlank(bannerList.get(index).getDepict())) {
                if ("product".equals(bannerList.get(index).getLink())
                        || "product".equals(bannerList.get(index).getDepict())) {
                    // The pager and the tab helper are moved together so the selected tab matches
                    // the visible page.
                    mainActivity.getViewPager().setCurrentItem(2);
                    mainActivity.getTabLayout().getTabAt(2).select();
                } else if ("getCustomer".equals(bannerList.get(index).getDepict())) {

                    mainActivity.getViewPager().setCurrentItem(1);
                    mainActivity.getTabLayout().getTabAt(1).select();
                } else {
                    AgentWebActivity.start(getActivity(),
                            bannerList.get(index).getLink(),
                            bannerList.get(index).getColor());
                }

            }
        });
    }

    private void setupHotProducts(List<ProductLibraryBean> hotProducts) {
        // A new layout manager and adapter are built on every index response. The click listener
        // reads from the list it was built with.
        mRvHomeHotProduct.setLayoutManager(new LinearLayoutManager(mainActivity));
        LoanProductAdapter adapter = new LoanProductAdapter(R.layout.item_loan_product, hotProducts);
        mRvHomeHotProduct.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Throttled taps on the same view are dropped to prevent opening duplicate detail
            // screens.
            if (CallThrottle.shouldThrottle(view)) return;
            LoanProductDetailActivity.start(mainActivity, hotProducts.get(position).getId());
        });
    }

    private UserAttestStateInfoBean userAttestStateInfo;
    private int selectedToolType = 0;
    private List<String> dredgeList;

    @Override
    protected void loadData() {
        // Both index requests go out at once. Their responses can arrive in either order and
        // update separate views.
        presenter.loadRecommendTags();
        presenter.loadIndexInfoOne();
        int height = ScreenUtils.getScreenHeight(mainActivity);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mClHomeSigningBuckle.getLayoutParams();
        // Sizes are fractions of the screen height. On a 2000 px screen the signing block is 336
        // px and the banner is 464 px. The parents must be LinearLayouts, or the casts fail.
        layoutParams.height = (int) (height * 0.168);
        mClHomeSigningBuckle.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        layoutParams.height = (int) (height * 0.232);
        mBanner.setLayoutParams(layoutParams);
        mBanner.setImageLoader(new BannerLayout.BannerImageLoader());
        // The register state is synced only when the success prompt has never been recorded and
        // the stored ACCOUNT_STATE is still 0.
        if (TextUtil.isEmpty(PrefsUtil.get("is_show_register_success", ""))) {
            if (PrefsUtil.get("ACCOUNT_STATE", 0) == 0) {
                presenter.showRegisterSuccess();
            }
        }

    }

    @Override
    protected void onVisible() {
        // Account state and the stand message are fetched again on every visibility change. The
        // local accountState comes from prefs straight away, so it may be one fetch behind.
        presenter.loadIndexInfoTwo();
        presenter.loadStandMessage();
        //合同签署按钮状态更新
        accountState = PrefsUtil.get("ACCOUNT_STATE", 0);
        // The contract signing entry shows only in account state 5.
        if (5 != accountState) {
            AndroidUtils.hide(mTvContractgning);
        } else {
            AndroidUtils.show(mTvContractgning);
        }
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerHomeNewComponent
                .builder()
                .initialize(appComponent)
                .indexModule(new IndexModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @OnClick({R.id.iv_message,
            R.id.rl_hot_product,
            R.id.iv_mouth_analysis,
            R.id.v_go_buckle,
            R.id.v_go_signing,
            R.id.tv_contract_signing,
            R.id.tv_go_law,
            R.id.tv_go_business,
            R.id.tv_go_loan_calculator,
            R.id.tv_go_credit_card,
    })
    public void onViewClicked(View view) {
        // Most entries re-check the account-state dialog on every tap. Hot product "more", the
        // calculator, the credit card and contract signing skip the check.
        switch (view.getId()) {
            case R.id.iv_mouth_analysis:
                accountChecked = OpenAccountDialogs.showStatusDialog(getActivity(), accountState);
                if (!accountChecked) {
                    return;
                }
                MouthAnalysisActivity.start(mainActivity);
                break;
            case R.id.iv_message: //消息
                accountChecked = OpenAccountDialogs.showStatusDialog(getActivity(), accountState);
                if (!accountChecked) {
                    return;
                }
                MessageActivity.launch(mainActivity);
                break;
            case R.id.rl_hot_product: //热门产品（更多）
                mainActivity.getViewPager().setCurrentItem(2);
                mainActivity.getTabLayout().getTabAt(2).select();
                break;
            case R.id.v_go_buckle:
                // The tap is silently ignored until index part two has supplied the attest info.
                if (userAttestStateInfo == null) {
                    return;
                }
                accountChecked = OpenAccountDialogs.showStatusDialog(getActivity(), accountState);
                if (!accountChecked) {
                    return;
                }
                presenter.handleAccountStatus(userAttestStateInfo.getUserAttestState(), "BUCKLE_ORDER");
                break;
            case R.id.v_go_signing:
                if (userAttestStateInfo == null) {
                    return;
                }
                accountChecked = OpenAccountDialogs.showStatusDialog(getActivity(), accountState);
                if (!accountChecked) {
                    return;
                }
                presenter.handleAccountStatus(userAttestStateInfo.getUserAttestState(), "GO_SIGNING");
                break;
            case R.id.tv_contract_signing:
                // selectedToolType must be set before startFlow, because showMessage routes on it
                // when the response comes back.
                selectedToolType = 4;
                presenter.fetchAuthToken(23);
                break;
            case R.id.tv_go_law:
                // The feature check uses dredgeList, which may still be null if the history has
                // not arrived yet.
                if (EmptyViewFactory.checkFeatureEnabled(mainActivity, "QUERY_RENFA", dredgeList)) {
                    selectedToolType = 0;
                    presenter.fetchAuthToken(17);
                }
                break;
            case R.id.tv_go_business:
                if (EmptyViewFactory.checkFeatureEnabled(mainActivity, "QUERY_GONGSHANG", dredgeList)) {
                    selectedToolType = 1;
                    presenter.fetchAuthToken(18);
                }
                break;
            case R.id.tv_go_loan_calculator:
                LoanCalculatorActivity.start(mainActivity);
                break;
            case R.id.tv_go_credit_card:
                CreditCardActivity.start(mainActivity);
                break;
        }
    }
}
