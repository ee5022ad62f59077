/*
 * Shows one submitted loan application, read whole from the launching intent. The screen lists the
 * borrower, product, amounts and state, plus a list of review opinions. initViews loads the bean
 * first, because the detail fields and the opinion list read from it right after. A rebate rules
 * link is shown unless the rebate type is -1, and tapping it opens a CommonDialog whose text
 * depends on that type. Page timing goes to the analytics agent under the title text, between
 * onResume and onPause.
 */
package net.pelvorio.app.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.SingleImportDetailBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerIncomingDetailComponent;
import net.pelvorio.app.di.module.AgreementModule;
import net.pelvorio.app.presenter.PlainPresenter;
import net.pelvorio.app.contract.AgreementContract;
import net.pelvorio.app.ui.adapter.IncomingDetailAdapter;
import net.pelvorio.app.ui.adapter.IncomingReviewStateAdapter;
import net.pelvorio.app.ui.weight.CommonDialog;

public class IncomingDetailActivity extends BaseActivity<PlainPresenter> implements AgreementContract.View {

    @BindView(R.id.rv_idea)
    RecyclerView mRvIdea;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_loan_user_name)
    TextView mTvLoanUserName;
    @BindView(R.id.tv_loan_user_mobile)
    TextView mTvLoanUserMobile;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_into_time)
    TextView mTvIntoTime;
    @BindView(R.id.tv_into_state)
    TextView mTvIntoState;
    @BindView(R.id.tv_loan_amount)
    TextView mTvLoanAmount;
    @BindView(R.id.tv_retate_amount)
    TextView mTvRetateAmount;
    @BindView(R.id.tv_rebate_rules)
    TextView mTvRebateRules;

    /**
     * Deserialized from the "singleImportDetail" extra and required. bindDetails, initIdeaList and
     * onViewClicked all dereference it directly.
     */
    private SingleImportDetailBean detailBean;
    private IncomingReviewStateAdapter ideaAdapter;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the injection graph and passes this activity to AgreementModule as the contract
        // view, which fills the activity's injected fields.
        DaggerIncomingDetailComponent.builder()
                .appComponent(appComponent)
                .agreementModule(new AgreementModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        loadDetailFromIntent();
        initToolbar();
        bindDetails();
        initIdeaList();
    }

    private void initIdeaList() {
        mRvIdea.setLayoutManager(new LinearLayoutManager(this));
        // The review opinions come straight from the bean's idea list, and each row uses
        // item_incoming_detail.
        ideaAdapter = new IncomingReviewStateAdapter(R.layout.item_incoming_detail, detailBean.getIdea());
        mRvIdea.setAdapter(ideaAdapter);
    }

    private void bindDetails() {
        mTvLoanUserName.setText(detailBean.getLoanUserName());
        mTvLoanUserMobile.setText(detailBean.getLoanUserMobile());
        mTvProductName.setText(detailBean.getProductName());
        mTvIntoTime.setText(detailBean.getIntoTime());
        mTvLoanAmount.setText(detailBean.getLoanAmount());
        mTvRetateAmount.setText(detailBean.getRebateAmount());
        // ApplyStatus turns the raw state code into a display label, so the code itself is not
        // shown.
        mTvIntoState.setText(IncomingDetailAdapter.ApplyStatus.labelOfCode(detailBean.getIntoState()));
        // the rebate rules entry stays hidden for rebate type -1
        if(detailBean.getRebateType() != -1){
            AndroidUtils.show(mTvRebateRules);
        }
    }

    private void loadDetailFromIntent() {
        // The cast assumes the extra was stored as a SingleImportDetailBean; any other
        // Serializable type throws ClassCastException here.
        detailBean = (SingleImportDetailBean) getIntent().getSerializableExtra("singleImportDetail");
    }

    private void initToolbar() {
        iconHelper = new IconHelper(this);
        // The title is fixed text meaning "My submissions", and it also serves as the analytics
        // page name in onResume and onPause.
        mTvTitle.setText("我的进件");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(
                IconResources.DrawableIds.pelvorio_titlebar_back, getResources().getColor(R.color.brand_color), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation finishes the topmost activity through AppManager instead of
                // calling finish() on this one.
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    @OnClick(R.id.tv_rebate_rules)
    public void onViewClicked() {
        // Only types 0, -2 and 2 open a dialog. Any other type that reaches this point, for
        // example 1, does nothing on tap.
        int rebateType = detailBean.getRebateType();
        switch (rebateType) {
            // rate based rebate
            case 0: {
                // For a rebate of 1.5, the first line reads "commission = single loan amount *
                // 1.5%". It is followed by settlement on the 15th for the previous month, the rate
                // again, and the contact number.
                String rebate = "佣金计算：单笔放款额*"+ detailBean.getRebate()+"%\n" +
                        "佣金结算：每月15日结算上月佣金\n" +
                        "返佣费率："+ detailBean.getRebate()+"%\n\n" +
                        "如有疑问请拨打："+ detailBean.getPhoneNum();
                CommonDialog dialog = new CommonDialog(this, "返佣规则", rebate, "我知道了");
                dialog.show();
                // Only this case looks up the dialog's content text, after show(), and sets its
                // gravity to left for the four-line rule text.
                TextView content = dialog.findViewById(R.id.tv_dialog_content);
                content.setGravity(Gravity.LEFT);
                break;
            }
            // rules are given by the local franchisee
            case -2: {
                CommonDialog dialog = new CommonDialog(this, "返佣规则", "返佣规则请咨询当地加盟商\n\n" +
                        "如有疑问请拨打："+detailBean.getPhoneNum(), "我知道了");
                dialog.show();
                break;
            }
            // custom description
            case 2: {
                // The custom description from getCustomeDesc is followed by a blank line and the
                // contact number.
                CommonDialog dialog = new CommonDialog(this, "返佣规则", detailBean.getCustomeDesc() +"\n\n" +
                        "如有疑问请拨打："+detailBean.getPhoneNum(), "我知道了");
                dialog.show();
                break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_incoming_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is read from the title at call time. onPageStart and onPageEnd therefore
        // pair up only while the title text stays the same.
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
