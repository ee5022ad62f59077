/*
 * Shows a screen where the user picks one of four preset top-up amounts, sees their balance and
 * token count, and confirms a charge. initData sets up the title bar, hides the card row and
 * installs an empty list, then asks the presenter for page data. The presenter answers through
 * showRechargePage, which stores the page bean, fills the card, balance and prompt views, and
 * refills the tiers. Pressing pay opens a confirm dialog. Confirming calls charge, which either
 * charges the bound card through the presenter or opens the add-card screen. Results return as
 * showCharge, which shows a message dialog, or as showChargeFailure, which opens the balance-wait
 * screen with the order number.
 */
package net.pelvorio.app.discounts.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ChargeBean;
import net.pelvorio.app.bean.TokenChongzhiPageBean;
import net.pelvorio.app.bean.TokenSelectMoneyBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.Logger;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.discounts.injection.DaggerTopUpTheTokenComponent;
import net.pelvorio.app.discounts.component.TokenRechargeModule;
import net.pelvorio.app.discounts.mvp.adapter.SelectMoneyAdapter;
import net.pelvorio.app.discounts.mvp.contract.TokenRechargeContract;
import net.pelvorio.app.discounts.mvp.presenter.TopUpPresenter;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.activity.QueryBalanceWaitActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

public class TopUpTheTokenActivity extends BaseActivity<TopUpPresenter> implements TokenRechargeContract.TopUpView {

