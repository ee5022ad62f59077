/*
 * Takes both sides of a card through a camera scanner and shows watermarked copies, filling the
 * name and ID number fields from the front-side result. Scan results arrive through a(int,
 * EXIDCardResult), which stores the bitmaps and results and decides again whether the next button
 * is enabled. Confirming the dialog saves both bitmaps as PNG files and uploads them along with
 * the avatar part. showUploadResult then keeps the returned URLs, deletes the local files and,
 * when the form is complete, calls submitInfo to send the name and ID check. showIdCardResult
 * opens the next screen and resets the form for another card.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.i;

import java.io.File;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CheckNameIDCardResultBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.contract.IdCardCheckContract;
import net.pelvorio.app.presenter.CertifyPresenter;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.IdCardFeedbackComponent;
import net.pelvorio.app.di.module.IdCardCheckModule;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BitmapUtils;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.util.FileUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.WatermarkUtils;
import net.pelvorio.app.ui.weight.SignCheckInfoDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadIdCardActivity extends BaseActivity<CertifyPresenter> implements i.a_2, IdCardCheckContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_tip)
    TextView mTvTitleTip;
    @BindView(R.id.iv_card_front)
    ImageView mIvCardFront;
    @BindView(R.id.iv_card_back)
    ImageView mIvCardBack;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_sign_names)
    EditText mEtSignNames;
    @BindView(R.id.et_sign_idcard)
    EditText mEtSignIdcard;
    @BindView(R.id.tv_sign_upload_next)
    TextView mTvSignUploadNext;

    /**
     * Never reassigned in this class, so both FillInSignInfoActivity start calls receive 0.
     */
    private int cardType = 0;
    /**
     * Either 0 or 1, set by submitInfo according to whether the fields were edited after scanning.
     */
    private int checkStatus = 0;
    /**
     * Defaults to 0 when the extra is missing. Together with a non-blank customerName, it decides
     * which FillInSignInfoActivity entry point showIdCardResult uses.
     */
    private long customerId;
    private Handler handler = new Handler();
    /**
     * Local PNG copies written when the upload is confirmed. showUploadResult deletes them and
     * sets frontFile and backFile back to null.
     */
    private File frontFile;
    private File backFile;
    private File avatarFile;
    /**
     * Watermarked images shown on screen. Both must be non-null before the next button can be
     * enabled.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    /**
     * Multipart pieces that all use the form field name "files". They are passed to uploadFiles in
     * front, back, avatar order.
     */
    private MultipartBody.Part frontPart;
    private MultipartBody.Part backPart;
    private MultipartBody.Part avatarPart;
    private EXIDCardResult frontResult;
    private EXIDCardResult backResult;
    private String customerName;
    /**
     * Filled from the upload results. isFormValid needs frontUrl and backUrl to be non-blank,
     * while avatarUrl can stay null.
     */
    private String frontUrl;
    private String backUrl;
    private String avatarUrl;
    private boolean avatarFound = false;

    public static void start(Context context,  long customerId,  String customerName) {
        Intent starter = new Intent(context, UploadIdCardActivity.class);
        starter.putExtra("customerId", customerId);
        starter.putExtra("customerName", customerName);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_id_card;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        IdCardFeedbackComponent.builder().initialize(appComponent).idCardCheckModule(new IdCardCheckModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        readIntentExtras();
        initToolbar();
        requestPermissionsAndInitOcr();
        bindInputWatchers();
        fillCustomerName();
    }

    private void readIntentExtras() {
        customerId = getIntent().getLongExtra("customerId", 0);
        customerName = getIntent().getStringExtra("customerName");
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("上传身份证照片");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(
                IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(UploadIdCardActivity::onBackClick);
    }

    private static void onBackClick(View v) {
        AppManager.getInstance().finishTopActivity();
    }

    private void requestPermissionsAndInitOcr() {
        // The permission request is asynchronous, so the scanner setup on the next lines runs
        // without waiting for the user's answer.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
        dalravex.a.a_2.a().a(this);
        i.b().a((View) null);
    }

    @SuppressLint("CheckResult")
    private void bindInputWatchers() {
        // combineLatest emits once both fields have emitted. This check requires both fields and
        // both scanned sides; isFormValid also requires the URLs.
        Observable.combineLatest(RxTextView.textChanges(mEtSignNames), RxTextView.textChanges(mEtSignIdcard),
                        (name, idCard) -> checkInput(name, idCard) && frontBitmap != null && backBitmap != null)
                .subscribe(this::setNextEnabled);
    }

    private static Boolean checkInput(CharSequence name, CharSequence idCard) throws Exception {
        return ValidationUtils.isChineseName(name.toString()) && ValidationUtils.isIdCard(idCard.toString());
    }

    private void setNextEnabled(Boolean aBoolean) throws Exception {
        mTvSignUploadNext.setEnabled(aBoolean);
    }

    private void fillCustomerName() {
        // A blank name leaves the field as it is. Otherwise the field is prefilled, and a later
        // front scan overwrites it.
        if (TextUtil.isEmpty(customerName)) return;
        mEtSignNames.setText(customerName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the a(this) call on the same object made in requestPermissionsAndInitOcr.
        dalravex.a.a_2.a().b();
    }

    @OnClick({R.id.iv_card_front, R.id.iv_card_back, R.id.tv_view_bank_quota, R.id.tv_sign_upload_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card_front:
                startCamera(true);
                break;
            case R.id.iv_card_back:
                startCamera(false);
                break;
            case R.id.tv_view_bank_quota:
                BankQutoaActivity.start(this);
                break;
            case R.id.tv_sign_upload_next:
                showConfirmDialog();
                break;
        }
    }

    private void startCamera(boolean isFront) {
        i.b().b(1);
        i.b().c(false);
        i.b().a("net.example.app");
        i.b().a(true);
        // The front image view passes true as the last argument and the back image view passes
        // false.
        i.b().a(this, this, isFront);
    }

    private void showConfirmDialog() {
        SignCheckInfoDialog dialog = new SignCheckInfoDialog(this,
                AndroidUtils.getTextOrEmpty(mEtSignNames),
                AndroidUtils.getTextOrEmpty(mEtSignIdcard));
        dialog.show();
        // Uploading starts only from this dialog's confirm button. The dialog shows the current
        // text of both fields.
        dialog.findViewById(R.id.tv_sign_check_confirm).setOnClickListener(v -> uploadImages(dialog, v));
    }

    private void uploadImages(SignCheckInfoDialog dialog, View v) {
        dialog.dismiss();
        // Bitmaps are saved only here, at confirmation. Parts are built from whichever files were
        // written, and a side whose file is null keeps its earlier part.
        frontFile = BitmapUtils.saveBitmap(frontBitmap, "idCardFront");
        backFile = BitmapUtils.saveBitmap(backBitmap, "idCardBack");
        if (frontFile != null) {
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), frontFile);
            frontPart = MultipartBody.Part.createFormData("files", frontFile.getName(), body);
        }
        if (backFile != null) {
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), backFile);
            backPart = MultipartBody.Part.createFormData("files", backFile.getName(), body);
        }
        // The first argument is null. showUploadResult reads the returned list by position, so
        // this front, back, avatar order is what maps index 0 to frontUrl, 1 to backUrl and 2 to
        // avatarUrl.
        presenter.uploadFiles(null, frontPart, backPart, avatarPart);
    }

    @Override
    public void a(int i, Bitmap bitmap) {
    }

    @Override
    public void a(int i, EXIDCardResult exidCardResult) {
        // The px2dp conversion of 1 is used as the margin on all four sides of the scanned image
        // view. showIdCardResult later sets 16dp margins back.
        int margin = DensityUtils.px2dp(this, 1);
        // d chooses the branch. 1 updates the front view and fields and builds the avatar part,
        // and 2 updates the back view. Any other value changes only the button state at the end.
        if (exidCardResult.d == 1) { // 正面
            frontResult = exidCardResult;
            //姓名
            mEtSignNames.setText(exidCardResult.f);
            // Together with the line above, this fills both fields from the front result. That
            // fires the text watchers before frontBitmap is assigned further down.
            mEtSignIdcard.setText(exidCardResult.e);

            //设置间距
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvCardFront.getLayoutParams();
            layoutParams.setMargins(margin, margin, margin, margin);
            mIvCardFront.setLayoutParams(layoutParams);
            // 水印
            Bitmap watermark = WatermarkUtils.drawableToBitmap(WatermarkUtils.createWatermark(this, "仅限示例签约使用", exidCardResult.n));
            frontBitmap = WatermarkUtils.mergeBitmaps(exidCardResult.n,watermark);
            mIvCardFront.setImageBitmap(frontBitmap);

            // A part is built here only if a file from an earlier confirmation is still present.
            // Otherwise the files are created in uploadImages.
            if (frontFile != null) {
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), frontFile);
                frontPart = MultipartBody.Part.createFormData("files", frontFile.getName(), body);
            }
            //证件头像
            if (exidCardResult.a() != null) {
                // Unlike the two sides, the avatar is watermarked, saved and turned into a part
                // right away, so avatarPart is ready before confirmation.
                avatarFound = true;
                Bitmap bitmap = WatermarkUtils.drawableToBitmap(WatermarkUtils.createWatermark(this, "仅限示例签约使用", exidCardResult.a()));
                avatarFile = BitmapUtils.saveBitmap(WatermarkUtils.mergeBitmaps(exidCardResult.a(),bitmap), "idCardFrontAvatar");
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), avatarFile);
                avatarPart = MultipartBody.Part.createFormData("files", avatarFile.getName(), body);
            }
        } else if (exidCardResult.d == 2) { // 反面
            backResult = exidCardResult;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvCardBack.getLayoutParams();
            layoutParams.setMargins(margin, margin, margin, margin);
            mIvCardBack.setLayoutParams(layoutParams);
            //水印
            Bitmap watermark = WatermarkUtils.drawableToBitmap(WatermarkUtils.createWatermark(this, "仅限示例签约使用", exidCardResult.n));
            backBitmap = WatermarkUtils.mergeBitmaps(exidCardResult.n,watermark);
            mIvCardBack.setImageBitmap(backBitmap);
            //上传文件
            if (backFile != null) {
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), backFile);
                backPart = MultipartBody.Part.createFormData("files", backFile.getName(), body);
            }
        }
        // Worked out again after the bitmaps are stored, because the text-watcher check may have
        // run before they were set. For example, a front scan alone leaves backBitmap null, so the
        // button stays disabled even when the text is valid.
        mTvSignUploadNext.setEnabled(ValidationUtils.isChineseName(AndroidUtils.getTextOrEmpty(mEtSignNames)) && ValidationUtils.isIdCard(AndroidUtils.getTextOrEmpty(mEtSignIdcard)) && frontBitmap !=null && backBitmap!=null);
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showIdCardResult(CheckNameIDCardResultBean checkResult) {
        // A non-zero customerId together with a non-blank name opens the next screen with that id.
        // Otherwise the customer id and protocol values come from checkResult.
        if (0L != customerId && TextUtil.isNotBlank(customerName)) { // 已有客户
            FillInSignInfoActivity.start(this,
                    cardType,
                    AndroidUtils.getTextOrEmpty(mEtSignNames),
                    AndroidUtils.getTextOrEmpty(mEtSignIdcard),
                    "" + customerId);
        } else {
            FillInSignInfoActivity.startWithProtocol(this,
                    cardType,
                    AndroidUtils.getTextOrEmpty(mEtSignNames),
                    AndroidUtils.getTextOrEmpty(mEtSignIdcard),
                    checkResult.getCustomerId(),
                    checkResult.getIsUpdateSignProtocol(),
                    checkResult.getSignProtocolTemplate());
        }

        // Resets both images and both text fields so the screen can take another card.
        mIvCardFront.setImageResource(R.mipmap.q_zhengm);
        mIvCardBack.setImageResource(R.mipmap.q_fanmian);
        mEtSignNames.setText("");
        mEtSignIdcard.setText("");
        //设置间距
        int padding = DensityUtils.dp2px(this,16);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvCardFront.getLayoutParams();
        layoutParams.setMargins(padding, padding, padding, padding);
        mIvCardFront.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mIvCardBack.getLayoutParams();
        layoutParams1.setMargins(padding, padding, padding, padding);
        mIvCardBack.setLayoutParams(layoutParams1);

    }

    @Override
    public void showUploadResult(List<UploadFileResultBean> result) {
        ToastUtils.showToast(this,"图片上传成功");

        // Index 0 is read as the front and index 1 as the back, following the order in which
        // uploadImages passed the parts.
        frontUrl = result.get(0).getUrl();
        FileUtils.deleteFile(frontFile.getPath(), true);
        frontFile = null;

        backUrl = result.get(1).getUrl();
        FileUtils.deleteFile(backFile.getPath(), true);
        backFile = null;

        // A third result is read as the avatar URL. With only two results, avatarUrl keeps its
        // earlier value.
        if (result.size()==3) {
            avatarUrl = result.get(2).getUrl();
            FileUtils.deleteFile(avatarFile.getPath(), true);
            avatarPart = null;
        }

        // For example, a valid name and ID number with both URLs now set enables the button and
        // goes straight on to submitInfo, with no further tap.
        mTvSignUploadNext.setEnabled(isFormValid(AndroidUtils.getTextOrEmpty(mEtSignNames), AndroidUtils.getTextOrEmpty(mEtSignIdcard)));
        if (isFormValid(AndroidUtils.getTextOrEmpty(mEtSignNames), AndroidUtils.getTextOrEmpty(mEtSignIdcard))) {
            submitInfo();
        }
    }

    private boolean isFormValid(String idName, String idCard) {
        return ValidationUtils.isChineseName(idName) && ValidationUtils.isIdCard(idCard) && TextUtil.isNotBlank(frontUrl) && TextUtil.isNotBlank(backUrl);
    }

    public void submitInfo() {
        if (frontResult == null && backResult == null) return;

        // checkStatus is 0 when both fields still equal the front result's f and e, as the scan
        // wrote them, and 1 once either field has been edited.
        if (frontResult.f.equals(AndroidUtils.getTextOrEmpty(mEtSignNames)) &&
                frontResult.e.equals(AndroidUtils.getTextOrEmpty(mEtSignIdcard))) {
            checkStatus = 0;
        } else {
            checkStatus = 1;
        }
        // The third argument is 0 when the front result's g equals "男", and 1 for any other value,
        // null included.
        presenter.checkNameIdCard(
                AndroidUtils.getTextOrEmpty(mEtSignNames),
                AndroidUtils.getTextOrEmpty(mEtSignIdcard),
                "男".equals(frontResult.g) ? 0 : 1,
                frontResult.j,
                frontResult.i,
                frontResult.h,
                backResult.l,
                backResult.k,
                checkStatus,
                frontUrl,
                backUrl,
                avatarUrl);
    }

    @Override
    public void hideLoading() {
        // Reached on the failed-upload path. It reports the failure and removes both saved PNGs,
        // and the next confirmation saves them again.
        ToastUtils.showToast(this, "图片上传失败，请重新上传");
        FileUtils.deleteFile(frontFile.getPath(), true);
        FileUtils.deleteFile(backFile.getPath(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the toolbar title text as the page name, matching the onPageEnd call in onPause.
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
