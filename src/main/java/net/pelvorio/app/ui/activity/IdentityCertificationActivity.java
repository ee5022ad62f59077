/*
 * Activity that gathers identity-verification material and submits it through IdentityPresenter.
 * The material is a name and ID number, two card images filled by the i.a_2 callback, one
 * hand-held photo, and up to three extra photos picked from the album or camera. Every change
 * re-runs checkSubmitEnabled, which decides whether the submit button is enabled. When launched
 * with attestState 3, an earlier attestation is loaded and every slot is marked "didNotPass",
 * meaning its server image is reused. Replacing a slot switches it to "isCheck". On confirmation,
 * uploadImages turns the locally filled slots into multipart parts, and showSubmitResult then
 * completes the request with the reused URLs and calls submitIdentity.
 */
package net.pelvorio.app.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.i;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.AttestDetailBean;
import net.pelvorio.app.bean.request.IdentitySubmitRequestBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.picture.AlbumPicker;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BitmapUtils;
import net.pelvorio.app.util.FileUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.WatermarkUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerIdentityCertificationComponent;
import net.pelvorio.app.di.module.IdentityAttestModule;
import net.pelvorio.app.presenter.IdentityPresenter;
import net.pelvorio.app.contract.IdentityAttestContract;
import net.pelvorio.app.ui.adapter.IdentityCareerImgAdapter;
import net.pelvorio.app.ui.weight.ActionSheetBuilder;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.IdentityHandIdCardDialog;
import net.pelvorio.app.ui.weight.PreviewImgDialog;
import net.pelvorio.app.ui.weight.SignGuideDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 身份认证
 */
@SuppressLint({"Registered","CheckResult"})
public class IdentityCertificationActivity extends BaseActivity<IdentityPresenter> implements i.a_2, IdentityAttestContract.View {



