/*
 * Collects a name and mobile number for a product and sends them to the presenter, enabling the
 * submit view only while both inputs pass validation. The start method passes a product id and URL
 * as extras; initViews reads them, sets up the toolbar, wires the validation stream and makes the
 * tail of the tip text tappable to offer a support call. Clicks arrive through onViewClicked, and
 * only the submit view triggers the presenter's requestBuyUrl. hideLoading opens the stored
 * product URL in AgentWebActivity. The toolbar title also names the page for MobclickAgent
 * start/end tracking.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerProductFillInfoComponent;
import net.pelvorio.app.di.module.ProductFillInfoModule;
import net.pelvorio.app.presenter.ProductFillInfoPresenter;
import net.pelvorio.app.contract.ProductFillInfoContract;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * CheckResult is suppressed because the Disposable returned by subscribe in setupFormAndTip is not
 * kept.
 */
@SuppressLint("CheckResult")
public class ProductFillInfoActivity extends BaseActivity<ProductFillInfoPresenter> implements
        ProductFillInfoContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_product_fill_name)
    EditText mEtProductFillName;
    @BindView(R.id.et_product_fill_mobile)
    EditText mEtProductFillMobile;
    @BindView(R.id.tv_fill_in_tip)
    TextView mTvFillInTip;
    @BindView(R.id.tv_fill_in_submit)
    TextView mTvFillInSubmit;
    /**
     * Both fields are filled from the launching intent in loadIntentExtras; productUrl is what
     * hideLoading opens.
     */
    private String productUrl;
    private Long productId;

    /**
     * Builds the Dagger component from the app component plus a module holding this view, then
     * injects into this activity.
     */
    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerProductFillInfoComponent.builder()
                .initialize(appComponent)
                .productFillInfoModule(new ProductFillInfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * loadIntentExtras runs first so productId and productUrl are set before any click can reach
     * the presenter.
     */
    @Override
    public void initViews() {
        loadIntentExtras();
        initToolbar();
        setupFormAndTip();

    }

    private void loadIntentExtras() {
        // A missing "product_id" extra yields 0, not null.
        productId = getIntent().getLongExtra("product_id", 0);
        productUrl = getIntent().getStringExtra("productUrl");
    }

    private void setupFormAndTip() {
        // combineLatest emits only once both fields have produced text; textChanges emits the
        // current text on subscription, so the submit state is computed at once and then again on
        // every edit of either field.
        Observable.combineLatest(RxTextView.textChanges(mEtProductFillName),
                RxTextView.textChanges(mEtProductFillMobile),
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence name, CharSequence mobile) throws Exception {
                        return isValid(name, mobile);
                    }

                    // Example: a mobile that passes isPhoneNumber with an empty name gives false,
                    // so submit stays disabled.
                    public Boolean isValid(CharSequence name, CharSequence mobile) {
                        return ValidationUtils.isPhoneNumber(mobile.toString()) && ValidationUtils
                                .isChineseName(name.toString());
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                setSubmitEnabled(aBoolean);
            }

            public void setSubmitEnabled(Boolean aBoolean) throws Exception {
                mTvFillInSubmit.setEnabled(aBoolean);
            }
        });

        String tipMsg = getResources().getString(R.string.product_fill_in_tip);
        // The tip string must be at least 14 characters long, or the span start is negative and
        // setSpan throws; for a 30-character tip the span covers characters 16 to 30.
        SpannableStringBuilder sp = new SpannableStringBuilder(tipMsg);
        // the last 14 characters of the tip (the service phone number) are clickable
        sp.setSpan(new CallServiceSpan(), tipMsg.length() - 14, tipMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not forward touches to the ClickableSpan,
        // so the number would render coloured but never react.
        mTvFillInTip.setMovementMethod(LinkMovementMethod.getInstance());//关键步骤
        mTvFillInTip.setText(sp);
    }

    @Override
    public void hideLoading() {
        AgentWebActivity
                .openUrlWithTitle(this, productUrl, "产品进件", "Product");
    }

    /**
     * The navigation icon is drawn by IconHelper from an icon id, tinted and sized at 20; tapping
     * it closes the top activity through AppManager.
     */
    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        // onResume and onPause read this title back as the page name for analytics.
        mTvTitle.setText("进件");
        mToolBar.setNavigationIcon(
                iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                        Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_fill_info;
    }

    /**
     * Five views are bound to this handler, but only the submit view has a case; taps on the other
     * four do nothing.
     */
    @OnClick({R.id.et_product_fill_name, R.id.et_product_fill_mobile, R.id.tv_fill_in_submit,
            R.id.tv_product_fill_name, R.id.tv_product_fill_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fill_in_submit:
                // Sends the stored product id and the current field text, empty rather than null
                // when a field has no text.
                presenter.requestBuyUrl(productId, AndroidUtils.getTextOrEmpty(mEtProductFillName),
                        AndroidUtils.getTextOrEmpty(mEtProductFillMobile));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same title text, so the two calls name
        // the same page.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }

    /**
     * Colours the spanned phone-number tail and, when tapped, asks for confirmation before
     * dialling.
     */
    private class CallServiceSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set, so the default underline from ClickableSpan is not drawn.
            ds.setColor(Color.parseColor("#91c4ff"));
        }

        @Override
        public void onClick(View widget) {
            final CommonDialog dialog = new CommonDialog(ProductFillInfoActivity.this, null,
                    "000-00000000-0", "取消", "呼叫");
            dialog.show();
            // The confirm view is looked up after show(); tapping it dismisses the dialog and then
            // dials the same number the dialog displays.
            final TextView tv_dialog_confirm = dialog.findViewById(R.id.tv_dialog_confirm);
            tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    AndroidUtils.callPhone(ProductFillInfoActivity.this, "000-00000000-0");
                }
            });
        }
    }

    /**
     * Launch helper whose extra keys must match those read in loadIntentExtras.
     */
    public static void start(Context context, Long productId, String productUrl) {
        Intent intent = new Intent(context, ProductFillInfoActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("productUrl", productUrl);
        context.startActivity(intent);
    }
}
