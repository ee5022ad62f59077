/*
 * Screen for setting up a bank-card deduction on an existing signing, opened with either a sign
 * order or a buckle order in the intent. initPage reads whichever bean is present into shared
 * fields (endTime, signId, signType, extendState), which every later step reads. RxBinding
 * combineLatest checks the form inputs into settleReady, and the confirm button is enabled only
 * while that and the authorization checkbox are both true. Confirming checks the amounts and the
 * required images, then runs the presenter's face check, then doSubmit uploads local images; the
 * presenter calls back showUploadResult, which joins the URLs and submits. Termination, extension,
 * balance query and customer-service chat run as separate presenter round trips.
 */
package net.pelvorio.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BankInfoBean;
import net.pelvorio.app.bean.BankLoginTypeBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleOrderInfoBean;
import net.pelvorio.app.bean.BuckleSettingBean;
import net.pelvorio.app.bean.CollectDetailBean;
import net.pelvorio.app.bean.HuakouVerifyFaceBean;
import net.pelvorio.app.bean.ProductorTypeBean;
import net.pelvorio.app.bean.SignOrderBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.bean.request.BucklePlanCreateRequestBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.picture.AlbumPicker;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.BuckleSettingComponentImpl;
import net.pelvorio.app.di.module.ProductApplyModule;
import net.pelvorio.app.presenter.BuckleSettingPresenter;
import net.pelvorio.app.contract.ProductApplyContract;
import net.pelvorio.app.signbuckle.SignTypeNames;
import net.pelvorio.app.signbuckle.mvp.ui.weight.AgreementExampleDialog;
import net.pelvorio.app.ui.adapter.SignServiceAgreementImgAdapter;
import net.pelvorio.app.ui.weight.ActionSheetBuilder;
import net.pelvorio.app.ui.weight.BuckleResultDialog;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.ConfirmSettleBuckleDialog;
import net.pelvorio.app.ui.weight.PreviewImgDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 *  划扣设置页面
 */
public class BuckleSettingActivity extends BaseActivity<BuckleSettingPresenter> implements ProductApplyContract.View {


    /**
     * Launches the screen for a sign order under the "signOrderInfo" key, which loadIntentData
     * reads with getParcelableExtra. When no buckle order is passed, loadIntentData and
     * initBankCardView dereference this bean and its nested sign order and bank info, so none of
     * these may be null.
     */
    public static void startBySignOrder(Context context, SignOrderInfoBean signOrderInfoBean) {
        Intent intent = new Intent(context, BuckleSettingActivity.class);
        intent.putExtra("signOrderInfo", signOrderInfoBean);
        context.startActivity(intent);
    }

    /**
     * Launches the screen for an existing buckle order under "buckleOrderInfo", read back with
     * getSerializableExtra and a cast. When this bean is present, loadIntentData and
     * initBankCardView take every card and signing field from it and ignore any sign order.
     */
    public static void startByBuckleOrder(Context context, BuckleOrderInfoBean buckleOrderInfoBean) {
        Intent intent = new Intent(context, BuckleSettingActivity.class);
        intent.putExtra("buckleOrderInfo", buckleOrderInfoBean);
        context.startActivity(intent);
    }

    /**
     * Passes only the "whereCome" string. onNewIntent reads the same key and reacts to
     * "faceError", "faceSuccess" and "OCR"; other values are ignored there.
     */
    public static void startByWhereCome(Context context, String from) {
        Intent intent = new Intent(context, BuckleSettingActivity.class);
        intent.putExtra("whereCome", from);
        context.startActivity(intent);
    }


