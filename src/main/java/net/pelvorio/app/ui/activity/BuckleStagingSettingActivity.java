/*
 * Lets the user enter an amount to deduct against a signed bank card and submit it, or open a
 * balance query for that card. start packs the card and order details into Intent extras, and
 * readIntentExtras copies them into fields during initViews; the setup steps and presenter
 * callbacks then read those fields. The amount field has three checks: an input filter limits
 * decimals, a text watcher clears values above buckleAmount, and an Rx stream enables the submit
 * button only while the field is non-blank. Presenter results return through the
 * BuckleOrderDetailContract.View methods, which open the next screens.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BankInfoBean;
import net.pelvorio.app.bean.BankLoginTypeBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleOrderInfoBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.BuckleComponentImpl;
import net.pelvorio.app.di.module.BuckleOrderDetailModule;
import net.pelvorio.app.presenter.BuckleOrderPresenter;
import net.pelvorio.app.contract.BuckleOrderDetailContract;

public class BuckleStagingSettingActivity extends BaseActivity<BuckleOrderPresenter> implements BuckleOrderDetailContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.iv_bank_logo)
    ImageView mIvBankLogo;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.tv_bank_num)
    TextView mTvBankNum;
    @BindView(R.id.tv_query_balance)
    TextView mTvQueryBalance;
    @BindView(R.id.cl_bank_info)
    ConstraintLayout mClBankInfo;
    @BindView(R.id.tv_buckle_staging_can_amount)
    TextView mTvBuckleStagingCanAmount;
    @BindView(R.id.et_buckle_staging_amount)
    EditText mEtBuckleStagingAmount;
    @BindView(R.id.tv_buckle_staging_btn)
    TextView mTvBuckleStagingBtn;
    //签约id
    private long signId;
    //划扣单id
    private long buckleOrderId;
    //银行名称
    private String bankName;
    //真实姓名
    private String realName;
    //银行卡号
    private String bankNum;
    //手机号码
    private String mobile;
    //银行logo
    private String logoUrl;
    /**
     * Upper bound for the entered amount, shown formatted under the card and checked by the text
     * watcher; 0 when the Intent has no such extra.
     */
    private double buckleAmount;
    /**
     * Set by the launcher; only the value 1 makes the balance query link visible.
     */
    private int isQuery;

    /**
     * The extra keys written here must match the ones readIntentExtras reads, otherwise the fields
     * fall back to 0 or null.
     */
    public static void start(Context context, long signId, long buckleOrderId, String realName, String bankName, String bankNum,
                             String mobile, String logoUrl, int isQuery, double buckleAmount
    ) {
        Intent intent = new Intent(context, BuckleStagingSettingActivity.class);
        intent.putExtra("signId", signId);
        intent.putExtra("buckleOrderId", buckleOrderId);
        intent.putExtra("realName", realName);
        intent.putExtra("bankNum", bankNum);
        intent.putExtra("bankName", bankName);
        intent.putExtra("bankNum", bankNum);
        intent.putExtra("mobile", mobile);
        intent.putExtra("logoUrl", logoUrl);
        intent.putExtra("isQuery", isQuery);
        intent.putExtra("buckleAmount", buckleAmount);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buckle_staging_setting;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        BuckleComponentImpl.builder()
                .initialize(appComponent)
                .buckleOrderDetailModule(new BuckleOrderDetailModule(this)).build()
                .inject(this);
    }

    @Override
    public void initViews() {
        // Must run before initBankInfoViews, which displays the fields filled here and validates
        // against them.
        readIntentExtras();
        initToolbar();
        initBankInfoViews();
        bindAmountInput();
    }

    @SuppressLint("CheckResult")
    private void bindAmountInput() {
        InitialValueObservable<CharSequence> amountChanges = RxTextView.textChanges(mEtBuckleStagingAmount);
        // combineLatest joins the same text stream with itself. RxTextView.textChanges emits the
        // current text on subscription, so the combiner runs immediately and then on every edit.
        // It ignores both arguments and rereads the EditText, so the button is enabled exactly
        // when the field is non-blank: it is disabled at start with an empty field, and again
        // after the watcher clears an over-limit amount.
        Observable.combineLatest(amountChanges, amountChanges, new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence amount, CharSequence verifyCode) throws Exception {
                final String textOrEmpty = AndroidUtils.getTextOrEmpty(mEtBuckleStagingAmount);
                return TextUtil.isNotBlank(textOrEmpty);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isButtonEnabled) throws Exception {
                mTvBuckleStagingBtn.setEnabled(isButtonEnabled);
            }
        });
    }

    /**
     * When the Intent lacks an extra, numeric values default to 0 and string values to null.
     */
    private void readIntentExtras() {
        final Intent intent = getIntent();
        signId = intent.getLongExtra("signId", 0);
        buckleOrderId = intent.getLongExtra("buckleOrderId", 0);
        realName = intent.getStringExtra("realName");
        bankNum = intent.getStringExtra("bankNum");
        bankName = intent.getStringExtra("bankName");
        mobile = intent.getStringExtra("mobile");
        logoUrl = intent.getStringExtra("logoUrl");
        isQuery = intent.getIntExtra("isQuery", 0);
        buckleAmount = intent.getDoubleExtra("buckleAmount", 0);
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("划扣设置");
        mToolBar.setNavigationIcon(
                iconHelper.createIconDrawable(
                        IconResources.DrawableIds.pelvorio_titlebar_back,
                        Color.parseColor("#0076FF"),
                        20));
        // Back closes whatever AppManager reports as the top activity; it does not call finish()
        // on this instance.
        mToolBar.setNavigationOnClickListener(v -> {
            AppManager.getInstance().finishTopActivity();
        });
    }

    /**
     * Fills the card header from the extras, draws it on a fixed background with white text, and
     * installs the rules for the amount input.
     */
    @SuppressLint("SetTextI18n")
    private void initBankInfoViews() {
        mClBankInfo.setBackgroundResource(R.mipmap.hk_xianqing);
        mTvBankName.setTextColor(getResources().getColor(R.color.white_color));
        mTvRealName.setTextColor(getResources().getColor(R.color.white_color));
        mTvBankNum.setTextColor(getResources().getColor(R.color.white_color));
        ImageLoader.load(logoUrl, mIvBankLogo);
        mTvBankName.setText(bankName);
        mTvRealName.setText(realName);
        mTvBankNum.setText(bankNum);
        // ValidationUtils.formatMoney decides how the number is written; this line only appends
        // the 元 unit.
        mTvBuckleStagingCanAmount.setText(ValidationUtils.formatMoney(buckleAmount)+"元");
        // For any isQuery other than 1, the link keeps whatever visibility the layout gives it.
        if (1 == isQuery) {
            AndroidUtils.show(mTvQueryBalance);
        }
        mEtBuckleStagingAmount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing "." into an empty field inserts "0." instead, so the text never starts
                // with a bare dot.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // If the current text has a dot followed by two characters, every further
                // insertion is replaced with "", including one placed before the dot. For example,
                // in "12.34" the substring from the dot is ".34", whose length is 3. Deletions
                // still work because their replacement is already empty.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }

                // Returning null keeps the inserted text as typed.
                return null;

            }
        }});
        //文本框监听事件
        mEtBuckleStagingAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                //输入金额不能超过最大划扣金额
                if (TextUtil.isEmpty(AndroidUtils.getTextOrEmpty(mEtBuckleStagingAmount))) {
                    // Without this check, empty text would make Double.valueOf throw. The early
                    // return also ends the nested call that setText("") below triggers.
                    return;
                }
                // The text is parsed as a double and compared with buckleAmount; a positive result
                // is treated as exceeding the limit.
                final int compare = BigDecimalUtils.compare(Double.valueOf(AndroidUtils.getTextOrEmpty(mEtBuckleStagingAmount)), buckleAmount);
                if (compare > 0) {
                    ToastUtils.showToast(BuckleStagingSettingActivity.this, "输入金额超过了可划扣金额");
                    // Clearing the field also disables the submit button, through the stream set
                    // up in bindAmountInput.
                    mEtBuckleStagingAmount.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Clicks on the amount field and on tv_buckle_staging_amount_tip are bound here too, but they
     * reach the default branch and do nothing.
     */
    @OnClick({R.id.tv_query_balance, R.id.et_buckle_staging_amount, R.id.tv_buckle_staging_btn, R.id.tv_buckle_staging_amount_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_query_balance:
                // The bank name is read from its TextView, which initBankInfoViews filled from the
                // bankName extra.
                presenter.loadBankLoginType(AndroidUtils.getTextOrEmpty(mTvBankName), signId);
                break;
            case R.id.tv_buckle_staging_btn://划扣
                // The amount is sent as the raw field text, which the filter has already limited
                // to two decimals and the watcher has checked against buckleAmount.
                presenter.confirmOrder(buckleOrderId, AndroidUtils.getTextOrEmpty(mEtBuckleStagingAmount));

                break;
            default:
                break;
        }
    }

    //========================================Outputs===================================================
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showResult(BaseBean result) {

    }

    @Override
    public void showAgreementProve(AgreementProveInfoBean agreementProve) {

    }

    /**
     * Opens BuckleOrderInfoActivity for the returned order; this screen stays open beneath it.
     */
    @Override
    public void showBuckleOrder(BuckleOrderInfoBean data) {
        startActivity(BuckleOrderInfoActivity.createIntent(this, data,0));
    }

    /**
     * The card details come from this screen's extras, not from data; data and signId are passed
     * on to the balance query screen as they are.
     */
    @Override
    public void showBankLoginType(BankLoginTypeBean data) {
        BankInfoBean bankInfoBean = new BankInfoBean();
        bankInfoBean.setBankName(bankName);
        bankInfoBean.setLogoUrl(logoUrl);
        bankInfoBean.setRealName(realName);
        bankInfoBean.setBankNum(bankNum);
        bankInfoBean.setMobile(mobile);
        QueryBalanceActivity.start(this, bankInfoBean, data, signId);
    }

    @Override
    public void showError(BaseBean result) {

    }

    @Override
    public void showCancelResult(BaseBean result) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Each call to hideLoading asks the presenter to load the sign order info for signId again.
     */
    @Override
    public void hideLoading() {
        presenter.loadSignOrderInfo(signId);
    }

    //========================================Outputs===================================================

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the title text, so onPageStart here and onPageEnd in onPause use the
        // same name and form a pair.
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
