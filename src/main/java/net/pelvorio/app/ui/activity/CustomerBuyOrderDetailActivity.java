/*
 * Displays one purchase order's detail, which arrives as a Serializable bean inside the start
 * Intent. initViews must call readIntentData first, because the toolbar, list and summary steps
 * all read orderDetail. fillData writes the executive, purchase time, customer count and total
 * amount, while the RecyclerView lists the order's rows through its adapter. Lists of 11 or more
 * rows get a fixed height taken as a fraction of the screen height. Analytics page timing uses the
 * title text as the page name.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.bean.CustomerBuyOrderDetailBean;
import net.pelvorio.app.bean.OrderDetailListBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.ui.adapter.CustomerBuyOrderDetailAdapter;

public class CustomerBuyOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_customer_order)
    RecyclerView mRvCustomerOrder;
    @BindView(R.id.tv_executive)
    TextView mTvExecutive;
    @BindView(R.id.tv_buy_time)
    TextView mTvBuyTime;
    @BindView(R.id.tv_customer_order_total_price)
    TextView mTvCustomerOrderTotalPrice;
    @BindView(R.id.tv_customer_count)
    TextView mTvCustomerCount;
    @BindView(R.id.v_settlement_detail_bg)
    View mVSettlementDetailBg;

    private CustomerBuyOrderDetailBean orderDetail;
    private CustomerBuyOrderDetailAdapter adapter;

    /**
     * The extra key must match the one readIntentData reads back.
     */
    public static void start(Context context, CustomerBuyOrderDetailBean orderDetail) {
        Intent intent = new Intent(context, CustomerBuyOrderDetailActivity.class);
        intent.putExtra("buyOrderDetail", orderDetail);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_buy_order_detail;
    }


    @Override
    public void initViews() {
        readIntentData();
        initToolbar();
        initOrderList();
        fillData();
    }

    private void fillData() {
        // For example, a count of 3 shows as 共3个客户.
        mTvCustomerCount.setText("共" + orderDetail.getCount() + "个客户");
        mTvExecutive.setText(orderDetail.getUserRealName());
        mTvBuyTime.setText(orderDetail.getCreateTime());
        // The total is formatted by BigDecimalUtils.toPlainStringOrZero and shown after a ￥ sign.
        mTvCustomerOrderTotalPrice.setText("￥" + BigDecimalUtils.toPlainStringOrZero(orderDetail.getTotalAmount()));
        // The settlement background view is hidden on this screen.
        AndroidUtils.hide(mVSettlementDetailBg);
    }

    private void readIntentData() {
        // orderDetail stays null if the extra is missing, and every later step in initViews
        // dereferences it.
        orderDetail = (CustomerBuyOrderDetailBean) getIntent().getSerializableExtra("buyOrderDetail");
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("抢购详情");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color
                .parseColor("#0076ff"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private void initOrderList() {
        List<OrderDetailListBean> orderDetailList = orderDetail.getOrderDetailList();
        // Only lists of 11 or more rows get a fixed height; shorter lists keep the height from the
        // layout file.
        if (orderDetailList != null && !orderDetailList.isEmpty() && orderDetailList.size() >= 11) {
            adjustListHeight();
        }
        mRvCustomerOrder.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomerBuyOrderDetailAdapter(R.layout.item_customer_order_info, orderDetail
                .getOrderDetailList());
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.mielishi,
                "暂无相关订单"));
        mRvCustomerOrder.setAdapter(adapter);
    }

    private void adjustListHeight() {
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // The cast requires the RecyclerView's parent to be a LinearLayout; any other parent would
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRvCustomerOrder.getLayoutParams();
        // The height is truncated to whole pixels: a 1920 px screen gives 1920 × 0.517 = 992.64,
        // so the list is 992 px tall.
        layoutParams.height = (int) (screenHeight * 0.517);
        mRvCustomerOrder.setLayoutParams(layoutParams);
    }

    @Override
    public void inject(AppComponent appComponent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The title text set in initToolbar is used as the page name, so onPageStart and onPageEnd
        // report the same name.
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
