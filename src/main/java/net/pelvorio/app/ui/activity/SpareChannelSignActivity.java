/*
 * Runs the spare-channel authentication step of a signing flow. It turns the channel list from the
 * launch intent into one row per channel, opens an SMS-code dialog for a tapped row, and updates
 * rows from the presenter's send and verify callbacks. channelIndex holds the last tapped row, and
 * the callbacks that change a row use that index, so a result lands on whichever row was tapped
 * most recently. verifiedCount and hasSpareAuthorized, both set by the verify callback, decide
 * whether the next button goes on to the contract screen. Leaving through the toolbar or the back
 * key asks for confirmation and then calls waiveSign.
 */
package net.pelvorio.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Flowable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BSSignSendSmsBean;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.ChannelInfoBean;
import net.pelvorio.app.bean.SpareChannelSignBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.SpareChannelSignComponent;
import net.pelvorio.app.di.module.BSSignSmsModule;
import net.pelvorio.app.presenter.BSSignSmsPresenter;
import net.pelvorio.app.contract.BSSignSmsContract;
import net.pelvorio.app.ui.adapter.SpareChannelSignAdapter;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.SpareChannelAuthSendSmsDialog;

public class SpareChannelSignActivity extends BaseActivity<BSSignSmsPresenter> implements BSSignSmsContract.View {

    /**
     * Omits FOUR_MOBILE, so fourMobile reads as null and the SMS dialog falls back to mobile; the
     * cast to Serializable throws if the passed list type is not Serializable.
     */
    public static void start(Context context, List<ChannelInfoBean> infoList, long signId, String mobile, String authAmount, int viceChannelCount) {
        Intent intent = new Intent(context, SpareChannelSignActivity.class);
        intent.putExtra("CHANNEL_INFOS", (Serializable) infoList);
        intent.putExtra("SIGN_ID", signId);
        intent.putExtra("MOBILE", mobile);
        intent.putExtra("yseAuthAmount", authAmount);
        intent.putExtra("viceChannelCount", viceChannelCount);
        context.startActivity(intent);
    }

