/*
 * Lets the user report a problem with the product whose ID arrives in the productId extra. Tapping
 * one of three problem types records the type and reveals the feedback panel; the panel's text
 * must reach four characters before submit is enabled, and submit sends product ID, type and text
 * to the presenter. Back navigation first closes an open panel and closes the top activity only
 * when the panel is hidden. The presenter's hideLoading callback shows the result dialog, whose
 * button closes the top activity.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.DaggerProductErrorCorrectionComponent;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.module.ProductErrorModule;
import net.pelvorio.app.presenter.ProductErrorPresenter;
import net.pelvorio.app.contract.ProductErrorContract;
import net.pelvorio.app.ui.weight.CommonDialog;

@SuppressLint("CheckResult")
public class ProductErrorCorrectionActivity extends BaseActivity<ProductErrorPresenter> implements ProductErrorContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_correction_problem_tip)
    TextView mTvCorrectionProblemTip;
    @BindView(R.id.tv_correction_problem_type)
    TextView mTvCorrectionProblemType;
    @BindView(R.id.et_correction_feedback_info)
    EditText mEtCorrectionFeedbackInfo;
    @BindView(R.id.tv_corrention_num)
    TextView mTvCorrentionNum;
    @BindView(R.id.tv_corrention_submit)
    TextView mTvCorrentionSubmit;
    @BindView(R.id.tv_corrention_num_total)
    TextView mTvCorrentionNumTotal;
    @BindView(R.id.v_correction_feedback)
    View mVCorrectionFeedback;
    /**
     * Product being reported; 0 when the screen was started without the extra.
     */
    private long productId;
    /**
     * Last chosen problem type, 0 product info error, 1 offline, 2 other; it stays 0 until a type
     * is tapped.
     */
    private int type;

    /**
     * Callers pass the product ID as a long extra, which initreceiveData reads back.
     */
    public static void start(Context context, long productId) {
        Intent intent = new Intent(context, ProductErrorCorrectionActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {//产品纠错
        DaggerProductErrorCorrectionComponent
                .builder()
                .initialize(appComponent)
                .productErrorModule(new ProductErrorModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        initreceiveData();
        initToolBar();
        checkLength();
    }

    /**
     * 接收数据
     */
    private void initreceiveData() {
        Intent intent = getIntent();
        productId = intent.getLongExtra("productId", 0L);
    }


    /**
     * 设置toolbar
     */
    private void initToolBar() {
        iconHelper = new IconHelper(this);
        mTvTitle.setText("纠错得奖励");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable
                (IconResources.DrawableIds.pelvorio_titlebar_back, getResources().getColor(R.color.brand_color), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back works in two steps: while the panel container is visible it only hides the
                // panel and the keyboard, and a second press closes the top activity.
                if (mVCorrectionFeedback.getVisibility() == View.VISIBLE) {
                    hideFeedbackPanel();
                } else {
                    AppManager.getInstance().finishTopActivity();

                }
            }
        });
    }

    /**
     * 检测输入的字段长度
     */
    @SuppressWarnings("unchecked")
    private void checkLength() {
        // Submit is enabled only at four or more characters: "abc" disables it, "abcd" enables it.
        // Both sources are the same stream, so only the first value decides, and the initial
        // emission applies the rule to the starting text.
        Observable<CharSequence> changeNameObservable1 = RxTextView.textChanges(mEtCorrectionFeedbackInfo);
        Observable.combineLatest(changeNameObservable1, changeNameObservable1,
                (s1, s2) ->
                        s1.toString().length() >= 4
        ).subscribe(v -> {
            mTvCorrentionSubmit.setEnabled(v);
        });

        mEtCorrectionFeedbackInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length followed by a slash, for example "37/";
                // past 200 characters it is no longer updated and keeps showing the last length of
                // 200 or less.
                String trim = AndroidUtils.getTextOrEmpty(mEtCorrectionFeedbackInfo);
                if (trim.length() > 200) {
                    return;
                }
                mTvCorrentionNum.setText("" + trim.length() + "/");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 隐藏反馈面板
     */
    private void hideFeedbackPanel() {
        // The keyboard is hidden both through the soft input mode and explicitly for the focused
        // view before the panel views go.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // These seven views form the feedback panel; showProblemType shows exactly the same set.
        AndroidUtils.hide(mTvCorrectionProblemTip);
        AndroidUtils.hide(mTvCorrectionProblemType);
        AndroidUtils.hide(mEtCorrectionFeedbackInfo);
        AndroidUtils.hide(mTvCorrentionNum);
        AndroidUtils.hide(mTvCorrentionSubmit);
        AndroidUtils.hide(mTvCorrentionNumTotal);
        AndroidUtils.hide(mVCorrectionFeedback);
    }

    private void showProblemType(int type) {
        // The stored type is what submit later sends, so the type tapped last wins.
        this.type = type;
        AndroidUtils.show(mTvCorrectionProblemTip);
        AndroidUtils.show(mTvCorrectionProblemType);
        AndroidUtils.show(mEtCorrectionFeedbackInfo);
        AndroidUtils.show(mTvCorrentionNum);
        AndroidUtils.show(mTvCorrentionSubmit);
        AndroidUtils.show(mTvCorrentionNumTotal);
        AndroidUtils.show(mVCorrectionFeedback);
        String content = "";
        // Any type other than 0 or 1 is labelled as other.
        if (type == 0) {
            content = "产品信息错误";
        } else if (1 == type) {
            content = "已下线";
        } else {
            content = "其他";
        }
        mTvCorrectionProblemType.setText(content);
    }

    @OnClick({R.id.tv_correction_product_info_error, R.id.tv_correction_offline,
            R.id.tv_correction_other, R.id.tv_corrention_submit})
    public void onViewClicked(View view) {
        // The three type buttons and submit share this handler and are told apart by view ID.
        switch (view.getId()) {
            case R.id.tv_correction_product_info_error://产品信息错误
                showProblemType(0);
                break;
            case R.id.tv_correction_offline://已下线
                showProblemType(1);
                break;
            case R.id.tv_correction_other://其他
                showProblemType(2);
                break;
            case R.id.tv_corrention_submit://提交
                // Sends the stored type and the current text of the field.
                presenter.submitFeedback(productId, type, AndroidUtils.getTextOrEmpty(mEtCorrectionFeedbackInfo));
                break;
        }
    }

    @Override
    public void hideLoading() {//结果界面
        // The dialog's button, found by the tv_third ID after show(), closes the top activity
        // through an RxView click subscription.
        String titles = "反馈已提交";
        String contents = "感谢您的反馈，核实通过后奖励将发送至您的手续费账户";
        String buttonText = "我知道了";
        CommonDialog dialog = new CommonDialog(this, titles, contents, buttonText);
        dialog.show();
        TextView cancel = dialog.findViewById(R.id.tv_third);
        RxView.clicks(cancel).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    @Override

    public int getLayoutId() {
        return R.layout.activity_product_error_correction;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The analytics page name is the title text; this onPageStart pairs with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        // 页面时长统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 保证 onPageEnd 在 onPause 之前调用
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }
}