    // Views bound through @BindView to ids in the layout returned by getLayoutId.
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.iv_idcard_front)
    ImageView mIvIdcardFront;
    @BindView(R.id.iv_idcard_back)
    ImageView mIvIdcardBack;
    @BindView(R.id.iv_identity_hand_id_card)
    ImageView mIvIdentityHandIdCard;
    @BindView(R.id.tv_identity_submit)
    TextView mTvIdentitySubmit;
    @BindView(R.id.rv_read_career_img)
    RecyclerView mRvReadCareerImg;
    @BindView(R.id.tv_career_tips)
    TextView mTvCareerTips;
    @BindView(R.id.et_idcard_name)
    EditText mEtIdcardName;
    @BindView(R.id.et_idcard_num)
    EditText mEtIdcardNum;

    // Watermarked bitmaps built in a(int, EXIDCardResult); null until that side is filled.
    // checkSubmitEnabled also accepts null when the matching state string is set.
    private Bitmap backBitmap;  //身份证反面
    private Bitmap frontBitmap;  //身份证正面
    // Current album selection for the hand-held photo; it is passed to AlbumPicker and replaced by
    // the picker's result list.
    private List<LocalMedia> handPictureList;
    // Path of the chosen hand-held photo; uploadImages overwrites it with the path of the
    // compressed copy it writes.
    private String handImagePath;
    // Paths of the extra photos, at most three, followed by a "" placeholder entry while fewer
    // than three are set. The placeholder is only ever appended at the end, so index 0 is a real
    // path whenever the size is above 1.
    private List<String> careerImgPaths;
    private IdentityCareerImgAdapter careerImgAdapter;
    // Rebuilt on every uploadImages call and left null for slots that are not uploaded.
    private MultipartBody.Part frontPart;
    private MultipartBody.Part backPart;
    private MultipartBody.Part handPart;
    private MultipartBody.Part other1Part;
    private MultipartBody.Part other2Part;
    private MultipartBody.Part other3Part;
    private List<LocalMedia> otherPictureList;
    // PNG files written from frontBitmap and backBitmap by uploadImages; they are deleted in
    // showSubmitResult or hideLoading.
    private File frontFile;
    private File backFile;
    // Earlier attestation stored by showAttestDetail; showSubmitResult reads its URLs for slots
    // still marked "didNotPass".
    private AttestDetailBean attestDetail;
    // Slot states: null for a fresh attestation, "didNotPass" after showAttestDetail (keep the
    // server image), and "isCheck" once the user replaces that slot, which makes uploadImages
    // upload it again.
    private String frontState;
    private String backState;
    private String handState;
    private String other1State ;
    private String other2State ;
    private String other3State ;
    // Request codes that tell onActivityResult which picker returned; the album and camera choices
    // for the hand-held photo both use requestCodeAlbum.
    private final int requestCodeAlbum = 4001;
    private final int requestCodeOther = 4002;
    // Target for the next extra photo: 4 means append, while 0 to 2 means replace that position in
    // careerImgPaths.
    private int currentIndex=4;



    // Only attestState 3 triggers loading the earlier attestation; see checkAttestState.
    public static void start(Context from,int attestState) {
        Intent intent = new Intent(from, IdentityCertificationActivity.class);
        intent.putExtra("attestState", attestState);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_certification;
    }

    @Override
    public void inject(AppComponent appComponent) {
        // Builds the Dagger component with an IdentityAttestModule wrapping this view and injects
        // the presenter.
        DaggerIdentityCertificationComponent.builder().initialize(appComponent).identityAttestModule(new IdentityAttestModule(this)).build().inject(this);
    }

    @Override
    public void init() {
        initTitleBar();
        initOcrAndPermission();
        observeInputs();
        initCareerImgList();
        checkAttestState();
    }

    private void checkAttestState() {
        // Defaults to 0 when the extra is missing, which skips the detail load.
        int attestState = getIntent().getIntExtra("attestState", 0);
        if (3 == attestState) {
            presenter.loadAttestDetail();
        }
    }

    private void initTitleBar() {
        IconHelper color = new IconHelper(this);
        mTvTitle.setText("身份认证信息");

        // Back icon tinted #0076FF at size 20.
        mToolBar.setNavigationIcon(color.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(v -> IdentityCertificationActivity.onBackClick(v));
        String careerTips= getResources().getString(R.string.identity_career);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(careerTips);
        ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_color_deep));
        // Colors characters 4 to 19 of identity_career (the end index 20 is exclusive); setSpan
        // throws if that string is shorter than 20 characters.
        spannableStringBuilder.setSpan(redForegroundColorSpan,4,20,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCareerTips.setText(spannableStringBuilder);
    }

    private static void onBackClick(View v) {
        // Closes the topmost activity through AppManager instead of calling finish() on this one.
        AppManager.getInstance().finishTopActivity();
    }

    private void initOcrAndPermission() {
        // Camera permission is requested with request code 1 before the i library setup calls that
        // follow.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        dalravex.a.a_2.a().a(this);
        i.b().a((View) null);
    }

    //观察输入框事件
    private void observeInputs() {
        // RxTextView.textChanges emits the current text on subscribe, so combineLatest produces a
        // first result at once and again on every edit. Image changes do not pass through here;
        // those paths call setEnabled themselves.
        Observable.combineLatest(
                RxTextView.textChanges(mEtIdcardName),
                RxTextView.textChanges(mEtIdcardNum),
                (nameInput, numInput) -> checkInputValid(nameInput, numInput))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The raw Consumer receives the Boolean from checkInputValid as Object and
                        // casts it back.
                        applyEnabled((Boolean) o);
                    }
                    public void applyEnabled(Boolean aBoolean) {
                        mTvIdentitySubmit.setEnabled(aBoolean);
                    }
                });
    }

    //检查当前输入合法
    private Boolean checkInputValid(CharSequence nameInput, CharSequence numInput) throws Exception {
        // Short-circuits in order: name format, ID number format, then the completeness check over
        // images and fields.
        return ValidationUtils.isChineseName(nameInput.toString())
                && ValidationUtils.isIdCard(numInput.toString())
                && checkSubmitEnabled();
    }

    private void initCareerImgList() {
        // Only seeds the list when it is null; the single "" entry is the add placeholder.
        if (careerImgPaths == null) {
            careerImgPaths = new ArrayList<>();
            careerImgPaths.add("");
        }
        // Three columns, matching the three-photo limit.
        mRvReadCareerImg.setLayoutManager(new GridLayoutManager(this, 3));
        careerImgAdapter = new IdentityCareerImgAdapter(R.layout.item_identity_career_img, careerImgPaths);
        mRvReadCareerImg.setAdapter(careerImgAdapter);
        careerImgAdapter.setOnItemClickListener((adapter, view, position) -> onCareerImgItemClick(adapter, view, position));
    }

    //点击办证人员图片执行操作
    private void onCareerImgItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Taps are ignored while the list holds more than three entries.
        if (careerImgPaths.size() > 3) {
            return;
        }

        // A tap on the placeholder means append, so currentIndex becomes 4. The guide dialog shows
        // while the preference is blank; onDestroy blanks it again.
        if (TextUtil.isEmpty(careerImgPaths.get(position))) {
            currentIndex = 4;
            String notFirst = PrefsUtil.get("is_show_sign_guide", "");
            if (TextUtil.isBlank(notFirst)) {
                SignGuideDialog guideDialog = new SignGuideDialog(this);
                guideDialog.show();
                guideDialog.findViewById(R.id.tv_next).setOnClickListener(v -> onSignGuideNext(guideDialog,v));
            } else {
                this.showCareerImgPicker();
            }
        } else {
            // A tap on a real photo records its position and opens a preview whose delete button
            // asks for confirmation.
            currentIndex = position;
            PreviewImgDialog dialog = new PreviewImgDialog(this, careerImgPaths.get(position));
            dialog.show();
            dialog.findViewById(R.id.iv_del).setOnClickListener(v -> onPreviewDeleteClick(dialog, position,v));


        }
    }

    private void onSignGuideNext(SignGuideDialog guideDialog,View v) {
        // Marks the guide as seen; onDestroy resets the flag, so the guide returns the next time
        // this screen opens.
        PrefsUtil.put("is_show_sign_guide","0");
        guideDialog.dismiss();
        showCareerImgPicker();
    }

    private void onPreviewDeleteClick(PreviewImgDialog dialog, int position,View v) {
        CommonDialog deleteDialog = new CommonDialog(this, "确定", "确定要删除这张图片？", "取消", "确定");
        deleteDialog.show();
        deleteDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v1 -> onDeleteConfirm(deleteDialog, dialog, position,v1));
    }

    // Removes the photo and restores the placeholder. Example: ["a","b","c"] with index 1 deleted
    // becomes ["a","c"]; there is no "" and the size is 2, so it becomes ["a","c",""]. Deleting
    // index 0 of ["a",""] leaves [""], which needs nothing added.
    private void onDeleteConfirm(CommonDialog deleteDialog, PreviewImgDialog dialog, int position,View v) {
        deleteDialog.dismiss();
        dialog.dismiss();
        careerImgPaths.remove(position);
        if (careerImgPaths.isEmpty()) {
            careerImgPaths.add("");
        }
        if (careerImgPaths.size() < 3 && !careerImgPaths.contains("")) {
            careerImgPaths.add("");
        }
        // Recomputed here because the Rx pipeline only reacts to text edits.
        mTvIdentitySubmit.setEnabled(checkSubmitEnabled());
        careerImgAdapter.notifyDataSetChanged();
    }

    // Each image slot counts as filled by local content or by any non-blank state.
    // careerImgPaths.size() > 1 requires at least one real extra photo: [""] fails, while ["a",""]
    // passes.
    private boolean checkSubmitEnabled() {
        return (frontBitmap != null || TextUtil.isNotBlank(frontState))
                && (backBitmap != null || TextUtil.isNotBlank(backState))
                && (TextUtil.isNotBlank(handImagePath) || TextUtil.isNotBlank(handState))
                && careerImgPaths.size() > 1
                && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtIdcardName))
                && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtIdcardNum));
    }

    @OnClick({R.id.iv_idcard_front, R.id.iv_idcard_back, R.id.iv_identity_hand_id_card, R.id.tv_identity_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_idcard_front:
                this.startIdCardScan(true);
                break;
            case R.id.iv_idcard_back:
                this.startIdCardScan(false);
                break;
            case R.id.iv_identity_hand_id_card:
                // The first time, the instruction dialog opens; its next button stores the flag
                // and opens the picker. After that, the picker opens directly.
                String notFirst = PrefsUtil.get("IS_SHOW_HAND_IDCARD", "");
                IdentityHandIdCardDialog dialog = new IdentityHandIdCardDialog(this);
                if (TextUtil.isBlank(notFirst)) {
                    dialog.show();
                    dialog.findViewById(R.id.tv_next).setOnClickListener(v -> onHandIdCardNext(dialog, v));
                } else {
                    showHandCardPicker();
                }
                break;
            case R.id.tv_identity_submit:
                // Upload starts only after the user confirms in this dialog.
                CommonDialog dialog1 = new CommonDialog(this, null, "提交后不可修改，请确认后再提交", "取消", "确认提交");
                dialog1.show();
                dialog1.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> this.onSubmitConfirm(dialog1, v));
                break;
        }
    }

    private void onHandIdCardNext(IdentityHandIdCardDialog dialog, View v) {
        PrefsUtil.put("IS_SHOW_HAND_IDCARD", "0");
        dialog.dismiss();
        showHandCardPicker();
    }

    private void onSubmitConfirm(CommonDialog dialog, View v) {
        dialog.dismiss();
        uploadImages();
    }

    private void startIdCardScan(boolean front) {
        // Configures i.b() with the package name and two flags. It then starts with this activity
        // passed as both arguments and the front flag; this class implements i.a_2, whose a(int,
        // EXIDCardResult) fills the card slots.
        i.b().c(false);
        i.b().a("net.pelvorio.app");
        i.b().a(true);

        i.b().a(this, this, front);
    }

    //提交审核
    private void uploadImages() {
        // attestInfos records the names of the parts actually built, in the same order as the six
        // parts passed at the end.
        List<String> attestInfos=new ArrayList<>();
        // Clears every part so that parts from an earlier attempt are not sent again.
        frontPart = backPart = handPart = other1Part = other2Part = other3Part = null;
        //正面
        if(!TextUtil.isNotBlank(frontState) || !frontState.equals("didNotPass")){
            attestInfos.add("front");
            // The saved file is kept in frontFile so the result callbacks can delete it.
            frontFile = BitmapUtils.saveBitmap(frontBitmap, "idCardFront");
            RequestBody cardFrontBody = RequestBody.create(MediaType.parse("image/png"), frontFile);
              // All parts use the same form field name "files".
              frontPart = MultipartBody.Part.createFormData("files", frontFile.getName(), cardFrontBody);
        }

        //反面
        if(!TextUtil.isNotBlank(backState) || !backState.equals("didNotPass")){
            attestInfos.add("back");
            backFile = BitmapUtils.saveBitmap(backBitmap, "idCardBack");
            RequestBody cardBackBody = RequestBody.create(MediaType.parse("image/png"), backFile);
              backPart = MultipartBody.Part.createFormData("files", backFile.getName(), cardBackBody);

        }

        //手持身份证
        if(!TextUtil.isNotBlank(handState) || !handState.equals("didNotPass")){
            attestInfos.add("hand");
            // Writes a quality-50 compressed copy under the external storage pelvorio folder,
            // named with the current time. handImagePath now points to the copy, so a retry
            // compresses the copy.
            handImagePath = BitmapUtils.compressImage(handImagePath, Environment.getExternalStorageDirectory() + "/pelvorio/IMG" + System.currentTimeMillis() + ".png", 50);
            File file2 = new File(handImagePath);
               RequestBody cardHandBody = RequestBody.create(MediaType.parse("image/png"), file2);
               handPart = MultipartBody.Part.createFormData("files", file2.getName(), cardHandBody);
         }

        //其他1
        if(!TextUtil.isNotBlank(other1State) || !other1State.equals("didNotPass")){
            // Uses entry 0, which is a real path whenever checkSubmitEnabled passed, because the
            // placeholder only sits at the end.
            if (careerImgPaths.size() > 0) {
                attestInfos.add("other1");
                String imagePath3 = BitmapUtils.compressImage(careerImgPaths.get(0), Environment.getExternalStorageDirectory() + "/pelvorio/IMG" + System.currentTimeMillis() + ".png", 50);
                File file3 = new File(imagePath3);
                  RequestBody cardOtherBody1 = RequestBody.create(MediaType.parse("image/png"), file3);
                  other1Part = MultipartBody.Part.createFormData("files", file3.getName(), cardOtherBody1);
             }
        }

        //其他2
        if(!TextUtil.isNotBlank(other2State) || !other2State.equals("didNotPass")){
            // The isNotBlank check skips the placeholder. Example: ["a","b",""] uploads other1 and
            // other2, and other3 is skipped because entry 2 is "".
            if (careerImgPaths.size() > 1 && TextUtil.isNotBlank(careerImgPaths.get(1))) {
                attestInfos.add("other2");
                if (TextUtil.isNotBlank(careerImgPaths.get(1))) {
                    String imagePath4 = BitmapUtils.compressImage(careerImgPaths.get(1), Environment.getExternalStorageDirectory() + "/pelvorio/IMG" + System.currentTimeMillis() + ".png", 50);
                    File file4 = new File(imagePath4);
                      RequestBody cardOtherBody2 = RequestBody.create(MediaType.parse("image/png"), file4);
                      other2Part = MultipartBody.Part.createFormData("files", file4.getName(), cardOtherBody2);
                 }
            }
        }

        //其他3
        if(!TextUtil.isNotBlank(other3State) || !other3State.equals("didNotPass")){
            if (careerImgPaths.size() > 2 && TextUtil.isNotBlank(careerImgPaths.get(2))) {
                attestInfos.add("other3");
                if (TextUtil.isNotBlank(careerImgPaths.get(2))) {
                    String path5 = BitmapUtils.compressImage(careerImgPaths.get(2), Environment.getExternalStorageDirectory() + "/pelvorio/IMG" + System.currentTimeMillis() + ".png", 50);
                    File file5 = new File(path5);
                    RequestBody cardOtherBody3 = RequestBody.create(MediaType.parse("image/png"), file5);
                      other3Part = MultipartBody.Part.createFormData("files", file5.getName(), cardOtherBody3);
                 }
            }
        }
        // Parts for slots that were skipped stay null.
        presenter.uploadIdentityFiles(null,attestInfos,frontPart,backPart,handPart,other1Part,other2Part,other3Part);
    }


    //身份证回调
    @Override
    public void a(int p0, EXIDCardResult result) {
        // When result.d is 1, the front slot is filled and result.f and result.e are copied into
        // the name and number fields. When it is 2, the back slot is filled. Any other value only
        // re-evaluates submit.
        if (result.d == 1) {
            // Replacing a slot loaded from the earlier attestation switches it to "isCheck", so
            // uploadImages sends the new image instead of reusing the URL.
            if (TextUtil.isNotBlank(frontState) && frontState.equals("didNotPass")){
                frontState="isCheck";
            }
            // setText emits through RxTextView, so the input validity pipeline runs again.
            mEtIdcardName.setText(result.f);
            mEtIdcardNum.setText(result.e);
            // An empty opposite side is reset to wrap_content, while a filled side gets 0 by 0,
            // which ConstraintLayout treats as match-constraints.
            if (this.backBitmap == null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvIdcardBack.getLayoutParams();
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                mIvIdcardBack.setLayoutParams(layoutParams);
            }
            // The image stored for upload is result.n merged with a watermark bitmap created from
            // a fixed text and sized from result.n.
            this.frontBitmap = WatermarkUtils.mergeBitmaps(result.n, WatermarkUtils.toBitmap(WatermarkUtils
                    .createWatermark(this, "仅限星河使用", result.n)));
            mIvIdcardFront.setImageBitmap(frontBitmap);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvIdcardFront.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            mIvIdcardFront.setLayoutParams(layoutParams);


        } else if (result.d == 2) {
            if (TextUtil.isNotBlank(backState) && backState.equals("didNotPass")){
                backState="isCheck";
            }
            if (this.frontBitmap == null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvIdcardFront.getLayoutParams();
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                mIvIdcardFront.setLayoutParams(layoutParams);
            }
            this.backBitmap = WatermarkUtils.mergeBitmaps(result.n, WatermarkUtils.toBitmap(
                    WatermarkUtils.createWatermark(this, "仅限星河使用", result.n)));
            mIvIdcardBack.setImageBitmap(backBitmap);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvIdcardBack.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            mIvIdcardBack.setLayoutParams(layoutParams);


        }
        // Re-evaluated after either side changes.
        mTvIdentitySubmit.setEnabled(checkSubmitEnabled());
    }

    // Required by i.a_2; no action.
    @Override
    public void a(int p0, Bitmap p1) {

    }

    // Required by i.a_2; no action.
    @Override
    public void a() {

    }

    // Required by i.a_2; no action.
    @Override
    public void a(int p0) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void showLoading() {
        // Despite its name, this closes the screen and opens SubmitResultActivity with code 2, a
        // feedback message, and the "IDENTITY" tag.
        AppManager.getInstance().finishTopActivity();
        SubmitResultActivity.launch(this, 2, "我们将在3个工作日内为您反馈审核结果","IDENTITY");
    }

    @Override
    public void showSubmitResult(IdentitySubmitRequestBean result) {
        // Called with the request built from the uploaded images. It adds the name, number and
        // reused URLs, then submits. attestDetail is non-null whenever a state is "didNotPass",
        // because only showAttestDetail sets that value.
        ToastUtils.showToast(this, "图片上传成功，请勿进行其他操作");
        result.setRealName(AndroidUtils.getTextOrEmpty(mEtIdcardName));
        result.setIdCard(AndroidUtils.getTextOrEmpty(mEtIdcardNum));
        //正面
        if (TextUtil.isNotBlank(frontState) && frontState.equals("didNotPass")){
            result.setIdCardFrontUrl(attestDetail.getIdCardFront());
        } else{
            // frontFile was written by uploadImages under the opposite condition, so the file
            // exists on this branch.
            FileUtils.deleteFile(frontFile.getPath(), true);
        }
        //反面
        if (TextUtil.isNotBlank(backState) && backState.equals("didNotPass")){
            result.setIdCardReverseUrl(attestDetail.getIdCardBack());
        } else{
            FileUtils.deleteFile(backFile.getPath(), true);
        }
        //手持身份证
        if (TextUtil.isNotBlank(handState) && handState.equals("didNotPass")){
            result.setPersonIdCard(attestDetail.getPersonIdCard());
        }
        //其他1，2，3
        if (TextUtil.isNotBlank(other1State) && other1State.equals("didNotPass")){
            // other1 reads index 0 without a size check, while other2 and other3 check the list
            // size first.
            result.setOther1(attestDetail.getOther().get(0));
        }
        if (TextUtil.isNotBlank(other2State) && other2State.equals("didNotPass")){
            if (attestDetail.getOther().size()>1){
                result.setOther2(attestDetail.getOther().get(1));
            }
        }

        if (TextUtil.isNotBlank(other3State) && other3State.equals("didNotPass")){
            if (attestDetail.getOther().size()>2)
                result.setOther3(attestDetail.getOther().get(2));
        }
        presenter.submitIdentity(result);
    }

    @Override
    public void hideLoading() {
        // Only the card-image files are deleted on failure; the compressed hand-held and
        // extra-photo copies are left in place.
        ToastUtils.showToast(this, "图片上传失败，请重新上传");
        if (!TextUtil.isNotBlank(frontState) || !frontState.equals("didNotPass")){
            FileUtils.deleteFile(frontFile.getPath(), true);
        }
        if (!TextUtil.isNotBlank(backState) || !backState.equals("didNotPass")){
            FileUtils.deleteFile(backFile.getPath(), true);
        }
    }

    //显示详情回传
    @Override
    public void showAttestDetail(AttestDetailBean result) {
        // All six states become "didNotPass", so checkSubmitEnabled treats every slot as filled
        // and uploadImages skips each one until the user replaces it.
        this.attestDetail = result;
        this.resetIdCardLayout();
        this.resetHandIdCardLayout();
        frontState = "didNotPass";
        backState = "didNotPass";
        handState = "didNotPass";
        other1State = "didNotPass";
        other2State = "didNotPass";
        other3State ="didNotPass";
        // The image views were set to 0 by 0 just above, so the loaded images fill their
        // constraints.
        ImageLoader.load(result.getIdCardFront(), mIvIdcardFront);
        ImageLoader.load(result.getIdCardBack(), mIvIdcardBack);
        ImageLoader.load(result.getPersonIdCard(), mIvIdentityHandIdCard);
        mEtIdcardName.setText(result.getRealName());
        mEtIdcardNum.setText(result.getIdCard());
        // Copies the server list and adds the placeholder when there are fewer than three.
        // Example: two URLs give [u1,u2,""].
        careerImgPaths= new ArrayList<>(result.getOther());
        if (careerImgPaths.size()<3){
            careerImgPaths.add("");
        }
        // careerImgPaths is a new list object, so the adapter must be handed it through
        // setNewData.
        careerImgAdapter.setNewData(careerImgPaths);
        careerImgAdapter.notifyDataSetChanged();
    }

    private void resetHandIdCardLayout() {
        // 0 by 0 makes the view match its constraints.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvIdentityHandIdCard.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.width = 0;
        mIvIdentityHandIdCard.setLayoutParams(layoutParams);
    }

    private void resetIdCardLayout() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvIdcardFront.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.width = 0;
        mIvIdcardFront.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mIvIdcardBack.getLayoutParams();
        layoutParams1.height = 0;
        layoutParams1.width = 0;
        mIvIdcardBack.setLayoutParams(layoutParams1);
    }

    private void showHandCardPicker() {
        // Item 0 opens the album and item 1 opens the camera; both results arrive under
        // requestCodeAlbum.
        ActionSheetBuilder.with(getSupportFragmentManager()).setStyle(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM).setTag("IdentityCertificationActivity").setItems(new String[]{"打开相册", "打开相机"}).setOnItemClickListener(which -> this.onHandCardPickerChoice(which)).show();
    }

    private void onHandCardPickerChoice(int value) {
        if (value == 0) {
            if (handPictureList == null) {
                handPictureList = new ArrayList<>();
            }
            // handPictureList is passed as the current selection.
            AlbumPicker.openGallery(this, 1, 1, 2, false, handPictureList).forResult(requestCodeAlbum);
        } else if (1 == value) {
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).forResult(requestCodeAlbum);
        }
    }

    private void showCareerImgPicker() {
        ActionSheetBuilder.with(getSupportFragmentManager()).setStyle(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM).setTag("IdentityCertificationActivity").setItems(new String[]{"打开相册", "打开相机"}).setOnItemClickListener(which -> this.onCareerImgPickerChoice(which)).show();
    }

    private void onCareerImgPickerChoice(int value) {
        if (value == 0) {
            if (otherPictureList == null) {
                otherPictureList = new ArrayList<>();
            }
            // Same as the hand-held picker, but results arrive under requestCodeOther.
            AlbumPicker.openGallery(this, 1, 1, 2, false, otherPictureList).forResult(requestCodeOther);
        } else if (1 == value) {
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).forResult(requestCodeOther);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent page tracking is keyed by the title text and paired with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both guide flags so both instruction dialogs show again the next time this screen
        // opens.
        PrefsUtil.put("is_show_sign_guide","");
        PrefsUtil.put("IS_SHOW_HAND_IDCARD","");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results skip the list updates, but the submit state is still
        // recomputed at the end.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                //手持身份证照片回传
                case requestCodeAlbum:
                    // Takes the first selected item as the hand-held photo; the result list is
                    // assumed to be non-empty.
                    handPictureList = PictureSelector.obtainMultipleResult(data);
                    if (TextUtil.isNotBlank(handState) && handState.equals("didNotPass")){
                        handState="isCheck";
                    }
                    resetHandIdCardLayout();
                    handImagePath = handPictureList.get(0).getPath();
                    ImageLoader.load(handImagePath, mIvIdentityHandIdCard);
                    break;
                //办证人员照片回传
                case requestCodeOther:
                    otherPictureList = PictureSelector.obtainMultipleResult(data);
                    // Drops the trailing placeholder before inserting. Example with currentIndex
                    // 4: ["a",""] becomes ["a"], then ["a","b"]. At size 2, other2State changes if
                    // it was "didNotPass", then "" is re-added to give ["a","b",""].
                    if (TextUtil.isEmpty(careerImgPaths.get(careerImgPaths.size() - 1))) {
                        careerImgPaths.remove(careerImgPaths.size() - 1);
                    }
                    if (currentIndex == 4) {
                        if (careerImgPaths.size() < 3) {
                            careerImgPaths.add(otherPictureList.get(0).getPath());
                            // After appending, the new size names the slot: size 1 is other1, 2 is
                            // other2, 3 is other3.
                            if (1 == careerImgPaths.size()){
                                if (TextUtil.isNotBlank(other1State) && other1State.equals("didNotPass")){
                                    other1State="isCheck";
                                }
                            }
                            else if (2 == careerImgPaths.size()){
                                if (TextUtil.isNotBlank(other2State) && other2State.equals("didNotPass")){
                                    other2State="isCheck";
                                }
                            }
                            else if (3 == careerImgPaths.size()){
                                if (TextUtil.isNotBlank(other3State) && other3State.equals("didNotPass")){
                                    other3State="isCheck";
                                }
                            }
                            if (careerImgPaths.size()<3) {
                                careerImgPaths.add("");
                            }

                        }
                    } else {
                        // In the replace case, index 0 to 2 maps to other1 to other3. Example:
                        // ["a",""] with currentIndex 0 becomes ["a"], then ["x"], then ["x",""].
                        if (currentIndex == 0){
                            if (TextUtil.isNotBlank(other1State) && other1State.equals("didNotPass")){
                                other1State="isCheck";
                            }
                        }
                        else if (1 == currentIndex){
                            if (TextUtil.isNotBlank(other2State) && other2State.equals("didNotPass")){
                                other2State="isCheck";
                            }
                        }
                        else if (2 == currentIndex){
                            if (TextUtil.isNotBlank(other3State) && other3State.equals("didNotPass")){
                                other3State="isCheck";
                            }
                        }
                        careerImgPaths.remove(currentIndex);
                        careerImgPaths.add(currentIndex, otherPictureList.get(0).getPath());
                        if (careerImgPaths.size() < 3) {
                            careerImgPaths.add("");
                        }
                    }
                    careerImgAdapter.setNewData(careerImgPaths);
                    careerImgAdapter.notifyDataSetChanged();
                    // Emptied so the next album opening starts without a preselected item.
                    otherPictureList.clear();
                    break;
                default:
            }
        }
        // Runs for every result, including cancelled ones.
        mTvIdentitySubmit.setEnabled(checkSubmitEnabled());
    }
}
