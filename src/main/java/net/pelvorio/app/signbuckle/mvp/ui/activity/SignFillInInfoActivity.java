/*
 * Collects a signer's name, ID number, bank card number, phone number and SMS code, and fills
 * fields and images from ID-card and bank-card scan callbacks. Text-change streams keep the next
 * and send-code buttons in step with field validity, and a bank card number of matching length
 * triggers a card-info query. Pressing next disables the button and uploads the images as one
 * string through the presenter. When showUploadResult receives the URLs, it re-checks the form and
 * calls submitSignInfo, and showVerifyResult handles the signing state it is given. signAttempted
 * becomes true after the first verify result and from then on sends back navigation through the
 * abandon dialog; the static failCount decides when a third failure ends the signing.
 */
package net.pelvorio.app.signbuckle.mvp.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;

import dalravex.bankcard.EXBankCardInfo;
import dalravex.bankcard.d_2;
import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.i;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BitmapUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.LuhnUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.VerifyCodeUtil;
import net.pelvorio.app.util.WatermarkUtils;
import net.pelvorio.app.bean.BSSignSendSmsBean;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.signbuckle.di.component.SignFillInInfoComponent;
import net.pelvorio.app.signbuckle.di.module.SignBuckleModule;
import net.pelvorio.app.signbuckle.mvp.contract.SignBuckleContract;
import net.pelvorio.app.signbuckle.mvp.presenter.SignFillInPresenter;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.BankQutoaActivity;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.activity.MobileCheckActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * 电子签约界面
 */