    /**
     * Builds the dependency component with a ProductApplyModule bound to this activity as the
     * contract view and injects this instance, which supplies the presenter that every later step
     * calls.
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        BuckleSettingComponentImpl.builder().initialize(appComponent).productApplyModule(new ProductApplyModule(this)).build().inject(this);
    }


    /**
     * Views below are bound by ButterKnife to ids in activity_buckle_setting; the trailing
     * comments name the field each view shows or edits.
     */
    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_customer_service)
    ImageView mIvCustomerService;

    @BindView(R.id.cl_bank_info)
    ConstraintLayout mClBankInfo;//银行卡信息背景图
    @BindView(R.id.iv_bank_logo)
    ImageView mIvBankLogo;//银行Logo
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;//银行名称
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;//实际使用人姓名
    @BindView(R.id.tv_bank_num)
    TextView mTvBankNum;//银行卡号
    @BindView(R.id.tv_query_balance)
    TextView mTvQueryBalance;//查询余额
    @BindView(R.id.v_sign_info_line)
    View mVSignInfoLine;
    @BindView(R.id.ll_sign_info)
    LinearLayout mLlSignInfo;//签约信息隐藏布局
    @BindView(R.id.cl_sign_info)
    LinearLayout mClSignInfo;//签约信息整体布局
    @BindView(R.id.tv_setting_idcard)
    TextView mTvSettingIdcard;//身份证号
    @BindView(R.id.tv_setting_reserve_mobile)
    TextView mTvSettingReserveMobile;//预留手机号
    @BindView(R.id.tv_setting_start_time)
    TextView mTvSettingStartTime;//签约时间
    @BindView(R.id.tv_setting_end_time)
    TextView mTvSettingEndTime;//划扣到期时间
    @BindView(R.id.tv_bank_limit)
    TextView mTvBankLimit;//银行限额信息
    @BindView(R.id.tv_buckle_amount)
    TextView mTvBuckleAmount;//预计划扣金额
    @BindView(R.id.tv_sign_extension)
    TextView mTvSignExtension;//卡延期
    @BindView(R.id.tv_setting_product_type)
    TextView mTvSettingProductType;//选择产品类型
    @BindView(R.id.tv_buckle_type)
    TextView mTvSettingBuckleType;//选择划扣类型
    @BindView(R.id.cl_setting_stage_num)
    ConstraintLayout mClSettingStageNum;//总期数布局
    @BindView(R.id.et_setting_stage_num)
    EditText mEtSettingStageNum;//总期数
    @BindView(R.id.cl_setting_each_day)
    ConstraintLayout mClSettingEachDay;//每期划扣日布局
    @BindView(R.id.tv_setting_each_buckle_day)
    TextView mTvSettingEachBuckleDay;//每期划扣日

    @BindView(R.id.cl_setting_interval_days)
    ConstraintLayout mClSettingIntervalDays;//每期划扣间隔天数布局
    @BindView(R.id.et_interval_days)
    EditText mEtIntervalDays;//每期划扣间隔天数

    @BindView(R.id.cl_setting_each_amount)
    ConstraintLayout mClSettingEachAmount;//每期划扣金额布局
    @BindView(R.id.tv_setting_each_amount_tip)
    TextView mTvSettingEachAmountTip;//每期划扣金额
    @BindView(R.id.et_setting_each_amount)
    EditText mEtSettingEachAmount;//每期划扣金额

    @BindView(R.id.cl_setting_first_amount)
    ConstraintLayout mClSettingFirstAmount;//首期金额布局
    @BindView(R.id.switchFirstInfo)
    Switch mSwitchFirstInfo;//是否首期金额按钮
    @BindView(R.id.tv_setting_first_info_title)
    TextView mTvSettingFirstInfoTitle;//首期信息
    @BindView(R.id.tv_setting_first_info_tip)
    TextView mTvSettingFirstInfoTip;//首期信息
    @BindView(R.id.cl_setting_first_time)
    ConstraintLayout mClSettingFirstTime;//首期信息布局
    @BindView(R.id.tv_setting_first_time_tip)
    TextView mTvSettingFirstTimeTip;//首期划扣时间
    @BindView(R.id.tv_setting_fitst_time)
    TextView mTvSettingFitstTime;//首期划扣时间
    @BindView(R.id.et_buckle_first_amount)
    EditText mEtBuckleFirstAmount;//首期划扣金额

    @BindView(R.id.cb_authorized)
    CheckBox mCbAuthorized;//是否授权划扣
    @BindView(R.id.tv_buckle_confirm)
    TextView mTvBuckleConfirm;//划扣确认

    @BindView(R.id.ll_buckle_agreement_prove)
    LinearLayout mLlBuckleAgreementProve;//服务协议和下款证明布局

    @BindView(R.id.tv_service_agreement_num)
    TextView mTvServiceAgreementNum;//服务协议个数
    @BindView(R.id.rv_service_agreement_img)
    RecyclerView mRvServiceAgreementImg;//服务协议RecyclerView
    /**
     * Built in initServiceAgreementList over the serviceAgreementPaths list itself, so code that
     * edits that list and then calls notifyDataSetChanged redraws the grid.
     */
    private SignServiceAgreementImgAdapter serviceAgreementAdapter;//服务协议适配器
    /**
     * Holds at most six entries, each either a URL already on the server or a local file path.
     * While there are fewer than six images, the last entry is "" and shows as the add slot. The
     * counter text subtracts that "" entry: for example, [url, path, ""] shows 2/6.
     */
    private List<String> serviceAgreementPaths;//服务协议上传图片路径集合
    /**
     * Latest batch returned by the picture picker for the agreement grid; appendAgreementMedia
     * copies its paths into serviceAgreementPaths.
     */
    private List<LocalMedia> serviceAgreementMedia;

    @BindView(R.id.tv_loan_prove_num)
    TextView mTvLoanProveNum;//下款证明个数
    @BindView(R.id.rv_loan_prove_img)
    RecyclerView mRvLoanProveImg;//下款证明RecyclerView
    private SignServiceAgreementImgAdapter loanProveAdapter;//下款证明适配器
    /**
     * Follows the same rules as serviceAgreementPaths: at most six entries, URLs or local paths,
     * with a trailing "" add slot while under six.
     */
    private List<String> loanProvePaths;//下款证明上传图片路径集合
    private List<LocalMedia> loanProveMedia;

    @BindView(R.id.tv_reviewDidNotPass)
    TextView mTvReviewDidNotPass;//审核不成功原因

    //划扣日选择器
    private OptionsPickerView buckleDayPicker;

    //时间选择器
    private TimePickerView timePicker;

    //存储首期开始时间
    private String firstTime;

    //签约信息
    private SignOrderInfoBean signOrderInfo;

    //划扣信息
    private BuckleOrderInfoBean buckleOrderInfo;

    //计划周期，2为自定义
    private String huakouCycle;
    //计划时间
    private String periodTime;

    //合约到期日
    private String endTime;

    //合同签约id
    private long signId;

    //真实姓名
    private String realName;

    //延期状态
    private int extendState;

    //查看合同
    private String viewContractUrl;

    //产品分类
    private List<ProductorTypeBean> productorTypes;

    //产品分类
    private List<List<ProductorTypeBean.ListProductorInfoBean>> productorInfoGroups;
    /**
     * Set only by the product picker callback. The confirm paths read its id and name without a
     * null check; the validators require the product text to be non-blank before confirm can be
     * enabled.
     */
    private ProductorTypeBean.ListProductorInfoBean selectedProductor;

    private int x;
    //划扣类型
    private Integer signType = 0;
    private ConfirmSettleBuckleDialog confirmDialog;
    private List<CollectDetailBean> collectDetails;

    //客服隐藏显示标志位
    private boolean customerServiceExpanded = false;
    //输入是否完整
    private Boolean settleReady = false;
    //合同协议，选择图片
    private boolean hasProve = false;//是否有下款证明图片
    private int agreementSelectedIndex = 7;//选中上传服务协议图片
    private int proveSelectedIndex = 7;//选中上传下款证明图片
    //待上传的文件
    private MultipartBody.Part serviceAgreementPart1, serviceAgreementPart2, serviceAgreementPart3, serviceAgreementPart4, serviceAgreementPart5, serviceAgreementPart6;
    /**
     * Slots 1 to 6 match indexes 0 to 5 of the path lists. buildUploadParts fills only the slots
     * whose entry is a local path, and doSubmit uploads whenever any slot is non-null.
     */
    private MultipartBody.Part provePart1, provePart2, provePart3, provePart4, provePart5, provePart6;
    //服务协议和下款证明信息
    private AgreementProveInfoBean agreementProveInfo;
    //合同协议和下款证明的路径，上传完成后以逗号拼接
    private String agreementUrls = null;
    /**
     * Comma-joined URL strings that are sent with the deduction request. collectUploadedUrls and
     * showUploadResult append to whatever these already hold.
     */
    private String proveUrls = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buckle_setting;
    }

    /**
     * Order matters: loadIntentData fills endTime, signType and extendState, which
     * initBankCardView and initFirstTimePicker read. initProductPicker creates productPicker,
     * which showProductorTypes fills once the presenter returns the product types.
     */
    @Override
    public void initPage() {
        presenter.loadProductorTypes();
        loadIntentData();
        initToolbar();
        adjustBankCardHeight();
        initBankCardView();
        initFirstTimePicker();
        initBuckleDayPicker();
        initProductPicker();
        presenter.bindFocusValidation(mEtSettingStageNum);
    }

    /**
     * A buckle order takes precedence. Otherwise every field comes from the sign order, which must
     * then be present.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        signOrderInfo = intent.getParcelableExtra("signOrderInfo");
        buckleOrderInfo = (BuckleOrderInfoBean) intent.getSerializableExtra("buckleOrderInfo");

        if (buckleOrderInfo != null) {
            //初始化划扣结束时间
            endTime = buckleOrderInfo.getEndTime();
            signId = buckleOrderInfo.getId();
            realName = buckleOrderInfo.getRealName();
            extendState = buckleOrderInfo.getExtendState();
            viewContractUrl = buckleOrderInfo.getViewContractUrl();

            // When the order already carries a sign type, the type chooser is disabled and the
            // form is reshaped for that type, so the user cannot switch between basic and
            // installment deduction.
            if (buckleOrderInfo.getSignType() != null) {
                signType = buckleOrderInfo.getSignType();
                mTvSettingBuckleType.setEnabled(false);
                showBuckleType(signType);
            }

            // Type 0 reads its history from the flat list. Other types read it from the plan
            // detail, which may be null and then leaves collectDetails null; onSettleConfirmed
            // allows for that.
            if (signType == 0) {
                collectDetails = buckleOrderInfo.getListAppHuakouAndDetail();
            } else {
                if (buckleOrderInfo.getHuakouPlanDetail() != null) {
                    collectDetails = buckleOrderInfo.getHuakouPlanDetail().getListHuakouAndDetail();
                }
            }

        } else {
            //初始化签约结束时间
            endTime = signOrderInfo.getSignOrder().getEndTime();
            signId = signOrderInfo.getSignOrder().getId();
            realName = signOrderInfo.getSignOrder().getRealName();
            extendState = signOrderInfo.getSignOrder().getExtendState();
            viewContractUrl = signOrderInfo.getSignOrder().getViewContractUrl();
        }

        //设置签约ID
        presenter.loadAgreementProve(signId);
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("划扣设置");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(BuckleSettingActivity::onNavigationClick);
    }

    /**
     * Closes the screen through AppManager's top-activity stack rather than through this instance,
     * which is why it can be static.
     */
    private static void onNavigationClick(View v) {
        AppManager.getInstance().finishTopActivity();
    }

    /**
     * Sets the card area to 21.6% of the screen height, truncated to an int. For example, a 2000
     * px screen gives (int) 432.0 = 432 px. The cast assumes that the card's parent is a
     * LinearLayout.
     */
    private void adjustBankCardHeight() {
        //获取屏幕高度
        int screenHeight = ScreenUtils.getScreenHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mClBankInfo.getLayoutParams();
        params.height = (int) (screenHeight * 0.216);
        mClBankInfo.setLayoutParams(params);
    }

    @SuppressLint("SetTextI18n")
    private void initBankCardView() {

        mClBankInfo.setBackgroundResource(R.mipmap.hk_xianqing);

        mTvBankName.setTextColor(getResources().getColor(R.color.white_color));
        mTvRealName.setTextColor(getResources().getColor(R.color.white_color));
        mTvBankNum.setTextColor(getResources().getColor(R.color.white_color));

        // Without an extension state, the extension button is hidden and confirm takes the whole
        // row (weight 1, width 0, height MATCH_PARENT). Otherwise confirm takes weight 0.667
        // beside the extension button.
        if (extendState == 0) {
            AndroidUtils.hide(mTvSignExtension);
            mTvBuckleConfirm.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1f));
        } else {
            AndroidUtils.show(mTvSignExtension);
            mTvBuckleConfirm.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 0.667f));
        }

        //动态增加添加多笔产品订单的条件表单项
        presenter.updateBuckleForm(signType, mClSettingStageNum, mClSettingEachDay, mClSettingFirstAmount, mTvSettingFirstInfoTitle, mTvSettingFirstInfoTip, mTvSettingFirstTimeTip, mTvSettingFitstTime, mTvBuckleConfirm, mTvSettingEachAmountTip, mEtSettingEachAmount);

        //显示设置合约结束时间
        mTvSettingEndTime.setText(endTime);

        // A buckle order supplies every card field itself. A sign order splits them between its
        // bank info (logo, name, limit, balance flag) and its sign order (name, card, ID, mobile,
        // times, amount).
        if (buckleOrderInfo != null) {
            //显示银行卡Logo
            ImageLoader.load(buckleOrderInfo.getLogoUrl(), mIvBankLogo);
            //显示银行卡名称
            mTvBankName.setText(buckleOrderInfo.getBankName());
            //显示实际使用人姓名
            mTvRealName.setText(buckleOrderInfo.getRealName());
            //显示银行卡号
            mTvBankNum.setText(buckleOrderInfo.getBankCard());
            //身份证号
            mTvSettingIdcard.setText(buckleOrderInfo.getIdCard());
            //预留手机号
            mTvSettingReserveMobile.setText(buckleOrderInfo.getMobile());
            //签约时间
            mTvSettingStartTime.setText(buckleOrderInfo.getStartTime());
            //显示银行限额信息
            mTvBankLimit.setText(buckleOrderInfo.getLimitInfo());
            //显示预计划扣金额
            mTvBuckleAmount.setText(buckleOrderInfo.getExpectAmount() + "元");

            //显示查询余额
            if (1 == buckleOrderInfo.getIsQuery()) {
                AndroidUtils.show(mTvQueryBalance);
            }

        } else {
            //获取银行卡信息
            BankInfoBean infoBankBean = signOrderInfo.getInfoBank();
            //获取签约信息
            SignOrderBean signOrderBean = signOrderInfo.getSignOrder();
            //显示查询余额
            if (1 == infoBankBean.getIsQuery()) {
                AndroidUtils.show(mTvQueryBalance);
            }
            //显示银行卡Logo
            ImageLoader.load(infoBankBean.getLogoUrl(), mIvBankLogo);
            //显示银行卡名称
            mTvBankName.setText(infoBankBean.getBankName());
            //显示实际使用人姓名
            mTvRealName.setText(signOrderBean.getRealName());
            //显示银行卡号
            mTvBankNum.setText(signOrderBean.getBankCard());
            //身份证号
            mTvSettingIdcard.setText(signOrderBean.getIdCard());
            //预留手机号
            mTvSettingReserveMobile.setText(signOrderBean.getMobile());
            //签约时间
            mTvSettingStartTime.setText(signOrderBean.getStartTime());
            //显示银行限额信息
            mTvBankLimit.setText(infoBankBean.getLimitInfo());
            //显示预计划扣金额
            mTvBuckleAmount.setText(signOrderBean.getCollectAmount() + "元");

            //设置首期权限开启事件
            mSwitchFirstInfo.setOnCheckedChangeListener(this::onFirstInfoToggled);
        }
    }

    //首期金额开关
    private void onFirstInfoToggled(CompoundButton buttonView, boolean isChecked) {
        //如果是自定义划扣周期时
        if ("2".equals(huakouCycle) && !isChecked) {
            mSwitchFirstInfo.setChecked(true);
            ToastUtils.showToast(this, "自定义条件下必须设置首期哦");
            return;
        }
        // RxTextView.textChanges emits the current text on subscription, so rebinding makes
        // combineLatest recheck every field at once against the switch's new state.
        bindInputObservables();
        presenter.toggleBuckleSwitch(mSwitchFirstInfo, signType, mClSettingFirstTime, mClSettingFirstAmount, mTvSettingFitstTime, mEtBuckleFirstAmount);
    }

    //初始化首期选择器
    private void initFirstTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();//系统当前时间
        // Adding 0 hours leaves the current time truncated to the minute with seconds forced to
        // 00; this becomes the picker's lower bound.
        String dateStr = DateUtils.addHours(DateUtils.formatCurrent("yyyy-MM-dd HH:mm:00"), 0, "yyyy-MM-dd HH:mm:00");
        startDate.setTime(DateUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm:00"));
        // endTime must match "yyyy-MM-dd HH:mm:ss". If the current minute is already after it, the
        // method returns early and timePicker stays null; the click handler checks for that.
        endDate.setTime(DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss"));
        //如果结束时间小于开始时间
        if (startDate.after(endDate)) {
            return;
        }
        //时间选择后回调
        timePicker = new TimePickerBuilder(this, (date, v) -> {
            // The callback gets the view that was passed to show(), so only picks opened from the
            // first-time text are handled. A pick counts only when compareDates returns 1 or 0
            // against startDate, which was captured when the picker was built. Accepted times are
            // stored without seconds as "yyyy-MM-dd HH:mm".
            if (v.getId() == R.id.tv_setting_fitst_time) {
                //如果设置首期日期早于当前时间
                int result = DateUtils.compareDates(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:00"), DateUtils.formatDate(startDate.getTime(), "yyyy-MM-dd HH:mm:00"), "yyyy-MM-dd HH:mm:00");
                if (1 == result || result == 0) {
                    firstTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                    mTvSettingFitstTime.setText(firstTime);
                } else {
                    ToastUtils.showToast(this, "设定时间必须晚于当前时间");
                }
            }
        })
                .setDecorView(((ViewGroup) ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0)))
                .setType(new boolean[]{true, true, true, true, true, false}).setCancelText("取消").setSubmitText("确认").setContentTextSize(18).setTitleSize(20).setOutSideCancelable(false).isCyclic(false).setSubmitColor(getResources().getColor(R.color.brand_color)).setCancelColor(getResources().getColor(R.color.text_color_deep)).setTitleBgColor(getResources().getColor(R.color.white_color)).setBgColor(getResources().getColor(R.color.white_color)).setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)
                .setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒").isDialog(false).build();
    }

    private void initBuckleDayPicker() {

        //划扣日选择器
        buckleDayPicker = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
            // The label joins the three selected option strings. option1 becomes huakouCycle ("0",
            // "1" or "2"), and periodTime is (option2 + 1) + "-" + (option3 + 2). For example,
            // option2 = 0 and option3 = 3 give "1-5".
            String finalOptions = DateUtils.getPeriodTypes().get(option1) + DateUtils.getPeriodOptions().get(option1).get(option2) + DateUtils.buildPickerOptions().get(option1).get(option2).get(option3);
            //自定义周期默认开启首期
            if (2 == option1) {
                mSwitchFirstInfo.setChecked(true);
                //显示最下方间隔天数的布局
                AndroidUtils.show(mClSettingIntervalDays);
            }
            //每期划扣周期存0,1,2
            huakouCycle = option1 + "";
            periodTime = (option2 + 1) + "-" + (option3 + 2);

            mTvSettingEachBuckleDay.setText(2 == option1 ? "自定义" : finalOptions);

            // huakouCycle is updated before setChecked(false). Otherwise the first-info listener
            // would still see "2" and force the switch back on. Leaving the custom cycle also
            // hides and clears the interval-days input.
            if (2 != option1) {
                //隐藏最下方间隔天数的布局
                AndroidUtils.hide(mClSettingIntervalDays);
                //删除自定义的间隔天数
                mEtIntervalDays.setText("");
                //取消首期默认选中的状态
                mSwitchFirstInfo.setChecked(false);
            }
        }).setDecorView(((ViewGroup) ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0))).setSubmitText("确定").setCancelText("取消").setSubCalSize(18).setTitleSize(20).setSubmitColor(getResources().getColor(R.color.brand_color)).setCancelColor(getResources().getColor(R.color.text_color_deep)).setTitleBgColor(getResources().getColor(R.color.white_color)).setBgColor(getResources().getColor(R.color.white_color)).setContentTextSize(18).setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)//设置默认选中项
                .setOutSideCancelable(false).isDialog(false).build();

        List<String> periodTypes = DateUtils.getPeriodTypes();
        List<List<String>> periodOptions = DateUtils.getPeriodOptions();
        List<List<List<String>>> buildPickerOptions = DateUtils.buildPickerOptions();
        // The lists are fetched again here, so the callback's lookups rely on DateUtils returning
        // the same content and order on every call.
        buckleDayPicker.setPicker(periodTypes, periodOptions, buildPickerOptions);
    }

    //选择产品
    private void initProductPicker() {
        //产品选择器
        productPicker = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
            selectedProductor = productorInfoGroups.get(option1).get(option2);
            mTvSettingProductType.setText(productorInfoGroups.get(option1).get(option2).getProductorName());
            mTvSettingProductType.setBackgroundResource(R.drawable.corner2_solid_white_stroke_blue);
        }).setSubmitText("确定").setCancelText("取消").setSubCalSize(18).setTitleSize(20).setSubmitColor(getResources().getColor(R.color.brand_color)).setCancelColor(getResources().getColor(R.color.text_color_deep)).setTitleBgColor(getResources().getColor(R.color.white_color)).setBgColor(getResources().getColor(R.color.white_color)).setContentTextSize(18).setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)//设置默认选中项
                .setOutSideCancelable(false).isDialog(false).build();
    }

    private OptionsPickerView productPicker;

    @SuppressLint("CheckResult")
    private void bindInputObservables() {

        Observable<CharSequence> productTypeObservable = RxTextView.textChanges(mTvSettingProductType);//产品类型
        Observable<CharSequence> buckleTypeObservable = RxTextView.textChanges(mTvSettingBuckleType);//选择类型
        Observable<CharSequence> stageNumObservable = RxTextView.textChanges(mEtSettingStageNum);//期数
        Observable<CharSequence> eachAmountObservable = RxTextView.textChanges(mEtSettingEachAmount);//金额
        Observable<CharSequence> eachDayObservable = RxTextView.textChanges(mEtIntervalDays);//间隔天数
        Observable<CharSequence> periodObservable = RxTextView.textChanges(mTvSettingEachBuckleDay);//每期划扣日
        Observable<CharSequence> firstTimeObservable = RxTextView.textChanges(mTvSettingFitstTime);//首期时间
        Observable<CharSequence> firstAmountObservable = RxTextView.textChanges(mEtBuckleFirstAmount);

        if (signType == 0) {
            //基本划扣时的处理方式
            Observable.combineLatest(productTypeObservable, buckleTypeObservable, firstTimeObservable, eachAmountObservable, this::checkBasicInputs).subscribe(this::updateConfirmState);
        } else {
            //动态组合监听各种情况
            Observable.combineLatest(productTypeObservable, buckleTypeObservable, stageNumObservable, periodObservable, eachDayObservable, eachAmountObservable, firstTimeObservable, firstAmountObservable, this::checkCustomInputs).subscribe(this::applyConfirmState);
        }
        //是否授权划扣
        mCbAuthorized.setOnCheckedChangeListener(this::onAuthorizeToggled);
    }

    //普通划扣输入验证
    private Boolean checkBasicInputs(CharSequence productTypeObservable, CharSequence buckleTypeObservable, CharSequence firstTimeObservable, CharSequence eachAmountObservable) throws Exception {
        if (mSwitchFirstInfo.isChecked()) {
            if (TextUtil.isNotBlank(productTypeObservable.toString()) && TextUtil.isNotBlank(buckleTypeObservable.toString()) && TextUtil.isNotBlank(firstTimeObservable.toString()) && TextUtil.isNotBlank(eachAmountObservable.toString())) {
                return true;
            }
        } else {
            if (TextUtil.isNotBlank(productTypeObservable.toString()) && TextUtil.isNotBlank(buckleTypeObservable.toString()) && TextUtil.isNotBlank(eachAmountObservable.toString())) {
                return true;
            }
        }
        return false;
    }

    //普通划扣-更新按钮状态
    private void updateConfirmState(Boolean isEnable) throws Exception {
        settleReady = isEnable;
        mTvBuckleConfirm.setEnabled(settleReady && mCbAuthorized.isChecked());
    }

    //自定义划扣输入验证
    private Boolean checkCustomInputs(CharSequence productTypeObservable, CharSequence buckleTypeObservable, CharSequence stageNumObservable, CharSequence periodObservable, CharSequence eachDayObservable, CharSequence eachAmountNumObservable, CharSequence firstTimeObservable, CharSequence firstAmountObservable) throws Exception {

        //第一步先判断首期是否开启
        if (mSwitchFirstInfo.isChecked()) {//首期开启的情况

            //首期开启并且是自定义划扣周期时的处理
            if ("2".equals(huakouCycle)) {
                return TextUtil.isNotBlank(productTypeObservable.toString()) && TextUtil.isNotBlank(buckleTypeObservable.toString()) && TextUtil.isNotBlank(stageNumObservable.toString()) && TextUtil.isNotBlank(periodObservable.toString()) && TextUtil.isNotBlank(eachAmountNumObservable.toString()) && TextUtil.isNotBlank(firstTimeObservable.toString()) && ValidationUtils.isTwoDecimalPlaces(firstAmountObservable.toString()) && TextUtil.isNotBlank(eachDayObservable.toString());
            } else {
                return TextUtil.isNotBlank(productTypeObservable.toString()) && TextUtil.isNotBlank(buckleTypeObservable.toString()) && TextUtil.isNotBlank(stageNumObservable.toString()) && TextUtil.isNotBlank(periodObservable.toString()) && TextUtil.isNotBlank(eachAmountNumObservable.toString()) && TextUtil.isNotBlank(firstTimeObservable.toString()) && ValidationUtils.isTwoDecimalPlaces(firstAmountObservable.toString());
            }

        } else {//首期没有开的时候

            //判断自定义划扣周期时的处理-首期没有开启
            if ("2".equals(huakouCycle)) {
                return TextUtil.isNotBlank(productTypeObservable.toString()) && TextUtil.isNotBlank(buckleTypeObservable.toString()) && TextUtil.isNotBlank(stageNumObservable.toString()) && TextUtil.isNotBlank(periodObservable.toString()) && TextUtil.isNotBlank(eachAmountNumObservable.toString()) && TextUtil.isNotBlank(eachDayObservable.toString());
            } else {
                return TextUtil.isNotBlank(productTypeObservable.toString()) && TextUtil.isNotBlank(buckleTypeObservable.toString()) && TextUtil.isNotBlank(stageNumObservable.toString()) && TextUtil.isNotBlank(periodObservable.toString()) && TextUtil.isNotBlank(eachAmountNumObservable.toString());
            }
        }
    }

    //自定义划扣-更新确认按钮状态
    private void applyConfirmState(Boolean isEnable) throws Exception {
        settleReady = isEnable;
        mTvBuckleConfirm.setEnabled(settleReady && mCbAuthorized.isChecked());
    }

    //是否授权划扣
    private void onAuthorizeToggled(CompoundButton buttonView, boolean isChecked) {
        AndroidUtils.hideKeyboard(this);
        if (isChecked) {
            if (settleReady) {
                mTvBuckleConfirm.setEnabled(true);
            }
        } else {
            mTvBuckleConfirm.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        // The page name reported to the analytics agent is the title text set in initToolbar.
        // Start/end and resume/pause are paired across onResume and onPause.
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

    @OnClick({R.id.iv_customer_service, R.id.cl_product_type,
            R.id.tv_buckle_type, R.id.cl_setting_each_day,
            R.id.tv_query_balance, R.id.tv_sign_is_expand,
            R.id.switchFirstInfo, R.id.cl_setting_first_time,
            R.id.tv_buckle_confirm,
            R.id.tv_view_contract, R.id.tv_stop_buckle, R.id.tv_sign_extension})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_customer_service://右下角在线客服
                // The first tap slides the bubble out. A tap while it is out, which includes the
                // hide animation, asks the presenter for a chat key, and showMessage then opens
                // the chat page.
                if (!customerServiceExpanded) {
                    showServiceBubble();
                } else {
                    presenter.loadChatKey();
                }
                break;
            case R.id.cl_product_type://选择产品类型
                productPicker.show(mTvSettingProductType);
                break;
            case R.id.tv_buckle_type://选择划扣类型
                // signType is assigned before showBuckleType because updateBuckleForm reads the
                // field, not the chosen index. An index other than 0 or 1 leaves signType
                // unchanged. The validators are then rebound so the chain that matches the type
                // takes over.
                ActionSheetBuilder.create(getSupportFragmentManager()).setStyle(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM).setTag("SignFillInLoanInfoActivity").setItems(SignTypeNames.signTypes).setOnItemClickListener(type -> {
                    if (type == 0) {
                        signType = 0;
                        //清空划扣周期
                        huakouCycle = null;
                        mTvSettingEachBuckleDay.setText(null);
                    } else if (1 == type) {
                        signType = 1;
                    }
                    //默认首期不勾选
                    mSwitchFirstInfo.setChecked(false);
                    //动态增加添加多笔产品订单的条件表单项
                    showBuckleType(type);
                    bindInputObservables();
                }).show();
                break;
            case R.id.cl_setting_each_day://每期划扣日
                AndroidUtils.hideKeyboard(this);
                buckleDayPicker.show();
                break;
            case R.id.tv_query_balance://余额查询
                presenter.loadBankLoginType(AndroidUtils.getTextOrEmpty(mTvBankName), signId);
                break;
            case R.id.tv_sign_extension://卡延期
                // The extension flow continues in presenter callbacks: showSecondResult asks the
                // user to confirm a fee and then calls cancelBuckle, and showSubmitResult shows
                // the new end date.
                presenter.removeBuckle(9);
                break;
            case R.id.tv_sign_is_expand://收起或展开签约信息
                if (mLlSignInfo.getVisibility() == View.GONE) {
                    //展开签约信息
                    expandSignInfo();
                } else {
                    //收起签约信息
                    collapseSignInfo();
                }
                break;
            case R.id.switchFirstInfo://首期信息开关点击
                bindInputObservables();
                presenter.toggleBuckleSwitch(mSwitchFirstInfo, signType, mClSettingFirstTime, mClSettingFirstAmount, mTvSettingFitstTime, mEtBuckleFirstAmount);
                break;
            case R.id.cl_setting_first_time://选择首期时间
                if (timePicker != null) {
                    timePicker.show(mTvSettingFitstTime);
                }
                break;
            case R.id.tv_buckle_confirm://划扣设置确认

                // A blank amount counts as 0. Any other text goes through Double.valueOf, which
                // throws on non-numeric input.
                double eachAmount = 0;
                if (TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtSettingEachAmount))) {
                    eachAmount = Double.valueOf(AndroidUtils.getTextOrEmpty(mEtSettingEachAmount));
                }

                //分期的时候需要判断划扣金额是否少于200元
                if (1 == signType) {

                    double totalAmount = 0;
                    //选择首期
                    if (mSwitchFirstInfo.isChecked()) {
                        // Adds the first amount to each amount × stage count and then subtracts it
                        // again, so the total is each amount × stage count. For example, 150 × 3 +
                        // 50 − 50 = 450. Integer.valueOf requires a stage count, which the
                        // validators already require.
                        totalAmount = BigDecimalUtils.subtract(BigDecimalUtils.add(BigDecimalUtils.multiply(eachAmount, Integer.valueOf(AndroidUtils.getTextOrEmpty(mEtSettingStageNum))), Double.valueOf(AndroidUtils.getTextOrEmpty(mEtBuckleFirstAmount))), Double.valueOf(AndroidUtils.getTextOrEmpty(mEtBuckleFirstAmount)));
                    } else {
                        totalAmount = BigDecimalUtils.multiply(eachAmount, Integer.valueOf(AndroidUtils.getTextOrEmpty(mEtSettingStageNum)));
                    }

                    if (totalAmount < 200) {
                        ToastUtils.showToast(this, "分期划扣金额需不小于200元");
                        return;
                    }

                    // Compares against the expected amount shown on the card with its 元 suffix
                    // removed. For example, a total of 450 against "400元" is rejected.
                    if (BigDecimalUtils.compare(totalAmount, Double.valueOf(AndroidUtils.getTextOrEmpty(mTvBuckleAmount).replace("元", ""))) > 0) {
                        ToastUtils.showToast(this, "分期划扣金额不能大于预划扣金额");
                        return;
                    }

                } else if (signType == 0) {

                    //基本划扣的时候需要判断划扣金额是否少于100元
                    if (eachAmount < 100) {
                        ToastUtils.showToast(this, "金额需不小于100元");
                        return;
                    }

                }

                //需要时必须上传服务协议
                if (1 == agreementProveInfo.getNeedAggrements()) {
                    if (serviceAgreementPaths == null) {
                        ToastUtils.showToast(this, "请上传居间服务协议");
                        return;
                    }

                    if (serviceAgreementPaths.size() <= 1) {
                        ToastUtils.showToast(this, "请上传居间服务协议");
                        return;
                    }
                }

                //需要时必须上传下款证明
                if (1 == agreementProveInfo.getNeedProve()) {
                    if (loanProvePaths == null) {
                        ToastUtils.showToast(this, "请上传下款证明");
                        return;
                    }

                    if (loanProvePaths.size() <= 1) {
                        ToastUtils.showToast(this, "请上传下款证明");
                        return;
                    }
                }

                // Total passed to the face check: each amount × stage count for installments, for
                // example 200 × 5 = 1000, and the single amount for basic deduction. When
                // checkFaceAuth returns false, submission waits; showVerifyFace calls submitBuckle
                // again once verification is reported.
                double totalAmount = 0.0;
                //分期时总额为每期金额乘以期数
                if (signType != 0) {
                    totalAmount = BigDecimalUtils.multiply(eachAmount, Integer.valueOf(AndroidUtils.getTextOrEmpty(mEtSettingStageNum)));
                } else {
                    totalAmount = eachAmount;
                }

                if (presenter.checkFaceAuth(agreementProveInfo, totalAmount)) {
                    //提交划扣设置
                    submitBuckle();
                }
                break;
            case R.id.tv_view_contract://查看合同
                //拼接合同查看地址
                String contractUrl = "https://app.example/" + viewContractUrl;
                AgentWebActivity.start(this, contractUrl, "查看合同", "webviewBack");
                break;
            case R.id.tv_stop_buckle://终止划扣
                showSettleDialog();
                break;
            default:
                break;
        }
    }

    //动态增加添加多笔产品订单的条件表单项
    private void showBuckleType(int type) {
        // The type index doubles as the position in SignTypeNames.signTypes.
        mTvSettingBuckleType.setText(SignTypeNames.signTypes[type]);
        //动态增加添加多笔产品订单的条件表单项
        presenter.updateBuckleForm(signType, mClSettingStageNum, mClSettingEachDay, mClSettingFirstAmount, mTvSettingFirstInfoTitle, mTvSettingFirstInfoTip, mTvSettingFirstTimeTip, mTvSettingFitstTime, mTvBuckleConfirm, mTvSettingEachAmountTip, mEtSettingEachAmount);
    }

    //展开签约信息
    private void expandSignInfo() {
        // Expanding uses wrap-content height, so the whole signing block is measured again when
        // the hidden rows become visible.
        LinearLayout.LayoutParams signParams = (LinearLayout.LayoutParams) mClSignInfo.getLayoutParams();
        signParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        signParams.weight = -1f;
        mClSignInfo.setLayoutParams(signParams);
        AndroidUtils.show(mLlSignInfo);
        AndroidUtils.show(mVSignInfoLine);
    }

    //收起签约信息
    private void collapseSignInfo() {
        LinearLayout.LayoutParams signParams = (LinearLayout.LayoutParams) mClSignInfo.getLayoutParams();
        // Collapsed height is a fixed 70 dp, converted to pixels for the current density.
        signParams.height = DensityUtils.dp2px(this, 70f);
        signParams.weight = -1f;
        mClSignInfo.setLayoutParams(signParams);
        AndroidUtils.hide(mLlSignInfo);
        AndroidUtils.hide(mVSignInfoLine);
    }

    private void showServiceBubble() {
        // The animator named alphaAnimator moves translationX from 0 to −150 px, while the other
        // raises alpha from 0.7 to 1. Both run together for 500 ms.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mIvCustomerService, "translationX", 0, -150);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mIvCustomerService, "alpha", new float[]{0.7f, 1});
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(alphaAnimator).with(animator);
        animSet.setDuration(500);
        animSet.start();

        // The listener is added after start(), which still works because the animation has not
        // ended by then. The expanded flag flips only at the end, so taps during the slide still
        // take the expand branch.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                customerServiceExpanded = true;
                //5秒后收起客服
                Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnComplete(this::hideBubbleLater).subscribe();
            }

            private void hideBubbleLater() throws Exception {
                hideServiceBubble();
            }
        });
    }

    /**
     * Reverse of showServiceBubble. The flag is cleared only when the animation ends, so a tap
     * during the 500 ms slide back still requests chat.
     */
    private void hideServiceBubble() {
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mIvCustomerService, "translationX", -150, 0);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mIvCustomerService, "alpha", new float[]{1, 0.7f});
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animator2).with(animator1);
        animSet.setDuration(500);
        animSet.start();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                customerServiceExpanded = false;
            }
        });
    }

    //显示终止结算弹窗
    private void showSettleDialog() {

        if (buckleOrderInfo != null) {
            confirmDialog = new ConfirmSettleBuckleDialog(this, buckleOrderInfo, 0);
        }

        if (signOrderInfo != null) {
            confirmDialog = new ConfirmSettleBuckleDialog(this, signOrderInfo, 0);
        }

        if (confirmDialog == null) {
            ToastUtils.showToast(this, "获取签约信息模型失败");
            return;
        }
        confirmDialog.show();
        confirmDialog.findViewById(R.id.tv_confirm_settle).setOnClickListener(this::onSettleConfirmed);
    }

    //确认终止
    private void onSettleConfirmed(View v) {
        int lastPeriodNo = 0;
        //查找上次划扣期数
        if (collectDetails != null) {
            for (CollectDetailBean collectDetail : collectDetails) {
                if (1 == collectDetail.getHuakouState()) {
                    //获取上次划扣期数
                    lastPeriodNo = Integer.valueOf(collectDetail.getPeriodNo());
                }
            }
        }

        //划扣列表终止
        if (buckleOrderInfo != null) {
            presenter.submitBuckleOrder(buckleOrderInfo.getId(), lastPeriodNo);
        }

        //签约列表终止
        if (signOrderInfo != null) {
            presenter.submitBuckleOrder(signOrderInfo.getSignOrder().getId(), lastPeriodNo);
        }
        //隐藏终止弹窗
        confirmDialog.dismiss();
    }

    //提交划扣设置
    private void submitBuckle() {
        //分期划扣时不提示信息
        if (1 == signType) {
            doSubmit();
        } else {
            //弹出划扣信息确认框
            CommonDialog confirmDialog = new CommonDialog(this, "确认划扣？", "请确保客户银行卡余额充足，因余额不足导致的划扣失败可能会影响再次划扣结果。", "取消", "确认");
            confirmDialog.show();
            confirmDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view -> {
                confirmDialog.dismiss();
                doSubmit();
            });
        }
    }

    /**
     * If any image is still local, the upload goes first and submission continues in
     * showUploadResult. Otherwise the stored URLs are joined and the request goes out here. Basic
     * deduction sends 0 as its second-to-last argument; showBuckleSetting can resend it with 1
     * after a remaining-amount warning.
     */
    private void doSubmit() {

        buildUploadParts();

        //如果还没有上传就先上传图片
        if (serviceAgreementPart1 != null || serviceAgreementPart2 != null || serviceAgreementPart3 != null || serviceAgreementPart4 != null || serviceAgreementPart5 != null || serviceAgreementPart6 != null || provePart1 != null || provePart2 != null || provePart3 != null || provePart4 != null || provePart5 != null || provePart6 != null) {
            presenter.uploadFiles(null, serviceAgreementPart1, serviceAgreementPart2, serviceAgreementPart3, serviceAgreementPart4, serviceAgreementPart5, serviceAgreementPart6, provePart1, provePart2, provePart3, provePart4, provePart5, provePart6);
        } else {

            collectUploadedUrls();

            if (signType == 0) {
                int isFirstPeriod = mSwitchFirstInfo.isChecked() ? 1 : 0;
                presenter.loadBuckleSetting("" + signId, signType, isFirstPeriod, selectedProductor.getId(), selectedProductor.getProductorName(), AndroidUtils.getTextOrEmpty(mEtSettingEachAmount), isFirstPeriod != 0 ? firstTime : null, 0, agreementUrls, proveUrls);
            } else {
                //分期划扣签约信息
                if (1 == signType) {
                    submitPlanCreate();
                }
            }
        }
    }

    /**
     * Each local path becomes a part in the slot for its index; URL entries, blank entries and
     * indexes past 5 produce none. The "agreement" or "prove" prefix in the file name is what
     * showUploadResult uses to sort the returned URLs. A list's slots are reset only when that
     * list is non-empty.
     */
    private void buildUploadParts() {
        if (serviceAgreementPaths != null && !serviceAgreementPaths.isEmpty()) {

            serviceAgreementPart1 = null;
            serviceAgreementPart2 = null;
            serviceAgreementPart3 = null;
            serviceAgreementPart4 = null;
            serviceAgreementPart5 = null;
            serviceAgreementPart6 = null;

            for (int i = 0; i < serviceAgreementPaths.size(); i++) {
                if (TextUtil.isNotBlank(serviceAgreementPaths.get(i))) {
                    if (!ValidationUtils.isUrl(serviceAgreementPaths.get(i))) {
                        File file = new File(serviceAgreementPaths.get(i));
                        //创建RequestBody，把图片放进去
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                        switch (i) {
                            case 0:
                                //根据rquestFile创建MultipartBody.Part
                                serviceAgreementPart1 = MultipartBody.Part.createFormData("files", "agreement" + System.currentTimeMillis(), requestFile);
                                break;
                            case 1:
                                serviceAgreementPart2 = MultipartBody.Part.createFormData("files", "agreement" + System.currentTimeMillis(), requestFile);
                                break;
                            case 2:
                                serviceAgreementPart3 = MultipartBody.Part.createFormData("files", "agreement" + System.currentTimeMillis(), requestFile);
                                break;
                            case 3:
                                serviceAgreementPart4 = MultipartBody.Part.createFormData("files", "agreement" + System.currentTimeMillis(), requestFile);
                                break;
                            case 4:
                                serviceAgreementPart5 = MultipartBody.Part.createFormData("files", "agreement" + System.currentTimeMillis(), requestFile);
                                break;
                            case 5:
                                serviceAgreementPart6 = MultipartBody.Part.createFormData("files", "agreement" + System.currentTimeMillis(), requestFile);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
        if (loanProvePaths != null && !loanProvePaths.isEmpty()) {

            provePart1 = null;
            provePart2 = null;
            provePart3 = null;
            provePart4 = null;
            provePart5 = null;
            provePart6 = null;

            for (int i = 0; i < loanProvePaths.size(); i++) {
                //只处理本地的路径
                if (TextUtil.isNotBlank(loanProvePaths.get(i))) {
                    if (!ValidationUtils.isUrl(loanProvePaths.get(i))) {
                        File file = new File(loanProvePaths.get(i));
                        //创建RequestBody，把图片放进去
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                        switch (i) {
                            case 0:
                                //根据rquestFile创建MultipartBody.Part
                                provePart1 = MultipartBody.Part.createFormData("files", "prove" + System.currentTimeMillis(), requestFile);
                                break;
                            case 1:
                                provePart2 = MultipartBody.Part.createFormData("files", "prove" + System.currentTimeMillis(), requestFile);
                                break;
                            case 2:
                                provePart3 = MultipartBody.Part.createFormData("files", "prove" + System.currentTimeMillis(), requestFile);
                                break;
                            case 3:
                                provePart4 = MultipartBody.Part.createFormData("files", "prove" + System.currentTimeMillis(), requestFile);
                                break;
                            case 4:
                                provePart5 = MultipartBody.Part.createFormData("files", "prove" + System.currentTimeMillis(), requestFile);
                                break;
                            case 5:
                                provePart6 = MultipartBody.Part.createFormData("files", "prove" + System.currentTimeMillis(), requestFile);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * A null response or a blank remaining amount goes straight to the result dialog. A non-blank
     * remaining amount warns that the rest can no longer be deducted, and on confirm resends the
     * basic setting with 1 in the position where doSubmit passes 0.
     */
    @Override
    public void showBuckleSetting(BuckleSettingBean remainAmount) {
        if (remainAmount == null) {
            //显示划扣结果弹窗
            showBuckleResult();
        } else {
            String remain = remainAmount.getRemainAmount();
            if (TextUtil.isNotBlank(remain)) {
                //弹出划扣信息确认框
                CommonDialog confirmDialog = new CommonDialog(this, "划扣提醒", "若执行本次操作，将导致剩余可划扣金额" + remain + "元不可再划扣，确定要执行吗？", "取消", "确定");
                confirmDialog.show();
                confirmDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view -> {
                    confirmDialog.dismiss();
                    //常规划扣签约信息
                    int isFirstPeriod = mSwitchFirstInfo.isChecked() ? 1 : 0;
                    presenter.loadBuckleSetting("" + signId, signType, isFirstPeriod, selectedProductor.getId(), selectedProductor.getProductorName(), AndroidUtils.getTextOrEmpty(mEtSettingEachAmount), isFirstPeriod != 0 ? firstTime : null, 1, agreementUrls, proveUrls);
                });
            } else {
                //显示划扣结果弹窗
                showBuckleResult();
            }
        }
    }

    /**
     * Resets both joined URL strings to empty; collectUploadedUrls and showUploadResult append to
     * these values.
     */
    @Override
    public void showLoading() {
        agreementUrls = "";
        proveUrls = "";
    }

    @Override
    public void hideLoading() {
        ToastUtils.showToast(this, "请输入2-60之间的整数");
        mEtSettingStageNum.setText("");
    }

    /**
     * Keeps productorInfoGroups for the picker callback and feeds the picker two levels, type
     * names and the product names under each, built by the presenter from the same list.
     */
    @Override
    public void showProductorTypes(List<ProductorTypeBean> productorTypeBeans, List<List<ProductorTypeBean.ListProductorInfoBean>> productorInfoGroups) {
        //产品分类
        this.productorTypes = productorTypeBeans;
        this.productorInfoGroups = productorInfoGroups;
        productPicker.setPicker(presenter.getProductorTypeNames(productorTypeBeans), presenter.getProductorNames(productorTypeBeans));
    }

    /**
     * Rebuilds the card details from whichever bean opened the screen, then opens the balance
     * query with the login type the presenter returned.
     */
    @Override
    public void showBankLoginType(BankLoginTypeBean bankLoginTypeBean) {

        BankInfoBean bankInfoBean = new BankInfoBean();

        if (buckleOrderInfo != null) {
            bankInfoBean.setBankName(buckleOrderInfo.getBankName());
            bankInfoBean.setLogoUrl(buckleOrderInfo.getLogoUrl());
            bankInfoBean.setRealName(buckleOrderInfo.getRealName());
            bankInfoBean.setBankNum(buckleOrderInfo.getBankCard());
            bankInfoBean.setMobile(buckleOrderInfo.getMobile());
        } else {
            //获取银行卡信息
            BankInfoBean infoBankBean = signOrderInfo.getInfoBank();
            //获取签约信息
            SignOrderBean signOrderBean = signOrderInfo.getSignOrder();
            bankInfoBean.setBankName(infoBankBean.getBankName());
            bankInfoBean.setLogoUrl(infoBankBean.getLogoUrl());
            bankInfoBean.setRealName(signOrderBean.getRealName());
            bankInfoBean.setBankNum(signOrderBean.getBankCard());
            bankInfoBean.setMobile(signOrderBean.getMobile());
        }
        QueryBalanceActivity.start(this, bankInfoBean, bankLoginTypeBean, signId);
    }

    @Override
    public void showResult(BaseBean baseBean) {
        //划扣操作完成后销毁当前页面
        AppManager.getInstance().finishTopActivity();
        BuckleOrderListActivity.start(this, 0, 1);
    }

    /**
     * The response data must be a String; it is cast and shown as the new end date.
     */
    @Override
    public void showSubmitResult(BaseBean baseBean) {
        //延期结果弹窗
        String buckleResult = (String) baseBean.getData();
        CommonDialog confirmBackDialog = new CommonDialog(this, "延期结果", "订单已延期至" + buckleResult + "日", "我知道了");
        confirmBackDialog.show();
        confirmBackDialog.findViewById(R.id.tv_third).setOnClickListener(view -> {
            confirmBackDialog.dismiss();
            BuckleOrderListActivity.start(this, 0, 1);
        });
    }

    /**
     * Shows the extension fee from the response. Confirming calls cancelBuckle with this signing's
     * id, whose result arrives in showSubmitResult.
     */
    @Override
    public void showSecondResult(BaseBean baseBean) {
        //延期手续费确认弹窗
        CommonDialog confirmDialog = new CommonDialog(this, "延期提示", "延期手续费" + baseBean.getData() + "元，确认操作", "取消", "确定");
        confirmDialog.show();
        confirmDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view -> {
            confirmDialog.dismiss();
            //确认延期
            presenter.cancelBuckle(signId);
        });
    }

    @Override
    public void showAgreementProve(AgreementProveInfoBean agreementProveInfoBean) {

        // Shows every part first, then hides the sections that are not required; the whole block
        // is hidden when neither section is required.
        AndroidUtils.show(mLlBuckleAgreementProve);
        AndroidUtils.show(mTvServiceAgreementNum);
        AndroidUtils.show(mRvServiceAgreementImg);
        AndroidUtils.show(mTvLoanProveNum);
        AndroidUtils.show(mRvLoanProveImg);

        if (agreementProveInfoBean.getNeedAggrements() == 0) {
            AndroidUtils.hide(mTvServiceAgreementNum);
            AndroidUtils.hide(mRvServiceAgreementImg);
        }

        if (agreementProveInfoBean.getNeedProve() == 0) {
            AndroidUtils.hide(mTvLoanProveNum);
            AndroidUtils.hide(mRvLoanProveImg);
        }

        if (agreementProveInfoBean.getNeedAggrements() == 0 && agreementProveInfoBean.getNeedProve() == 0) {
            AndroidUtils.hide(mLlBuckleAgreementProve);
        }

        this.agreementProveInfo = agreementProveInfoBean;

        //显示服务协议和下款证明
        serviceAgreementPaths = agreementProveInfoBean.getAgreementUrlList();
        loanProvePaths = agreementProveInfoBean.getProveUrlList();
        initServiceAgreementList();
        initLoanProveList();

        mTvServiceAgreementNum.setText("服务协议(" + (serviceAgreementPaths.contains("") ? serviceAgreementPaths.size() - 1 : serviceAgreementPaths.size()) + "/6)");
        mTvLoanProveNum.setText("下款证明(" + (loanProvePaths.contains("") ? loanProvePaths.size() - 1 : loanProvePaths.size()) + "/6)");

        // hasProve starts true when the server already holds proof URLs.
        if (TextUtil.isNotBlank(agreementProveInfoBean.getProveUrls())) {
            hasProve = true;
        }

        // Rebinds so validation runs once more now that the agreement data has loaded.
        bindInputObservables();
    }

    //初始化化服务协议
    private void initServiceAgreementList() {
        if (serviceAgreementPaths == null) {
            serviceAgreementPaths = new ArrayList<>();
            serviceAgreementPaths.add("");
        }
        // Three images per row. The adapter is given the path list itself, so later edits to the
        // list show after notifyDataSetChanged.
        mRvServiceAgreementImg.setLayoutManager(new GridLayoutManager(this, 3));
        serviceAgreementAdapter = new SignServiceAgreementImgAdapter(R.layout.item_sign_service_agreement, serviceAgreementPaths);
        mRvServiceAgreementImg.setAdapter(serviceAgreementAdapter);

        serviceAgreementAdapter.setOnItemClickListener(this::onServiceAgreementClick);
    }

    private void onServiceAgreementClick(BaseQuickAdapter adapter, View view, int position) {

        // Ignores taps once the list holds more than six entries.
        if (serviceAgreementPaths.size() > 6) {
            return;
        }

        //添加图片
        if (TextUtil.isEmpty(serviceAgreementPaths.get(position))) {
            agreementSelectedIndex = 7;
            // The example dialog appears while the preference is blank. Confirming it stores "0"
            // and opens the picker, and onDestroy removes the preference, so the example shows
            // once per visit to this screen.
            if (TextUtil.isBlank(PrefsUtil.get("GUIDE_AGREEMENT_EXAMPLE", ""))) {
                AgreementExampleDialog exampleDig = new AgreementExampleDialog(this);
                exampleDig.show();
                exampleDig.findViewById(R.id.tv_confirm_dialog).setOnClickListener(v -> {
                    PrefsUtil.put("GUIDE_AGREEMENT_EXAMPLE", "0");
                    exampleDig.dismiss();
                    showAgreementPicker();
                });
            } else {
                showAgreementPicker();
            }
        } else {//查看图片

            // Images are locked when the verify state is 1. Otherwise a tapped image opens a
            // preview whose delete button asks for confirmation.
            if (1 == agreementProveInfo.getVerifyState()) {
                ToastUtils.showToast(this, "已审核图片不能删除");
                return;
            }

            agreementSelectedIndex = position;
            PreviewImgDialog previewImgDialog = new PreviewImgDialog(this, serviceAgreementPaths.get(position));
            previewImgDialog.show();
            previewImgDialog.findViewById(R.id.iv_del).setOnClickListener(view1 -> {
                CommonDialog confirmDialog = new CommonDialog(this, "确定", "确定要删除这张图片？", "取消", "确定");
                confirmDialog.show();
                confirmDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view2 -> {
                    confirmDialog.dismiss();
                    previewImgDialog.dismiss();
                    // After removal, an add slot is appended when there are fewer than six entries
                    // and the last is not already "". For example, deleting one of six images
                    // leaves five and appends "", so the counter reads 5/6.
                    serviceAgreementPaths.remove(position);
                    if (serviceAgreementPaths.size() < 6 && !"".equals(serviceAgreementPaths.get(serviceAgreementPaths.size() - 1))) {
                        serviceAgreementPaths.add("");
                    }
                    mTvServiceAgreementNum.setText("服务协议(" + (serviceAgreementPaths.contains("") ? serviceAgreementPaths.size() - 1 : serviceAgreementPaths.size()) + "/6)");
                    serviceAgreementAdapter.notifyDataSetChanged();
                });
            });
        }
    }

    //初始化化下款证明
    private void initLoanProveList() {
        if (loanProvePaths == null) {
            loanProvePaths = new ArrayList<>();
            loanProvePaths.add("");
        }
        // Same grid setup as the agreement list, without the example dialog.
        mRvLoanProveImg.setLayoutManager(new GridLayoutManager(this, 3));
        loanProveAdapter = new SignServiceAgreementImgAdapter(R.layout.item_sign_service_agreement, loanProvePaths);
        mRvLoanProveImg.setAdapter(loanProveAdapter);
        loanProveAdapter.setOnItemClickListener(this::onLoanProveClick);
    }

    private void onLoanProveClick(BaseQuickAdapter adapter, View view, int position) {
        // Acts only while the list has at most six entries. Deleting images works as in the
        // agreement grid, and hasProve is cleared once only the "" slot is left.
        if (loanProvePaths.size() <= 6) {
            //添加图片
            if (TextUtil.isEmpty(loanProvePaths.get(position))) {
                showProvePicker();
                proveSelectedIndex = 7;
            } else {//查看图片
                if (1 == agreementProveInfo.getVerifyState()) {
                    ToastUtils.showToast(this, "已审核图片不能删除");
                    return;
                }
                proveSelectedIndex = position;
                PreviewImgDialog previewImgDialog = new PreviewImgDialog(this, loanProvePaths.get(position));
                previewImgDialog.show();
                previewImgDialog.findViewById(R.id.iv_del).setOnClickListener(view1 -> {

                    CommonDialog confirmDialog = new CommonDialog(this, "确定", "确定要删除这张图片？", "取消", "确定");
                    confirmDialog.show();
                    confirmDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view2 -> {
                        confirmDialog.dismiss();
                        previewImgDialog.dismiss();
                        loanProvePaths.remove(position);
                        if (loanProvePaths.size() < 6 && !"".equals(loanProvePaths.get(loanProvePaths.size() - 1))) {
                            loanProvePaths.add("");
                        }
                        mTvLoanProveNum.setText("下款证明(" + (loanProvePaths.contains("") ? loanProvePaths.size() - 1 : loanProvePaths.size()) + "/6)");
                        if (loanProvePaths.size() == 1 && TextUtil.isEmpty(loanProvePaths.get(0))) {
                            hasProve = false;
                        }
                        loanProveAdapter.notifyDataSetChanged();

                    });
                });
            }
        }
    }

    //显示选择服务协议图片方式
    private void showAgreementPicker() {
        // Item 0 opens the gallery and item 1 the camera, as handled in onAgreementSourceChosen.
        ActionSheetBuilder.create(getSupportFragmentManager()).setStyle(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM).setTag("BuckleSettingActivity").setItems(new String[]{"打开相册", "打开相机"}).setOnItemClickListener(this::onAgreementSourceChosen).show();
    }

    private void onAgreementSourceChosen(int source) {
        if (source == 0) {
            if (serviceAgreementMedia == null) {
                serviceAgreementMedia = new ArrayList<>();
            }
            // The gallery limit is six minus the images already present, leaving out a trailing
            // add slot. For example, [a, b, ""] allows 6 − 2 = 4. The result comes back with
            // request code 3001; the camera uses 3002 with compression.
            AlbumPicker.openGallery(this, 6 - (!serviceAgreementPaths.get(serviceAgreementPaths.size() - 1).equals("") ? serviceAgreementPaths.size() : serviceAgreementPaths.size() - 1), 1, 2, false, null).forResult(3001);
        } else if (1 == source) {
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).compress(true).forResult(3002);
        }
    }

    //添加服务协议图片
    private void appendAgreementMedia() {
        if (serviceAgreementMedia == null) {
            return;
        }
        if ("".equals(serviceAgreementPaths.get(serviceAgreementPaths.size() - 1))) {
            serviceAgreementPaths.remove(serviceAgreementPaths.size() - 1);
        }
        for (LocalMedia localMedia : serviceAgreementMedia) {
            if (localMedia.isCompressed()) {
                serviceAgreementPaths.add(localMedia.getCompressPath());
            } else {
                serviceAgreementPaths.add(localMedia.getPath());
            }
        }
        if (serviceAgreementPaths.size() < 6) {
            serviceAgreementPaths.add("");
        } else {
            agreementSelectedIndex = 7;
        }
        mTvServiceAgreementNum.setText("服务协议(" + (serviceAgreementPaths.contains("") ? serviceAgreementPaths.size() - 1 : serviceAgreementPaths.size()) + "/6)");
        serviceAgreementAdapter.setNewData(serviceAgreementPaths);
        serviceAgreementAdapter.notifyDataSetChanged();
    }

    //显示选择下款证明图片方式
    private void showProvePicker() {
        ActionSheetBuilder.create(getSupportFragmentManager()).setStyle(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM).setTag("BuckleSettingActivity").setItems(new String[]{"打开相册", "打开相机"}).setOnItemClickListener(this::onProveSourceChosen).show();
    }

    private void onProveSourceChosen(int source) {
        if (source == 0) {
            if (loanProveMedia == null) {
                loanProveMedia = new ArrayList<>();
            }
            // Same limit rule as the agreement gallery. The result comes back with request code
            // 3003. The camera path, code 3004, does not request compression.
            AlbumPicker.openGallery(this, 6 - (!loanProvePaths.get(loanProvePaths.size() - 1).equals("") ? loanProvePaths.size() : loanProvePaths.size() - 1), 1, 2, false, null).forResult(3003);
        } else if (1 == source) {
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).forResult(3004);
        }
    }

    //添加下款证明图片
    private void appendProveMedia() {
        if (loanProveMedia == null) {
            return;
        }

        if ("".equals(loanProvePaths.get(loanProvePaths.size() - 1))) {
            loanProvePaths.remove(loanProvePaths.size() - 1);
        }

        for (LocalMedia localMedia : loanProveMedia) {
            if (localMedia.isCompressed()) {
                loanProvePaths.add(localMedia.getCompressPath());
            } else {
                loanProvePaths.add(localMedia.getPath());
            }
        }

        if (loanProvePaths.size() < 6) {
            loanProvePaths.add("");
        } else {
            proveSelectedIndex = 7;
        }
        mTvLoanProveNum.setText("下款证明(" + (loanProvePaths.contains("") ? loanProvePaths.size() - 1 : loanProvePaths.size()) + "/6)");
        loanProveAdapter.setNewData(loanProvePaths);
        loanProveAdapter.notifyDataSetChanged();
    }

    /**
     * Gathers the URLs already on the server first, then appends each returned URL to the
     * agreement or proof string by the prefix buildUploadParts put in the file name. For example,
     * an existing URL U1 and a returned agreement URL U2 give "U1,U2". Then it submits exactly as
     * doSubmit's no-upload branch does.
     */
    @Override
    public void showUploadResult(List<UploadFileResultBean> results) {

        //拼接已上传的图片地址
        collectUploadedUrls();

        //获取上传图片的路径
        for (UploadFileResultBean resultBean : results) {
            if (resultBean.getFileName().contains("agreement")) {
                if (TextUtil.isEmpty(agreementUrls)) {
                    agreementUrls = resultBean.getUrl();
                } else {
                    agreementUrls = agreementUrls + "," + resultBean.getUrl();
                }
            }
            if (resultBean.getFileName().contains("prove")) {
                if (TextUtil.isEmpty(proveUrls)) {
                    proveUrls = resultBean.getUrl();
                } else {
                    proveUrls = proveUrls + "," + resultBean.getUrl();
                }
            }
        }

        //常规划扣签约信息
        if (signType == 0) {
            int isFirstPeriod = mSwitchFirstInfo.isChecked() ? 1 : 0;
            presenter.loadBuckleSetting("" + signId, signType, isFirstPeriod, selectedProductor.getId(), selectedProductor.getProductorName(), AndroidUtils.getTextOrEmpty(mEtSettingEachAmount), isFirstPeriod != 0 ? firstTime : null, 0, agreementUrls, proveUrls);
        } else {
            //分期划扣签约信息
            if (1 == signType) {
                submitPlanCreate();
            }
        }

    }

    //已上传的图片地址以逗号拼接
    private void collectUploadedUrls() {

        for (String agreementPath : serviceAgreementPaths) {
            if (TextUtil.isNotBlank(agreementPath)) {
                if (ValidationUtils.isUrl(agreementPath)) {
                    if (TextUtil.isEmpty(agreementUrls)) {
                        agreementUrls = agreementPath;
                    } else {
                        agreementUrls = agreementUrls + "," + agreementPath;
                    }
                }
            }
        }

        for (String provePath : loanProvePaths) {
            if (TextUtil.isNotBlank(provePath)) {
                if (ValidationUtils.isUrl(provePath)) {
                    if (TextUtil.isEmpty(proveUrls)) {
                        proveUrls = provePath;
                    } else {
                        proveUrls = proveUrls + "," + provePath;
                    }
                }
            }
        }
    }

    /**
     * Reported after face verification; it restarts submission, so basic deduction shows its
     * confirmation dialog again.
     */
    @Override
    public void showVerifyFace(HuakouVerifyFaceBean bean) {
        submitBuckle();
    }

    /**
     * The chat key from the presenter goes into the query string of the contact page.
     */
    @Override
    public void showMessage(String s) {
        //打开聊天页面
        AgentWebActivity.start(this, "https://app.example/contactCustomer.html?chatKey=" + s, "在线客服", "customerService");
    }

    //显示划扣结果判断
    private void showBuckleResult() {
        BuckleResultDialog buckleResultDialog = new BuckleResultDialog(this, realName, ValidationUtils.formatMoney(Double.valueOf(AndroidUtils.getTextOrEmpty(mEtSettingEachAmount))), mSwitchFirstInfo.isChecked() ? firstTime : "0", signType);
        buckleResultDialog.show();
    }

    //提交分期划扣订单
    private void submitPlanCreate() {

        BucklePlanCreateRequestBean createRequest = new BucklePlanCreateRequestBean();
        createRequest.setRealName(AndroidUtils.getTextOrEmpty(mTvRealName));
        createRequest.setSignId(signId + "");
        createRequest.setHuakouType(signType);
        createRequest.setProductId(selectedProductor.getId() + "");
        createRequest.setProductName(selectedProductor.getProductorName());
        createRequest.setPeriodTotalNum(Integer.valueOf(AndroidUtils.getTextOrEmpty(mEtSettingStageNum)));
        createRequest.setHuakouCycle(huakouCycle);
        createRequest.setPeriodTime("2".equals(huakouCycle) ? AndroidUtils.getTextOrEmpty(mEtIntervalDays) : periodTime);
        createRequest.setPeriodAmount(AndroidUtils.getTextOrEmpty(mEtSettingEachAmount));
        createRequest.setFirstTime(mSwitchFirstInfo.isChecked() ? firstTime : null);
        createRequest.setFirstAmount(mSwitchFirstInfo.isChecked() ? AndroidUtils.getTextOrEmpty(mEtBuckleFirstAmount) : null);
        createRequest.setPreBuckleAmount(Double.valueOf(AndroidUtils.getTextOrEmpty(mTvBuckleAmount).replace("元", "")));
        createRequest.setAgreementUrls(agreementUrls);
        createRequest.setProveUrls(proveUrls);

        presenter.buildPeriodDetails(createRequest);
    }

    public void setX(int x) {
        this.x = x;
    }

    /**
     * Only successful results with data are handled. Gallery codes take the picker's list as is;
     * camera codes copy it into a new list. The proof cases set hasProve and recompute the confirm
     * state, and 3005 uploads the single photo requested by onNewIntent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //相册选择居间服务协议
                case 3001:

                    serviceAgreementMedia = PictureSelector.obtainMultipleResult(data);
                    appendAgreementMedia();

                    break;
                //相机拍照返回居间服务协议
                case 3002:

                    serviceAgreementMedia = null;
                    serviceAgreementMedia = new ArrayList<>();

                    serviceAgreementMedia.addAll(PictureSelector.obtainMultipleResult(data));
                    appendAgreementMedia();

                    break;
                //相册选择下款证明
                case 3003:

                    loanProveMedia = PictureSelector.obtainMultipleResult(data);
                    hasProve = true;
                    appendProveMedia();
                    mTvBuckleConfirm.setEnabled(settleReady && mCbAuthorized.isChecked());
                    break;
                //相机拍照返回下款证明
                case 3004:

                    loanProveMedia = null;
                    loanProveMedia = new ArrayList<>();

                    loanProveMedia.addAll(PictureSelector.obtainMultipleResult(data));
                    hasProve = true;
                    appendProveMedia();
                    mTvBuckleConfirm.setEnabled(settleReady && mCbAuthorized.isChecked());
                    break;
                //返回一张下款证明
                case 3005:

                    presenter.uploadPicture(signId, PictureSelector.obtainMultipleResult(data));
                    break;
            }
        }
    }

    /**
     * Each recognised "whereCome" value sets hasOcr to 1, so agreementProveInfo must already be
     * loaded. "faceError" also opens the camera with compression at quality 50 into the picker
     * cache; the result returns as 3005.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String where = intent.getStringExtra("whereCome");

        if (TextUtil.isNotBlank(where)) {

            switch (where) {
                case "faceError":
                    agreementProveInfo.setHasOcr(1);
                    PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).compress(true).compressSavePath(AlbumPicker.getCachePath()).cropCompressQuality(50).forResult(3005);
                    break;
                case "faceSuccess":
                    agreementProveInfo.setHasOcr(1);
                    break;
                case "OCR":
                    agreementProveInfo.setHasOcr(1);
                    break;
                default:break;
            }
        }
    }

    /**
     * Removing the guide flag makes the agreement example dialog appear again the next time this
     * screen is opened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrefsUtil.remove(this, "GUIDE_AGREEMENT_EXAMPLE");
    }

    @Override
    public void finishPage() {

    }
}
