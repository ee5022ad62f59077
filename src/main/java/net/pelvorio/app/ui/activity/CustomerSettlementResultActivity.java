/*
 * Shows the result of a customer purchase settlement, taken from a CustomerBuyStateBean in the
 * intent. It shows a success or failure icon and text, the customer count, the total amount, a
 * detail message and the list of successful orders. initView reads the extras before
 * showSettlementState and setupOrderList, since both use buyState. An optional listSize extra is
 * compared with the success count to show a notice when fewer customers succeeded than were sent.
 * The toolbar arrow and the back key both open PickCustomersActivity.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.OrderDetailListBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.ui.adapter.CustomerBuyOrderDetailAdapter;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;

public class CustomerSettlementResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.cl_settlement_result)
    ConstraintLayout mClSettlementResult;
    @BindView(R.id.tv_customer_count)
    TextView mTvCustomerCount;
    @BindView(R.id.rv_customer_order)
    RecyclerView mRvCustomerOrder;
    @BindView(R.id.tv_executive)
    TextView mTvExecutive;
    @BindView(R.id.tv_buy_time)
    TextView mTvBuyTime;
    @BindView(R.id.tv_customer_order_total_price)
    TextView mTvCustomerOrderTotalPrice;
    @BindView(R.id.tv_settlement_detail)
    TextView mTvSettlementDetail;
    @BindView(R.id.iv_settlement)
    ImageView mIvSettlement;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;
    @BindView(R.id.tv_settltment_total_price)
    TextView mTvSettltmentTotalPrice;
    private CustomerBuyOrderDetailAdapter orderAdapter;
    /**
     * showSettlementState calls methods on this bean and on its success list without null checks,
     * so the extra must be present.
     */
    private CustomerBuyStateBean buyState;
    /**
     * Stays 0 when the screen is started through startResult, so the partial-removal notice never
     * shows in that case.
     */
    private int listSize;
    @BindView(R.id.ll_customer_order_info)
    LinearLayout mLlCustomerOrderInfo;
    @BindView(R.id.tv_executive_tip)
    TextView mTvExecutiveTip;
    @BindView(R.id.tv_buy_time_tip)
    TextView mTvBuyTimeTip;
    @BindView(R.id.rl_order)
    RelativeLayout mRlOrder;
    @BindView(R.id.rl_order_info_line)
    RelativeLayout mRlOrderInfoLine;
    @BindView(R.id.rl_order_info)
    RelativeLayout mRlOrderInfo;
    @BindView(R.id.tv_customer_order_total_price_tip)
    TextView mTvCustomerOrderTotalPriceTip;

    public static void startResult(Context context, CustomerBuyStateBean buyState) {
	Intent intent = new Intent(context, CustomerSettlementResultActivity.class);
	intent.putExtra("customerBuyState", buyState);
	context.startActivity(intent);
    }

    public static void startResultWithSize(Context context, CustomerBuyStateBean buyState,
	    int listSize) {
	Intent intent = new Intent(context, CustomerSettlementResultActivity.class);
	intent.putExtra("customerBuyState", buyState);
	intent.putExtra("listSize", listSize);
	context.startActivity(intent);
    }

    @Override
    public void initView() {
	setupToolbar();
	// Must run before the two calls below, because both read buyState.
	readIntentArgs();
	showSettlementState();
	setupOrderList();
    }

    private void setupToolbar() {
	IconHelper iconHelper = new IconHelper(this);
	mTvTitle.setText("结算结果");
	mToolBar.setNavigationIcon(iconHelper
		.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
			Color.parseColor("#0076FF"), 20));
	mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		// The back arrow opens PickCustomersActivity instead of finishing this screen.
		PickCustomersActivity.start(CustomerSettlementResultActivity.this);
	    }
	});

    }

    private void readIntentArgs() {
	buyState = (CustomerBuyStateBean) getIntent().getSerializableExtra("customerBuyState");
	listSize = getIntent().getIntExtra("listSize", 0);
    }

    private void showSettlementState() {
	List<OrderDetailListBean> orderList = buyState.getSuccessList();
	// An empty success list is shown as a failed settlement, with the order list and its rows
	// hidden.
	if (orderList.isEmpty()) {
	    AndroidUtils.hide(mRvCustomerOrder);
	    AndroidUtils.hide(mRlOrder);
	    AndroidUtils.hide(mRlOrderInfoLine);
	    AndroidUtils.hide(mRlOrderInfo);
	    mIvSettlement.setBackgroundResource(R.mipmap.h_shibai);
	    mTvSettlement.setText("结算失败");
	} else {
	    AndroidUtils.show(mRvCustomerOrder);
	    AndroidUtils.show(mRlOrder);
	    AndroidUtils.show(mRlOrderInfoLine);
	    AndroidUtils.show(mRlOrderInfo);
	    AndroidUtils.show(mTvSettlementDetail);
	    mIvSettlement.setBackgroundResource(R.mipmap.h_chenggong);
	    mTvSettlement.setText("结算成功");
	}
	mTvCustomerCount.setText("共" + buyState.getTotalCount() + "个客户");
	// These rows are hidden in both outcomes. mRlOrderInfoLine is hidden again here, so it stays
	// hidden even after a success.
	AndroidUtils.hide(mTvExecutive);
	AndroidUtils.hide(mTvBuyTime);
	AndroidUtils.hide(mTvExecutiveTip);
	AndroidUtils.hide(mTvBuyTimeTip);
	AndroidUtils.hide(mRlOrderInfoLine);
	AndroidUtils.hide(mTvCustomerOrderTotalPriceTip);
	AndroidUtils.hide(mTvCustomerOrderTotalPrice);
	// The amount comes from toPlainStringOrZero and is prefixed with the currency sign.
	mTvSettltmentTotalPrice
		.setText("￥" + BigDecimalUtils.toPlainStringOrZero(buyState.getTotalAmt()));
	// Fail info takes priority, and the notice can only show when there is none. For example,
	// listSize 5 with 3 successes gives 2 > 0, so the notice shows.
	if (TextUtil.isNotBlank(buyState.getFailInfo())) {
	    AndroidUtils.show(mTvSettlementDetail);
	    mTvSettlementDetail.setText(buyState.getFailInfo());
	} else {
	    AndroidUtils.hide(mTvSettlementDetail);
	    if (listSize - orderList.size() > 0) {
		mTvSettlementDetail.setText("您购买的部分客户已下架，未参与本次结算。");
		AndroidUtils.show(mTvSettlementDetail);
	    }
	}
    }

    private void setupOrderList() {
	List<OrderDetailListBean> detailBeans = buyState.getSuccessList();
	// With 8 or more rows the list height is capped; with fewer rows it keeps the layout's height.
	if (detailBeans != null && !detailBeans.isEmpty() && detailBeans.size() >= 8) {
	    adjustOrderListHeight();
	}
	mRvCustomerOrder.setLayoutManager(new LinearLayoutManager(this));
	orderAdapter = new CustomerBuyOrderDetailAdapter(R.layout.item_customer_order_info,
		detailBeans);
	orderAdapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.mielishi, "暂无相关订单"));
	mRvCustomerOrder.setAdapter(orderAdapter);
    }

    private void adjustOrderListHeight() {
	int screenHeight = ScreenUtils.getScreenHeight(this);
	LinearLayout.LayoutParams params =
		(LinearLayout.LayoutParams) mRvCustomerOrder.getLayoutParams();
	// Caps the height at 37.6% of the screen height; for example, 1920 px gives (int) 721.92 = 721
	// px. The cast only works if the list's parent is a LinearLayout.
	params.height = (int) (screenHeight * 0.376);
	mRvCustomerOrder.setLayoutParams(params);
    }


    @Override
    public void injectDependencies(AppComponent appComponent) {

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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (keyCode == KeyEvent.KEYCODE_BACK) {
	    // Opens PickCustomersActivity, then returns the result of super, so the default back-key
	    // handling still runs.
	    PickCustomersActivity.start(this);
	}
	return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutResId() {
	return R.layout.activity_customer_settlement_result;
    }

}
