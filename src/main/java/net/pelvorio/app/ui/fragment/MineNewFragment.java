/*
 * Shows the user's profile page: avatar, name, company, identity or account-opening status, an
 * unread badge and a menu of entries that open other screens. loadData asks the presenter for user
 * info and the unread count and applies the account state cached in preferences; the contract's
 * view methods showUserInfo, showUnreadCount, showWeChat and showMessage render what comes back.
 * accountState is shared by these paths and gates four menu entries through a status dialog check.
 * A header tap sets pendingNavigation, so the next showUserInfo navigates by status instead of
 * only refreshing labels. A floating customer-service button slides out on its first tap and back
 * after a timer.
 */
package net.pelvorio.app.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Flowable;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.GetOpenAccountStateBean;
import net.pelvorio.app.bean.MineUserInfoBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.MineNewComponent;
import net.pelvorio.app.di.module.MineInfoModule;
import net.pelvorio.app.loan.mvp.ui.activity.ExhibitionCustomerActivity;
import net.pelvorio.app.loan.mvp.ui.activity.ProudctIncomingListActivity;
import net.pelvorio.app.mine.mvp.ui.activity.CommonProblemActivity;
import net.pelvorio.app.mine.mvp.ui.activity.MinePolicyActivity;
import net.pelvorio.app.mine.mvp.ui.activity.OperationGuideActivity;
import net.pelvorio.app.openaccount.mvp.ui.dialog.OpenAccountDialogs;
import net.pelvorio.app.presenter.UserInfoPresenter;
import net.pelvorio.app.contract.MineInfoContract;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.BuckleOrderListActivity;
import net.pelvorio.app.ui.activity.IdentityCertificationActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.activity.MineCustomerActivity;
import net.pelvorio.app.ui.activity.MineProductLibraryActivity;
import net.pelvorio.app.ui.activity.PersonalInfoActivity;
import net.pelvorio.app.ui.activity.ProblemFeedbackActivity;
import net.pelvorio.app.ui.activity.SubmitResultActivity;
import net.pelvorio.app.ui.weight.BadgeImageView;
import net.pelvorio.app.ui.weight.BadgeTextView;
import net.pelvorio.app.ui.weight.CustomerServiceWeChatDialog;

/**
 * @Describe 我的
 */

@SuppressLint("SetTextI18n")
public class MineNewFragment extends BaseStateFragment<UserInfoPresenter> implements MineInfoContract.View {

       @BindView(R.id.iv_mine_avatar)
    ImageView mIvMineAvatar;
       @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
       @BindView(R.id.tv_real_name_state)
    TextView mTvRealNameState;
       @BindView(R.id.tv_conmpany_name)
    TextView mTvConmpanyName;
       @BindView(R.id.tv_open_account_state)
    TextView mTvOpenAccountState;
       @BindView(R.id.v_business_info)
    View mVBusinessInfo;
       @BindView(R.id.v_help_center)
    View mVHelpCenter;
       @BindView(R.id.iv_mine_header_arrow)
    ImageView mIvMineHeaderArrow;
       @BindView(R.id.v_guide_business)
    View mVGuideBusiness;
       @BindView(R.id.v_guide_help)
    View mVGuideHelp;
       @BindView(R.id.iv_real_name_state)
    ImageView mIvRealNameState;
       @BindView(R.id.iv_customer_service)
    ImageView mIvCustomerService;
       @BindView(R.id.tv_extend_customers)
    BadgeTextView mTvExtendCustomers;
    /**
     * Set in onAttach by casting the host context, so the fragment must be attached to a
     * MainActivity or onAttach throws ClassCastException.
     */
    private MainActivity mainActivity;
    private MineUserInfoBean userInfo;
    /**
     * Account state code, seeded from preferences in loadData and replaced by each non-null
     * showUserInfo reply; the gated menu entries pass it to OpenAccountDialogs.showStatusDialog
     * and open only when that returns true.
     */
    private int accountState;
    private String accountMsg;
    private boolean isQualified;
    /**
     * Feature keys read from the application cache and passed to EmptyViewFactory.isFeatureEnabled
     * to decide which customer list, if any, opens.
     */
    private List<String> dredgeList;
    /**
     * True once the customer-service button has finished sliding out; decides whether a tap on it
     * expands the button or requests a chat key.
     */
    private boolean isServiceExpanded = false;
    /**
     * Set only by a header tap; the next non-null showUserInfo uses it to navigate by status and
     * then clears it, and loadData clears it too so a routine reload never navigates.
     */
    private boolean pendingNavigation = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    protected void loadData() {
        pendingNavigation = false;
        presenter.loadUserInfo();

        presenter.loadUnreadCount();

        // The cached state is read before any server reply, so with state 5 the real-name views
        // appear at once; with no stored value the default 0 is used and the layout keeps its
        // inflated state until showUserInfo runs.
        accountState = PrefsUtil.get("ACCOUNT_STATE", 0);
        if (5 == accountState) {
            AndroidUtils.hide(mTvOpenAccountState);
            AndroidUtils.show((View) mTvRealNameState);
            AndroidUtils.show(mIvMineAvatar);
        }
        // Unchecked cast of a cached value; if nothing is cached under this key the list is null
        // and is passed as such to the feature checks.
        dredgeList = (List<String>) BSApplication.cache.get("isDredges");
    }

