/*
 * Collects the withdrawal bank account for an account-opening application: card number, holder
 * name, bank-reserved mobile, bank area and branch. Other screens open it through start() with an
 * application id and an optional echo bean. initViews reads these, prefills the fields and ties
 * all five inputs to one validity check that enables or disables the next view. The area is picked
 * in BSCityActivity and kept in city, whose code is sent with the other texts through the
 * presenter when next is tapped. When the presenter calls showLoading, the screen opens
 * QualificationActivity with the same id and echo bean.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.LuhnUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.OpenAccountEchoBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.component.WithdrawalSettingComponentImpl;
import net.pelvorio.app.openaccount.di.module.WithdrawalSettingModule;
import net.pelvorio.app.openaccount.mvp.presenter.SubmitPresenter;
import net.pelvorio.app.openaccount.mvp.contract.SaveWithdrawContract;
import net.pelvorio.app.ui.activity.BSCityActivity;
import net.pelvorio.app.ui.activity.BaseActivity;

/**
 * <简述功能>取款设置
 */
@SuppressLint("CheckResult")
public class WithdrawalSettingActivity extends BaseActivity<SubmitPresenter> implements SaveWithdrawContract.SaveWithdrawView {

    @BindView(R.id.tv_title)         TextView                       mTvTitle;
    @BindView(R.id.tool_bar)         Toolbar                        mToolBar;
    @BindView(R.id.et_bank_card)     EditText                       mEtBankCard;
    @BindView(R.id.et_open_account_name)  EditText                  mEtOpenAccountName;
    @BindView(R.id.tv_bank_mobile)          EditText                       mEtBankMobile;
    @BindView(R.id.tv_open_account_area)  TextView                       mTvOpenAccountArea;
    @BindView(R.id.et_business_hall)          EditText                       mEtBusinessHall;
    @BindView(R.id.tv_withdrawal_setting_next) TextView                       mTvWithdrawalSettingNext;


    private Long                           applyId;// 申请编号
    /**
     * Selected bank area, filled from the echo bean or from the picker result; submit sends its
     * code, not the text shown in the area field.
     */
    private CitysBean                      city;
    /**
     * Previously saved data passed in by start(); null when there is none, in which case the form
     * starts empty.
     */
    private OpenAccountEchoBean            accountEcho;

    /**
     * Builds the injection component around a module that wraps this activity as the view, then
     * injects into this activity.
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        WithdrawalSettingComponentImpl //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .withdrawalSettingModule(new WithdrawalSettingModule(this))
                .build()
                .inject(this);
    }

    /**
     * Order matters: the extras must be read before fillAccountEcho looks at accountEcho, and
     * filling first means the first validity check already sees the echoed values.
     */
    @Override
    public void initViews () {
        readIntentExtras();
        fillAccountEcho();
        // 初始化toolbar
        initToolbar();
        // 绑定值change事件
        bindInputValidation();
    }

    /**
     * Copies the echoed fields into the form and builds a CitysBean from the saved location name
     * and city code, so submitting without reopening the picker still has a code to send.
     */
    private void fillAccountEcho() {
        if (accountEcho == null ) {
            return;
        }
        //1.银行卡号
        mEtBankCard.setText(accountEcho.getBankCard());
        //2.持卡人姓名
        mEtOpenAccountName.setText(accountEcho.getBankAccountName());
        //3.银行预留手机号
        mEtBankMobile.setText(accountEcho.getBankMobile());
        //5.开户行省市区
        mTvOpenAccountArea.setText(accountEcho.getBankLocation());
        //6.所属营业厅
        mEtBusinessHall.setText(accountEcho.getBankBrance());
        CitysBean citysBean = new CitysBean();
        citysBean.setName(accountEcho.getBankLocation());
        citysBean.setCode(accountEcho.getBankCityCode());
        city = citysBean;

    }

    private void readIntentExtras() {
        // applyId falls back to 0 when the extra is missing; both key strings must match the ones
        // written in start().
        applyId = getIntent().getLongExtra("APPLY_ID", 0L);
        accountEcho = (OpenAccountEchoBean) getIntent().getSerializableExtra("ACCOUNT_ECHO");
    }