    /**
     * Same as the other overload plus FOUR_MOBILE; when TextUtil.isEmpty reports that value as
     * non-empty, the SMS dialog is given it instead of mobile.
     */
    public static void start(Context context, List<ChannelInfoBean> infoList, long signId, String mobile, String fourMobile, String authAmount, int viceChannelCount) {
        Intent intent = new Intent(context, SpareChannelSignActivity.class);
        intent.putExtra("CHANNEL_INFOS", (Serializable) infoList);
        intent.putExtra("SIGN_ID", signId);
        intent.putExtra("MOBILE", mobile);
        intent.putExtra("FOUR_MOBILE", fourMobile);
        intent.putExtra("yseAuthAmount", authAmount);
        intent.putExtra("viceChannelCount", viceChannelCount);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_spare_channel_benefit)
    TextView mTvSpareChannelBenefit;
    @BindView(R.id.rv_spare_channel)
    RecyclerView mRvSpareChannel;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_customer_service)
    ImageView mIvCustomerService;
    private long signId;
    private String mobile, fourMobile;
    private SpareChannelAuthSendSmsDialog sendSmsDialog;
    /**
     * Position of the row whose SMS dialog was opened last; showSmsSent and showVerifyResult read
     * and update channelSigns at this index.
     */
    private int channelIndex;
    private String authAmount;

    /**
     * True only from the end of the slide-in animation to the end of the slide-out; decides
     * whether a tap slides the icon in or requests a chat key.
     */
    private boolean customerServiceShown = false;
    /**
     * Number of verifications the next button requires; 0, which is also the value when the extra
     * is absent, switches the next button to the hasSpareAuthorized rule instead.
     */
    private int viceChannelCount;
    private List<SpareChannelSignBean> channelSigns = new ArrayList<>();
    private SpareChannelSignAdapter adapter;
    /**
     * Set by the first successful verification and never reset in this class.
     */
    private boolean hasSpareAuthorized = false;
    /**
     * Incremented for verify states 0 and 1, but not for state 2.
     */
    private int verifiedCount = 0;//已经校验的备用渠道数目

    /**
     * 初始化组件
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view and injects this
        // activity's fields; the presenter can't be used before this runs.
        SpareChannelSignComponent
                .builder().appComponent(appComponent)
                .bsSignSmsModule(new BSSignSmsModule(this))
                .build()
                .inject(this);
    }

    /**
     * 初始化视图控件
     */
    @Override
    public void initViews() {
        // readIntentExtras must run before showBenefitText, because the benefit text embeds
        // authAmount, which is read from the intent.
        initToolbar();
        readIntentExtras();
        showBenefitText();
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("备用渠道鉴权");
        Drawable backIcon = iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20);
        mToolBar.setNavigationIcon(backIcon);
        mToolBar.setNavigationOnClickListener(v -> onNavigationClick(v));
    }

    private void onNavigationClick(View v) {
        CommonDialog abandonDialog = EmptyViewFactory.createAbandonContractDialog(this);
        abandonDialog.show();
        // The confirm listener is set after show() and replaces whatever the dialog had.
        // Confirming calls waiveSign, the same as the back key.
        abandonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v1 -> onNavigationExitConfirmed(v1));
    }

    /*
     *重新签约
     * */
    private void onNavigationExitConfirmed(View v) {
        // Gives up the signing identified by signId; the toolbar path and the back-key path each
        // call this with the same id.
        presenter.waiveSign(signId);
    }

    private void readIntentExtras() {
        // Both start overloads put CHANNEL_INFOS, and the loop below relies on it being present.
        List<ChannelInfoBean> channelInfoBeanList = (List<ChannelInfoBean>) getIntent().getSerializableExtra("CHANNEL_INFOS");
        // signId and viceChannelCount each fall back to 0 when their extras are absent.
        signId = getIntent().getLongExtra("SIGN_ID", 0);
        mobile = getIntent().getStringExtra("MOBILE");
        fourMobile = getIntent().getStringExtra("FOUR_MOBILE");
        authAmount = getIntent().getStringExtra("yseAuthAmount");
        viceChannelCount = getIntent().getIntExtra("viceChannelCount", 0);
        // Builds one SpareChannelSignBean per channel in the same order, so an adapter position is
        // also the index into both lists; each row starts with only the sign id, channel code and
        // limit message.
        for (int i = 0; i < channelInfoBeanList.size(); i++) {
            SpareChannelSignBean channelSignBean = new SpareChannelSignBean(signId);
            channelSignBean.setChannelCode(channelInfoBeanList.get(i).getChannelCode());
            channelSignBean.setLimitMsg(channelInfoBeanList.get(i).getLimitMsg());
            channelSigns.add(channelSignBean);
        }
        // Called after channelSigns is filled, so the adapter starts with every row.
        initRecyclerView();
    }

    private void showBenefitText() {
        // Html.fromHtml renders the font colors and the br breaks. authAmount appears twice: with
        // "1.00", both the deduction sentence and the red warning show 1.00.
        String benefit = "1.<font color='#f52222'>可提高划扣的成功率</font>,在划扣时，有多条渠道可供划扣<br>" +
                "2.<font color='#f52222'>不额外收取费用</font>，如果您未鉴权备用渠道，当主渠道不能成功划扣时，则需要您重新签约，重新签约将产生额外费用<br>" +
                "3.备用渠道鉴权可能会对客户进行" + authAmount + "元扣款校验，以确保银行卡的有效性，<font color='#f52222'>请告知客户" + authAmount + "元的扣款原因再提交</font>";
        mTvSpareChannelBenefit.setText(Html.fromHtml(benefit));
    }

    private void initRecyclerView() {
        mRvSpareChannel.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpareChannelSignAdapter(R.layout.item_spare_channel_sign, channelSigns);
        mRvSpareChannel.setAdapter(adapter);
        // Clicks on a row's registered child views open the SMS dialog for that row.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onChannelChildClick(adapter1, view, position));
    }

    private void onChannelChildClick(BaseQuickAdapter adapter1, View view, int position) {
        // Stored before the dialog opens, so the later send and verify callbacks know which row to
        // update.
        channelIndex = position;
        SpareChannelSignBean channelSignBean = channelSigns.get(position);
        // A new dialog is created on each tap and replaces the reference. It is given the
        // presenter, the channel code, the sign id and the row position.
        sendSmsDialog = new SpareChannelAuthSendSmsDialog(this, TextUtil.isEmpty(fourMobile) ? mobile : fourMobile, presenter, channelSignBean.getChannelCode(), signId, position);
        sendSmsDialog.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_spare_channel_sign;
    }

    @OnClick({R.id.iv_customer_service, R.id.tv_spare_channel_next})
    public void onViewClicked(View view) {
        // The first tap slides the icon in. A tap while the icon is out asks the presenter for a
        // chat key, and showMessage opens the chat page with a key.
        switch (view.getId()) {
            case R.id.iv_customer_service:
                if (!customerServiceShown) slideInCustomerService();
                else presenter.loadChatKey();
                break;
            case R.id.tv_spare_channel_next:
                // When a required count is set, the count gate applies: with viceChannelCount 2
                // and verifiedCount 1, a notice is shown and the screen stays; with verifiedCount
                // 2, it closes and opens the contract screen.
                if (viceChannelCount > 0) {
                    if (verifiedCount < viceChannelCount) {
                        CommonDialog dialog = new CommonDialog(this, "通知", "为了提高您的划扣成功率，请您进行备用渠道鉴权", "我知道了");
                        dialog.show();
                        return;
                    }
                    // Finishes the top activity first, then launches the contract screen with
                    // mobile (not fourMobile) and signId.
                    AppManager.getInstance().finishTopActivity();
                    LssueContractActivity.start(this, this.mobile, this.signId);
                    return;
                }
                // With no required count, going on needs either one successful verification or an
                // explicit confirmation in the dialog.
                if (hasSpareAuthorized) {
                    AppManager.getInstance().finishTopActivity();
                    LssueContractActivity.start(this, this.mobile, this.signId);
                } else {
                    CommonDialog dialog = new CommonDialog(this, "确定", "确定不鉴权备用渠道吗？<br>仅一个渠道鉴权通过，可能<font color='#3675ff'>导致划扣失败</font> 请悉知", "再想想", "确定", true);
                    dialog.show();
                    // Only the confirm button is rewired; the other button keeps the dialog's own
                    // behavior.
                    dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> onSkipSpareAuth(v));
                }
                break;
        }
    }

    /**
     * Same exit as the success path: close the top activity, then open the contract screen.
     */
    private void onSkipSpareAuth(View view) {
        AppManager.getInstance().finishTopActivity();
        LssueContractActivity.start(this, this.mobile, this.signId);
    }

    //滑入客服窗口
    private void slideInCustomerService() {
        // Moves the icon 150 px left and raises its alpha from 0.7 to 1 over 500 ms;
        // slideOutCustomerService plays back exactly these values in reverse.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mIvCustomerService, "translationX", 0f, -150f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mIvCustomerService, "alpha", 0.7f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Marked as shown only when the animation ends, so a tap during the 500 ms still
                // counts as not shown.
                customerServiceShown = true;
                // 5 秒后自动滑出
                Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            // intervalRange emits 0 to 4 one second apart, starting at once, so
                            // completion comes after the fifth tick, about four seconds after the
                            // slide-in ends.
                            slideOutCustomerService();
                        })
                        .subscribe();
            }
        });
    }

    //滑出客户窗口
    private void slideOutCustomerService() {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mIvCustomerService, "translationX", -150f, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mIvCustomerService, "alpha", 1f, 0.7f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reset only when the slide-out ends, so the next tap slides the icon in again.
                customerServiceShown = false;
            }
        });
    }

    /*验证码发送结果*/
    @Override
    public void showSmsSent(BSSignSendSmsBean smsState) {
        // Only states 0 and 1 are handled; any other value does nothing.
        switch (smsState.getState()) {
            case 0://短信发送失败
                new CommonDialog(this, null, smsState.getErrorMsg(), "我知道了").show();
                // The error dialog shows for any channel, but only the channel with this code also
                // closes the SMS dialog and marks its row failed (-1) with the message.
                if ("YSEPAY".equals(channelSigns.get(channelIndex).getChannelCode())) {
                    if (sendSmsDialog != null && sendSmsDialog.isShowing()) {
                        sendSmsDialog.dismiss();
                    }
                    channelSigns.get(channelIndex).setState(-1);
                    channelSigns.get(channelIndex).setErrorMsg(smsState.getErrorMsg());
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1://短信已发送
                if (sendSmsDialog != null && sendSmsDialog.isShowing()) {
                    // Starts the dialog's countdown timer only while that dialog is still open.
                    sendSmsDialog.countDownTimer.start();
                }
                break;
        }
    }

    /*验证码校验结果*/
    @Override
    public void showVerifyResult(BSSignVerifyBean resultState) {
        // States 0 and 1 both add to verifiedCount and close the dialog. State 0 marks the row -1
        // with the error; state 1 marks it 1 and sets hasSpareAuthorized.
        switch (resultState.getState()) {
            case 0://校验失败,显示错误提示
                verifiedCount++;
                if (sendSmsDialog != null && sendSmsDialog.isShowing()) {
                    sendSmsDialog.dismiss();
                }
                channelSigns.get(channelIndex).setState(-1);
                channelSigns.get(channelIndex).setErrorMsg(resultState.getErrorMsg());
                adapter.notifyDataSetChanged();
                break;
            case 1://校验成功,禁用该条备用渠道签约
                verifiedCount++;
                if (sendSmsDialog != null && sendSmsDialog.isShowing()) {
                    sendSmsDialog.dismiss();
                }
                if (!hasSpareAuthorized) {
                    hasSpareAuthorized = true;
                }
                channelSigns.get(channelIndex).setState(1);
                adapter.notifyDataSetChanged();
                break;
            case 2://校验码错误
                // Wrong code: only a toast, so the dialog stays open and nothing is counted.
                ToastUtils.showToast(this, "验证码错误");
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Closes the top activity and opens MainActivity with argument 1.
        AppManager.getInstance().finishTopActivity();
        MainActivity.launch(this, 1);
    }

    @Override
    public void showMessage(String chatKey) {
        // Opens a web page titled for online customer service, with the chat key appended as a
        // query parameter.
        AgentWebActivity.openUrlWithTitle(this,
                "https://appv3.service.example/contactCustomer.html?chatKey=" + chatKey, "在线客服", "customerService");
    }

    /*跳转到上一级页面拦截*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (returns true) and shows the same abandon dialog as the
        // toolbar; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonDialog abandonDialog = EmptyViewFactory.createAbandonContractDialog(this);
            abandonDialog.show();
            abandonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> onExitConfirmed(v));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     *重新签约
     * */
    private void onExitConfirmed(View v) {
        presenter.waiveSign(signId);
    }

}