@SuppressLint("CheckResult")
public class SignFillInInfoActivity extends BaseActivity<SignFillInPresenter> implements d_2, i.a_2, SignBuckleContract.SignBuckleView {
    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sign_info_next)
    TextView mTvSignInfoNext;
    @BindView(R.id.et_sign_names)
    EditText mEtSignNames;
    @BindView(R.id.iv_idcard_front)
    ImageView mIvCardFront;
    @BindView(R.id.iv_idcard_back)
    ImageView mIvCardBack;
    @BindView(R.id.et_sign_idcard)
    EditText mEtSignIdcard;
    @BindView(R.id.cl_sign_fill_in_info)
    ConstraintLayout mClSignFillInInfo;
    @BindView(R.id.et_bank_num)
    EditText mEtBankNum;
    @BindView(R.id.et_bank_limit)
    EditText mEtBankLimit;
    @BindView(R.id.iv_customer_service)
    ImageView mIvCustomerService;
    @BindView(R.id.et_mobile_num)
    EditText mEtMobileNum;
    @BindView(R.id.et_mobile_code)
    EditText mEtMobileCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    /**
     * Changed only in the animation end listeners, so a tap during the 500 ms slide still sees the
     * old value and starts the slide again.
     */
    private boolean customerServiceShown = false; // 客服按钮是否显示
    /**
     * Set from scan results whose d is 1 or 2; submitSignInfo and submitContractImages read fields
     * from both, so both need a scan before the next step runs.
     */
    private EXIDCardResult idCardFront;
    private EXIDCardResult idCardBack;
    /**
     * Watermarked copies shown in the two image views; the scan callback enables the next button
     * only when both are non-null.
     */
    private Bitmap idCardFrontBitmap;
    private Bitmap idCardBackBitmap;
    /**
     * Static, so it outlives any one instance; init resets it to 0 and onSignFailDismiss compares
     * it with 3.
     */
    public static int failCount;
    /**
     * Filled from the upload result list at positions 0, 1 and an optional 2; isFormValid requires
     * the first two to be non-blank.
     */
    private String frontImageUrl, headImageUrl, backImageUrl;
    /**
     * Read as a long extra that defaults to 0, then autoboxed; it is passed unchanged to the
     * presenter's submit call.
     */
    private Long customerId;
    private String cityCode = null; // 定位城市编码
    private String address = null; // 定位地址
    /**
     * Recomputed on every submit: 0 when the name and ID fields still equal the front scan values,
     * otherwise 1.
     */
    private int infoChangedFlag = 0;
    /**
     * Stays 0 until a verify result sets it; onSignFailDismiss treats 0 as "no sign to terminate".
     */
    private long signId; // 签约标识id
    /**
     * Set only when an SMS send reports state 1, and then sent with the sign info.
     */
    private String tradeNo;
    private String channelCode;// 支付渠道
    /**
     * Inserted twice into the deduct dialog text when channelCode is YSEPAY.
     */
    private String yseAuthAmount;// 易生扣款金额
    private String customerName;
    private boolean signAttempted = false;// 是否执行过签约操作
    private boolean signVerifying = false;// 是否在进行签约验证

    @Override
    public void inject(AppComponent appComponent) {
        SignFillInInfoComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new SignBuckleModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_fill_in_info;
    }

    @Override
    public void init() {
        // Resets the static counter so that failures from an earlier instance of this screen do
        // not count toward the limit of 3.
        failCount = 0;
        presenter.initLocation();
        // Must run before fillCustomerName, which reads customerName at the end of init.
        readIntentExtras();
        initToolbar();
        initOcrAndPermissions();
        bindInputValidation();
        fillCustomerName();
    }

    private void readIntentExtras() {
        // A missing extra gives 0.
        customerId = getIntent().getLongExtra("customerId", 0);
        customerName = getIntent().getStringExtra("customerName");
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("填写签约信息");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));

        // The listener reads signAttempted at tap time, not when it is set.
        mToolBar.setNavigationOnClickListener(v -> onNavigationClick(v));
    }

    /**
     * After a sign attempt each tap shows the abandon dialog.
     */
    private void onNavigationClick(View v) {
        if (signAttempted) {
            showQuitDialog(v);
        } else {
            // Before any attempt there is nothing to abandon, so the screen just closes.
            AppManager.getInstance().finishTopActivity();
        }
    }

    private void showQuitDialog(View v) {
        CommonDialog commonDialog = EmptyViewFactory.createAbandonContractDialog(this);
        commonDialog.show();
        // Confirm abandons the current signId through the presenter and closes the screen; signId
        // may still be 0 if no verify result has set it.
        commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v_ -> onQuitConfirm(v_));
    }

    private void onQuitConfirm(View v_) {
        presenter.abandonSign(signId);
        AppManager.getInstance().finishTopActivity();
    }

    private void fillCustomerName() {
        // A null or empty name from the intent leaves the field blank, to be typed or filled from
        // a front scan.
        if (TextUtil.isEmpty(customerName)) {
            return;
        }
        mEtSignNames.setText(customerName);
    }

    private void bindInputValidation() {
        // Each textChanges stream emits the current text when subscribed, so combineLatest gives a
        // first value right away instead of waiting for the user to edit every field.
        com.jakewharton.rxbinding3.InitialValueObservable<CharSequence> nameObs = com.jakewharton.rxbinding3.widget.RxTextView.textChanges(mEtSignNames);
        com.jakewharton.rxbinding3.InitialValueObservable<CharSequence> idCardObs = com.jakewharton.rxbinding3.widget.RxTextView.textChanges(mEtSignIdcard);
        com.jakewharton.rxbinding3.InitialValueObservable<CharSequence> bankNumObs = com.jakewharton.rxbinding3.widget.RxTextView.textChanges(mEtBankNum);
        com.jakewharton.rxbinding3.InitialValueObservable<CharSequence> mobileObs = com.jakewharton.rxbinding3.widget.RxTextView.textChanges(mEtMobileNum);
        com.jakewharton.rxbinding3.InitialValueObservable<CharSequence> codeObs = com.jakewharton.rxbinding3.widget.RxTextView.textChanges(mEtMobileCode);

        // Recomputed on every change of any of the five fields; the result only swaps the next
        // button's background, while its enabled state is set by the scan callback and the submit
        // paths.
        Observable.combineLatest(nameObs, idCardObs, bankNumObs, mobileObs, codeObs,
                        (name, id, bank, mobile, code) -> isAllFieldsValid(name, id, bank, mobile, code))
                .subscribe(enabled -> updateNextButton(enabled));

        // Sending needs a Luhn-valid card, a valid phone number and a send-code label with no
        // digits. While the countdown shows seconds the label holds digits, so typing cannot
        // re-enable the button.
        Observable.combineLatest(mobileObs, bankNumObs, (mobile, bank) -> isSendCodeEnabled(mobile, bank))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean enabled) throws Exception {
                        setSendCodeEnabled(enabled);
                    }

                    public void setSendCodeEnabled(Boolean enabled) {
                        mTvSendCode.setEnabled(enabled);
                    }
                });

        // Fires on a change to either field, so editing the phone number while the card length
        // matches sends the same card query again.
        Observable.combineLatest(bankNumObs, mobileObs, (value1, value2) -> isBankNumValid(value1, value2))
                .subscribe(valid -> queryBankInfo(valid));

        // Passes a mode number for each field to the presenter: 0 for the card number, 1 for the
        // phone number, 2 for the code.
        presenter.bindInputFormat(mEtBankNum, 0);
        presenter.bindInputFormat(mEtMobileNum, 1);
        presenter.bindInputFormat(mEtMobileCode, 2);
    }

    /**
     * && stops at the first failing check, so an invalid name skips the other four checks.
     */
    private static Boolean isAllFieldsValid(CharSequence name, CharSequence id, CharSequence bank, CharSequence mobile, CharSequence code) throws Exception {
        return ValidationUtils.isChineseName(name.toString()) &&
                ValidationUtils.isIdCard(id.toString()) &&
                LuhnUtils.isValidLuhn(bank.toString()) &&
                ValidationUtils.isPhoneNumber(mobile.toString()) &&
                VerifyCodeUtil.isLengthValid(code.toString());
    }

    private void updateNextButton(Boolean enabled) throws Exception {
        // Only the drawable changes; the enabled state is left as it is.
        mTvSignInfoNext.setBackgroundResource(enabled ? R.drawable.btn_sign_blue : R.drawable.btn_sign_disable);
    }

    private Boolean isSendCodeEnabled(CharSequence mobile, CharSequence bankNumber) throws Exception {
        return LuhnUtils.isValidLuhn(bankNumber.toString()) &&
                ValidationUtils.isPhoneNumber(mobile.toString()) &&
                !ValidationUtils.containsDigit(AndroidUtils.getTextOrEmpty(mTvSendCode));
    }

    /**
     * && binds tighter than ||, so lengths 12 or 16 to 19 pass: 12 gives true, 15 false, 19 true,
     * 20 false.
     */
    private static Boolean isBankNumValid(CharSequence value1, CharSequence value2) throws Exception {
        return value1.toString().length() == 12 || value1.toString().length() >= 16 && value1.toString().length() <= 19;
    }

    /**
     * Queries with the current field text, read again here, rather than with any emitted value.
     */
    private void queryBankInfo(Boolean valid) throws Exception {
        if (valid) {
            presenter.queryBankCardInfo(AndroidUtils.getTextOrEmpty(mEtBankNum));
        }
    }

    private void initOcrAndPermissions() {
        // 动态申请摄像头权限
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                1);

        // 设置识别结果监听
        dalravex.a.a_2.a().a(SignFillInInfoActivity.this);

        i.b().a((View) null);
    }

    @Override
    public void a(int state, EXIDCardResult result) {
        // d of 1 fills the front slot and both text fields, and d of 2 fills only the back slot;
        // any other value changes no slot but still re-runs the enable check below.
        if (result.d == 1) {
            idCardFront = result;
            // The watermark is built against bitmap n, turned into a bitmap and merged over n. The
            // raw n stays on the result and is what submitContractImages encodes.
            idCardFrontBitmap = WatermarkUtils.mergeBitmaps(result.n, WatermarkUtils.drawableToBitmap(WatermarkUtils.
                    createWatermark(SignFillInInfoActivity.this, "仅限鑫达签约使用", result.n)));

            mEtSignNames.setText(result.f);
            mEtSignIdcard.setText(result.e);

            mIvCardFront.setImageBitmap(idCardFrontBitmap);
        } else if (result.d == 2) {
            idCardBack = result;
            idCardBackBitmap = WatermarkUtils.mergeBitmaps(result.n, WatermarkUtils.drawableToBitmap(WatermarkUtils.
                    createWatermark(SignFillInInfoActivity.this, "仅限鑫达签约使用", result.n)));

            mIvCardBack.setImageBitmap(idCardBackBitmap);
        }

        // Unlike the text-stream checks, this sets the enabled state itself. It needs both images
        // plus a valid name and ID number; the card, phone and code fields are not considered.
        boolean isEnable = ValidationUtils.isChineseName(AndroidUtils.getTextOrEmpty(mEtSignNames)) &&
                ValidationUtils.isIdCard(AndroidUtils.getTextOrEmpty(mEtSignIdcard)) &&
                idCardFrontBitmap != null && idCardBackBitmap != null;
        mTvSignInfoNext.setEnabled(isEnable);
    }

    @Override
    public void a(int result, EXBankCardInfo info) {
        // setText also fires the text streams, so a card number of matching length is queried
        // twice: once through the stream and once directly below.
        mEtBankNum.setText(info.h);
        presenter.queryBankCardInfo(info.h);
    }

    /**
     * 提交签约信息
     */
    public void submitSignInfo() {
        if (idCardFront == null && idCardBack == null) return;
        // 识别出的姓名、身份证号是否被修改
        if (idCardFront.f.equals(AndroidUtils.getTextOrEmpty(mEtSignNames)) &&
                idCardFront.e.equals(AndroidUtils.getTextOrEmpty(mEtSignIdcard))) {
            infoChangedFlag = 0;
        } else {
            infoChangedFlag = 1;
        }
        ToastUtils.showToast(this, "数据提交中，请稍等...");
        // Gender is sent as 0 when g equals 男 (male) and 1 otherwise. cityCode and address are
        // still null if no location has arrived yet.
        presenter.submitSignInfo(AndroidUtils.getTextOrEmpty(mEtSignNames),AndroidUtils.getTextOrEmpty(mEtSignIdcard),
                "男".equals(idCardFront.g) ? 0 : 1, idCardFront.j, idCardFront.i, idCardFront.h,
                idCardBack.l, idCardBack.k, infoChangedFlag, frontImageUrl, backImageUrl, headImageUrl,
                AndroidUtils.getTextOrEmpty(mEtBankNum), AndroidUtils.getTextOrEmpty(mEtMobileNum),
                AndroidUtils.getTextOrEmpty(mEtMobileCode), cityCode, address, customerId, tradeNo);
    }

    @OnClick({R.id.iv_idcard_front, R.id.iv_idcard_back, R.id.tv_sign_info_next,
            R.id.tv_view_bank_quota, R.id.iv_ocr_bank_num, R.id.iv_customer_service,
            R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_idcard_front:
                startIdCardScan(true);
                break;
            case R.id.iv_idcard_back:
                startIdCardScan(false);
                break;
            case R.id.iv_ocr_bank_num:
                // 银行卡识别
                dalravex.bankcard.a_2.o().b(false);
                dalravex.bankcard.a_2.o().a(SignFillInInfoActivity.this, SignFillInInfoActivity.this);
                break;
            case R.id.tv_view_bank_quota:
                // 查看所有银行卡限额
                BankQutoaActivity.start(this);
                break;
            case R.id.iv_customer_service:
                // The first tap slides the button out; a tap while it is out opens customer
                // service.
                if (!customerServiceShown) {
                    showCustomerServiceButton();
                } else {
                    presenter.requestCustomerService(); // 客服跳转
                }
                break;
            case R.id.tv_send_code:
                // Sends the current field texts; the button is enabled only by the validity
                // stream, the timer's finish or a failed verify.
                presenter.sendSmsCode(AndroidUtils.getTextOrEmpty(mEtBankNum),
                        AndroidUtils.getTextOrEmpty(mEtMobileNum),
                        AndroidUtils.getTextOrEmpty(mEtSignIdcard),
                        AndroidUtils.getTextOrEmpty(mEtSignNames));
                break;
            case R.id.tv_sign_info_next:
                // A throttled tap returns before any check runs.
                if (CallThrottle.shouldThrottle(view)) return;
                // 身份证照片未上传时提示
                if (idCardFrontBitmap == null && idCardFrontBitmap == null) {
                    ToastUtils.showToast(this, "请上传身份证照片");
                    return;
                }
                // 当易生扣款时展现的dialog校验
                if (TextUtil.isNotBlank(channelCode) && "YSEPAY".equals(channelCode)) {
                    CommonDialog deductDialog = new CommonDialog(this, "扣款验证", "本次签约会对客户进行"
                            + yseAuthAmount + "元扣款校验，以确保银行卡的有效性<br><font color='#ff5842'>请告知客户" + yseAuthAmount
                            + "元的扣款原因再提交<font>", "取消", "确认", true);
                    deductDialog.show();
                    deductDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
                        deductDialog.dismiss();
                        // Disabled before uploading so that a second tap cannot start a second
                        // upload; showUploadFailure, onSignFailure and a failed verify enable it
                        // again.
                        mTvSignInfoNext.setBackgroundResource(R.drawable.btn_sign_disable);
                        mTvSignInfoNext.setEnabled(false);
                        submitContractImages(); // 提交图片
                    });
                } else {
                    mTvSignInfoNext.setBackgroundResource(R.drawable.btn_sign_disable);
                    mTvSignInfoNext.setEnabled(false);
                    submitContractImages(); // 提交图片
                }
                break;
            default:
                break;
        }
    }

    private void showCustomerServiceButton() {
        // Moves the button 150 px left and brightens it from 0.7 to full alpha over 500 ms,
        // together.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mIvCustomerService,
                "translationX", 0, -150);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mIvCustomerService,
                "alpha", 0.7f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                customerServiceShown = true;
                // 5秒后收起客服按钮
                Flowable.intervalRange(0L, 5L, 0L, 1L, TimeUnit.SECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnComplete(() -> hideAfterDelay())
                        .subscribe();
            }

            private void hideAfterDelay() throws Exception {
                hideCustomerServiceButton();
            }
        });
    }

    private void hideCustomerServiceButton() {
        // Reverses the slide and the fade; customerServiceShown turns false only when this
        // animation ends.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mIvCustomerService,
                "translationX", -150, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mIvCustomerService,
                "alpha", 1f, 0.7f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                customerServiceShown = false;
            }
        });
    }

    /**
     * Encodes the raw n bitmaps of both scan results, not the watermarked copies, and strips line
     * breaks. When a() of the front result is non-null, it is added as a third item: front F and
     * back B give ['F','B'], or ['F','B','H'] with the extra image H.
     */
    private void submitContractImages() {
        //获取图片
        String idCardFrontBase64 =
                BitmapUtils.bitmapToBase64(idCardFront.n).trim().replaceAll("\n", "");
        String idCardBackBase64 =
                BitmapUtils.bitmapToBase64(idCardBack.n).trim().replaceAll("\n", "");
        String contractImgs = idCardFront.a() != null ? "['" + idCardFrontBase64 + "','" + idCardBackBase64 +
                "','" + BitmapUtils.bitmapToBase64(idCardFront.a()).trim().replaceAll("\n", "") + "']" :
                "['" + idCardFrontBase64 + "','" + idCardBackBase64 + "']";
        presenter.uploadMultFileBitmap(contractImgs);
    }

    /**
     * The settings calls are made again on every scan, before the final call that takes this
     * activity twice and isFront.
     */
    private void startIdCardScan(boolean isFront) {
        i.b().b(1);
        i.b().c(false);
        // 设置包名
        i.b().a("net.pelvorio.app");
        i.b().a(true);
        i.b().a(SignFillInInfoActivity.this,
                SignFillInInfoActivity.this,
                isFront);
    }

    public static void start(Context context, long customerId, String customerName) {
        // Uses the same two keys that readIntentExtras reads.
        Intent intent = new Intent(context, SignFillInInfoActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("customerName", customerName);
        context.startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        // The exact text 银行卡不支持 (card not supported) turns the limit field red; any other message
        // uses the normal colour. Every message is shown in the limit field.
        if ("银行卡不支持".equals(message)) {
            mEtBankLimit.setTextColor(getResources().getColor(R.color.red_color));
        } else {
            mEtBankLimit.setTextColor(getResources().getColor(R.color.text_color_deep));
        }
        mEtBankLimit.setText(message);
    }

    @Override
    public void showUploadResult(List<UploadFileResultBean> result) {
        // Indices 0 and 1 must exist, so a list shorter than two throws IndexOutOfBoundsException.
        // headImageUrl is set only when the list has exactly three items; otherwise it keeps any
        // earlier value.
        frontImageUrl = result.get(0).getUrl();
        backImageUrl = result.get(1).getUrl();
        if (result.size() == 3) {
            headImageUrl = result.get(2).getUrl();
        }
        // Submission goes ahead only when all fields are still valid and both URLs are non-blank.
        // Otherwise a message is shown and the next button is enabled again.
        if (isFormValid()) {
            submitSignInfo();
        } else {
            ToastUtils.showToast(this, "请完善签约信息");
            onSignFailure();
        }
    }

    private boolean isFormValid() {
        // Runs the same five checks as the next-button stream, plus non-blank front and back URLs;
        // headImageUrl is not required.
        return ValidationUtils.isChineseName(AndroidUtils.getTextOrEmpty(mEtSignNames))
                && ValidationUtils.isIdCard(AndroidUtils.getTextOrEmpty(mEtSignIdcard))
                && LuhnUtils.isValidLuhn(AndroidUtils.getTextOrEmpty(mEtBankNum))
                && ValidationUtils.isPhoneNumber(AndroidUtils.getTextOrEmpty(mEtMobileNum))
                && VerifyCodeUtil.isLengthValid(AndroidUtils.getTextOrEmpty(mEtMobileCode))
                && TextUtil.isNotBlank(frontImageUrl)
                && TextUtil.isNotBlank(backImageUrl)
                ;
    }

    @Override
    public void showUploadFailure(){
        // Restores the button that was disabled before the upload.
        ToastUtils.showToast(this, "图片上传失败，请重新上传");
        mTvSignInfoNext.setEnabled(true);
        mTvSignInfoNext.setBackgroundResource(R.drawable.btn_sign_blue);
    }

    @Override
    public void showSmsSent(BSSignSendSmsBean bean) {
        // Both values are stored for every state, so the latest send decides whether the deduct
        // dialog appears on the next tap.
        channelCode = bean.getChannelCode(); // 支付渠道
        yseAuthAmount = bean.getYseAuthAmount();
        // State 1 starts the 60 s countdown and stores tradeNo, and state 0 shows the error text;
        // any other state only stores the two values above.
        switch (bean.getState()) {
            case 1: // 发送成功
                countDownTimer.start();
                tradeNo = bean.getTradeNo();
                break;
            case 0: // 发送失败
                CommonDialog d = new CommonDialog(this, null,
                        bean.getErrorMsg(), "我知道了");
                d.show();
                break;
        }
    }

    @Override
    public void showVerifyResult(BSSignVerifyBean bean) {
        // The phone number is put on the bean before the bean is handed to a next screen.
        bean.setFourMobile(AndroidUtils.getTextOrEmpty(mEtMobileNum));
        signVerifying = true;
        int state = bean.getState();
        // Replaced on every result, so abandon and terminate always use the latest id.
        signId = bean.getSignId();
        switch (state) {
            // Resets the code field and both buttons like state 0, but does not count toward
            // failCount and wires no extra dialog handler.
            case 2: // 签约失败
                CommonDialog commonDialog = new CommonDialog(this, "签约失败", bean.getErrorMsg(), "我知道了");
                commonDialog.show();
                mEtMobileCode.setText("");
                mTvSendCode.setEnabled(true);
                mTvSendCode.setText("重新发送");
                mTvSignInfoNext.setEnabled(true);
                mTvSignInfoNext.setBackgroundResource(R.drawable.btn_sign_blue);
                break;
            case 1:
                // Process 2 opens the loan-info screen and keeps this one. Process 1 closes this
                // screen before opening the mobile check. Other values do nothing.
                switch (bean.getProcess()) {
                    case 2:
                        SignFillInLoanInfoActivity.start(SignFillInInfoActivity.this, bean);
                        break;
                    case 1:
                        AppManager.getInstance().finishTopActivity();
                        MobileCheckActivity.start(this, bean);
                        break;
                }
                break;
            // failCount is static and is reset when this screen is initialised. signVerifying is
            // set true just above, so each state 0 result adds one.
            case 0: // 签约失败
                if (signVerifying) {
                    failCount += 1;
                    signVerifying = false;
                }
                CommonDialog commonDialog2 = new CommonDialog(this, "签约失败", bean.getErrorMsg(), "我知道了");
                commonDialog2.show();
                // The dialog's tv_third view decides between ending the signing and just closing
                // the dialog.
                commonDialog2.findViewById(R.id.tv_third).setOnClickListener(v -> onSignFailDismiss(commonDialog2, v));
                mEtMobileCode.setText("");
                mTvSendCode.setEnabled(true);
                mTvSendCode.setText("重新发送");
                mTvSignInfoNext.setEnabled(true);
                mTvSignInfoNext.setBackgroundResource(R.drawable.btn_sign_blue);
                break;
        }
        // From here on, both the back key and the toolbar arrow go through the abandon dialog.
        if (!signAttempted) {
            signAttempted = true;
        }
        initToolbar();
    }

    private void onSignFailDismiss(CommonDialog commonDialog2, View v) {
        // Only an exact count of 3 ends the signing, and that branch does not dismiss the dialog.
        // A count of 1, 2 or 4 and above only closes it.
        if (3 == failCount) {
                /*
                 * 3次失败后终止签约
                 */
            if (0L != signId) {
                // A non-zero signId is terminated through the presenter; with 0 there is nothing
                // to terminate, so the main screen is launched with 1.
                presenter.terminateSign(signId);
            } else {
                MainActivity.launch(SignFillInInfoActivity.this, 1);
            }
        } else {
            commonDialog2.dismiss();
        }
    }

    @Override
    public void onSignFailure() {
        // Also called from showUploadResult when the form check fails after an upload.
        mTvSignInfoNext.setEnabled(true);
        mTvSignInfoNext.setBackgroundResource(R.drawable.btn_sign_blue);
    }

    @Override
    public void showLocation(AMapLocation l) {
        // These two values are read by submitSignInfo at submit time.
        address = l.getAddress();
        cityCode = l.getCityCode();
    }

    @Override
    public void onSignSuccess() {
        // Only restarts location through the presenter; nothing else on this screen reacts here.
        presenter.startLocation();
    }

    @Override
    public void enableSubmit() {
        // Confirm dismisses the dialog and opens this app's system details page, addressed by a
        // package URI, with request code 1315.
        CommonDialog willOpenGPSDialog = new CommonDialog(this, "定位服务未开启", "您需要打开定位权限，" +
                "才可以使用该服务，请前往设置定位服务中开启【鑫达】定位服务", "取消", "设置");
        willOpenGPSDialog.show();
        com.jakewharton.rxbinding3.view.RxView.clicks(willOpenGPSDialog.findViewById(R.id.tv_dialog_confirm))
                .subscribe(v -> {
                    willOpenGPSDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 1315);
                });
    }

    @Override
    public void disableSubmit() {
        // Launches the main screen with 1, the same action hideLoading takes.
        MainActivity.launch(SignFillInInfoActivity.this, 1);
    }

    @Override
    public void hideLoading() {
        // Launches the main screen with 1, like disableSubmit.
        MainActivity.launch(this, 1);
    }

    @Override
    public void showImage(String chatKey) {
        // chatKey is appended as-is to a fixed page address, which opens in the web activity under
        // the title 在线客服.
        AgentWebActivity.start(SignFillInInfoActivity.this,
                "https://appv3.xinda.example/contactCustomer.html?chatKey=" + chatKey,
                "在线客服", "customerService");
    }

    /**
     * After a sign attempt the back key shows the abandon dialog and is consumed. Otherwise it is
     * passed on to super, so the default back behaviour still runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (signAttempted) {
                showBackDialog(null);
                return true;
            } else {
                // Before an attempt, the top activity is finished and the key still goes to super
                // below.
                AppManager.getInstance().finishTopActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showBackDialog(View v) {
        CommonDialog commonDialog = EmptyViewFactory.createAbandonContractDialog(this);
        commonDialog.show();
        // Same abandon flow as the toolbar arrow: confirm abandons the current signId and closes
        // the screen.
        commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v_ -> onBackConfirm(v_));
    }

    private void onBackConfirm(View v_) {
        presenter.abandonSign(signId);
        AppManager.getInstance().finishTopActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location restarts on every resume, so address and cityCode can change after the user
        // returns from the settings page.
        presenter.startLocation();
        // The page name for analytics is the current title text.
        com.umeng.analytics.MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle)); // 埋点统计
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle)); // 埋点统计
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first stops ticks from touching views after destroy; cancelCountDown's null
        // check covers the field being null.
        cancelCountDown();
        countDownTimer = null;
        dalravex.a.a_2.a().b();
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Runs 60 s with 1 s ticks. Each tick shows the remaining whole seconds (59999 ms shows 59s)
     * and keeps the button disabled; those digits are what isSendCodeEnabled rejects. onFinish
     * restores a label without digits.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long l) {
            mTvSendCode.setText("重新发送" + (l / 1000) + "s");
            mTvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mTvSendCode.setEnabled(true);
            mTvSendCode.setText("重新发送");
        }
    };

    /**
     * Empty implementation; this call has no effect on this screen.
     */
    @Override
    public void a(int state) {

    }

    /**
     * Empty implementation; this call has no effect on this screen.
     */
    @Override
    public void a() {

    }

    /**
     * Empty implementation; the bitmap passed here is ignored.
     */
    @Override
    public void a(int type, Bitmap result) {

    }
}