    /**
     * <简述功能>绑定值change事件
     */
    private void bindInputValidation() {
        // Each text stream emits the view's current text on subscribe, so combineLatest produces a
        // result at once and the next view's state is right before any typing.
        InitialValueObservable<CharSequence> withdrawalCard = RxTextView.textChanges(mEtBankCard);
        InitialValueObservable<CharSequence> bankMobile = RxTextView.textChanges(mEtBankMobile);
        InitialValueObservable<CharSequence> openAccType = RxTextView.textChanges(mEtOpenAccountName);
        InitialValueObservable<CharSequence> settlementFee = RxTextView.textChanges(mTvOpenAccountArea);
        InitialValueObservable<CharSequence> tradeFeeRate = RxTextView.textChanges(mEtBusinessHall);
        // The sources go in as card, mobile, area, name, branch, and apply receives them in that
        // order, so the parameters settlementFee and openAccType hold the area and the name. Any
        // change in one field re-runs the whole check.
        Observable.combineLatest(withdrawalCard, bankMobile, settlementFee, openAccType, tradeFeeRate,
                new Function5<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence withdrawalCard, CharSequence bankMobile, CharSequence settlementFee,
                            CharSequence openAccType, CharSequence tradeFeeRate) throws Exception {

                        return isFormValid(withdrawalCard, bankMobile, settlementFee, openAccType, tradeFeeRate);
                    }

                    Boolean isFormValid(CharSequence withdrawalCard, CharSequence bankMobile, CharSequence settlementFee,
                            CharSequence openAccType, CharSequence tradeFeeRate) {

                        // The && chain stops at the first failure: for example, a card number that
                        // fails the Luhn check disables next whatever the other fields hold. The
                        // area must be Chinese text, while name and branch only need to be
                        // non-empty.
                        return LuhnUtils.isValidLuhn(withdrawalCard.toString()) //验证银行卡号
                         && ValidationUtils.isPhoneNumber(bankMobile.toString())//验证电话号码
                         && TextUtil.isNotEmpty(openAccType.toString())//验证账户名
                         && ValidationUtils.isChineseText(settlementFee.toString()) //验证开户行省市区
                         && TextUtil.isNotEmpty(tradeFeeRate.toString()); //验证所属营业厅
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                updateNextButton(aBoolean);
            }

            // A disabled next view ignores taps, which is what keeps submit from running on a form
            // that fails the check.
            void updateNextButton(Boolean formIsValid) {
                mTvWithdrawalSettingNext.setEnabled(formIsValid);
            }

        });
    }

    /**
     * Sets the fixed title, which onResume and onPause also use as the analytics page name, a blue
     * back icon, and a trailing arrow on the area field. Back finishes the top activity through
     * AppManager.
     */
    private void initToolbar() {
        IconHelper icon=new IconHelper(this);
        mTvTitle.setText("开户申请");
        mToolBar.setNavigationIcon(icon.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076FF"),20));
        mTvOpenAccountArea.setCompoundDrawablesWithIntrinsicBounds(null,null,icon.createIconDrawable
                (IconResources.DrawableIds.pelvorio_icon_list_enter,getResources().getColor(R.color
                        .hint_color),18),null);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });

    }

    /**
     * Called from the presenter; it opens QualificationActivity and passes on the same applyId and
     * accountEcho.
     */
    @Override
    public void showLoading() {
        QualificationActivity.start(this,applyId,accountEcho);
    }

    @OnClick({ R.id.ll_open_account_area, R.id.tv_open_account_area,R.id.tv_withdrawal_setting_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        // Both the area row and its text open the city picker; request code 7001 must match the
        // check in onActivityResult.
        case R.id.ll_open_account_area:
        case R.id.tv_open_account_area:
            //开户选项卡>开户行省市区
            Intent intent = BSCityActivity.getStartIntent(this);
            startActivityForResult(intent,7001);
            break;
        case R.id.tv_withdrawal_setting_next:
            // Sends each field's text, or an empty string for an empty view, together with city's
            // code rather than the area text.
            presenter.submitMerchantInfo(applyId, AndroidUtils.getTextOrEmpty(mEtBankCard),
                    AndroidUtils.getTextOrEmpty(mEtOpenAccountName), AndroidUtils.getTextOrEmpty(mEtBankMobile),
                    city.getCode(), AndroidUtils.getTextOrEmpty(mEtBusinessHall));
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //CityActivity返回的结果
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data for request 7001 replaces city; a cancelled picker
        // keeps the previous choice and text.
        if (data!=null && RESULT_OK == resultCode){
            if (7001==requestCode){
                city = (CitysBean) data.getSerializableExtra("CITY");
                mTvOpenAccountArea.setText(city.getName());
            }
        }
    }

    /**
     * accountEcho goes in as a Serializable extra, and readIntentExtras casts it back.
     */
    public static void start(final Context context, Long applyId,OpenAccountEchoBean accountEcho) {
        Intent intent = new Intent(context, WithdrawalSettingActivity.class);
        intent.putExtra("APPLY_ID", applyId);
        intent.putExtra("ACCOUNT_ECHO",accountEcho);
        context.startActivity(intent);
    }

    /**
     * Page start and page end both use the title text, so the two analytics calls pair up.
     */
    @Override public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayoutId () {
        return R.layout.activity_withdrawal_setting;
    }
}
