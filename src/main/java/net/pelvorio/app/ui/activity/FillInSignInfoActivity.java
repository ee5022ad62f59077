/*
 * Drives the form where a bank card is signed up for automatic deductions. It collects the card
 * number, phone, SMS code, deduction type and amount, plus up to eight agreement photos. RxBinding
 * streams re-check the text fields on each change and set the Next button background and the
 * send-code button state. On submit, any photos are uploaded first, and their URLs are passed with
 * the form to the presenter. The presenter's answers return through the BankSignContract.View
 * callbacks: SMS result, verify result, location, bank limit and upload result. Those callbacks
 * store the values (tradeNo, channelCode, signId, location) that later steps reuse.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.picture.AlbumPicker;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.LuhnUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerFillInSignInfoComponent;
import net.pelvorio.app.di.module.BankSignModule;
import net.pelvorio.app.presenter.BankSignPresenter;
import net.pelvorio.app.contract.BankSignContract;
import net.pelvorio.app.signbuckle.SignTypeNames;
import net.pelvorio.app.signbuckle.mvp.ui.activity.SignFillInLoanInfoActivity;
import net.pelvorio.app.bean.BSSignSendSmsBean;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.ui.adapter.SignServiceAgreementImgAdapter;
import net.pelvorio.app.ui.weight.ActionSheetBuilder;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.PreviewImgDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The presenter is injected through Dagger and drives every network call, so the view methods
 * below only react to its results and never call the server themselves.
 */
