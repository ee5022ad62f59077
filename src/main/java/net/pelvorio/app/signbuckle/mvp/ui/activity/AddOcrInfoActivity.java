/*
 * Runs the ID-card capture step: it reads the agreement and amount passed by start, requests
 * permissions, starts the scanner for the front or back card, watermarks each captured image and
 * shows it, and fills the name and ID fields from the front scan. The next button opens a
 * confirmation dialog, and confirming writes both bitmaps to PNG files, wraps them as multipart
 * parts and asks the presenter to upload them. showUploadResult stores the returned URLs and
 * submits them with OCR fields from both scans. hideLoading deletes the temporary files and calls
 * the presenter's face check with the intent extras.
 */
package net.pelvorio.app.signbuckle.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.i;

import java.io.File;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BitmapUtils;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.util.FileUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.WatermarkUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.signbuckle.di.component.AddOcrInfoComponent;
import net.pelvorio.app.signbuckle.di.module.UploadModule;
import net.pelvorio.app.signbuckle.mvp.contract.UploadContract;
import net.pelvorio.app.signbuckle.mvp.presenter.OcrPresenter;
import net.pelvorio.app.ui.activity.BankQutoaActivity;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.weight.SignCheckInfoDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 扫描身份证页面
 */
public class AddOcrInfoActivity extends BaseActivity<OcrPresenter> implements UploadContract.UploadView, i.a_2 {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.iv_card_front)
    ImageView mIvCardFront;
    @BindView(R.id.iv_card_back)
    ImageView mIvCardBack;
    @BindView(R.id.et_sign_names)
    EditText mEtSignNames;
    @BindView(R.id.et_sign_idcard)
    EditText mEtSignIdcard;
    @BindView(R.id.tv_sign_upload_next)
    TextView mTvSignUploadNext;
    /**
     * Kept so showUploadResult can read i and h from the front result and l and k from the back
     * result; each stays null until its side has been scanned.
     */
    private EXIDCardResult frontCardResult, backCardResult;
    /**
     * Temporary PNG files written on confirmation (front, back) or on a front scan that has a
     * result.a() image (avatar), and deleted again in hideLoading.
     */
    private File frontFile, backFile, frontAvatarFile;
    /**
     * Parts handed to presenter.uploadFiles, all under the form name "files"; avatarPart stays
     * null when no avatar file was made.
     */
    private MultipartBody.Part frontPart, backPart, avatarPart;
    /**
     * Watermarked images shown in the card views; the next button cannot be enabled while either
     * is null.
     */
    private Bitmap frontBitmap, backBitmap;
    /**
     * Filled from the upload result by position: 0 front, 1 back, and 2 avatar only when exactly
     * three entries come back.
     */
    private String backUrl;
    private String frontUrl;
    private String avatarUrl;
    /**
     * Read from the intent in initIntentData and passed unchanged to presenter.checkFaceAuth.
     */
    private AgreementProveInfoBean agreementInfo;
    private String buckleAmount;

    /**
     * Puts the agreement as a Serializable extra and the amount as a String extra under the same
     * keys that initIntentData reads back.
     */
    public static void start(Context context, AgreementProveInfoBean agreementProveInfoBean, String buckleAmount) {
        Intent intent = new Intent(context, AddOcrInfoActivity.class);
        intent.putExtra("agreementProveInfoBean", agreementProveInfoBean);
        intent.putExtra("buckleAmount", buckleAmount);
        context.startActivity(intent);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the DI component with an UploadModule bound to this view, then injects this
        // activity.
        AddOcrInfoComponent
                .builder()
                .setAppComponent(appComponent)
                .uploadModule(new UploadModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_ocr_info;
    }

    @Override
    public void initViews() {
        // Intent data is read first; the toolbar step sets the title text that onResume and
        // onPause later pass as the analytics page name.
        initIntentData();
        //初始化toolbar
        initToolbar();
        // 初始化Scanner
        initScanner();
        //输入框监听
        bindInputWatchers();
    }
    /**
     * 接收intent数据
     */
    private void initIntentData() {
        agreementInfo = (AgreementProveInfoBean) getIntent().getSerializableExtra("agreementProveInfoBean");
        buckleAmount = getIntent().getStringExtra("buckleAmount");
    }
    /**
     * 初始化titleBar
     */
    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("上传身份证照片");
        // Back arrow built from an icon resource, tinted opaque blue (ARGB 0xFF0076FF) with size
        // argument 20.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, 0xFF0076FF, 20));
        mToolBar.setNavigationOnClickListener(AddOcrInfoActivity::onBackClicked);
    }

    /**
     * Static so it can serve as a method reference; it closes the top activity held by AppManager
     * rather than calling finish() on this instance.
     */
    private static void onBackClicked(View v) {
        AppManager.getInstance().finishTopActivity();
    }

    /**
     * 初始化Scanner
     */
    private void initScanner() {
        // Storage permission goes through the presenter; camera permission is requested directly
        // with request code 1.
        presenter.requestStoragePermission();
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA
        }, 1);
        // Paired with the b() call on the same instance in onDestroy.
        dalravex.a.a_2.a().a(this);
        i.b().a((View) null);
    }

    @SuppressLint("CheckResult")
    private void bindInputWatchers() {
        // Re-checks the name and ID number whenever either field changes. The button also stays
        // disabled until both sides have been scanned.
        Observable.combineLatest(
                com.jakewharton.rxbinding3.widget.RxTextView.textChanges(mEtSignNames),
                com.jakewharton.rxbinding3.widget.RxTextView.textChanges(mEtSignIdcard),
                AddOcrInfoActivity::isInputValid
        ).subscribe(this::updateNextButton);
    }

    /**
     * Combiner for combineLatest: true only when the name passes isChineseName and the number
     * passes isIdCard.
     */
    private static Boolean isInputValid(CharSequence names, CharSequence idcard) throws Exception {
        return ValidationUtils.isChineseName(names.toString()) && ValidationUtils.isIdCard(idcard.toString());
    }

    /**
     * Valid text alone is not enough: with both fields valid but only the front scanned,
     * backBitmap is null and the button stays disabled.
     */
    private void updateNextButton(Boolean buttonEnabled) throws Exception {
        mTvSignUploadNext.setEnabled(buttonEnabled && frontBitmap != null && backBitmap != null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dalravex.a.a_2.a().b();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @OnClick({R.id.iv_card_front, R.id.iv_card_back, R.id.et_sign_names, R.id.et_sign_idcard,
            R.id.tv_sign_upload_next, R.id.tv_sign_names_tips, R.id.tv_sign_idcard_tips})
    public void onViewClicked(View view) {
        // Front and back share one branch, and the id comparison picks the side. Clicks on the
        // name, ID and tip views fall to the default branch and do nothing.
        switch (view.getId()) {
            //身份证正面
            case R.id.iv_card_front:
                //身份证反面
            case R.id.iv_card_back:
                startIdCardScan(view.getId() == R.id.iv_card_front);
                break;
            //下一步
            case R.id.tv_sign_upload_next:
                showCheckDialog();
                break;
            case R.id.tv_view_bank_quota:
                BankQutoaActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * 开启扫描
     */
    private void startIdCardScan(boolean isHeader) {
        // These scanner settings are applied on every tap before the scan starts; isHeader is true
        // only for the front card view.
        i.b().b(1);
        i.b().c(false);
        i.b().a("net.pelvorio.app");
        i.b().a(true);
        i.b().a(this, this, isHeader);
    }

    /**
     * 展示信息确认弹窗
     */
    private void showCheckDialog() {
        // The dialog shows the current field text for confirmation, and only its confirm button is
        // given a listener here.
        SignCheckInfoDialog dialog = new SignCheckInfoDialog(this,
                AndroidUtils.getTextOrEmpty(mEtSignNames), AndroidUtils.getTextOrEmpty(mEtSignIdcard));
        dialog.show();
        dialog.findViewById(R.id.tv_sign_check_confirm).setOnClickListener(v -> onCheckConfirmed(dialog, v));
    }

    private void onCheckConfirmed(SignCheckInfoDialog dialog, View v) {
        dialog.dismiss();
        // The files are written only now, on confirmation. Each part is rebuilt only when its file
        // is non-null; otherwise whatever part is already held, possibly null, is sent.
        frontFile = BitmapUtils.saveBitmap(frontBitmap, "idCardFront");
        backFile = BitmapUtils.saveBitmap(backBitmap, "idCardBack");
        //处理正面图片
        if (frontFile != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), frontFile);
            frontPart = MultipartBody.Part.createFormData("files", frontFile.getName(), requestBody);
        }
        //处理反面图片
        if (backFile != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), backFile);
            backPart = MultipartBody.Part.createFormData("files", backFile.getName(), requestBody);
        }
        // The upload outcome arrives in showUploadResult. avatarPart may be null when the front
        // scan gave no result.a() image.
        presenter.uploadFiles(null, frontPart, backPart, avatarPart);
    }

    /**
     * 扫描结果回调
     */
    @Override
    public void a(int requestCode, EXIDCardResult result) {
        // One dp in pixels, used as the margin around a card image once it holds a scan.
        int dp1 = DensityUtils.dpToPx(this, 1.0F);
        // When d is 1 the front branch runs (text fields, front image, avatar), when d is 2 the
        // back branch runs, and for any other value only the button state is recomputed.
        if (result.d == 1) {
            frontCardResult = result;
            // Setting f and e as field text also fires the watchers from bindInputWatchers.
            mEtSignNames.setText(result.f);
            mEtSignIdcard.setText(result.e);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mIvCardFront.getLayoutParams();
            params.setMargins(dp1, dp1, dp1, dp1);
            mIvCardFront.setLayoutParams(params);
            // The shown bitmap, and the one later saved for upload, is result.n merged with a
            // watermark bitmap created from that same image.
            frontBitmap = WatermarkUtils.mergeBitmaps(result.n,
                    WatermarkUtils.drawableToBitmap(WatermarkUtils.createWatermark(this, "仅限示例签约使用", result.n)));
            mIvCardFront.setImageBitmap(frontBitmap);
            //处理正面图片
            if (frontFile != null) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), frontFile);
                frontPart = MultipartBody.Part.createFormData("files", frontFile.getName(), requestBody);
            }
            // The avatar is optional: its file and part exist only when result.a() is non-null,
            // and it gets the same watermark as the card.
            if (result.a() != null) {
                frontAvatarFile = BitmapUtils.saveBitmap(
                        WatermarkUtils.mergeBitmaps(
                                result.a(),
                                WatermarkUtils.drawableToBitmap(WatermarkUtils.createWatermark(this, "仅限示例签约使用", result.a()))),
                        "idCardFrontAvatar");
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), frontAvatarFile);
                avatarPart = MultipartBody.Part.createFormData("files", frontAvatarFile.getName(), requestBody);
            }

        } else if (result.d == 2) {
            // The back scan fills no text fields; its OCR values are read later from
            // backCardResult.
            backCardResult = result;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mIvCardBack.getLayoutParams();
            params.setMargins(dp1, dp1, dp1, dp1);
            mIvCardBack.setLayoutParams(params);
            backBitmap = WatermarkUtils.mergeBitmaps(result.n,
                    WatermarkUtils.drawableToBitmap(WatermarkUtils.createWatermark(this, "仅限示例签约使用", result.n)));
            mIvCardBack.setImageBitmap(backBitmap);
            //处理反面图片
            if (backFile != null) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), backFile);
                backPart = MultipartBody.Part.createFormData("files", backFile.getName(), requestBody);
            }
        }

        // Repeats the isInputValid plus updateNextButton check, because setting images does not
        // trigger the text watchers.
        mTvSignUploadNext.setEnabled(
                ValidationUtils.isChineseName(AndroidUtils.getTextOrEmpty(mEtSignNames)) &&
                        ValidationUtils.isIdCard(AndroidUtils.getTextOrEmpty(mEtSignIdcard)) &&
                        frontBitmap != null && backBitmap != null);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Deletes each temporary file and nulls its reference so the next confirmation writes
        // fresh files, then asks the presenter for the face check with the intent extras.
        if (frontFile != null) {
            FileUtils.deleteFile(frontFile.getPath(), true);
        }
        frontFile = null;
        if (backFile != null) {
            FileUtils.deleteFile(backFile.getPath(), true);
        }
        backFile = null;
        // 头像图片为可选项
        if (frontAvatarFile != null) {
            FileUtils.deleteFile(frontAvatarFile.getPath(), true);
            frontAvatarFile = null;
            avatarPart = null;
        }
        presenter.checkFaceAuth(agreementInfo, buckleAmount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showUploadResult(List<UploadFileResultBean> list) {
        ToastUtils.showToast(this, "图片上传成功");
        frontUrl = list.get(0).getUrl();
        backUrl = list.get(1).getUrl();
        if (list.size() == 3) avatarUrl = list.get(2).getUrl();
        // From here the button also needs both URLs. The OCR submission runs only under the same
        // condition, passing i and h from the front result, l and k from the back result, and the
        // stored URLs.
        mTvSignUploadNext.setEnabled(isSubmitEnabled(AndroidUtils.getTextOrEmpty(mEtSignNames), AndroidUtils.getTextOrEmpty(mEtSignIdcard)));
        // 提交ocr信息
        if (isSubmitEnabled(AndroidUtils.getTextOrEmpty(mEtSignNames), AndroidUtils.getTextOrEmpty(mEtSignIdcard)))
            presenter.addOcrInfo(
                    AndroidUtils.getTextOrEmpty(mEtSignNames),
                    AndroidUtils.getTextOrEmpty(mEtSignIdcard),
                    frontCardResult.i,
                    frontCardResult.h,
                    backCardResult.l,
                    backCardResult.k,
                    avatarUrl,
                    frontUrl, backUrl);
    }

    /**
     * The remaining scanner callbacks are left empty; only the result callback above acts on
     * scans.
     */
    @Override
    public void a() {
    }

    @Override
    public void a(int progress) {
    }

    @Override
    public void a(int requestCode, Bitmap bitmap) {

    }

    /**
     * 判断提交按钮是否可点击
     */
    private boolean isSubmitEnabled(String names, String idcardNo) {
        // Unlike isInputValid, this checks for non-empty front and back URLs rather than bitmaps,
        // so it passes only once an upload result has been stored.
        return ValidationUtils.isChineseName(names) && ValidationUtils.isIdCard(idcardNo)
                && TextUtil.isNotEmpty(frontUrl) && TextUtil.isNotEmpty(backUrl);
    }
}
