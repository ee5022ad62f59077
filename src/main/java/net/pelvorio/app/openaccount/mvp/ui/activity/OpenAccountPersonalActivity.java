/*
 * Drives the personal-details step of an account application: front and back ID card scans, name,
 * ID number, mobile, city, address and a five-character referrer, which are then uploaded and
 * saved through the presenter. initData picks the mode from the CHANGE_INFO extra. A non-blank
 * value loads server data into the form through showPersonalInfoEcho; otherwise a location lookup
 * fills applyAddress. For each card side, a null status means a fresh scan is needed, "didNotPass"
 * keeps the server image, and a rescan turns the status into "isCheck" so the new bitmap is
 * uploaded. Tapping next calls uploadIdCards, and the view-contract methods showPersonalInfo,
 * showSaveResult and showLoading then complete and save the request, open the next screen, or
 * report the failure and delete the local files.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.amap.api.location.AMapLocation;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.i;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.WatermarkUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.BitmapUtils;
import net.pelvorio.app.util.FileUtils;
import net.pelvorio.app.util.LocationHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.icon.IconResources.DrawableIds;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.OpenAccountEchoBean;
import net.pelvorio.app.bean.SavePersonalInfoBean;
import net.pelvorio.app.bean.request.SavePersonalInfoRequestBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.component.OpenAccountPersonalComponentImpl;
import net.pelvorio.app.openaccount.di.module.OpenAccountModule;
import net.pelvorio.app.openaccount.mvp.contract.SavePersonalInfoContract;
import net.pelvorio.app.openaccount.mvp.presenter.OpenAccountPersonalPresenter;
import net.pelvorio.app.ui.activity.BSCityActivity;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 大陆身份证信息
 * 描述：身份证识别，识别后显示照片；
 *      使用Presenter上传照片并保存个人信息
 */
