/*
 * Shows the detail of one application. Its id comes from the launching intent, the presenter loads
 * it, and showIncomingDetail fills the screen. The loaded bean is kept in detail, and the show
 * methods and the rebate-rules click all read that field, so it must be set before any of them
 * run. The state value picks either the refused layout or the progress layout, and in the progress
 * layout it highlights zero to three steps. The basic fields, the rebate-rules link and the list
 * of review opinions are all filled from the same bean.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.IncomingDetailBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.component.DaggerProductIncomingDetailComponent;
import net.pelvorio.app.loan.di.module.ProductIncomingDetailModule;
import net.pelvorio.app.loan.mvp.contract.IncomingDetailContract;
import net.pelvorio.app.loan.mvp.presenter.IncomingDetailPresenter;
import net.pelvorio.app.loan.mvp.ui.adapter.AuditOpinionAdapter;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.weight.ProductRebateDialog;

public class ProductIncomingDetailActivity extends BaseActivity<IncomingDetailPresenter> implements IncomingDetailContract.IncomingDetailView {

  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.tool_bar) Toolbar mToolBar;
  @BindView(R.id.tv_rebate_rules) TextView mTvRebateRules;
  @BindView(R.id.v_review_start) View mVReviewStart;
  @BindView(R.id.tv_review) TextView mTvReview;
  @BindView(R.id.v_review_end) View mVReviewEnd;
  @BindView(R.id.v_loan_start) View mVLoanStart;
  @BindView(R.id.tv_loan) TextView mTvLoan;
  @BindView(R.id.v_loan_end) View mVLoanEnd;
  @BindView(R.id.v_rebate_start) View mVRebateStart;
  @BindView(R.id.tv_rebate) TextView mTvRebate;
  @BindView(R.id.tv_rebate_tip) TextView mTvRebateTip;
  @BindView(R.id.cl_incoming_state) LinearLayout mClIncomingState;
  @BindView(R.id.cl_incoming_state_refused) LinearLayout mClIncomingStateRefused;
  @BindView(R.id.tv_loan_user_name) TextView mTvLoanUserName;
  @BindView(R.id.tv_loan_user_mobile) TextView mTvLoanUserMobile;
  @BindView(R.id.tv_product_name) TextView mTvProductName;
  @BindView(R.id.tv_into_time) TextView mTvIntoTime;
  @BindView(R.id.tv_into_state) TextView mTvIntoState;
  @BindView(R.id.tv_loan_amount) TextView mTvLoanAmount;
  @BindView(R.id.tv_retate_amount) TextView mTvRetateAmount;
  @BindView(R.id.rv_idea) RecyclerView mRvIdea;
  @BindView(R.id.rl_loan_amount) RelativeLayout mRlLoanAmount;
  @BindView(R.id.tv_idea_tip) TextView mTvIdeaTip;

  /**
   * Id read from the intent extra; it is 0 when the extra is absent.
   */
  private long incomingId;
  /**
   * Last reply from the presenter; null until showIncomingDetail runs.
   */
  private IncomingDetailBean detail;

  @Override
  public void setupComponent(AppComponent appComponent) {
    DaggerProductIncomingDetailComponent
        .builder()
        .initialize(appComponent)
        .module(new ProductIncomingDetailModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_product_incoming_detail;
  }

  @Override
  public void initViews() {
    initIntent();
    initToolbar();
    // Must follow initIntent, because otherwise the request would use the default id of 0.
    presenter.loadIncomingDetail(incomingId);
  }

  private void initIntent() {
    // The key must match the one written in start.
    incomingId = getIntent().getLongExtra("incomingId", 0);
  }

  private void initToolbar() {
    IconHelper iconHelper = new IconHelper(this);
    mTvTitle.setText("进件详情");
    mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
    mToolBar.setNavigationOnClickListener(ProductIncomingDetailActivity::onBackClick);
  }

  private static void onBackClick(View view) {
    AppManager.getInstance().finishTopActivity();
  }

  @Override
  public void showIncomingDetail(IncomingDetailBean incomingDetail) {
    // Stored first because the show methods below read this field rather than taking a parameter.
    detail = incomingDetail;

    showIncomingState();
    showBasicInfo();
    showRebateRules();
    showOpinions();
  }

  private void showOpinions() {
    // With no opinions the heading is hidden, but the adapter is still attached with the empty
    // list.
    if (detail.getOpinionList().isEmpty()) {
      AndroidUtils.hide(mTvIdeaTip);
    } else {
      AndroidUtils.show(mTvIdeaTip);
    }

    // A new layout manager and adapter are created on every reply, replacing any earlier ones.
    mRvIdea.setLayoutManager(new LinearLayoutManager(this));
    AuditOpinionAdapter adapter = new AuditOpinionAdapter(R.layout.item_audit_opinion, detail.getOpinionList());
    mRvIdea.setAdapter(adapter);
  }

  private void showIncomingState() {
    // states 2 and 5 use the refused layout instead of the progress steps
    if (2 == detail.getAppIntoState() || 5 == detail.getAppIntoState()) {
      AndroidUtils.show(mClIncomingStateRefused);
      AndroidUtils.hide(mClIncomingState);
    } else {
      AndroidUtils.hide(mClIncomingStateRefused);
      AndroidUtils.show(mClIncomingState);

      // Each higher state highlights more steps: 1 highlights review, 3 highlights review and
      // loan, and 4 highlights review, loan and rebate. Any other value besides 2 and 5 leaves
      // every step unhighlighted.
      switch (detail.getAppIntoState()) {
        case 1:
          showReviewStep();
          break;
        case 3:
          showReviewStep();
          showLoanStep();
          break;
        case 4:
          showReviewStep();
          showLoanStep();
          showRebateStep();
          break;
        default:
          break;
      }
    }
  }

  /**
   * Colors the connector views on both sides of the review marker, then resizes the marker to 18
   * dp square with the highlighted background.
   */
  private void showReviewStep() {
    mVReviewStart.setBackgroundColor(getResources().getColor(R.color.brand_color));
    mVReviewEnd.setBackgroundColor(getResources().getColor(R.color.brand_color));
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvReview.getLayoutParams();
    layoutParams.height = DensityUtils.dp2px(this, 18.0F);
    layoutParams.width = DensityUtils.dp2px(this, 18.0F);
    mTvReview.setLayoutParams(layoutParams);
    mTvReview.setBackgroundResource(R.mipmap.zcp_lan);
  }

  /**
   * Gives the loan marker and both of its connectors the same highlight as the review step.
   */
  private void showLoanStep() {
    mVLoanStart.setBackgroundColor(getResources().getColor(R.color.brand_color));
    mVLoanEnd.setBackgroundColor(getResources().getColor(R.color.brand_color));
    mTvLoan.setBackgroundResource(R.mipmap.zcp_lan);
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvLoan.getLayoutParams();
    layoutParams.height = DensityUtils.dp2px(this, 18.0F);
    layoutParams.width = DensityUtils.dp2px(this, 18.0F);
    mTvLoan.setLayoutParams(layoutParams);
  }

  /**
   * Only the leading connector is colored here, because the binding has no trailing connector view
   * for the rebate step.
   */
  private void showRebateStep() {
    mVRebateStart.setBackgroundColor(getResources().getColor(R.color.brand_color));
    mTvRebate.setBackgroundResource(R.mipmap.zcp_lan);
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvRebate.getLayoutParams();
    layoutParams.height = DensityUtils.dp2px(this, 18.0F);
    layoutParams.width = DensityUtils.dp2px(this, 18.0F);
    mTvRebate.setLayoutParams(layoutParams);
  }

  private void showBasicInfo() {
    mTvLoanUserName.setText(detail.getLoanUserName());
    mTvLoanUserMobile.setText(detail.getLoanUserMobile());
    mTvProductName.setText(detail.getProductName());
    mTvIntoTime.setText(detail.getCreateTime());
    // Looks up the status text from the numeric state through the presenter's ApplyStatus table.
    mTvIntoState.setText(IncomingDetailPresenter.ApplyStatus.findStatusText(detail.getAppIntoState()));
    // A missing loan amount hides the whole amount row instead of showing an empty value.
    if (detail.getLoanAmount() == null) {
      AndroidUtils.hide(mRlLoanAmount);
    } else {
      mTvLoanAmount.setText(ValidationUtils.formatSmart(detail.getLoanAmount().doubleValue()));
    }
    mTvRetateAmount.setText(ValidationUtils.formatSmart(detail.getRebateAmount()));
  }

  private void showRebateRules() {
    // Rebate type -1 hides the rules link, so the dialog below opens only for other types.
    if (-1 != detail.getRebateType()) {
      AndroidUtils.show(mTvRebateRules);
    } else {
      AndroidUtils.hide(mTvRebateRules);
    }
  }

  /**
   * Click handler for the rebate-rules link, wired up by the binding class through a debouncing
   * listener.
   */
  @OnClick(R.id.tv_rebate_rules) public void onViewClicked() {
    showRebateDialog();
  }

  private void showRebateDialog() {
    // rebate type -2 is shown without a rule
    if (detail.getRebateType() != -2) {
      // Both branches pass the same title, type, phone number and button text; only the rule
      // argument differs.
      new ProductRebateDialog(
          this,
          "返佣规则",
          detail.getRebateType(),
          detail.getRebateRule(),
          detail.getPhoneNum(),
          "确定"
      ).show();
    } else {
      new ProductRebateDialog(
          this,
          "返佣规则",
          detail.getRebateType(),
          null,
          detail.getPhoneNum(),
          "确定"
      ).show();
    }
  }

  public static void start(Context context, long incomingId) {
    Intent intent = new Intent(context, ProductIncomingDetailActivity.class);
    intent.putExtra("incomingId", incomingId);
    context.startActivity(intent);
  }
}
