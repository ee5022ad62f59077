/*
 * Shows one customer's details from a CheckCustomerBean that start() places in the launching
 * intent under the key checkCustomerBean, and offers a call action on the customer's mobile
 * number. initViews() reads the bean before filling the views, because the binding step
 * dereferences it. A launch without that extra leaves the bean null, and binding then fails.
 * onResume and onPause report page start and end to the analytics agent using the title text, so
 * both calls read the same title.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CheckCustomerBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;

public class CustomerInfoActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tool_bar)
  Toolbar mToolBar;
  @BindView(R.id.tv_customer_info_name)
  TextView mTvCustomerInfoName;
  @BindView(R.id.tv_customer_amount)
  TextView mTvCustomerAmount;
  @BindView(R.id.tv_customer_house)
  TextView mTvCustomerHouse;
  @BindView(R.id.tv_customer_car)
  TextView mTvCustomerCar;
  @BindView(R.id.tv_marriage)
  TextView mTvMarriage;
  @BindView(R.id.tv_unit)
  TextView mTvUnit;
  @BindView(R.id.tv_child)
  TextView mTvChild;
  @BindView(R.id.tv_education)
  TextView mTvEducation;
  @BindView(R.id.tv_age)
  TextView mTvAge;
  @BindView(R.id.tv_credits)
  TextView mTvCredits;

  /**
   * Filled once from the intent in initViews() and read by both the view binding and the call
   * action.
   */
  private CheckCustomerBean customerBean;

  @Override
  public int getLayoutId() {
    return R.layout.activity_customer_info;
  }

  @Override
  public void injectComponent(AppComponent appComponent) {

  }

  @Override
  public void initViews() {
    readIntentBean();
    initToolbar();
    bindCustomerInfo();
  }

  private void bindCustomerInfo() {
    mTvCustomerInfoName.setText(customerBean.getName());
    // Money values go through ValidationUtils.formatMoney and then get the yuan character
    // appended; the credit total below is shown the same way.
    mTvCustomerAmount.setText(ValidationUtils.formatMoney(customerBean.getLoanAmount()) + "元");
    mTvCustomerHouse.setText(customerBean.getHouse());
    mTvCustomerCar.setText(customerBean.getCar());
    mTvMarriage.setText(customerBean.getMarriage());
    mTvUnit.setText(customerBean.getWorkUnit());
    mTvChild.setText(customerBean.getChildren());
    mTvEducation.setText(customerBean.getEducation());
    // Appending an empty string turns the age into text. A numeric value passed directly would
    // select setText(int), which treats the number as a string resource id.
    mTvAge.setText(customerBean.getAge()+"");
    mTvCredits.setText(ValidationUtils.formatMoney(customerBean.getCreditTotal()) + "元");
  }

  private void initToolbar() {
    IconHelper iconHelper = new IconHelper(this);
    // This title text doubles as the analytics page name in onResume and onPause.
    mTvTitle.setText("客户详情");
    mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
    mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppManager.getInstance().finishTopActivity();
      }
    });
  }

  private void readIntentBean() {
    // Returns null when the extra is absent. The key must match the one written by start().
    customerBean = (CheckCustomerBean) getIntent().getSerializableExtra("checkCustomerBean");
  }

  @OnClick({R.id.tv_go_buckle, R.id.tv_customer_call})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_go_buckle:
        break;
      case R.id.tv_customer_call:
        // Dials the bean's mobile number, so this relies on readIntentBean having run in
        // initViews.
        AndroidUtils.callPhone(CustomerInfoActivity.this, customerBean.getMobile());
        break;
    }
  }

  public static void start(Context context, CheckCustomerBean checkCustomer) {
    Intent intent = new Intent(context, CustomerInfoActivity.class);
    intent.putExtra("checkCustomerBean", checkCustomer);
    context.startActivity(intent);
  }

  @Override
  public void onResume() {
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
}