@SuppressLint("CheckResult")
public class OpenAccountPersonalActivity
        extends BaseActivity<OpenAccountPersonalPresenter>
        implements i.a_2, SavePersonalInfoContract.SavePersonalInfoView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.iv_idcard_front)
    ImageView mIvIdcardFront;
    @BindView(R.id.iv_idcard_back)
    ImageView mIvIdcardBack;
    @BindView(R.id.et_idcard_name)
    EditText mEtIdcardName;
    @BindView(R.id.et_idcard_num)
    EditText mEtIdcardNum;
    @BindView(R.id.tv_personal_mobile)
    TextView mTvPersonalMobile;
    @BindView(R.id.et_personal_address)
    EditText mEtPersonalAddress;
    @BindView(R.id.et_personal_referrer)
    EditText mEtPersonalReferrer;
    @BindView(R.id.tv_personal_next)
    TextView mTvPersonalNext;
    @BindView(R.id.tv_personal_area)
    TextView mTvPersonalArea;
    /**
     * 定位的地址信息
     */
    private String applyAddress;
    /**
     * Built only in uploadIdCards, and only for a side that is being sent; a skipped side leaves
     * its part as it was.
     */
    private MultipartBody.Part frontImagePart;  // 正面图片
    private MultipartBody.Part backImagePart;   // 反面图片
    /**
     * Local file written from frontBitmap by uploadIdCards; showPersonalInfo and showLoading
     * delete it under the same status test that created it.
     */
    private File frontImageFile;      // 正面图片文件
    private File backImageFile;       // 反面图片文件
    /**
     * Set only from echo data or from the city picker result, the same two places that fill
     * mTvPersonalArea, so a non-blank area text means city is non-null.
     */
    private CitysBean city;
    private OpenAccountEchoBean echoBean; // 回显信息
    private String frontStatus; // 身份证正面状态 isCheck:审核中 didNotPass:未通过
    private String backStatus; // 身份证反面状态 isCheck:审核中 didNotPass:未通过
    /**
     * Watermarked scan result, null until that side is scanned on this screen; a non-blank status
     * also lets isFormValid accept the side without a bitmap.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    /**
     * Only its blankness is used, to choose between edit mode and a new application.
     */
    private String changeInfo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity and the component injects it; presenter is used in
        // loadChangeInfo, so injection must have happened before initData runs.
        OpenAccountPersonalComponentImpl.builder()
                .initialize(appComponent)
                .openAccountModule(new OpenAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_account_personal;
    }

    @Override
    public void initData() {
        // An empty default leaves the field blank, which keeps the next button disabled; in edit
        // mode fillEchoData later overwrites this value with the echo mobile.
        String mobile = PrefsUtil.get("mobile", "");
        mTvPersonalMobile.setText(mobile);

        loadChangeInfo();
        initToolbar();
        initOcrPermissions();
        // The echo data may arrive after this subscription, and each setText it triggers then
        // re-runs the validation.
        observeInputs();
    }

    /**
     * Puts a returned application back into the form. Both statuses become "didNotPass", so
     * isFormValid accepts the sides without fresh bitmaps, uploadIdCards skips them and
     * showPersonalInfo sends the server URLs instead.
     */
    private void fillEchoData() {
        if (null == echoBean) {
            return;
        }

        hideIdcardPhotos();

        // 回显身份证信息
        frontStatus = "didNotPass";
        backStatus = "didNotPass";
        ImageLoader.load(echoBean.getIdCardPositive(), mIvIdcardFront);
        ImageLoader.load(echoBean.getIdCardReverse(), mIvIdcardBack);
        mEtIdcardName.setText(echoBean.getRealName());
        mEtIdcardNum.setText(echoBean.getIdCard());
        mTvPersonalMobile.setText(echoBean.getMobile());
        mTvPersonalArea.setText(echoBean.getLocation());
        mEtPersonalAddress.setText(echoBean.getAddress());
        mEtPersonalReferrer.setText(echoBean.getReferrer());
        // 初始化申请地址
        applyAddress = echoBean.getApplyAddress();
        // 初始化城市
        city = new CitysBean();
        // The city is rebuilt from the echo's code and location name, so showPersonalInfo can read
        // city.getCode() without a visit to the picker.
        city.setCode(echoBean.getCityCode());
        city.setName(echoBean.getLocation());
    }

    private void loadChangeInfo() {
        changeInfo = getIntent().getStringExtra("CHANGE_INFO");

        // 修改信息时获取回显数据，否则实时定位
        if (TextUtil.isNotBlank(changeInfo)) {
            // Edit mode: no location lookup is made, so applyAddress is later taken from the echo
            // data.
            presenter.loadPersonalInfoEcho();
        } else {
            // 实时定位
            requestLocation();
        }
    }

    /**
     * 正反面身份证图片宽高设为0
     */
    private void hideIdcardPhotos() {
        // 身份证正面图片
        ConstraintLayout.LayoutParams frontParams =
                (ConstraintLayout.LayoutParams) mIvIdcardFront.getLayoutParams();
        // In ConstraintLayout.LayoutParams a size of 0 means MATCH_CONSTRAINT, so the image
        // stretches to its constraints instead of disappearing.
        frontParams.height = 0;
        frontParams.width = 0;
        mIvIdcardFront.setLayoutParams(frontParams);

        // 身份证反面图片
        ConstraintLayout.LayoutParams backParams =
                (ConstraintLayout.LayoutParams) mIvIdcardBack.getLayoutParams();
        backParams.height = 0;
        backParams.width = 0;
        mIvIdcardBack.setLayoutParams(backParams);

    }

    private void observeInputs() {
        // combineLatest emits only after all six sources have emitted; RxTextView.textChanges
        // emits the current text on subscribe, so a first result arrives at once and another one
        // follows every edit of any field.
        Observable.combineLatest(
                RxTextView.textChanges(mEtIdcardName),
                RxTextView.textChanges(mEtIdcardNum),
                RxTextView.textChanges(mTvPersonalMobile),
                RxTextView.textChanges(mTvPersonalArea),
                RxTextView.textChanges(mEtPersonalAddress),
                RxTextView.textChanges(mEtPersonalReferrer),
                (name, idCardNum, mobile, area, address, referrer) -> validateInputs(
                        name, idCardNum, mobile, area, address, referrer)
        ).subscribe(enabled -> updateNextButton(enabled));
    }

    /**
     * Text rules for the six fields: non-blank area and address, a phone number, a name accepted
     * by isChineseText, a valid ID number and a referrer of exactly five characters. Example:
     * referrer "1234" gives false whatever the other fields hold.
     */
    private static Boolean validateInputs(
            CharSequence name,
            CharSequence idCardNum,
            CharSequence mobile,
            CharSequence area,
            CharSequence address,
            CharSequence referrer) throws Exception {

        return TextUtil.isNotBlank(area.toString())
                && ValidationUtils.isPhoneNumber(mobile.toString())
                && TextUtil.isNotBlank(address.toString())
                && ValidationUtils.isChineseText(name.toString())
                && ValidationUtils.isIdCard(idCardNum.toString())
                && referrer.toString().length() == 5;
    }

    /**
     * The text result alone is not enough: isFormValid must also find each card side present,
     * either as a scanned bitmap or as a kept server status.
     */
    private void updateNextButton(Boolean enabled) throws Exception {
        boolean isEnabled = enabled && isFormValid();
        mTvPersonalNext.setEnabled(isEnabled);
    }

    /**
     * Checks only that the text is non-blank, plus the photo condition. For each side, a non-null
     * bitmap or any non-blank status counts, so echo data with "didNotPass" and no scan passes.
     */
    private boolean isFormValid() {
        return (null != frontBitmap || TextUtil.isNotBlank(frontStatus)) &&
                (null != backBitmap || TextUtil.isNotBlank(backStatus)) &&
                TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtIdcardName))
                && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtIdcardNum))
                && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mTvPersonalMobile))
                && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mTvPersonalArea))
                && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtPersonalAddress))
                && AndroidUtils.getTextOrEmpty(mEtPersonalReferrer).length() == 5;
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("开户申请");
        // Back arrow in a fixed blue at size 20; the area row gets a right arrow icon in the hint
        // colour.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(
                DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        Drawable rightArrowIcon = iconHelper.createIconDrawable(DrawableIds.pelvorio_icon_list_enter,
                getResources().getColor(R.color.hint_color), 18);
        mTvPersonalArea.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrowIcon, null);
        // The toolbar arrow finishes the top activity directly, unlike the hardware back key,
        // which asks for confirmation in onKeyDown.
        mToolBar.setNavigationOnClickListener(OpenAccountPersonalActivity::onBackClicked);
    }

    private static void onBackClicked(View v) {
        AppManager.getInstance().finishTopActivity();
    }

    /**
     * 上传身份证
     */
    private void uploadIdCards() {
        // Collects "front" and/or "back" for the sides included in this upload.
        List<String> uploadIdCardList = new ArrayList<>();

        // 身份证正面
        if (!TextUtil.isNotBlank(frontStatus) || !frontStatus.equals("didNotPass")) {
            uploadIdCardList.add("front");
            frontImageFile = BitmapUtils.saveBitmap(frontBitmap, "idCardFront");
            // 生成图片请求体
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"),
                    frontImageFile);
            // 生成MultipartBody.Part对象
            frontImagePart = MultipartBody.Part.createFormData(
                    "files", frontImageFile.getName(), requestFile);
        }

        // 身份证反面
        if (!TextUtil.isNotBlank(backStatus) || !backStatus.equals("didNotPass")) {
            uploadIdCardList.add("back");
            backImageFile = BitmapUtils.saveBitmap(backBitmap, "idCardBack");
            // 生成图片请求体
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"),
                    backImageFile);
            // 生成MultipartBody.Part对象
            backImagePart = MultipartBody.Part.createFormData(
                    "files", backImageFile.getName(), requestFile);
        }

        // The string list tells the presenter which sides are included; the first argument is
        // passed as null.
        presenter.uploadIdCards(null, uploadIdCardList, frontImagePart, backImagePart);
    }


    /**
     * 初始化OCR身份证识别权限
     */
    private void initOcrPermissions() {
        // Camera permission is requested with request code 1 when the screen opens, before any
        // card image is tapped.
        ActivityCompat.requestPermissions(this, new String[]{
                permission.CAMERA
        }, 1);

        dalravex.a.a_2.a().a(this);
        i.b().a((View) null);
    }

    /**
     * 启动身份证识别扫描，预览界面
     *
     * @param isFront 是否是身份证正面
     */
    private void startIdcardScan(boolean isFront) {
        // isFront selects the side for this scan; this activity is passed both as the Activity and
        // as the i.a_2 implementation.
        i.b().c(false);
        i.b().a("com.example.app");
        i.b().a(true);
        i.b().a(this, this, isFront);
    }

    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.iv_idcard_front, R.id.iv_idcard_back, R.id.et_idcard_name,
            R.id.et_idcard_num, R.id.et_personal_address, R.id.et_personal_referrer,
            R.id.tv_personal_next, R.id.tv_personal_area, R.id.ll_idcard_name,
            R.id.ll_idcard_num, R.id.ll_personal_area, R.id.ll_personal_address,
            R.id.ll_personal_referrer})
    public void onViewClicked(View view) {
        // Only the two card images, the area row and the next button act; the other bound ids fall
        // through to the default branch.
        switch (view.getId()) {
            case R.id.iv_idcard_front:  // 身份证正面识别
                startIdcardScan(true);
                break;
            case R.id.iv_idcard_back:   // 身份证反面识别
                startIdcardScan(false);
                break;
            case R.id.tv_personal_area:
            case R.id.ll_personal_area:
                // Request code 7001 must match the check in onActivityResult, which reads the
                // chosen city from the result.
                startActivityForResult(BSCityActivity.getStartIntent(this), 7001);
                break;
            case R.id.tv_personal_next: // 下一步
                // The button is enabled only while isFormValid holds, so the bitmaps the upload
                // needs exist.
                uploadIdCards();
                break;
            default:
                break;
        }
    }

    /**
     * A blank or null changeInfo opens a new application with a location lookup; any other value
     * opens edit mode with echo data.
     */
    public static void start(Context context, String changeInfo) {
        Intent intent = new Intent(context, OpenAccountPersonalActivity.class);
        intent.putExtra("CHANGE_INFO", changeInfo);
        context.startActivity(intent);
    }

    /**
     * Left empty; of the i.a_2 overrides here, only the EXIDCardResult one acts.
     */
    @Override
    public void a() {
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void a(int i, Bitmap bitmap) {

    }

    /**
     * result.d equal to 1 takes the front branch and 2 the back branch. Any other value changes
     * nothing, but the next button is still re-evaluated at the end.
     */
    @Override
    public void a(int type, EXIDCardResult result) {

        if (result.d == 1) {    // 身份证正面

            // 如果不通过
            if (TextUtil.isNotBlank(frontStatus) && frontStatus.equals("didNotPass")) {
                frontStatus = "isCheck";
            }

            // 回显识别结果
            mEtIdcardName.setText(result.f);
            mEtIdcardNum.setText(result.e);

            // If the other side has not been scanned yet, its image goes back to wrap-content
            // size, undoing the match-constraint size that hideIdcardPhotos set in edit mode.
            if (null == backBitmap) {
                // 身份证反面图片改为自适应尺寸
                ConstraintLayout.LayoutParams backParams =
                        (ConstraintLayout.LayoutParams) mIvIdcardBack.getLayoutParams();
                backParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                backParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mIvIdcardBack.setLayoutParams(backParams);
            }

            // TIP: 身份证正面照片加水印
            String watermarkText = "仅限示例公司使用";
            BitmapDrawable watermarkDrawable =
                    WatermarkUtils.createWatermark(this, watermarkText, result.n);
            Bitmap bsWatermarkBitmap = WatermarkUtils.drawableToBitmap(watermarkDrawable);
            // The watermark drawable is built with result.n, converted to a bitmap and merged with
            // result.n; the merged bitmap is what uploadIdCards later saves and uploads.
            frontBitmap = WatermarkUtils.mergeBitmaps(result.n, bsWatermarkBitmap);
            // 显示身份证正面照片
            mIvIdcardFront.setImageBitmap(frontBitmap);

            // 身份证正面图片宽高设为0
            ConstraintLayout.LayoutParams frontParams =
                    (ConstraintLayout.LayoutParams) mIvIdcardFront.getLayoutParams();
            // The scanned side switches to match-constraint size (0 in ConstraintLayout), so the
            // photo fills its slot.
            frontParams.height = 0;
            frontParams.width = 0;
            mIvIdcardFront.setLayoutParams(frontParams);

        } else if (result.d == 2) { // 身份证反面

            // 如果不通过
            if (TextUtil.isNotBlank(backStatus) && backStatus.equals("didNotPass")) {
                backStatus = "isCheck";
            }

            if (null == frontBitmap) {
                // 身份证正面图片改为自适应尺寸
                ConstraintLayout.LayoutParams frontParams =
                        (ConstraintLayout.LayoutParams) mIvIdcardFront.getLayoutParams();
                frontParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                frontParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mIvIdcardFront.setLayoutParams(frontParams);
            }

            // 身份证反面照片加水印
            String watermarkText = "仅限示例公司使用";
            BitmapDrawable watermarkDrawable =
                    WatermarkUtils.createWatermark(this, watermarkText, result.n);
            Bitmap bsWatermarkBitmap = WatermarkUtils.drawableToBitmap(watermarkDrawable);
            backBitmap = WatermarkUtils.mergeBitmaps(result.n, bsWatermarkBitmap);
            // 显示身份证反面照片
            mIvIdcardBack.setImageBitmap(backBitmap);

            // 身份证反面图片宽高设为0
            ConstraintLayout.LayoutParams backParams =
                    (ConstraintLayout.LayoutParams) mIvIdcardBack.getLayoutParams();
            backParams.height = 0;
            backParams.width = 0;
            mIvIdcardBack.setLayoutParams(backParams);
        }

        // Called directly because isFormValid depends on the bitmaps and statuses just changed,
        // which no text watcher reports.
        mTvPersonalNext.setEnabled(isFormValid());
    }

    /**
     * echoBean is null on a new application, since only showPersonalInfoEcho sets it.
     */
    @Override
    public void showSaveResult(SavePersonalInfoBean saveResultBean) {
        // 跳转下一个界面，并把回显数据带过去
        WithdrawalSettingActivity
                .start(this, saveResultBean.getApplyId(), echoBean);
    }

    @Override
    public void showLoading() {
        // Shows the upload-failure message and deletes the local files, using the same status test
        // as uploadIdCards so only sides it wrote are touched.
        ToastUtils.showToast(this, "图片上传失败，请重新上传");
        if (!TextUtil.isNotBlank(frontStatus) || !frontStatus.equals("didNotPass")) {
            FileUtils.deleteFile(frontImageFile.getPath(), true);
        }
        if (!TextUtil.isNotBlank(backStatus) || !backStatus.equals("didNotPass")) {
            FileUtils.deleteFile(backImageFile.getPath(), true);
        }
    }

    private void requestLocation() {

        LocationHelper.requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void result(AMapLocation mapLocation) {
                // Error code 0 stores the address in applyAddress; code 12 shows a dialog saying
                // location is off; any other code is ignored and applyAddress keeps its previous
                // value.
                if (mapLocation.getErrorCode() == 0) {
                    applyAddress = mapLocation.getAddress();
                } else if (12 == mapLocation.getErrorCode()) {
                    new CommonDialog(OpenAccountPersonalActivity.this, "缺少定位权限",
                            "定位服务没有开启，请在设置中打开定位服务开关",
                            "我知道了")
                            .show();
                }
            }
        });
    }

    @Override
    public void showPersonalInfo(SavePersonalInfoRequestBean requestBean) {

        // 保存身份证图片url
        if (TextUtil.isNotBlank(frontStatus) && frontStatus.equals("didNotPass")) {
            requestBean.setIdCardPositiveUrl(echoBean.getIdCardPositive());
        } else {
            // 删除本地身份证图片
            FileUtils.deleteFile(frontImageFile.getPath(), true);
        }
        if (TextUtil.isNotBlank(backStatus) && backStatus.equals("didNotPass")) {
            requestBean.setIdCardReverseUrl(echoBean.getIdCardReverse());
        } else {
            // 删除本地身份证图片
            FileUtils.deleteFile(backImageFile.getPath(), true);
        }

        requestBean.setUserRealName(AndroidUtils.getTextOrEmpty(mEtIdcardName));
        requestBean.setIdCard(AndroidUtils.getTextOrEmpty(mEtIdcardNum));
        requestBean.setMobile(AndroidUtils.getTextOrEmpty(mTvPersonalMobile));
        // city is non-null here: the next button needs a non-blank area text, and that text is
        // only filled where city is also set.
        requestBean.setCity(city.getCode());
        requestBean.setAddress(AndroidUtils.getTextOrEmpty(mEtPersonalAddress));
        requestBean.setRefreeName(AndroidUtils.getTextOrEmpty(mEtPersonalReferrer));
        requestBean.setApplyAddress(applyAddress);
        presenter.savePersonalInfo(requestBean);
    }


    @Override
    public void showPersonalInfoEcho(OpenAccountEchoBean echo) {
        // Stored before filling, because fillEchoData reads echoBean and returns at once when it
        // is null.
        echoBean = echo;
        fillEchoData();
    }

    /**
     * 获取城市选择返回的数据
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从地区选择界面返回
        if (null != data && RESULT_OK == resultCode && 7001 == requestCode) {
            city = (CitysBean) data.getSerializableExtra("CITY");
            mTvPersonalArea.setText(city.getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 页面统计
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 页面统计
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回键，弹出取消申请对话框
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonDialog dialog =
                    EmptyViewFactory.createCancelApplyDialog(OpenAccountPersonalActivity.this);
            dialog.show();
            // 确认按钮回到首页
            dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.launch(OpenAccountPersonalActivity.this, 2);
                }
            });
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
