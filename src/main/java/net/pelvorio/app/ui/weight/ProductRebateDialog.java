/*
 * Shows a bottom-anchored sheet describing how a product's rebate is computed. The constructor
 * stores the title, a rebate type code, the rule bean, a contact phone number and a label.
 * onCreate inflates the layout, binds views through ButterKnife, sizes the window and fills the
 * text. The type code picks the section shown: custom text, a single-rate formula, or a table of
 * rules in a RecyclerView. The phone line is built from HTML; tapping it passes the number to
 * AndroidUtils.callPhone, and tapping the third label dismisses.
 */
package net.pelvorio.app.ui.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ProductRebateRuleBean;
import net.pelvorio.app.bean.RebateRuleBean;
import net.pelvorio.app.ui.adapter.ProductRetateAdapter;
import net.pelvorio.app.ui.decoration.ListDividerDecoration;
import net.pelvorio.app.util.AndroidUtils;

public class ProductRebateDialog extends ProgressDialog {
    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R.id.rv_product_rebate)
    RecyclerView mRvProductRebate;
    @BindView(R.id.tv_third)
    TextView mTvThird;
    @BindView(R.id.tv_customize_rate)
    TextView mTvCustomizeRate;
    @BindView(R.id.tv_formula)
    TextView mTvFormula;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.rl_single_rebate)
    RelativeLayout mRlSingleRebate;
    @BindView(R.id.tv_rabate_phone_num)
    TextView mTvRabatePhoneNum;
    /**
     * Must be an Activity; initView casts it to get the WindowManager.
     */
    private Context context;
    private Unbinder binding;
    private String title;
    private int rebateType;
    private RebateRuleBean rebateRule;
    private String phoneNumber;
    private String thirdLabel;

    public ProductRebateDialog(Context context, String title, int rebateType, RebateRuleBean rebateRule, String phoneNumber, String thirdLabel) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.rebateType = rebateType;
        this.rebateRule = rebateRule;
        this.phoneNumber = phoneNumber;
        this.thirdLabel = thirdLabel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_rebate, null);
        setContentView(view);
        binding = ButterKnife.bind(this);
        final Window window = getWindow();
        final WindowManager manager = ((Activity) context).getWindowManager();
        final WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        final Display display = manager.getDefaultDisplay();
        // Only the width is set, to 90% of the display's pixels (1080 gives 972); the height stays
        // as the window attributes already had it.
        params.width = (int) (display.getWidth() * 0.9);
        window.setAttributes(params);
        mTvDialogTitle.setText(title);
        mTvThird.setText(thirdLabel);
        showRebateInfo();
    }

    @SuppressLint("SetTextI18n")
    private void showRebateInfo() {
        mTvRabatePhoneNum.setText(Html.fromHtml("如有疑问请拨打&nbsp;&nbsp;<font color='#333333'>" + phoneNumber + "</font>"));
        // Type -2 keeps mTvCustomizeRate's layout text, and 2 replaces it with the rule's custom
        // description. Type 0 fills the single-rate section, 1 builds the rule table, and any
        // other value calls AndroidUtils.show on none of them. The cast to View picks that
        // overload of AndroidUtils.show.
        switch (rebateType) {
            case -2:
                AndroidUtils.show((View) mTvCustomizeRate);
                break;
            case 0:
                AndroidUtils.show(mRlSingleRebate);
                // rebateRule must be non-null for types 0, 1 and 2. For a rebate of 1.5, the rate
                // text becomes "1.5%" and the formula ends in "*1.5".
                mTvFormula.setText("单笔放款额*" + rebateRule.getRebate());
                mTvSettlement.setText("每月15日结算上月佣金");
                mTvRate.setText(rebateRule.getRebate() + "%");
                break;
            case 1:
                showRuleList();
                break;
            case 2:
                AndroidUtils.show((View) mTvCustomizeRate);
                mTvCustomizeRate.setText(rebateRule.getCustomDesc());
                break;
        }
    }

    private void showRuleList() {
        AndroidUtils.show(mRvProductRebate);
        // The header is an ordinary ProductRebateRuleBean, so it sits in the same list the adapter
        // receives.
        final ProductRebateRuleBean productRebateRuleBean = new ProductRebateRuleBean("期限", "费率", "返佣费率");
        // Prepend a header row unless the list already starts with one
        if (null != rebateRule.getRuleList() && !rebateRule.getRuleList().isEmpty()) {
            // The first entry's periods are compared with the header label, so showing a dialog
            // again with the same bean does not add a second header; the insert changes the bean's
            // own list in place. A null or empty list gets no header.
            if (!"期限".equals(rebateRule.getRuleList().get(0).getPeriods())) {
                rebateRule.getRuleList().add(0, productRebateRuleBean);
            }
        }
        mRvProductRebate.setLayoutManager(new LinearLayoutManager(context));
        final ListDividerDecoration listDividerDecoration = new ListDividerDecoration(context, RecyclerView.VERTICAL);
        // The adapter gets the list itself, header included, and gets null when the rule bean has
        // no list.
        final ProductRetateAdapter adapter = new ProductRetateAdapter(R.layout.item_product_retate, rebateRule.getRuleList());
        mRvProductRebate.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.tv_third, R.id.tv_rabate_phone_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_third:
                this.dismiss();
                break;
            case R.id.tv_rabate_phone_num:
                AndroidUtils.callPhone(context, phoneNumber);
                break;
        }
    }
}
