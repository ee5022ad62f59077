/*
 * Collects an applicant's name, mobile number, area, address and referrer for a business account
 * request, and hands them to the injected presenter together with the business type given at
 * launch. The start method puts that type into the intent, and initViews reads it back, styles the
 * toolbar and sets up the reactive input check that enables Next. Tapping the area opens a city
 * picker for a result. The chosen city is shown in the area field and kept, and its code is sent
 * on submit. Page start and end are reported to analytics on resume and pause.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.component.OpenBusinessAccountComponentImpl;
import net.pelvorio.app.openaccount.di.module.OpenBusinessAccountModule;
import net.pelvorio.app.openaccount.mvp.presenter.BankInfoPresenter;
import net.pelvorio.app.openaccount.mvp.contract.BasicInfoContract;
import net.pelvorio.app.ui.activity.BSCityActivity;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.activity.SubmitResultActivity;

/**
 * The Disposable returned by subscribe in observeInputs is not kept, so lint's unused-result
 * warning is suppressed for the whole class.
 */
@SuppressLint("CheckResult")
public class OpenBusinessAcountActivity extends BaseActivity<BankInfoPresenter> implements BasicInfoContract.BasicInfoView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_idcard_name)
    EditText mEtIdcardName;
    @BindView(R.id.et_personal_mobile)
    EditText mEtPersonalMobile;
    @BindView(R.id.tv_personal_area)
    TextView mTvPersonalArea;
    @BindView(R.id.et_personal_address)
    EditText mEtPersonalAddress;
    @BindView(R.id.et_personal_referrer)
    EditText mEtPersonalReferrer;
    @BindView(R.id.tv_personal_next)
    TextView mTvPersonalNext;

    /**
     * Filled from the BUSINESS_TYPE extra, with 0 when the extra is absent, and passed unchanged
     * as the last argument of saveBankInfo.
     */
    private Integer businessType;

    /**
     * Null until the picker returns a result with data; its code, not the name shown in the area
     * field, is what gets submitted.
     */
    private CitysBean city;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_business_acount;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        OpenBusinessAccountComponentImpl.builder()
                .appComponent(appComponent)
                .setModule(new OpenBusinessAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        // readIntent runs first, so businessType is set before any click can submit it.
        readIntent();
        initToolbar();
        observeInputs();
    }

    private void readIntent() {
        businessType = getIntent().getIntExtra("BUSINESS_TYPE", 0);
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("开户申请");
        // The back icon is tinted #0076FF and built at size 20. The area field gets a list-arrow
        // icon at its end, in the hint colour and at size 18.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mTvPersonalArea.setCompoundDrawablesWithIntrinsicBounds(null, null, iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_icon_list_enter, getResources().getColor(R.color.hint_color), 18), null);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the top activity through AppManager instead of calling finish
                // directly.
                AppManager.getInstance().finishTopActivity();
            }
        });

    }

    private void observeInputs() {
        // "Next" is enabled only while every input is valid; the referrer must have exactly five characters
        Observable.combineLatest(
                RxTextView.textChanges(mEtIdcardName),
                RxTextView.textChanges(mEtPersonalMobile),
                RxTextView.textChanges(mTvPersonalArea),
                RxTextView.textChanges(mEtPersonalAddress),
                RxTextView.textChanges(mEtPersonalReferrer),
                (idcardName, mobile, personalArea, personalAddress, BusinessScope) -> {
                    // The area is filled only by the picker, so the check passes once a city is
                    // chosen. The lambda parameter named BusinessScope holds the referrer text.
                    // For example, with a Chinese name, a valid phone number, a chosen city, a
                    // nonblank address and referrer "12345", Next is enabled; changing the
                    // referrer to "1234" disables it.
                    return TextUtil.isNotBlank(personalArea.toString())
                            && ValidationUtils.isPhoneNumber(mobile.toString())
                            && TextUtil.isNotBlank(personalAddress.toString())
                            && ValidationUtils.isChineseText(idcardName.toString())
                            && BusinessScope.toString().length() == 5;
                })
                .subscribe(enabled -> {
                    setNextEnabled(enabled);
                });
    }

    /**
     * Declared to throw so that it can be called from the subscribe Consumer, whose accept method
     * may throw.
     */
    private void setNextEnabled(Boolean enabled) throws Exception {
        mTvPersonalNext.setEnabled(enabled);
    }


    @OnClick({R.id.ll_personal_area, R.id.tv_personal_area, R.id.tv_personal_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_personal_area:
            case R.id.tv_personal_area:
                // 7001 is the request code that onActivityResult matches to read the chosen city.
                startActivityForResult(BSCityActivity.getStartIntent(this), 7001);
                break;
            case R.id.tv_personal_next:
                // Next can only be tapped while enabled, which needs nonblank area text, and that
                // text is set in the same step that assigns city. Each field is read through
                // getTextOrEmpty.
                presenter.saveBankInfo(
                        AndroidUtils.getTextOrEmpty(mEtIdcardName),
                        AndroidUtils.getTextOrEmpty(mEtPersonalMobile),
                        city.getCode(),
                        AndroidUtils.getTextOrEmpty(mEtPersonalAddress),
                        AndroidUtils.getTextOrEmpty(mEtPersonalReferrer),
                        businessType);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the previous city.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7001:
                    if (data != null) {
                        // Setting the name on the area field also emits through its textChanges,
                        // so the enable check runs again.
                        city = (CitysBean) data.getSerializableExtra("CITY");
                        mTvPersonalArea.setText(city.getName());
                    }
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        // The loading callback opens SubmitResultActivity with 6, a fixed message and the
        // OPEN_ACCOUNT tag, instead of showing a progress indicator.
        SubmitResultActivity.launch(this,6, "相关业务人员将尽快与您联系","OPEN_ACCOUNT");
    }

    public static void start(Context context, Integer type) {
        // The extra key must match the one readIntent reads.
        Intent intent = new Intent(context, OpenBusinessAcountActivity.class);
        intent.putExtra("BUSINESS_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title text is the page name, so onPageStart and onPageEnd report the same name.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }
}
