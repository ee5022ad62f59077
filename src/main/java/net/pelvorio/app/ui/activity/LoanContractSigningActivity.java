/*
 * Collects a borrower's name, ID card, mobile number, address, loan amount, payment method and
 * collection amount, then sends them to the injected AddContractPresenter. A combineLatest stream
 * re-checks all seven inputs on every edit, but it only switches the next button's background.
 * Clicking next runs submit, which repeats those checks one by one and shows a toast for the first
 * failure. The chosen payment method sets paymentType, which decides both the filter on the
 * collection amount field and the value sent to the presenter. When the presenter reports success
 * through showContractAdded, a preview screen opens for the new contract id.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.RxTextView;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.LoanContractSigningComponent;
import net.pelvorio.app.di.module.AddContractModule;
import net.pelvorio.app.presenter.AddContractPresenter;
import net.pelvorio.app.contract.AddContractContract;
import net.pelvorio.app.signbuckle.SignTypeNames;
import net.pelvorio.app.ui.weight.ActionSheetBuilder;

public class LoanContractSigningActivity
        extends BaseActivity<AddContractPresenter>
        implements AddContractContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_loan_real_name)
    EditText mEtLoanRealName;
    @BindView(R.id.et_loan_id_card)
    EditText mEtLoanIdCard;
    @BindView(R.id.et_loan_mobile)
    EditText mEtLoanMobile;
    @BindView(R.id.et_loan_address)
    EditText mEtLoanAddress;
    @BindView(R.id.tv_loan_amount)
    EditText mEtLoanAmount;
    @BindView(R.id.tv_payment_method)
    TextView mTvPaymentMethod;
    @BindView(R.id.tv_collection_amount)
    EditText mEtCollectionAmount;
    @BindView(R.id.tv_collection_amount_unit)
    TextView mEtCollectionAmountUnit;
    @BindView(R.id.tv_contract_signing_fee)
    TextView mTvContractSigningFee;
    @BindView(R.id.tv_contract_signing_next)
    TextView mTvContractSigningNext;
    /**
     * Set only by selectPaymentMethod for indexes 0 to 2 and read both by the collection-amount
     * filter and by submit. It starts at 0, so the filter for type 0 applies before any method is
     * picked.
     */
    private int paymentType = 0;


    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the component with the app component and a module that gets this view, then
        // injects the presenter used in submit.
        LoanContractSigningComponent.builder()
                .initialize(appComponent)
                .addContractModule(new AddContractModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        setupToolbar();
        showFee();

        // The Rx validation is bound before the TextWatchers are added. Both listen to text
        // changes on the amount fields.
        bindFormValidation();
        addAmountWatchers();
    }

    private void showFee() {
        Intent intent = getIntent();
        String fee = intent.getStringExtra("fee");
        // When TextUtil.isEmpty reports the "fee" extra empty, a default fee text is shown.
        // Otherwise the fee is wrapped, so "8" shows as "*8/次".
        mTvContractSigningFee.setText(TextUtil.isEmpty(fee) ? "*5/次" : ("*" + fee + "/次"));
    }

    private void addAmountWatchers() {
        mEtLoanAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the loan amount passes through TextUtil.filterDecimal with the
                // arguments 4 and 2, using this field as the target.
                TextUtil.filterDecimal(s, mEtLoanAmount, 4, 2);
            }
        });

        mEtCollectionAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter is picked by paymentType when text changes. Type 0 uses arguments 2
                // and 4, types 1 and 2 use 8 and 2. Because selectPaymentMethod clears the field,
                // old text is never kept under a new filter.
                if (paymentType == 0) {
                    TextUtil.filterDecimal(s, mEtCollectionAmount, 2, 4);
                } else {
                    TextUtil.filterDecimal(s, mEtCollectionAmount, 8, 2);
                }
            }
        });
    }


    @SuppressLint("CheckResult")
    private void bindFormValidation() {
        // textChanges gives an InitialValueObservable, which emits the current text on subscribe.
        // combineLatest can therefore emit at once, and the button starts in the correct state.
        InitialValueObservable<CharSequence> realNameObservable = RxTextView.textChanges(mEtLoanRealName);
        InitialValueObservable<CharSequence> idCardObservable = RxTextView.textChanges(mEtLoanIdCard);
        InitialValueObservable<CharSequence> mobileObservable = RxTextView.textChanges(mEtLoanMobile);
        InitialValueObservable<CharSequence> loanAmountObservable = RxTextView.textChanges(mEtLoanAmount);
        InitialValueObservable<CharSequence> paymentMethodObservable = RxTextView.textChanges(mTvPaymentMethod);
        InitialValueObservable<CharSequence> collectionAmountObservable = RxTextView.textChanges(mEtCollectionAmount);
        InitialValueObservable<CharSequence> addressObservable = RxTextView.textChanges(mEtLoanAddress);
        Observable.combineLatest(realNameObservable, idCardObservable, mobileObservable,
                loanAmountObservable, paymentMethodObservable, collectionAmountObservable,
                addressObservable,
                (realName, idCard, mobile, loanAmount, paymentMethod, collectionAmount, address) -> {
            // All seven inputs must pass at once. The collection amount is always checked with
            // isFourDecimalPlaces, whatever paymentType is.
            return ValidationUtils.isChineseName(realName.toString()) && ValidationUtils.isIdCard(idCard.toString()) && ValidationUtils.isPhoneNumber(mobile.toString()) && ValidationUtils.isTwoDecimalPlaces(loanAmount.toString()) && TextUtil.isNotBlank(paymentMethod.toString()) && ValidationUtils.isFourDecimalPlaces(collectionAmount.toString()) && TextUtil.isNotBlank(address.toString());
                }).subscribe(aBoolean -> {
                    // Only the background changes. The button stays clickable either way, so
                    // submit must validate again itself.
                    mTvContractSigningNext.setBackgroundResource(
                            aBoolean ? R.drawable.btn_sign_blue : R.drawable.btn_sign_disable);
                });
    }

    private void setupToolbar() {
        iconHelper = new IconHelper(this);
        mTvTitle.setText("合同签署");
        // The back icon is tinted with the brand color resource and drawn at size 20.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, getResources().getColor(R.color.brand_color), 20));
        mToolBar.setNavigationOnClickListener(v -> onBackClick(v));
    }

    private static void onBackClick(View v) {
        AppManager.getInstance().finishTopActivity();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_contract_signing;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_payment_method, R.id.tv_contract_signing_next, R.id.tv_mine_contract})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_payment_method:
                // Shows an action sheet listing SignTypeNames.chargeTypes. The tapped position
                // goes to selectPaymentMethod.
                ActionSheetBuilder.create(getSupportFragmentManager())
                        .setStyle(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM)
                        .setTag("SignFillInLoanInfoActivity")
                        .setItems(SignTypeNames.chargeTypes)
                        .setOnItemClickListener(position -> {
                            selectPaymentMethod(position);
                        })
                        .show();
                break;
            case R.id.tv_contract_signing_next:
                // If CallThrottle says this click should be throttled, it is dropped before
                // anything is submitted.
                if (CallThrottle.shouldThrottle(v)) {
                    return;
                }
                submit();
                break;
            case R.id.tv_mine_contract:
                // Passes this class's simple name, which tells MineContractActivity which screen
                // opened it.
                MineContractActivity.start(this, LoanContractSigningActivity.class.getSimpleName());
                break;
        }
    }

    /**
     * Only indexes 0–2 change paymentType and the unit. Any other index still clears the field and
     * reads chargeTypes[index].
     */
    private void selectPaymentMethod(int index) {
        if (index == 0) {
            paymentType = 0;
            mEtCollectionAmountUnit.setText("%");
            mEtCollectionAmount.setHint("实际下款金额的百分比");
        } else if (1 == index) {
            paymentType = 1;
            mEtCollectionAmountUnit.setText("元");
            mEtCollectionAmount.setHint("人民币");
        } else if (2 == index) {
            paymentType = 2;
            mEtCollectionAmountUnit.setText("元");
            mEtCollectionAmount.setHint("人民币");
        }
        // Clearing runs after paymentType changes, so the next text typed goes through the filter
        // for the new type.
        mEtCollectionAmount.setText("");
        mTvPaymentMethod.setText(SignTypeNames.chargeTypes[index]);
    }

    private void submit() {
        // Checks run in this order and stop at the first failure, each with its own toast. The
        // order is name, ID card, mobile, address present, address length, loan amount format,
        // loan amount range, payment method, then collection amount.
        if (!ValidationUtils.isChineseName(AndroidUtils.getTextOrEmpty(mEtLoanRealName))) {
            ToastUtils.showToast(this, "请输入正确的借款人姓名");
            return;
        }
        if (!ValidationUtils.isIdCard(AndroidUtils.getTextOrEmpty(mEtLoanIdCard))) {
            ToastUtils.showToast(this, "请输入正确的身份证号码");
            return;
        }

        if (!ValidationUtils.isPhoneNumber(AndroidUtils.getTextOrEmpty(mEtLoanMobile))) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }

        if (TextUtil.isEmpty(AndroidUtils.getTextOrEmpty(mEtLoanAddress))) {
            ToastUtils.showToast(this, "请输入地址");
            return;
        }

        // The length is counted in chars, so an address of 41 chars is rejected and one of 40 is
        // accepted.
        if (AndroidUtils.getTextOrEmpty(mEtLoanAddress).length() > 40) {
            ToastUtils.showToast(this, "借款人地址不可大于40字");
            return;
        }

        if (!ValidationUtils.isTwoDecimalPlaces(AndroidUtils.getTextOrEmpty(mEtLoanAmount))) {
            ToastUtils.showToast(this, "贷款金额需为数字");
            return;
        }

        // Parsed only after isTwoDecimalPlaces has accepted the text.
        double loanAmount = Double.valueOf(AndroidUtils.getTextOrEmpty(mEtLoanAmount));

        if (loanAmount <= 0) {
            ToastUtils.showToast(this, "贷款金额需大于100元");
            return;
        }

        // Accepted amounts lie in the range above 0 up to 9999. For example, 12.5 passes, while 0
        // and 10000 are both rejected.
        if (loanAmount > 9999) {
            ToastUtils.showToast(this, "贷款金额需不可大于9999万元");
            return;
        }

        if (TextUtil.isEmpty(AndroidUtils.getTextOrEmpty(mTvPaymentMethod))) {
            ToastUtils.showToast(this, "请选择收款方式");
            return;
        }

        double collectionAmount;
        try {
            // An empty field makes Double.valueOf throw NumberFormatException. The catch turns
            // that into 0, which the check below rejects.
            collectionAmount = Double.valueOf(AndroidUtils.getTextOrEmpty(mEtCollectionAmount));
        } catch (NumberFormatException e) {
            // an empty or unparsable amount is rejected by the check below
            collectionAmount = 0;
        }

        if (collectionAmount <= 0) {
            ToastUtils.showToast(this, "收款金额需大于0");
            return;
        }


        // All text fields are read again here, and the two amounts are sent as the parsed doubles
        // along with the current paymentType.
        presenter.addContract(AndroidUtils.getTextOrEmpty(mEtLoanRealName), AndroidUtils.getTextOrEmpty(mEtLoanIdCard), AndroidUtils.getTextOrEmpty(mEtLoanMobile), AndroidUtils.getTextOrEmpty(mEtLoanAddress), loanAmount, paymentType, collectionAmount);
    }

    public static void start(Context context, String fee) {
        Intent intent = new Intent(context, LoanContractSigningActivity.class);
        // Stored under "fee", the key showFee reads.
        intent.putExtra("fee", fee);
        context.startActivity(intent);
    }

    @Override
    public void showContractAdded(long contractId) {
        // Called by the presenter after a contract is added. It opens the preview with the id
        // appended as the contractId query parameter, and also passes the entered mobile number,
        // the id itself and this class's simple name.
        ContractPreviewWebActivity.start(this, "https://app.lending.example/dataQueryContract?contractId=" + contractId, "居间服务协议", AndroidUtils.getTextOrEmpty(mEtLoanMobile), contractId, LoanContractSigningActivity.class.getSimpleName());
    }
}