public class FillInSignInfoActivity extends BaseActivity<BankSignPresenter> implements BankSignContract.View
{
    private String customerId;
    private String realName;
    private String idCard;
    private String inCustomerId;
    private String updateSignProtocol;
    private String signProtocolTemplate;
    private int signType;
    /**
     * Photos picked from the album or camera, in display order. It stays null until the user first
     * opens a picker, and the code checks for null wherever it is read.
     */
    private List<LocalMedia> selectedMedia;
    private String tradeNo;
    private String channelCode;
    /**
     * Set after the first verify result. From then on, leaving through the toolbar or the back key
     * goes through an abandon-sign dialog that cancels signId.
     */
    private boolean verifyResponded;
    /**
     * Comes from the verify result and is used to cancel or confirm the sign. A value of 0 makes
     * the third-failure dialog go to the main screen instead of confirming.
     */
    private long signId;
    /**
     * Filled by showLocation and sent with the sign request. Both stay null if no location ever
     * arrives.
     */
    private String cityCode = null;
    private String address = null;
    /**
     * Request codes that tell album results apart from camera results in onActivityResult.
     */
    private final int albumRequestCode = 3001;
    private final int cameraRequestCode = 3002;
    /**
     * Grid data: one path per selected photo, followed by an empty string that acts as the "add"
     * tile while fewer than 8 photos are selected.
     */
    private List<String> imagePaths;
    private SignServiceAgreementImgAdapter agreementImgAdapter;
    private boolean verifying;
    /**
     * Latest result of the combined text check. The checkbox listener reuses it because that
     * stream does not observe the checkbox.
     */
    private Boolean canSubmit = false;
    /**
     * Set to the tapped photo index, or to 9 for the add tile and for a full grid.
     */
    private int pendingImageIndex = 9;
    /**
     * Whether any photo is selected. It is required for a blue Next button only when
     * updateSignProtocol is "1".
     */
    private boolean hasImages = false;
    /**
     * One multipart part per photo slot, filled by buildImageParts in selection order. A ninth
     * photo or later gets no part.
     */
    private MultipartBody.Part imagePart0,imagePart1,imagePart2,imagePart3,imagePart4,imagePart5,imagePart6,imagePart7;
    /**
     * Static, so it is shared by every instance of this activity in the process and is not reset
     * when a new one opens. Only state-0 verify failures add to it.
     */
    public static int failCount;
    /**
     * 60-second countdown with 1-second ticks, started after a successful SMS send.
     */
    private CountDownTimer sendCodeTimer = new CountDownTimer(60 * 1000, 1000)
    {
        @SuppressLint("SetTextI18n")
        public void onTick(long arg0)
        {
            // For example, a tick with 42000 ms left shows "重新发送42s". The digit in that text is
            // also what keeps isSendCodeEnabled false during the countdown.
            mTvSendCode.setText("重新发送" + arg0 / 1000 + "s");
            mTvSendCode.setEnabled(false);
        }
        public void onFinish()
        {
            mTvSendCode.setEnabled(true);
            mTvSendCode.setText("重新发送");
        }
    };

    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_bank_num)
    EditText mEtBankNum;
    @BindView(R.id.et_mobile_num)
    EditText mEtMobileNum;
    @BindView(R.id.et_mobile_code)
    EditText mEtMobileCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.tv_sign_info_next)
    TextView mTvSignInfoNext;
    @BindView(R.id.cb_authorized)
    CheckBox mCbAuthorized;
    @BindView(R.id.tv_buckle_type)
    TextView mTvBuckleType;
    @BindView(R.id.et_buckle_amount)
    EditText mEtBuckleAmount;
    @BindView(R.id.tv_ccopy_template_link)
    TextView mTvCcopyTemplateLink;
    @BindView(R.id.et_bank_limit)
    EditText mEtBankLimit;
    @BindView(R.id.rv_service_agreement_img)
    RecyclerView mRvServiceAgreementImg;
    @BindView(R.id.tv_service_agreement_num)
    TextView mTvServiceAgreementNum;

    /**
     * Launches the form without the protocol extras, so customerId, isUpdateSignProtocol and
     * signProtocolTemplate read back as null and photos are not required.
     */
    public static void start(Context context, int signType,
                             String realName, String idCard,
                             String inCustomerId)
    {
        Intent intent = new Intent(context, FillInSignInfoActivity.class);
        intent.putExtra("signType", signType);
        intent.putExtra("realName", realName);
        intent.putExtra("idCard", idCard);
        intent.putExtra("inCustomerId", inCustomerId);
        context.startActivity(intent);
    }

    /**
     * Launches the form in protocol mode. Passing "1" as isUpdateSignProtocol makes at least one
     * agreement photo part of the Next-button check.
     */
    public static void startWithProtocol(Context context, int signType,
                                         String realName, String idCard,
                                         String customerId,
                                         String isUpdateSignProtocol,
                                         String signProtocolTemplate)
    {
        Intent intent = new Intent(context, FillInSignInfoActivity.class);
        intent.putExtra("signType", signType);
        intent.putExtra("realName", realName);
        intent.putExtra("idCard", idCard);
        intent.putExtra("customerId", customerId);
        intent.putExtra("isUpdateSignProtocol", isUpdateSignProtocol);
        intent.putExtra("signProtocolTemplate", signProtocolTemplate);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_fill_in_sign_info_new;
    }

    @Override
    public void injectComponent(AppComponent appComponent)
    {
        // Builds the component with this activity as the view, which fills presenter. It must run
        // before initData, since initData calls the presenter.
        DaggerFillInSignInfoComponent.builder()
                .initialize(appComponent)
                .bankSignModule(new BankSignModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData()
    {
        // Asks for location permission first. showSuccess then starts locating, so cityCode and
        // address may still be null if the user submits quickly.
        presenter.requestLocationPermission();

        // 设置Toolbar
        initToolbar();

        // The extras must be read before initInputFilters, because the template link text includes
        // signProtocolTemplate.
        readIntentExtras();

        // 输入绑定（ReactiveX 流组装）
        bindInputObservables();

        initInputFilters();

        initImgList();
    }

    //region === Toolbar ===
    private void initToolbar()
    {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("填写签约信息");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076FF"), 20));

        // The same listener is installed again by showVerifyResult, so a tap behaves according to
        // the verifyResponded value at that moment.
        mToolBar.setNavigationOnClickListener(v -> onBackClicked(v));
    }
    private void onBackClicked(View v)
    {
        // With verifyResponded set, a tap replaces the navigation listener with one that opens the
        // abandon dialog, instead of finishing the screen.
        if (verifyResponded)
        {
            mToolBar.setNavigationOnClickListener(v1 -> showExitDialog(v1));
        } else
        {
            AppManager.getInstance().finishTopActivity();
        }
    }
    private void showExitDialog(View v)
    {
        CommonDialog commonDialog = EmptyViewFactory.createAbandonContractDialog(this);
        commonDialog.show();
        commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v1 -> onExitConfirmed(v1));
    }
    private void onExitConfirmed(View v)
    {
        // Cancels the sign on the server before closing, so a verified but unfinished sign is not
        // left open.
        presenter.cancelSign(signId);
        AppManager.getInstance().finishTopActivity();
    }
    //endregion

    private void readIntentExtras()
    {
        Intent intent = getIntent();
        // Any extra the chosen launcher did not put comes back null; signType defaults to 0.
        signType = intent.getIntExtra("signType", 0);
        realName = intent.getStringExtra("realName");
        idCard = intent.getStringExtra("idCard");
        customerId = intent.getStringExtra("customerId");
        inCustomerId = intent.getStringExtra("inCustomerId");
        updateSignProtocol = intent.getStringExtra("isUpdateSignProtocol");
        signProtocolTemplate = intent.getStringExtra("signProtocolTemplate");
    }

    private void initImgList()
    {
        // Seeds the grid with a single empty entry so it shows one add tile before any photo is
        // picked.
        if (imagePaths == null)
        {
            imagePaths = new ArrayList<>();
            imagePaths.add("");
        }
        // Four columns, so eight photos fill two rows, and the add tile makes a third row only
        // when fewer than eight are selected.
        mRvServiceAgreementImg.setLayoutManager(new GridLayoutManager(this, 4));
        agreementImgAdapter = new SignServiceAgreementImgAdapter(R.layout.item_sign_service_agreement, imagePaths);
        mRvServiceAgreementImg.setAdapter(agreementImgAdapter);
        agreementImgAdapter.setOnItemClickListener((adapter, view, position) -> onImgItemClick(adapter, view, position));
    }
    private void onImgItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Clicks are handled only while the list has at most 8 entries.
        if (imagePaths.size() <= 8)
        {
            // An empty path is the add tile, so a tap on it opens the source choice. A tap on a
            // filled tile previews the photo and offers deletion.
            if (TextUtil.isEmpty(imagePaths.get(position)))
            {
                showImgSourceDialog();
                pendingImageIndex = 9; // 标记为“新增”
            } else
            {
                pendingImageIndex = position; // 记录当前点击索引
                PreviewImgDialog previewImgDialog = new PreviewImgDialog(this, imagePaths.get(position));
                previewImgDialog.show();
                // The position is captured now and later used as an index into selectedMedia.
                previewImgDialog.findViewById(R.id.iv_del).setOnClickListener(v -> showDeleteImgDialog(previewImgDialog, position, v));
            }
        }
    }
    private void showDeleteImgDialog(PreviewImgDialog previewImgDialog, int position, View v)
    {
        CommonDialog commonDialog = new CommonDialog(this, "确定", "确定要删除这张图片？", "取消", "确定");
        commonDialog.show();
        commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v1 -> onDeleteImgConfirmed(commonDialog, previewImgDialog, position, v1));
    }
    private void onDeleteImgConfirmed(CommonDialog commonDialog, PreviewImgDialog previewImgDialog, int position, View v)
    {
        commonDialog.dismiss();
        previewImgDialog.dismiss();
        // 通过删除对象的方式达到删除图片的效果
        selectedMedia.remove(position);

        // The removal above works because refreshImgList builds imagePaths from selectedMedia in
        // the same order and puts the add tile last. Grid position n is therefore selectedMedia
        // item n.
        if (selectedMedia.isEmpty())
        {
            hasImages = false;
            updateNextButtonState();
        }
        // 刷新图片列表
        refreshImgList();
    }
    /**
     * Rebuilds imagePaths from selectedMedia, preferring the compressed path when one exists. For
     * example, 3 photos give 3 paths plus the add tile and the counter "3/8". With 8 photos no add
     * tile is added.
     */
    private void refreshImgList()
    {
        if (selectedMedia == null)
            return;
        imagePaths.clear();
        for (LocalMedia localMedia : selectedMedia)
        {
            if (localMedia.isCompressed())
            {
                imagePaths.add(localMedia.getCompressPath());
            } else
            {
                imagePaths.add(localMedia.getPath());
            }
        }
        if (selectedMedia.size() < 8)
        {
            imagePaths.add("");
        } else
        {
            pendingImageIndex = 9;
        }
        mTvServiceAgreementNum.setText("服务协议（" + selectedMedia.size() + "/8）");
        // The adapter gets the same list object, and notifyDataSetChanged redraws every cell.
        agreementImgAdapter.setNewData(imagePaths);
        agreementImgAdapter.notifyDataSetChanged();
    }
    private void showImgSourceDialog()
    {

        ActionSheetBuilder.from(getSupportFragmentManager()).style(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM).title("FillInSignInfoActivity")
                .items(new String[]{"打开相册", "打开相机"})
                .onItemClick(index -> onImgSourceSelected(index)).show();
    }
    private void onImgSourceSelected(int index)
    {
        // Index 0 is the album and 1 the camera; any other index does nothing.
        if (index == 0)
        {
            if (selectedMedia == null)
            {
                selectedMedia = new ArrayList<>();
            }
            // The current selection is passed to the picker. The album result then replaces
            // selectedMedia, while camera results are appended in onActivityResult.
            AlbumPicker.openGallery(this, 8, 1, 2, false, selectedMedia).forResult(albumRequestCode);
        } else if (1 == index)
        {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(cameraRequestCode);
        }

    }

    //region === ReactiveX 流组装（初始化输入绑定）===
    @SuppressLint("CheckResult")
    private void bindInputObservables()
    {
        // RxBinding's text-change observables emit the current text on subscribe. Each
        // combineLatest below therefore emits once straight away instead of waiting for a
        // keystroke from every field.
        com.jakewharton.rxbinding3.InitialValueObservable<CharSequence> bankNumObservable = com.jakewharton.rxbinding3.widget.RxTextView.textChanges(mEtBankNum);
        com.jakewharton.rxbinding3.InitialValueObservable<CharSequence> mobileNumObservable = com.jakewharton.rxbinding3.widget.RxTextView.textChanges(mEtMobileNum);
        com.jakewharton.rxbinding3.InitialValueObservable<CharSequence> mobileCodeObservable = com.jakewharton.rxbinding3.widget.RxTextView.textChanges(mEtMobileCode);
        com.jakewharton.rxbinding3.InitialValueObservable<CharSequence> buckleTypeObservable = com.jakewharton.rxbinding3.widget.RxTextView.textChanges(mTvBuckleType);
        com.jakewharton.rxbinding3.InitialValueObservable<CharSequence> buckleAmountObservable = com.jakewharton.rxbinding3.widget.RxTextView.textChanges(mEtBuckleAmount);

        // 下一步按钮可用状态
        Observable.combineLatest(bankNumObservable, mobileNumObservable, mobileCodeObservable,
                        buckleTypeObservable, buckleAmountObservable,
                        (charSequence, charSequence2, charSequence3, charSequence4, charSequence5) ->
                                isFormValid(charSequence, charSequence2, charSequence3, charSequence4, charSequence5))
                .subscribe(canSubmitVal -> updateNextButton(canSubmitVal));

        // 发送验证码按钮可用状态
        Observable.combineLatest(mobileNumObservable, bankNumObservable,
                (charSequence, charSequence2) -> isSendCodeEnabled(charSequence, charSequence2)).subscribe(new Consumer() {
            @Override
            public void accept(Object val) throws Exception
            {
                // The value arrives untyped because the Consumer is raw, so it is cast back to the
                // Boolean that isSendCodeEnabled produced.
                setSendCodeEnabled((Boolean) val);
            }

            // 启用/禁用发送验证码按钮
            public void setSendCodeEnabled(Boolean enabled)
            {
                mTvSendCode.setEnabled(enabled);
            }
        });

        // 银行卡合法性 -> 查询额度
        Observable.combineLatest(bankNumObservable, mobileNumObservable,
                        (charSequence, charSequence2) -> isBankNumValid(charSequence, charSequence2))
                .subscribe(isValid -> queryBankLimit(isValid));

        // 授权复选框
        mCbAuthorized.setOnCheckedChangeListener((buttonView, isChecked) -> onAuthorizedChanged(buttonView, isChecked));

        // 焦点校验
        presenter.bindFocusValidation(mEtBankNum, 0);
        // Each field is registered with the presenter under its own index, 0 for the card through
        // 3 for the amount.
        presenter.bindFocusValidation(mEtMobileNum, 1);
        presenter.bindFocusValidation(mEtMobileCode, 2);
        presenter.bindFocusValidation(mEtBuckleAmount, 3);
    }

    // 输入表单内容校验
    private Boolean isFormValid(CharSequence bankNum, CharSequence mobile,
                                CharSequence mobileCode, CharSequence buckleType,
                                CharSequence amount) throws Exception
    {
        // All six checks must pass. The deduction-type check reads the TextView directly instead
        // of using the emitted value, and the amount check reads the amount field again.
        return LuhnUtils.isValidLuhn(bankNum.toString())
                && ValidationUtils.isPhoneNumber(mobile.toString())
                && isMobileCodeValid(mobileCode.toString())
                && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mTvBuckleType))
                && ValidationUtils.isTwoDecimalPlaces(amount.toString())
                && isAmountValid();
    }

    // 根据是否更新协议与图片状态，切换下一步按钮的背景
    private void updateNextButton(Boolean canSubmitVal) throws Exception
    {
        // Only the background changes here. The click handler still runs
        // presenter.validateSignForm before submitting, so a blue button does not on its own allow
        // a submit.
        canSubmit = canSubmitVal;
        if ("1".equals(updateSignProtocol))
        {
            mTvSignInfoNext.setBackgroundResource(canSubmit && hasImages && mCbAuthorized.isChecked()
                    ? R.drawable.btn_sign_blue : R.drawable.btn_sign_disable);
        } else
        {
            mTvSignInfoNext.setBackgroundResource(canSubmit && mCbAuthorized.isChecked()
                    ? R.drawable.btn_sign_blue : R.drawable.btn_sign_disable);
        }
    }

    private Boolean isSendCodeEnabled(CharSequence mobile, CharSequence bankNum) throws Exception
    {
        // The digit check keeps the button disabled while the countdown text such as "重新发送42s" is
        // showing. Once onFinish restores the text without digits, the next input change can
        // enable it.
        return LuhnUtils.isValidLuhn(bankNum.toString())
                && ValidationUtils.isPhoneNumber(mobile.toString())
                && !ValidationUtils.containsDigit(AndroidUtils.getTextOrEmpty(mTvSendCode));
    }

    private static Boolean isBankNumValid(CharSequence bankNum, CharSequence mobile) throws Exception
    {
        // Only the card length is checked; the mobile argument is ignored. For example, 12, 16 or
        // 19 digits pass, while 15 or 20 digits fail.
        return bankNum.toString().length() == 12
                || (bankNum.toString().length() >= 16 && bankNum.toString().length() <= 19);
    }

    // 银行卡号合法时查询额度
    private void queryBankLimit(Boolean isValid) throws Exception
    {
        // Each qualifying card input asks the presenter again, and the answer comes back through
        // showMessage.
        if (isValid)
        {
            presenter.verifyBankCard(AndroidUtils.getTextOrEmpty(mEtBankNum), idCard);
        }
    }
    // 勾选授权协议后更新下一步按钮
    private void onAuthorizedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Mirrors updateNextButton, using the fresh isChecked value with the cached canSubmit.
        AndroidUtils.hideKeyboard(this);
        if ("1".equals(updateSignProtocol))
        {
            mTvSignInfoNext.setBackgroundResource(canSubmit && hasImages && isChecked
                    ? R.drawable.btn_sign_blue : R.drawable.btn_sign_disable);
        } else
        {
            mTvSignInfoNext.setBackgroundResource(canSubmit && isChecked
                    ? R.drawable.btn_sign_blue : R.drawable.btn_sign_disable);
        }
    }
    //endregion

    //region === 输入过滤 ===
    private void initInputFilters()
    {
        // The filter runs before each edit is applied to the amount field.
        mEtBuckleAmount.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> filterAmount(source, start, end, dest, dstart, dend)
        });
        // The template link is built as HTML so the link part can take its own colour.
        mTvCcopyTemplateLink.setText(Html.fromHtml("若您没有相关协议模板，可使用电脑打开：<font color='#0076ff'>" + signProtocolTemplate + "</font>进行下载"));
    }

    // 扣款金额：首位输入小数点时补 0，已有两位小数时不再接受输入
    private static CharSequence filterAmount(CharSequence source, int start, int end,
                                             Spanned dest, int dstart, int dend)
    {
        // Returning a value replaces the typed text and returning null keeps it. A "." typed into
        // an empty field becomes "0.".
        if (source.equals(".") && dest.toString().length() == 0)
        {
            return "0.";
        }
        if (dest.toString().contains("."))
        {
            int index = dest.toString().indexOf(".");
            String mlength = dest.toString().substring(index);
            // The substring runs from the dot to the end, so a length of 3 means two decimals are
            // already there. For example, "12.34" gives ".34", and any further input is dropped,
            // even digits typed before the dot.
            if (mlength.length() == 3)
            {
                return "";
            }
        }
        return null;
    }

    private boolean isMobileCodeValid(String mobileCode)
    {
        // For example, "123" fails, while "1234" and "123456" pass.
        return mobileCode.length() >= 4 && mobileCode.length() <= 6;
    }

    private boolean isAmountValid()
    {
        // A blank field counts as 0 and fails. For example, "99.99" fails and "100" passes.
        double amount = TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtBuckleAmount))
                ? Double.valueOf(AndroidUtils.getTextOrEmpty(mEtBuckleAmount)) : 0;
        return amount >= 100;
    }
    //endregion

    @Override
    protected void onDestroy()
    {
        // The timer is cancelled before the reference is cleared, so no tick touches the views
        // after the activity is destroyed.
        cancelTimer();
        sendCodeTimer = null;
        super.onDestroy();
    }

    @OnClick({R.id.tv_view_bank_quota, R.id.tv_agreement, R.id.tv_send_code, R.id.tv_buckle_type,
            R.id.tv_buckle_type_tips, R.id.tv_sign_info_next, R.id.rl_ccopy_template_link})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            //查看银行限额
            case R.id.tv_view_bank_quota:
                BankQutoaActivity.start(this);
                break;
            //查看客户服务协议
            case R.id.tv_agreement:
                AgentWebActivity.start(this, "https://app.example//contract_1_static");
                break;
            //选择扣款类型
            case R.id.tv_buckle_type:
            case R.id.tv_buckle_type_tips:
                ActionSheetBuilder.from(getSupportFragmentManager()).style(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM).title("FillInSignInfoActivity")
                        .items(SignTypeNames.signTypes)
                        .onItemClick(i -> onBuckleTypeSelected(i)).show();
                break;
            //发送短信验证码
            case R.id.tv_send_code:
                presenter.sendSignSms(AndroidUtils.getTextOrEmpty(mEtBankNum),
                        AndroidUtils.getTextOrEmpty(mEtMobileNum), idCard, realName);
                break;
            //点击下一步
            case R.id.tv_sign_info_next:
                // Repeat taps that CallThrottle reports as too close together are dropped.
                if (CallThrottle.shouldThrottle(view))
                    return;
                // The presenter receives the widgets and flags themselves and decides whether the
                // form may go ahead.
                if (!presenter.validateSignForm(mEtBankNum, mEtMobileNum, mEtMobileCode, mEtBuckleAmount,
                        mTvBuckleType, mCbAuthorized, signType, updateSignProtocol, hasImages, tradeNo))
                {
                    return;
                }

                // For the one channel code compared here, the user must first confirm a 0.01
                // card-verification charge. Every other channel submits at once.
                if (TextUtil.isNotBlank(channelCode) && "YSEPAY".equals(channelCode))
                {
                    CommonDialog dialog = new CommonDialog(this, "扣款验证", "本次签约会对客户进行0.01元扣款校验，以确保银行卡的有效性<br><font color='#ff5842'>请告知客户0.01元的扣款原因再提交<font>", "取消", "确认", true);
                    dialog.show();
                    dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> onVerifyDialogConfirmed(v));
                } else
                {
                    submitSign();
                }
                break;
            //复制链接
            case R.id.rl_ccopy_template_link:
                // Copies the raw template address, not the HTML-wrapped label text.
                TextUtil.copyToClipboard(signProtocolTemplate, this);
                ToastUtils.showToast(this, "复制成功");
                break;
            default:
                break;
        }
    }

    // 选择扣款类型后更新 UI
    private void onBuckleTypeSelected(int i)
    {
        // Only choices 0 and 1 change signType. Any other index only changes the label and keeps
        // the previous signType.
        if (i == 0)
        {
            signType = 0;
        } else if (1 == i)
        {
            signType = 1;
        }
        mTvBuckleType.setText(SignTypeNames.signTypes[i]);
    }

    // 验证确认后提交签约
    private void onVerifyDialogConfirmed(View v)
    {
        submitSign();
    }

    private void submitSign()
    {
        // Rebuilt on each submit, so the parts match the current selection.
        buildImageParts();
        // With no photo parts, the form is submitted at once with null URLs. Otherwise the upload
        // runs first and showUploadResult submits with the returned URLs.
        if (imagePart0 == null && imagePart1 == null && imagePart2 == null && imagePart3 == null &&
                imagePart4 == null && imagePart5 == null && imagePart6 == null && imagePart7 == null)
        {
            presenter.submitSignInfo(AndroidUtils.getTextOrEmpty(mEtBankNum),
                    AndroidUtils.getTextOrEmpty(mEtMobileNum),
                    AndroidUtils.getTextOrEmpty(mEtMobileCode), cityCode, address, customerId,
                    realName, idCard, signType, AndroidUtils.getTextOrEmpty(mEtBuckleAmount), inCustomerId, tradeNo, null);
        } else
        {
            presenter.uploadFiles(null, imagePart0, imagePart1, imagePart2, imagePart3, imagePart4, imagePart5, imagePart6, imagePart7);
        }
    }

    private void buildImageParts()
    {
        // The eight slots are cleared only when there is at least one photo to write.
        if (selectedMedia != null && !selectedMedia.isEmpty())
        {
            imagePart0 = imagePart1 = imagePart2 = imagePart3 = imagePart4 = imagePart5 = imagePart6 = imagePart7 = null;
            //构建图片part
            for (int i = 0; i < selectedMedia.size(); i++)
            {
                File f;
                if (selectedMedia.get(i).isCompressed())
                {
                    f = new File(selectedMedia.get(i).getCompressPath());
                } else
                {
                    f = new File(selectedMedia.get(i).getPath());
                }
                // Every file is sent as image/png under form field "files", named "IMG" plus the
                // current time in milliseconds.
                RequestBody imgRequestBody = RequestBody.create(MediaType.parse("image/png"), f);
                switch (i)
                {
                    case 0:
                        imagePart0 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), imgRequestBody);
                        break;
                    case 1:
                        imagePart1 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), imgRequestBody);
                        break;
                    case 2:
                        imagePart2 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), imgRequestBody);
                        break;
                    case 3:
                        imagePart3 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), imgRequestBody);
                        break;
                    case 4:
                        imagePart4 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), imgRequestBody);
                        break;
                    case 5:
                        imagePart5 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), imgRequestBody);
                        break;
                    case 6:
                        imagePart6 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), imgRequestBody);
                        break;
                    case 7:
                        imagePart7 = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), imgRequestBody);
                        break;
                }
            }
        }
    }

    @Override
    public void showVerifyResult(BSSignVerifyBean bsSignVerifyBean)
    {
        verifying = true;
        // State 0 is a failure that counts toward failCount, 1 is success and leads to the next
        // process, and 2 is a failure that is not counted.
        int state = bsSignVerifyBean.getState();
        signId = bsSignVerifyBean.getSignId();
        switch (state)
        {
            //签约失败
            case 0:
            {
                // verifying was set just above, so every state-0 result adds one to failCount.
                if (verifying)
                {
                    failCount++;
                }
                verifying = false;
                CommonDialog commonDialog = new CommonDialog(FillInSignInfoActivity.this, "签约失败", bsSignVerifyBean.getErrorMsg(), "我知道了");
                commonDialog.show();
                commonDialog.findViewById(R.id.tv_third).setOnClickListener(v -> onSignFailedConfirmed(commonDialog, v));
                // Clears the used code and turns the send button back into a resend button so a
                // new code can be requested.
                mEtMobileCode.setText("");
                mTvSendCode.setEnabled(true);
                mTvSendCode.setText("重新发送");
                break;
            }
            case 1:
                // Process 1 leads to the liveness check and process 2 to the contract step. Any
                // other value does nothing.
                switch (bsSignVerifyBean.getProcess())
                {
                    //活体检测
                    case 1:
                        AppManager.getInstance().finishTopActivity();
                        MobileCheckActivity.start(FillInSignInfoActivity.this, bsSignVerifyBean);
                        break;
                    //发放合同
                    case 2:
                        // An empty channel list shows a single-channel risk warning before moving
                        // on to the contract page. Otherwise the loan info page follows.
                        if (bsSignVerifyBean.getChannelInfos().isEmpty())
                        {
                            CommonDialog commonDialog = new CommonDialog(FillInSignInfoActivity.this, "风险提示", "鉴权仅成功通过单一渠道，请划扣时确保余额充足。", "我知道了");
                            commonDialog.show();
                            commonDialog.findViewById(R.id.tv_third).setOnClickListener(v -> onContractConfirmed(commonDialog, v));
                        } else
                        {
                            SignFillInLoanInfoActivity.start(FillInSignInfoActivity.this, bsSignVerifyBean);
                        }
                        break;
                }
                break;
            //签约失败
            case 2:
                // Same reset as state 0, but with no failCount change and a dialog that only
                // closes.
                new CommonDialog(FillInSignInfoActivity.this, "签约失败", bsSignVerifyBean.getErrorMsg(), "我知道了").show();
                mEtMobileCode.setText("");
                mTvSendCode.setEnabled(true);
                mTvSendCode.setText("重新发送");
                break;
        }
        if (!verifyResponded)
        {
            verifyResponded = true;
        }
        // Re-installs the navigation listener now that verifyResponded is set.
        initToolbar();
    }

    // 签约失败弹框确认：累计失败 3 次时结束签约流程，否则关闭弹框
    private void onSignFailedConfirmed(CommonDialog commonDialog, View v)
    {
        // The check is exact, so only the dialog shown at the third failure ends the flow. A
        // fourth failure just closes the dialog.
        if (3 == failCount)
        {
            if (0 != signId)
            {
                presenter.confirmSign(signId);
            } else
            {
                MainActivity.launch(this, 1);
            }
        } else
        {
            commonDialog.dismiss();
        }
    }

    // 风险提示确认后跳转发放合同页
    private void onContractConfirmed(CommonDialog commonDialog, View v)
    {
        commonDialog.dismiss();
        AppManager.getInstance().finishTopActivity();
        // The top activity is finished before the contract page starts, so the back key from that
        // page does not return to this form.
        LssueContractActivity.start(FillInSignInfoActivity.this, AndroidUtils.getTextOrEmpty(mEtMobileNum), signId);
    }

    @Override
    public void showSendSmsResult(BSSignSendSmsBean bsSignSendSmsBean)
    {
        // Stored before the state check, so the click handler reads the channel from the latest
        // SMS response even if that send failed.
        channelCode = bsSignSendSmsBean.getChannelCode();
        switch (bsSignSendSmsBean.getState())
        {
            //错误弹框
            case 0:
                new CommonDialog(FillInSignInfoActivity.this, null, bsSignSendSmsBean.getErrorMsg(), "我知道了").show();
                break;
            //开始倒计时
            case 1:
                sendCodeTimer.start();
                // The tradeNo from this send is passed to the form check and to the sign request.
                tradeNo = bsSignSendSmsBean.getTradeNo();
                break;
        }
    }

    @Override
    public void showLoading()
    {
        MainActivity.launch(this, 1);
    }

    @Override
    public void hideLoading()
    {
        MainActivity.launch(this, 1);
    }

    @Override
    public void showSuccess()
    {
        // Reached after the permission request in initData succeeds. The location arrives later
        // through showLocation.
        presenter.startLocation();
    }

    @Override
    public void showFailure()
    {
        ToastUtils.showToast(this, "您需要打开定位权限，才可以使用该服务");
    }

    @Override
    public void showLocation(AMapLocation aMapLocation)
    {
        // Both values are kept as given and are read only when the sign request is built.
        address = aMapLocation.getAddress();
        cityCode = aMapLocation.getCityCode();
    }

    @Override
    public void showMessage(String count)
    {
        // 显示银行卡额度信息，银行卡不支持时以红色显示
        if ("银行卡不支持".equals(count))
        {
            mEtBankLimit.setTextColor(getResources().getColor(R.color.red_color));
        } else
        {
            mEtBankLimit.setTextColor(getResources().getColor(R.color.text_color_deep));
        }
        // The text is shown as received, whether it is a limit or a message.
        mEtBankLimit.setText(count);
    }

    @Override
    public void showUploadResult(List<UploadFileResultBean> uploadFileResultBeans)
    {
        String urls = null;
        // Joins the returned URLs with commas in list order. For example, "a" and "b" give "a,b".
        // An empty list leaves urls null.
        for (UploadFileResultBean uploadFileResultBean : uploadFileResultBeans)
        {
            if (TextUtil.isEmpty(urls))
            {
                urls = uploadFileResultBean.getUrl();
            } else
            {
                urls = urls + "," + uploadFileResultBean.getUrl();
            }
        }
        // Same call as the photo-free path in submitSign, with the joined URLs added.
        presenter.submitSignInfo(AndroidUtils.getTextOrEmpty(mEtBankNum),
                AndroidUtils.getTextOrEmpty(mEtMobileNum),
                AndroidUtils.getTextOrEmpty(mEtMobileCode), cityCode, address, customerId,
                realName, idCard, signType, AndroidUtils.getTextOrEmpty(mEtBuckleAmount), inCustomerId, tradeNo, urls);
    }

    @Override
    public void showNextStep()
    {

    }

    // 停止验证码倒计时
    private void cancelTimer()
    {
        if (sendCodeTimer != null)
        {
            // The timer is null only after onDestroy, so this guard protects calls made after that
            // point.
            sendCodeTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // After a verify result, this press shows the abandon-sign confirmation and consumes
            // the key. Otherwise super.onKeyDown still runs and handles the key normally.
            if (verifyResponded)
            {
                showKeyExitDialog(null);
                return true;
            } else
            {
                AppManager.getInstance().finishTopActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 弹出放弃签约确认框
    private void showKeyExitDialog(View v)
    {
        CommonDialog commonDialog = EmptyViewFactory.createAbandonContractDialog(this);
        commonDialog.show();
        commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v1 -> onKeyExitConfirmed(v1));
    }

    // 确认后取消签约
    private void onKeyExitConfirmed(View v)
    {
        // Same cancel-then-close order as the toolbar exit path.
        presenter.cancelSign(signId);
        AppManager.getInstance().finishTopActivity();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Uses the title text as the analytics page name. onPause ends the page with the same
        // name, so the two calls pair up.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // hasImages follows the selection, and the list is refreshed even when the picker was
        // cancelled.
        // refreshImgList returns early only when selectedMedia is null.
        if (data != null && resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case albumRequestCode:
                    // The album result replaces the whole selection, including photos added
                    // earlier from the camera, because the picker was given the current list.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    break;
                case cameraRequestCode:
                    if (selectedMedia == null)
                    {
                        selectedMedia = new ArrayList<>();
                    }
                    // A camera shot is appended. Nothing here limits the total to 8.
                    selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
                    break;
                default:
                    break;
            }
        }
        // hasImages is recomputed from the selection here, including after a cancelled picker,
        // which leaves selectedMedia unchanged.
        hasImages = selectedMedia != null && !selectedMedia.isEmpty();
        refreshImgList();
        updateNextButtonState();
    }

    /**
     * Repeats the text checks against the fields' current contents. A photo change triggers no
     * text event, so this is how the button reflects it.
     */
    private void updateNextButtonState()
    {
        boolean hasInvalidInput;
        if ("1".equals(updateSignProtocol))
        {
            hasInvalidInput = !LuhnUtils.isValidLuhn(AndroidUtils.getTextOrEmpty(mEtBankNum))
                    || !ValidationUtils.isPhoneNumber(AndroidUtils.getTextOrEmpty(mEtMobileNum))
                    || !isMobileCodeValid(AndroidUtils.getTextOrEmpty(mEtMobileCode))
                    || !TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mTvBuckleType))
                    || !ValidationUtils.isTwoDecimalPlaces(AndroidUtils.getTextOrEmpty(mEtBuckleAmount))
                    || !isAmountValid()
                    || !hasImages;
        } else
        {
            hasInvalidInput = !LuhnUtils.isValidLuhn(AndroidUtils.getTextOrEmpty(mEtBankNum))
                    || !ValidationUtils.isPhoneNumber(AndroidUtils.getTextOrEmpty(mEtMobileNum))
                    || !isMobileCodeValid(AndroidUtils.getTextOrEmpty(mEtMobileCode))
                    || !TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mTvBuckleType))
                    || !ValidationUtils.isTwoDecimalPlaces(AndroidUtils.getTextOrEmpty(mEtBuckleAmount))
                    || !isAmountValid();
        }
        // Unlike updateNextButton, this does not update canSubmit, so the checkbox listener still
        // uses the value from the last text change.
        mTvSignInfoNext.setBackgroundResource(!hasInvalidInput && mCbAuthorized.isChecked()
                ? R.drawable.btn_sign_blue : R.drawable.btn_sign_disable);
    }

}
