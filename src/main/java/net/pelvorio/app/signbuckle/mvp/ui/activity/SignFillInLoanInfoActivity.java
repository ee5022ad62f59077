/*
 * Runs the screen where a user fills in the deduction amount, loan amount, payment method and
 * payment amount for a signing, and adds up to six service-agreement images when the verify bean's
 * update flag is "1". initViews first reads the BSSignVerifyBean from the intent, then wires the
 * text watchers, a combineLatest form check and the image grid; each later handler reads the flag,
 * signId and the selected media these steps set. The next button's colour is recomputed from three
 * places (the Rx form stream, the checkbox listener and updateSubmitButton), while the real gate
 * on submit is presenter.checkSubmitForm. Submitting either saves directly or first uploads the
 * images, then saves with their comma-joined URLs; the presenter calls back into showSignTypeInfo,
 * which routes to the next signing screen.
 */
package net.pelvorio.app.signbuckle.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.SetSignTypeInfoBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.picture.AlbumPicker;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.signbuckle.SignTypeNames;
import net.pelvorio.app.signbuckle.di.component.SignFillInLoanInfoComponent;
import net.pelvorio.app.signbuckle.di.module.SignTypeModule;
import net.pelvorio.app.signbuckle.mvp.contract.SignTypeContract;
import net.pelvorio.app.signbuckle.mvp.presenter.SignTypePresenter;
import net.pelvorio.app.signbuckle.mvp.ui.weight.AgreementExampleDialog;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.BankQutoaActivity;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.activity.LssueContractActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.activity.SpareChannelSignActivity;
import net.pelvorio.app.ui.adapter.SignServiceAgreementImgAdapter;
import net.pelvorio.app.ui.weight.ActionSheetBuilder;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.PreviewImgDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Also serves as the presenter's view: presenter work ends in the SignTypeView callbacks at the
 * bottom of the class (showUploadResult, showSignTypeInfo, showMessage and the loading hooks).
 */