    /**
     * Compared against the incoming request code in onActivityResult.
     */
    private static final int requestCode = 1001;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.layout_my_card)
    ConstraintLayout layoutMyCard;
    @BindView(R.id.ll_card_info)
    LinearLayout llCardInfo;

    @BindView(R.id.rv_select_money)
    RecyclerView rvSelectMoney;
    @BindView(R.id.tv_warm_prompt)
    TextView tvWarmPrompt;
    @BindView(R.id.tv_customer_balance)
    TextView tvCustomerBalance;
    @BindView(R.id.tv_token_num)
    TextView tvTokenNum;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Created once and handed to the adapter; showRechargePage clears and refills this same list
     * instead of replacing it, so the adapter sees the new rows.
     */
    private ArrayList<TokenSelectMoneyBean> selectMoneyList;
    private LinearLayoutManager layoutManager;
    private SelectMoneyAdapter adapter;
    /**
     * Set only by showRechargePage, and read by the pay button and by charge, so both depend on
     * the page data having arrived.
     */
    private TokenChongzhiPageBean tokenPageBean;

    /**
     * Built on the first pay tap and reused; later taps only swap its message text.
     */
    private CommonDialog dialog;
    /**
     * Holds the last response passed to showChargeFailure.
     */
    private ChargeBean chargeBean;
    /**
     * Kept in step with the shown card row by updateBankCard; charge uses it to choose between
     * charging the card and adding one.
     */
    private boolean hasBankCard = false;


    public static void start(Context context) {
        Intent intent = new Intent(context, TopUpTheTokenActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up_the_token;
    }

    /**
     * Builds the injector from the app-wide component plus a module built from this view, then
     * injects this activity, including the presenter that requestData and charge call.
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerTopUpTheTokenComponent
                .builder()
                .appComponent(appComponent)
                .tokenRechargeModule(new TokenRechargeModule(this))
                .build()
                .inject(this);
    }

    /**
     * Content is set up before the request so that the list and adapter already exist when
     * showRechargePage clears and refills them.
     */
    @Override
    public void initData() {
        initTitleBar();
        initContent();
        requestData();
    }

    private void requestData() {
        presenter.getRechargePageData();
    }

    private void initContent() {
        // Passing null hides the card row and sets hasBankCard to false until real page data
        // arrives.
        updateBankCard(null);
        initSelectMoneyList();
    }

    private void initSelectMoneyList() {
        if (selectMoneyList == null) {
            selectMoneyList = new ArrayList<>();
        }
        adapter = new SelectMoneyAdapter(R.layout.item_topup_the_token, selectMoneyList);
        // Inside the listener, the parameter named adapter hides the field, so the field is
        // reached through TopUpTheTokenActivity.this; the previously selected row is cleared
        // before the new one is marked, then the whole list is redrawn.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选中数据
                btnPay.setEnabled(true);
                final TokenSelectMoneyBean preSelectedItem = (TokenSelectMoneyBean) TopUpTheTokenActivity.this.adapter.getData().get(TopUpTheTokenActivity.this.adapter.getSelectedPosition());
                preSelectedItem.setSelected(false);

                final TokenSelectMoneyBean selectedItem = (TokenSelectMoneyBean) TopUpTheTokenActivity.this.adapter.getData().get(position);
                selectedItem.setSelected(true);
                TopUpTheTokenActivity.this.adapter.setSelectedPosition(position);
                TopUpTheTokenActivity.this.adapter.notifyDataSetChanged();
            }
        });
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvSelectMoney.setLayoutManager(layoutManager);
        rvSelectMoney.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initTitleBar() {
        IconHelper iconHelper = new IconHelper(this);
        tvTitle.setText("充值抢令牌");
        // Back arrow tinted with a fixed blue at size 20, taken from the shared icon set.
        toolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the topmost activity through the app-wide activity manager rather
                // than calling finish() directly.
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call fills them.
        ButterKnife.bind(this);
    }

    /**
     * A non-null bankInfo shows the row with logo, bank name and the card tail wrapped in fixed
     * text; for example, a tail of 1234 appears between the two Chinese fragments.
     */
    public void updateBankCard(TokenChongzhiPageBean.BankInfoBean bankInfo) {
        hasBankCard = bankInfo != null;
        if (hasBankCard) {
            AndroidUtils.show(llCardInfo);
            ImageLoader.load(bankInfo.getLogoUrl(), ivBankIcon);
            tvBankName.setText(bankInfo.getBankName());
            tvBankCard.setText("尾号" + bankInfo.getBankCard() + "储蓄卡");
        } else {
            AndroidUtils.hide(llCardInfo);
        }
    }

    @Override
    public void showRechargePage(TokenChongzhiPageBean tokenPage) {
        tokenPageBean = tokenPage;
        updateBankCard(tokenPage.getBankInfo());

        // Falls back to a zero string when the balance cannot be formatted; the same helper
        // formats each amount on this screen.
        tvCustomerBalance.setText(BigDecimalUtils.toPlainStringOrZero(tokenPage.getCustomerBalance()));
        tvTokenNum.setText(tokenPage.getTokenNum() + "");
        // The prompt states the token account balance twice, as the threshold and as included in
        // it, matching the equality case checked on pay.
        tvWarmPrompt.setText("温馨提示：当找客户账户余额大于" + BigDecimalUtils.toPlainStringOrZero(tokenPage.getTokenAccountBalance()) +
                "(包含" + BigDecimalUtils.toPlainStringOrZero(tokenPage.getTokenAccountBalance()) + ")时，充值不再获得令牌奖励，" +
                "想持有更多令牌，先去买买买吧");


        selectMoneyList.clear();

        // Each tier has money = n × tokenAmountRate and num = n as text, for n = 1, 2, 5, 10 in
        // rows 0 to 3; with a rate of 50, the row for n = 2 has money "100" and num "2".
        selectMoneyList.add(new TokenSelectMoneyBean(false,
                BigDecimalUtils.toPlainStringOrZero(BigDecimalUtils.multiply(1d, tokenPage.getTokenAmountRate().doubleValue())),
                1 + ""));
        selectMoneyList.add(new TokenSelectMoneyBean(false,
                BigDecimalUtils.toPlainStringOrZero(BigDecimalUtils.multiply(2d, tokenPage.getTokenAmountRate().doubleValue())),
                2 + ""));
        selectMoneyList.add(new TokenSelectMoneyBean(false,
                BigDecimalUtils.toPlainStringOrZero(BigDecimalUtils.multiply(5d, tokenPage.getTokenAmountRate().doubleValue())),
                5 + ""));
        selectMoneyList.add(new TokenSelectMoneyBean(false,
                BigDecimalUtils.toPlainStringOrZero(BigDecimalUtils.multiply(10d, tokenPage.getTokenAmountRate().doubleValue())),
                10 + ""));
        adapter.notifyDataSetChanged();
    }

    /**
     * The confirm listener is set again on every call so that it captures this call's code, not
     * the code from the first dialog.
     */
    public void showConfirmDialog(String message, final String code) {
        if (dialog == null)
            dialog = new CommonDialog(this, "", message, "取消", "去充值", true);
        else{
            TextView tvMessage = dialog.findViewById(R.id.tv_dialog_content);
            // Later calls render the message as HTML, so the red font tag in the zero-token
            // message takes effect here.
            tvMessage.setText(Html.fromHtml(message));
        }
        dialog.show();
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before charging so it does not stay over the next screen
                // or result dialog.
                dialog.dismiss();
                charge(code);
            }
        });

    }

    /**
     * Both branches use the money of the adapter's selected row; without a card, the token code
     * and the supported banks from the page bean go along to the add-card screen.
     */
    public void charge(String code) {
        if (hasBankCard) {
            presenter.charge(adapter.getSelectedItem().getMoney());
        } else {
            AddNewBankCardActivity.start(this, adapter.getSelectedItem().getMoney(), code, tokenPageBean.getSupportBank());
        }
    }

    @Override
    public void showCharge(ChargeBean charge) {
        // Shows the response's error message in a one-button dialog.
        new CommonDialog(this, "", charge.getErrorMsg(), "我知道了").show();
    }

    @Override
    public void showChargeFailure(ChargeBean charge) {
        this.chargeBean = charge;
        // The tag string tells the wait screen which flow started it.
        QueryBalanceWaitActivity.start(this, charge.getOrderNo(), "TOKEN_ACTIVITY");
    }

    /**
     * The my-card and add-new-card cases do nothing when clicked; only the record link and pay
     * act.
     */
    @OnClick({R.id.layout_my_card, R.id.btn_pay, R.id.tv_add_new_card, R.id.tv_pull_charge_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_my_card:
                break;
            case R.id.tv_add_new_card:
                break;
            case R.id.tv_pull_charge_record:
                PullChargeRecordActivity.start(this);
                break;
            case R.id.btn_pay:
                // once the customer balance reaches the token account balance, a top-up earns no tokens
                if ((tokenPageBean.getCustomerBalance() > tokenPageBean.getTokenAccountBalance())
                    || (BigDecimalUtils.toPlainStringOrZero(tokenPageBean.getCustomerBalance()).equals(BigDecimalUtils.toPlainStringOrZero(tokenPageBean.getTokenAccountBalance())))) {
                    // Reached when the customer balance is greater than or, by plain-string form,
                    // equal to the token account balance; for example, 300 and 300 give equal
                    // strings, so the dialog promises 0 tokens and passes code "0".
                    showConfirmDialog("点击去充值将扣掉您绑定银行卡" + adapter.getSelectedItem().getMoney() + "元，且可获得<font color='#ff0000'>0枚令牌</font>,确认充值?", 0 + "");
                } else {
                    // Below the threshold, for example a balance of 200 against 300, the selected
                    // tier's num is both shown and passed as the code.
                    showConfirmDialog("点击去充值将扣掉您绑定银行卡" + adapter.getSelectedItem().getMoney() + "元，且可获得" + adapter.getSelectedItem().getNum() + "枚令牌,确认充值?", adapter.getSelectedItem().getNum());
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter hides the field of the same name, so the field is reached through the
        // class name.
        if (requestCode == TopUpTheTokenActivity.requestCode) {
            Logger.error("resultCode" + resultCode);
        }
    }
}