    @Override
    public void initViews() {
        showRefreshing();
    }

    /**
     * Fills the header from preferences before the server answers: the stored name, and the
     * company line only when the company is not blank, formatted as company then level in
     * parentheses, so C and L give "C(L)".
     */
    private void showRefreshing() {
        IconHelper iconHelper = new IconHelper(mainActivity);
        // The arrow is drawn from an icon resource tinted #c0c0c0 at size 20 rather than taken
        // from the layout.
        mIvMineHeaderArrow.setImageDrawable(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_icon_list_enter, Color.parseColor("#c0c0c0"), 20));
        mTvMineName.setText(PrefsUtil.get("user_name", ""));
        if (TextUtil.isNotBlank(PrefsUtil.get("company", ""))) {
            mTvConmpanyName.setText(PrefsUtil.get("company", "") + "(" + PrefsUtil.get("companyLevel", "") + ")");
        }
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        MineNewComponent.builder()
                .initialize(appComponent)
                .mineInfoModule(new MineInfoModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.iv_mine_setting, R.id.v_mine_header, R.id.tv_buckle_order, R.id.tv_mine_client, R.id.tv_incoming_order, R.id.tv_mine_collection, R.id.tv_common_problem, R.id.tv_operation_guide, R.id.tv_feedback, R.id.tv_contact_us, R.id.tv_mine_policy, R.id.iv_customer_service, R.id.tv_extend_customers})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_customer_service:
                // The first tap only plays the slide-out; once isServiceExpanded is true, a tap
                // asks the presenter for a chat key instead.
                if (!isServiceExpanded) {
                    showCustomerServiceButton();
                } else {
                    presenter.loadChatKey();
                }
                break;
            case R.id.iv_mine_setting:
                // Passes the last user info stored, which is null until showUserInfo has run or
                // after a null reply.
                PersonalInfoActivity.start(mainActivity, userInfo);
                break;
            case R.id.v_mine_header:
                // Navigation waits for fresh user info: the flag makes showUserInfo choose the
                // target screen from the reloaded status.
                pendingNavigation = true;
                presenter.loadUserInfo();
                break;
            case R.id.tv_buckle_order:
                // showStatusDialog receives the current accountState; a false result ends the
                // click without opening anything, and the same gate guards the next three entries.
                isQualified = OpenAccountDialogs.showStatusDialog(getActivity(), accountState);
                if (!isQualified) {
                    return;
                }
                BuckleOrderListActivity.start(mainActivity, 0, 2);
                break;
            case R.id.tv_mine_client:
                isQualified = OpenAccountDialogs.showStatusDialog(getActivity(), accountState);
                if (!isQualified) {
                    return;
                }
                // With intention customers disabled nothing opens; with both features enabled the
                // buy list opens, otherwise the ordinary list, each at index 0.
                if (EmptyViewFactory.isFeatureEnabled(getActivity(), "INTENTION_CUSTOMER", dredgeList)) {//意向客户
                    if (EmptyViewFactory.isFeatureEnabled(getActivity(), "BUY_CUSTOMER", dredgeList)) {//购买客户
                        MineCustomerActivity.start(mainActivity, "buy", 0);
                    } else {
                        MineCustomerActivity.start(mainActivity, "ordinary", 0);
                    }
                }
                break;
            case R.id.tv_incoming_order:
                isQualified = OpenAccountDialogs.showStatusDialog(getActivity(), accountState);
                if (!isQualified) {
                    return;
                }
                ProudctIncomingListActivity.start(mainActivity);
                break;
            case R.id.tv_mine_collection:
                isQualified = OpenAccountDialogs.showStatusDialog(getActivity(), accountState);
                if (!isQualified) {
                    return;
                }
                MineProductLibraryActivity.start(mainActivity);
                break;
            case R.id.tv_common_problem:
                CommonProblemActivity.start(mainActivity);
                break;
            case R.id.tv_operation_guide:
                OperationGuideActivity.start(mainActivity);
                break;
            case R.id.tv_feedback:
                ProblemFeedbackActivity.start(mainActivity);
                break;
            case R.id.tv_contact_us:
                // Only requests the WeChat number; the dialog itself is shown later in showWeChat.
                presenter.loadCustomerServiceWeChat();
                break;
            case R.id.tv_mine_policy:
                MinePolicyActivity.start(mainActivity);
                break;
            case R.id.tv_extend_customers:
                mTvExtendCustomers.hideBadge();
                // Tab index 2 (this tab) carries the unread badge; its badge is cleared
                // together with this view's badge so both stay in step.
                View tabItemView = mainActivity.mTabLayout.getTabAt(2).getCustomView();
                BadgeImageView imageView = tabItemView.findViewById(R.id.img_title);
                imageView.hideBadge();
                ExhibitionCustomerActivity.start(mainActivity);
                break;
        }
    }

    private void showCustomerServiceButton() {
        // Slides the button 150 px left while raising its alpha from 0.7 to 1 over 500 ms;
        // hideCustomerServiceButton plays the exact reverse.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(mIvCustomerService, "translationX", 0F, -150);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mIvCustomerService, "alpha", 0.7f, 1f);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translateAnimator).with(alphaAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The flag flips only after the animation ends, so a tap during the slide replays
                // the slide-out rather than requesting a chat key.
                isServiceExpanded = true;

                // slide the button back after five seconds
                Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnComplete(() -> hideAfterDelay()).subscribe();
            }


            // Runs on the timer's completion: intervalRange(0, 5, 0, 1, SECONDS) ticks at 0, 1, 2,
            // 3 and 4 seconds and completes right after the last tick, about four seconds after
            // the slide-out ends.
            private void hideAfterDelay() throws Exception {
                hideCustomerServiceButton();

            }
        });
    }

    private void hideCustomerServiceButton() {
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(mIvCustomerService, "translationX", -150, 0F);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mIvCustomerService, "alpha", 1f, 0.7f);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translateAnimator).with(alphaAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleared only when the slide-back finishes, so a tap during it still requests a
                // chat key.
                isServiceExpanded = false;
            }

        });
    }

    @Override
    public void showUserInfo(MineUserInfoBean userInfo) {
        // Stored before the null check, so a null reply also drops the previously held info while
        // leaving every label unchanged.
        this.userInfo = userInfo;
        if (userInfo == null) return;

        ImageLoader.load(userInfo.getPhotoUrl(), mIvMineAvatar, PersonalInfoActivity.displayOptions);

        GetOpenAccountStateBean openAccountState = userInfo.getAccountState();
        // The account state object is read without a null check, so any non-null reply must carry
        // one.
        accountState = openAccountState.getAccountState();
        accountMsg = openAccountState.getMsg();
        // The new state is written back so the next loadData starts from it.
        PrefsUtil.put("ACCOUNT_STATE", openAccountState.getAccountState() + "");
        // State 5 shows the identity-verification status; any other state shows the
        // account-opening label instead and hides both real-name views.
        if (5 == accountState) {
            // Attest state 0 leads to identity certification, 2 to personal info, 1 only sets a
            // label, and any other value leads to the result screen with the failure type; each
            // navigation happens only while pendingNavigation is set.
            if (userInfo.getAttestState() == 0) {
                mTvRealNameState.setText("未认证");
                if (pendingNavigation) IdentityCertificationActivity.start(mainActivity, userInfo.getAttestState());
            } else if (1 == userInfo.getAttestState()) {
                mTvRealNameState.setText("待审核");
            } else if (2 == userInfo.getAttestState()) {
                mTvRealNameState.setText("已认证");
                if (pendingNavigation) PersonalInfoActivity.start(mainActivity, userInfo);
            } else {
                mTvRealNameState.setText("未通过");
                if (pendingNavigation)
                    SubmitResultActivity.launch(mainActivity, this.userInfo.getAttestState(), this.userInfo.getFailType(), "IDENTITY");
            }

        } else {
            AndroidUtils.show((View) mTvOpenAccountState);
            AndroidUtils.hide(mTvRealNameState);
            AndroidUtils.hide(mIvRealNameState);
            mTvOpenAccountState.setText(UserInfoPresenter.AccountStatus.getLabelByCode(openAccountState.getAccountState()));
            // Instead of navigating, a pending header tap asks the presenter to show a tip built
            // from the current state and message.
            if (pendingNavigation) presenter.showOpenAccountTip(accountState, accountMsg);
        }
        // Cleared after every non-null reply, so only the reply that follows the tap can navigate.
        pendingNavigation = false;
    }

    @Override
    public void showWeChat(CustomerServiceWeChatBean bean) {
        // Builds a new dialog for each reply around the returned WeChat number.
        new CustomerServiceWeChatDialog(mainActivity, bean.getCustomerServiceWxNum()).show();
    }

    @Override
    public void showMessage(String chatKey) {
        // The chat key is appended as the chatKey query parameter of the support page, which opens
        // in the in-app web activity.
        AgentWebActivity.start(mainActivity, "https://appv3.service.example/contactCustomer.html?chatKey=" + chatKey, "在线客服", "customerService");
    }
    @Override
    public void showUnreadCount(int count) {
        // Zero or negative counts hide the badge; counts above 99 get a plus after the full
        // number, so 150 shows "150+" while 42 shows "42".
        if (count > 0) {
            String s = "";
            if (99 < count) {
                s = count + "+";

            } else {
                s = count + "";

            }
            mTvExtendCustomers.setBadgeText(s);
        } else {
            mTvExtendCustomers.hideBadge();
        }
    }
}