public class SignFillInLoanInfoActivity extends BaseActivity<SignTypePresenter>
        implements SignTypeContract.SignTypeView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.et_buckle_amount)
    EditText mEtBuckleAmount;
    @BindView(R.id.et_loan_amount)
    EditText mEtLoanAmount;
    @BindView(R.id.tv_payment_method)
    TextView mTvPaymentMethod;
    @BindView(R.id.et_payment_amount)
    EditText mEtPaymentAmount;
    @BindView(R.id.tv_payment_amount_unit)
    TextView mTvPaymentAmountUnit;
    @BindView(R.id.tv_payment_amount_tips)
    TextView mTvPaymentAmountTips;
    @BindView(R.id.tv_ccopy_template_link)
    TextView mTvCcopyTemplateLink;
    @BindView(R.id.rv_service_agreement_img)
    RecyclerView mRvServiceAgreementImg;
    @BindView(R.id.tv_service_agreement_num)
    TextView mTvServiceAgreementNum;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.cb_authorized)
    CheckBox mCbAuthorized;
    @BindView(R.id.tv_sign_info_next)
    TextView mTvSignInfoNext;
    @BindView(R.id.iv_customer_service)
    ImageView mIvCustomerService;
    @BindView(R.id.rl_ccopy_template_link)
    RelativeLayout mRlCcopyTemplateLink;

    /**
     * 当前用户的签约ID
     */
    private long signId;
    /**
     * 是否更新服务协议标识
     */
    private String updateSignProtocolFlag;
    /**
     * 服务协议模板
     */
    private String signProtocolTemplate;
    /**
     * 已选的服务协议图片
     */
    private List<LocalMedia> selectedMedia;
    /**
     * 服务协议图片地址
     */
    private List<String> imagePaths;
    /**
     * 图片选择适配器
     */
    private SignServiceAgreementImgAdapter imageAdapter;

    /**
     * 上传的文件参数
     */
    private MultipartBody.Part filePart1;
    /**
     * Parts two to six hold the second to sixth selected images; buildUploadParts fills them by
     * list index, and submitSign treats all six being null as having no images to upload.
     */
    private MultipartBody.Part filePart2;
    private MultipartBody.Part filePart3;
    private MultipartBody.Part filePart4;
    private MultipartBody.Part filePart5;
    private MultipartBody.Part filePart6;
    /**
     * 服务协议图片是否变化过
     */
    private boolean imagesChanged = false;
    /**
     * 信息填写是否完整
     */
    private Boolean infoValid = false;
    /**
     * 下款方式
     */
    private int paymentMode = 0;
    /**
     * 已选择的协议图片的位置
     */
    private int selectedImagePosition = 7;
    /**
     * 客服是否被展开
     */
    private boolean customerServiceOpen = false;

    /**
     * Set only by readIntentData; showSignTypeInfo later reads its channel infos, mobiles and
     * counts to choose the next screen.
     */
    BSSignVerifyBean mBSSignVerifyBean;

    //region 依赖注入
    @Override
    public void injectComponent(AppComponent appComponent) {
        // Passing a SignTypeModule built with this activity is how the injected presenter gets
        // this instance as its view.
        SignFillInLoanInfoComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new SignTypeModule(this))
                .build().inject(this);
    }

    /**
     * 子类重写一般初始化空间回调
     */
    @Override
    public void initViews() {
        // Order matters: readIntentData must run before initAmountWatchers and
        // bindFormObservables, because both read updateSignProtocolFlag to decide which controls
        // show and which rule colours the button.
        initToolbar();
        readIntentData();
        initAmountWatchers();
        bindFormObservables();
        initImageList();
    }

    /**
     * Attaches per-field input filters, hides the agreement controls when no new agreement is
     * needed, and turns part of the tip text into a copy link.
     */
    private void initAmountWatchers() {
        mEtBuckleAmount.addTextChangedListener(new TextUtil.SimpleDecimalWatcher(mEtBuckleAmount));
        mEtLoanAmount.addTextChangedListener(new TextUtil.DecimalWatcher(mEtLoanAmount));

        // The payment-amount watcher reads paymentMode on every edit, so the allowed format
        // follows the currently chosen mode.
        mEtPaymentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mode 0 filters with arguments (2, 4); modes 1 and 2 both use (8, 2).
                // onPaymentModeSelected clears the field on each change, so an old value is never
                // left under the other mode's filter.
                if (paymentMode == 0) {
                    TextUtil.filterDecimal(s, mEtPaymentAmount, 2, 4);
                } else {
                    TextUtil.filterDecimal(s, mEtPaymentAmount, 8, 2);
                }
            }
        });

        //无需更新服务协议时隐藏相关控件
        if ("0".equals(updateSignProtocolFlag)) {
            AndroidUtils.hide(mTvCcopyTemplateLink);
            AndroidUtils.hide(mRvServiceAgreementImg);
            AndroidUtils.hide(mTvServiceAgreementNum);
            AndroidUtils.hide(mRlCcopyTemplateLink);
        }

        String tipText = getResources().getString(R.string.service_agreement_tip);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tipText);
        // Characters 63 up to (not including) 69 of the service_agreement_tip resource become the
        // clickable copy link; if the resource text changes length or wording, these offsets must
        // change with it.
        spannableString.setSpan(new ProtocolCopySpan(), 63, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCcopyTemplateLink.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCcopyTemplateLink.setText(spannableString);
    }


    //region 表单
    @SuppressLint("CheckResult")
    private void bindFormObservables() {
        // combineLatest emits only once all four sources have emitted; RxTextView.textChanges
        // emits the current text on subscribe, so a first result arrives at once and then again on
        // each edit of any of the four views.
        Observable.combineLatest(
                RxTextView.textChanges(mEtBuckleAmount),
                RxTextView.textChanges(mEtLoanAmount),
                RxTextView.textChanges(mTvPaymentMethod),
                RxTextView.textChanges(mEtPaymentAmount),
                SignFillInLoanInfoActivity::checkFormInput).subscribe((v) -> updateNextButton(v));

        // The checkbox needs its own listener because checking it does not change any text, so the
        // combineLatest stream would not emit.
        mCbAuthorized.setOnCheckedChangeListener((compoundButton, b) -> onAuthorizeChanged(compoundButton, b));

        presenter.limitLength(mEtBuckleAmount, 3);

    }

    /**
     * Returns true only when the buckle text passes isTwoDecimalPlaces and the payment-amount text
     * passes isFourDecimalPlaces; the result depends only on those two texts.
     */
    private static Boolean checkFormInput(CharSequence buckle, CharSequence loan, CharSequence paymentMethod, CharSequence payableNum) throws Exception {


        return ValidationUtils.isTwoDecimalPlaces(buckle.toString()) && ValidationUtils.isTwoDecimalPlaces(buckle.toString())
                && ValidationUtils.isFourDecimalPlaces(payableNum.toString());
    }


    /**
     * Caches the stream's result in infoValid so onAuthorizeChanged can reuse it without
     * re-reading the fields. It only sets the button background; a tap is still checked in full by
     * presenter.checkSubmitForm.
     */
    private void updateNextButton(Boolean valid) throws Exception {
        infoValid = valid;

        // With flag "1" the button also needs imagesChanged, i.e. at least one agreement image
        // currently selected; with any other flag only valid input and the checkbox count.
        if ("1".equals(updateSignProtocolFlag)) {
            mTvSignInfoNext.setBackgroundResource(
                    valid && imagesChanged && mCbAuthorized.isChecked()
                            ? R.drawable.btn_sign_blue : R.drawable.btn_sign_disable);
        } else {
            mTvSignInfoNext.setBackgroundResource(
                    valid && mCbAuthorized.isChecked()
                            ? R.drawable.btn_sign_blue : R.drawable.btn_sign_disable);
        }
    }


    /**
     * Uses the checked argument rather than mCbAuthorized.isChecked() because the listener
     * receives the new state directly; hiding the keyboard first keeps the tap from leaving an
     * open input.
     */
    private void onAuthorizeChanged(CompoundButton view, boolean checked) {
        AndroidUtils.hideKeyboard(SignFillInLoanInfoActivity.this);

        if ("1".equals(updateSignProtocolFlag)) {
            mTvSignInfoNext.setBackgroundResource(
                    infoValid && imagesChanged && checked
                            ? R.drawable.btn_sign_blue : R.drawable.btn_sign_disable);
        } else {
            mTvSignInfoNext.setBackgroundResource(
                    infoValid && checked
                            ? R.drawable.btn_sign_blue : R.drawable.btn_sign_disable);
        }
    }

    /**
     * Copies signId, the update flag and the protocol template out of the intent bean so later
     * handlers need not unpack it again.
     */
    private void readIntentData() {
        mBSSignVerifyBean = (BSSignVerifyBean) getIntent().getSerializableExtra("BSSignVerifyBean");
        // When the extra is missing, a toast is shown and the top activity is finished; the return
        // leaves signId at 0 and the flag and template null.
        if (mBSSignVerifyBean == null) {
            ToastUtils.showToast(this, "获取数据失败，请稍后重试");
            AppManager.getInstance().finishTopActivity();
            return;
        }
        signId = mBSSignVerifyBean.getSignId();
        updateSignProtocolFlag = mBSSignVerifyBean.getIsUpdateSignProtocol();
        signProtocolTemplate = mBSSignVerifyBean.getSignProtocolTemplate();
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        // Builds the back arrow from an icon resource tinted with the colour #0076FF at size 20.
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("填写签约信息");
        mToolBar.setNavigationIcon(iconHelper
                .createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        // Each tap on the back arrow shows the abandon dialog.
        mToolBar.setNavigationOnClickListener(this::showBackConfirmDialog);
    }

    /**
     * Registers the same abandon-dialog handler on the navigation button that initToolbar already
     * sets.
     */
    private void bindBackConfirm(View view) {
        mToolBar.setNavigationOnClickListener(this::showBackConfirmDialog);
    }

    /**
     * Only the dialog's confirm view gets a handler here, and it ends the signing through the
     * presenter with the current signId.
     */
    private void showBackConfirmDialog(View v) {
        CommonDialog dialog = EmptyViewFactory.createAbandonContractDialog(this);
        dialog.show();

        TextView btnDialogCancel = dialog.findViewById(R.id.tv_dialog_confirm);
        btnDialogCancel.setOnClickListener(this::cancelSignOnClick);
    }

    /**
     * Handler for the abandon dialog's confirm button opened from the toolbar.
     */
    private void cancelSignOnClick(View view) {
        presenter.closeSignType(signId);
    }

    /**
     * Seeds the list with a single empty string, which the adapter shows as the "add image" slot
     * before any image is chosen; the grid has 4 columns.
     */
    private void initImageList() {
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
            imagePaths.add("");
        }
        mRvServiceAgreementImg.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new SignServiceAgreementImgAdapter(R.layout.item_sign_service_agreement, imagePaths);
        mRvServiceAgreementImg.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(this::onImageItemClick);
    }

    /**
     * An empty path marks the add slot, and any other path is a selected image to preview. Since
     * refreshImageList never produces more than six entries, the size guard only returns when the
     * list holds seven or more.
     */
    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (imagePaths.size() > 6) return;

        if (TextUtil.isEmpty(imagePaths.get(position))) {
            selectedImagePosition = 7;
            // The guide dialog shows only while this preference is blank; confirming stores "0",
            // and onDestroy removes the key, so the guide appears again the next time this screen
            // is opened.
            String hasGuide = PrefsUtil.get("GUIDE_AGREEMENT_EXAMPLE", "");
            if (TextUtil.isBlank(hasGuide)) {
                AgreementExampleDialog dialog = new AgreementExampleDialog(this);
                dialog.show();
                TextView tv_confirm_dialog = dialog.findViewById(R.id.tv_confirm_dialog);
                tv_confirm_dialog.setOnClickListener(v -> onExampleConfirmClick(dialog, v));

            } else {
                showImagePicker();
            }
        } else {
            // Records which image is being previewed before the preview dialog opens.
            selectedImagePosition = position;
            PreviewImgDialog dialog = new PreviewImgDialog(this, imagePaths.get(position));
            dialog.show();
            ImageView ivDel = dialog.findViewById(R.id.iv_del);
            ivDel.setOnClickListener(v -> onDeleteImageClick(dialog, position, v));
        }
    }

    /**
     * Stores the flag before dismissing, so the next tap on the add slot goes straight to the
     * picker.
     */
    private void onExampleConfirmClick(AgreementExampleDialog dialog, View v) {
        //存储标志，再次点击时不提醒
        PrefsUtil.put("GUIDE_AGREEMENT_EXAMPLE", "0");
        dialog.dismiss();
        showImagePicker();
    }

    /**
     * dialog1 is the open preview; it is passed on so both dialogs can be closed together once the
     * delete is confirmed.
     */
    private void onDeleteImageClick(PreviewImgDialog dialog1, int position, View v) {
        CommonDialog dialog = new CommonDialog(this, "确定", "确定要删除这张图片？", "取消", "确定");
        dialog.show();
        TextView btnDialogCancel = dialog.findViewById(R.id.tv_dialog_confirm);
        btnDialogCancel.setOnClickListener(view -> removeImage(dialog, dialog1, position, view));
    }

    /**
     * position indexes selectedMedia directly because refreshImageList builds imagePaths in the
     * same order, with the add slot last. Example: paths [a, b, c, ""], tapping b at position 1
     * removes selectedMedia[1].
     */
    private void removeImage(CommonDialog dialog, PreviewImgDialog dialog1, int position, View view) {

        dialog.dismiss();
        dialog1.dismiss();
        selectedMedia.remove(position);
        // Only an emptied list resets imagesChanged and recolours the button; with images left the
        // flag stays true.
        if (selectedMedia.isEmpty()) {
            imagesChanged = false;
            updateSubmitButton();
        }
        refreshImageList();
    }


    /**
     * Rebuilds imagePaths from selectedMedia, preferring each image's compressed path, and
     * refreshes the counter and adapter. Example: 3 images give 3 paths plus an add slot and
     * "（3/6）"; 6 images give 6 paths, no add slot, and selectedImagePosition is reset to 7.
     */
    private void refreshImageList() {
        // With nothing ever picked, the initial single add slot from initImageList is left as it
        // is.
        if (selectedMedia == null) {
            return;
        }
        imagePaths.clear();
        for (LocalMedia media : selectedMedia) {
            if (media.isCompressed()) {
                imagePaths.add(media.getCompressPath());
            } else {
                imagePaths.add(media.getPath());
            }
        }

        if (selectedMedia.size() < 6) {
            imagePaths.add("");
        } else {
            selectedImagePosition = 7;
        }

        mTvServiceAgreementNum.setText("服务协议（" + selectedMedia.size() + "/6）");

        //刷新适配器
        imageAdapter.setNewData(imagePaths);
        imageAdapter.notifyDataSetChanged();
    }

    //选择图片来源
    private void showImagePicker() {
        // Item 0 of the sheet opens the gallery and item 1 the camera; see onImageSourceSelected.
        ActionSheetBuilder.with(getSupportFragmentManager())
                .style(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM)
                .title(SignFillInLoanInfoActivity.class.getSimpleName())
                .items(new String[]{"打开相册", "打开相机"})
                .onItemClick(this::onImageSourceSelected)
                .show();
    }


    /**
     * The gallery is opened with the current selection and request code 3001, whose result
     * replaces selectedMedia; the camera uses 3002, whose result is appended to it in
     * onActivityResult.
     */
    private void onImageSourceSelected(int position) {
        if (position == 0) {
            //开启相册
            if (selectedMedia == null) {
                // Created here so the gallery picker always receives a list to start from.
                selectedMedia = new ArrayList<>();
            }
            AlbumPicker.openGallery(this, 6, 1, 2, false, selectedMedia)
                    .forResult(3001);
        } else if (1 == position) {
            //开启相机
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(3002);
        }
    }


    @OnClick({
            R.id.iv_customer_service,
            R.id.tv_agreement,
            R.id.tv_payment_method,
            R.id.tv_preview_service,
            R.id.tv_sign_info_next,
            R.id.tv_view_bank_quota
    })
    public void onViewClicked(View view) {
        // Every view id bound in the @OnClick list above is handled by one of these cases.
        switch (view.getId()) {
            case R.id.iv_customer_service:
                // The first tap only slides the button out; a tap while it is open calls the
                // presenter's customer-service action.
                if (!customerServiceOpen) {
                    slideInCustomerService();
                } else {
                    presenter.callCustomerService();
                }
                break;
            case R.id.tv_agreement:
                //授权协议
                AgentWebActivity.start(SignFillInLoanInfoActivity.this, "https://app.signservice.example//contract_1_static");
                break;
            case R.id.tv_payment_method:
                //选择下款方式
                ActionSheetBuilder.with(getSupportFragmentManager())
                        .style(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM)
                        .title(SignFillInLoanInfoActivity.class.getSimpleName())
                        .items(SignTypeNames.chargeTypes)
                        .onItemClick(this::onPaymentModeSelected)
                        .show();
                break;
            case R.id.tv_preview_service:
                //服务协议预览
                AgentWebActivity.start(SignFillInLoanInfoActivity.this, "https://app.signservice.example//signAgreement");
                break;
            case R.id.tv_sign_info_next:
                // A tap that CallThrottle reports should be throttled is dropped before any
                // validation or submit.
                if (CallThrottle.shouldThrottle(view)) return;
                //下一步
                //检测表单输入完整性
                if (!presenter.checkSubmitForm(
                        mEtBuckleAmount, mEtLoanAmount,
                        mTvPaymentMethod, mEtPaymentAmount, paymentMode, mCbAuthorized, updateSignProtocolFlag, imagesChanged)) {
                    return;
                }
                //提交数据
                submitSign();
                break;
            case R.id.tv_view_bank_quota:
                BankQutoaActivity.start(this);
                break;
        }
    }

    /**
     * Sets the mode used by the payment-amount filter and by the saved data, and updates the unit
     * label and hint shown next to the field.
     */
    private void onPaymentModeSelected(int index) {

        // Only indexes 0, 1 and 2 set a mode, yet SignTypeNames.chargeTypes[index] is read for any
        // index. Modes 1 and 2 share the "元" unit and hint.
        if (index == 0) {
            //按比例
            paymentMode = 0;
            mTvPaymentAmountUnit.setText("%");
            mEtPaymentAmount.setHint("实际下款金额的百分比");

        } else if (1 == index) {
            //固定金额
            paymentMode = 1;
            mTvPaymentAmountUnit.setText("元");
            mEtPaymentAmount.setHint("人民币");

        } else if (2 == index) {
            //固定金额
            paymentMode = 2;
            mTvPaymentAmountUnit.setText("元");
            mEtPaymentAmount.setHint("人民币");
        }
        // Clearing the amount avoids a number typed for one unit being kept under another.
        // Together with the method text set below, it also makes the combineLatest stream
        // re-evaluate.
        mEtPaymentAmount.setText("");
        mTvPaymentMethod.setText(SignTypeNames.chargeTypes[index]);
    }


    /**
     * 展开客服
     */
    private void slideInCustomerService() {
        // Moves the button 150 px left while fading it from 0.7 to full opacity; both animators
        // run together over 1000 ms.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(mIvCustomerService,
                "translationX", 0, -150);
        ObjectAnimator showIn = ObjectAnimator.ofFloat(mIvCustomerService,
                "alpha", 0.7f, 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(slideIn).with(showIn);
        animSet.setDuration(1000);
        animSet.start();

        // The listener is added right after start, and it still receives the end of the 1000 ms
        // animation.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The flag turns true only when the slide ends, so a tap during the animation
                // slides the button in again instead of calling customer service.
                customerServiceOpen = true;

                //计时结束后自动收缩
                Flowable.intervalRange(0L, 5L, 0L, 1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(time -> onTick(time))
                        .doOnComplete(() -> slideOutAfterDelay())
                        .subscribe();
            }

            // Per-second tick with no action; only the completion of the range matters.
            private void onTick(Long time) throws Exception {
            }

            private void slideOutAfterDelay() throws Exception {
                slideOutCustomerService();
            }
        });
    }

    /**
     * 收缩客服
     */
    private void slideOutCustomerService() {
        // Reverses the slide-in: back to translation 0 and opacity 0.7 over 1000 ms.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(mIvCustomerService,
                "translationX", -150, 0);
        ObjectAnimator showOut = ObjectAnimator.ofFloat(mIvCustomerService,
                "alpha", 1.0f, 0.7f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(slideOut).with(showOut);
        animSet.setDuration(1000);
        animSet.start();

        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reset only when the collapse finishes, so the next tap opens the button again.
                customerServiceOpen = false;
            }

        });
    }

    /**
     * When buildUploadParts leaves no part set, the sign info is saved at once with a null image
     * URL; otherwise the images are uploaded first and showUploadResult saves with their URLs.
     * paymentMode is sent as the text "0", "1" or "2".
     */
    private void submitSign() {
        buildUploadParts();
        if (filePart1 == null && filePart2 == null && filePart3 == null && filePart4 == null
                && filePart5 == null && filePart6 == null) {
            //只有当上传文件都为null的时候允许保存
            //否则调用上传文件
            presenter.saveSignTypeInfo(signId, AndroidUtils.getTextOrEmpty(mEtBuckleAmount)
                    , AndroidUtils.getTextOrEmpty(mEtLoanAmount), paymentMode + ""
                    , AndroidUtils.getTextOrEmpty(mEtPaymentAmount), null);
        } else {
            presenter.uploadContract(null, filePart1, filePart2, filePart3, filePart4, filePart5, filePart6);
        }
    }

    /**
     * Converts each selected image into a multipart part under the form field "files". Example:
     * two selected images set filePart1 and filePart2 and leave the other four null.
     */
    private void buildUploadParts() {
        // With no media selected it returns before the parts are reset.
        if (selectedMedia == null || selectedMedia.isEmpty()) return;
        filePart1 = null;
        filePart2 = null;
        filePart3 = null;
        filePart4 = null;
        filePart5 = null;
        filePart6 = null;
        for (int i = 0; i < selectedMedia.size(); i++) {
            File file;
            // The compressed file is used when the picker produced one, matching the path shown in
            // the grid.
            if (selectedMedia.get(i).isCompressed()) {
                file = new File(selectedMedia.get(i).getCompressPath());
            } else {
                file = new File(selectedMedia.get(i).getPath());
            }
            // Every file is sent with content type image/png, whatever its real format.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            // Indexes 0 to 5 map to the six part fields; a seventh or later image matches no case
            // and is not sent.
            switch (i) {
                case 0:
                    // The file name is "IMG" followed by the current time in milliseconds, so two
                    // parts built within the same millisecond share a name.
                    filePart1 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), requestFile);
                    break;
                case 1:
                    filePart2 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), requestFile);
                    break;
                case 2:
                    filePart3 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), requestFile);
                    break;
                case 3:
                    filePart4 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), requestFile);
                    break;
                case 4:
                    filePart5 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), requestFile);
                    break;
                case 5:
                    filePart6 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), requestFile);
                    break;
            }
        }

    }

    /**
     * The bean is stored under the "BSSignVerifyBean" key that readIntentData reads, so it must be
     * Serializable.
     */
    public static void start(Context context, BSSignVerifyBean beanSerializableExtra) {
        Intent starter = new Intent(context, SignFillInLoanInfoActivity.class);
        starter.putExtra("BSSignVerifyBean", beanSerializableExtra);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_fill_in_loan_info;
    }

    /**
     * Save-completion callback; this screen does nothing here.
     */
    @Override
    public void onSaved() {

    }

    /**
     * This loading callback launches MainActivity with the value 1 rather than showing a progress
     * view.
     */
    @Override
    public void showLoading() {
        MainActivity.launch(SignFillInLoanInfoActivity.this, 1);
    }

    /**
     * No progress view is shown, so there is nothing to hide.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * Called after the sign info is saved. With no channel infos, a risk dialog is shown first and
     * its button leads to the contract screen; otherwise this screen is finished and the
     * spare-channel signing screen opens.
     */
    @Override
    public void showSignTypeInfo(SetSignTypeInfoBean resultBean) {
        if (mBSSignVerifyBean.getChannelInfos().isEmpty()) {
            //无备用轮循渠道
            CommonDialog dialog = new CommonDialog(this, "风险提示", "鉴权仅成功通过单一渠道，请划扣时确保余额充足。", "我知道了");
            dialog.show();

            TextView btnDialogThird = dialog.findViewById(R.id.tv_third);
            btnDialogThird.setOnClickListener(v -> onSpareChannelConfirm(dialog, v));
        } else {
            AppManager.getInstance().finishTopActivity();
            // With an empty three-element mobile, the overload without it is used; the
            // four-element mobile, auth amount and vice-channel count are passed in both cases.
            if (TextUtil.isEmpty(mBSSignVerifyBean.getThreeMobile())) {
                //三要素手机号为空
                SpareChannelSignActivity.start(SignFillInLoanInfoActivity.this, mBSSignVerifyBean.getChannelInfos(), mBSSignVerifyBean.getSignId(), mBSSignVerifyBean.getFourMobile(), resultBean.getYseAuthAmount(), mBSSignVerifyBean.getViceChannelCount());
            } else {
                SpareChannelSignActivity.start(SignFillInLoanInfoActivity.this, mBSSignVerifyBean.getChannelInfos(), mBSSignVerifyBean.getSignId(), mBSSignVerifyBean.getThreeMobile(), mBSSignVerifyBean.getFourMobile(), resultBean.getYseAuthAmount(), mBSSignVerifyBean.getViceChannelCount());
            }
        }
    }

    /**
     * Dismisses the dialog before finishing the top activity, then opens the contract screen with
     * the four-element mobile and signId.
     */
    private void onSpareChannelConfirm(CommonDialog dialog, View view) {
        dialog.dismiss();
        AppManager.getInstance().finishTopActivity();
        LssueContractActivity.start(SignFillInLoanInfoActivity.this, mBSSignVerifyBean.getFourMobile(), signId);
    }

    @Override
    public void showUploadResult(List<UploadFileResultBean> resultBean) {
        String url = null;
        for (UploadFileResultBean bean : resultBean) {
            if (TextUtil.isEmpty(url)) {
                url = bean.getUrl();
            } else {
                url += "," + bean.getUrl();
            }
        }
        // Saves with the field texts as they are now, not as they were when the upload started.
        presenter.saveSignTypeInfo(signId, AndroidUtils.getTextOrEmpty(mEtBuckleAmount)
                , AndroidUtils.getTextOrEmpty(mEtLoanAmount), paymentMode + ""
                , AndroidUtils.getTextOrEmpty(mEtPaymentAmount), url);
    }


    @Override
    public void showMessage(String message) {
        AgentWebActivity.start(SignFillInLoanInfoActivity.this,
                "https://app.signservice.example/contactCustomer.html?chatKey=" + message,
                "在线客服",
                "customerService");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }

    //region 系统回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results still fall through; imagesChanged follows whether any image
        // is currently selected.
        if (data != null && resultCode == RESULT_OK) {
            // Camera results (3002) are appended, because each camera shot is one new image;
            // gallery results (3001) replace the list, because the gallery was opened with the
            // current selection.
            switch (requestCode) {
                case 3002:
                    if (selectedMedia == null) {
                        selectedMedia = new ArrayList<>();
                    }
                    selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
                    break;
                case 3001:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    break;
            }
        }

        // A picker return with images selected counts as a change; the next button can then turn
        // blue when the flag is "1".
        imagesChanged = selectedMedia != null && !selectedMedia.isEmpty();
        // Runs even when the picker was cancelled, so the grid and counter always match
        // selectedMedia.
        refreshImageList();
        // Recomputes from the fields directly, because returning from the picker changes no text
        // and the Rx stream would not emit.
        updateSubmitButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity only closes through the abandon
        // dialog's confirm action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonDialog dialog = EmptyViewFactory.createAbandonContractDialog(this);
            dialog.show();
            TextView btnDialogCancel = dialog.findViewById(R.id.tv_dialog_confirm);
            btnDialogCancel.setOnClickListener(this::cancelSignFromDialog);
            return true;
        }
        // Other keys go to super for the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handler for the abandon dialog's confirm button opened from the back key.
     */
    private void cancelSignFromDialog(View view) {
        presenter.closeSignType(signId);
    }

    //更新提交按钮的状态
    private void updateSubmitButton() {
        // Reads the current field texts instead of relying on infoValid: both amounts must pass
        // isTwoDecimalPlaces, and the loan amount and method text must not be blank; flag "1" also
        // needs imagesChanged, and the checkbox must be checked in every case.
        boolean valid;
        if ("1".equals(updateSignProtocolFlag)) {
            valid = ValidationUtils.isTwoDecimalPlaces(AndroidUtils.getTextOrEmpty(mEtBuckleAmount))
                    && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtLoanAmount))
                    && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mTvPaymentMethod))
                    && ValidationUtils.isTwoDecimalPlaces(AndroidUtils.getTextOrEmpty(mEtPaymentAmount))
                    && imagesChanged;
        } else {
            valid = ValidationUtils.isTwoDecimalPlaces(AndroidUtils.getTextOrEmpty(mEtBuckleAmount))
                    && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtLoanAmount))
                    && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mTvPaymentMethod))
                    && ValidationUtils.isTwoDecimalPlaces(AndroidUtils.getTextOrEmpty(mEtPaymentAmount));
        }

        mTvSignInfoNext.setBackgroundResource(
                valid && mCbAuthorized.isChecked()
                        ? R.drawable.btn_sign_blue : R.drawable.btn_sign_disable);
    }

    @Override
    protected void onDestroy() {
        // Clearing the guide flag here makes the agreement example dialog appear again the next
        // time this screen opens.
        super.onDestroy();
        PrefsUtil.remove(this, "GUIDE_AGREEMENT_EXAMPLE");
    }

    /**
     * Clickable part of the agreement tip that copies the service-agreement template text to the
     * clipboard.
     */
    private class ProtocolCopySpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            TextUtil.copyToClipboard(signProtocolTemplate, SignFillInLoanInfoActivity.this);
            ToastUtils.showToast(SignFillInLoanInfoActivity.this, "复制成功");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Only the colour is set and super is not called, so the link keeps the brand colour
            // without the default underline.
            ds.setColor(getResources().getColor(R.color.brand_color));
        }
    }
}
