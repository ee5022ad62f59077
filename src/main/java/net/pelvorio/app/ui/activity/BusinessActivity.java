/*
 * Shows a list of company records in a RecyclerView. initViews sets up the toolbar, builds a
 * BusinessBean from two fixed GsInfoBean records, and hands it to a BusinessMultiAdapter. When
 * scrolling stops, the screen shows the query history link if the list is at the top, and a
 * back-to-top icon otherwise. Both of those clicks act only if OpenAccountDialogs.showStatusDialog
 * accepts the account state loaded from preferences. showMessage passes its text to
 * presenter.loadBusiness, and showBusiness either shows a BalanceDialog or opens
 * BusinessResultActivity.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BusinessBean;
import net.pelvorio.app.bean.GsInfoBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.BusinessComponentImpl;
import net.pelvorio.app.di.module.BusinessModule;
import net.pelvorio.app.openaccount.mvp.ui.dialog.OpenAccountDialogs;
import net.pelvorio.app.presenter.BusinessPresenter;
import net.pelvorio.app.contract.BusinessContract;
import net.pelvorio.app.ui.adapter.BusinessMultiAdapter;
import net.pelvorio.app.ui.weight.BalanceDialog;

public class BusinessActivity extends BaseActivity<BusinessPresenter> implements BusinessContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_law)
    RecyclerView mRvLaw;
    private BusinessMultiAdapter adapter;
    /**
     * Read from the launch Intent in initBusinessData. It is null when start was called without a fee.
     */
    public String fee;
    @BindView(R.id.tv_query_history)
    TextView mTvQueryHistory;
    @BindView(R.id.iv_query)
    ImageView mIvQuery;
    /**
     * The adapter receives this object once, in initRecyclerView; assigning a new bean to this
     * field afterwards does not reach the adapter.
     */
    private BusinessBean businessBean;

    /**
     * 账户状态
     */
    private int accountState = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_law;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        BusinessComponentImpl.builder()
                .initialize(appComponent)
                .businessModule(new BusinessModule(this)).build()
                .inject(this);
    }

    /**
     * initBusinessData must run before initRecyclerView, because the adapter receives businessBean when it
     * is created.
     */
    @Override
    public void initViews() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("个人工商");
        mToolBar.setNavigationIcon(
                iconHelper.createIconDrawable(
                        IconResources.DrawableIds.pelvorio_titlebar_back,
                        Color.parseColor("#0076FF"),
                        20));
        mToolBar.setNavigationOnClickListener(v -> {
            closeActivity(v);
        });
        initBusinessData();
        initRecyclerView();
    }

    /**
     * Ignores v and finishes whatever AppManager reports as the top activity.
     */
    private static void closeActivity(View v) {
        AppManager.getInstance().finishTopActivity();
    }

    private void initRecyclerView() {
        mRvLaw.setLayoutManager(new LinearLayoutManager(this));
        mRvLaw.setItemAnimator(new DefaultItemAnimator());
        adapter = new BusinessMultiAdapter(this);
        adapter.setBusinessBean(businessBean);
        mRvLaw.setAdapter(adapter);
        mRvLaw.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState代表当前滚动状态  newState:0 已经停止滚动   1,正在被外部拖拽,一般为用户正在用手指滚动  2自动滚动，开始缓慢的停止了
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only the idle state is handled, so the swap happens once each time a drag or
                // fling ends rather than on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//已经停止滚动
                    int firstVisibleItemPosition;//获取第一个可见的位置
                    // The cast above holds because initRecyclerView installs a
                    // LinearLayoutManager. findFirstVisibleItemPosition returns 0 whenever any
                    // part of the first item is on screen.
                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    //列表在顶部时显示查询历史，否则显示回到顶部按钮
                    if (firstVisibleItemPosition == 0) {
                        AndroidUtils.show(mTvQueryHistory);
                        AndroidUtils.invisible(mIvQuery);
                    } else {
                        AndroidUtils.invisible(mTvQueryHistory);
                        AndroidUtils.show(mIvQuery);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * The extra key "fee" must match the one initBusinessData reads.
     */
    public static void start(Context context, String fee) {
        Intent intent = new Intent(context, BusinessActivity.class);
        intent.putExtra("fee", fee);
        context.startActivity(intent);
    }

    private void initBusinessData() {
        // accountState is read here and later passed to showStatusDialog on every click; the
        // default is 0 when no preference is stored.
        accountState = PrefsUtil.get("ACCOUNT_STATE", 0);
        fee = getIntent().getStringExtra("fee");
        // Both records share the same regNo, and capital, ratio and status values are stored as
        // preformatted strings.
        businessBean = new BusinessBean();
        List<GsInfoBean> gsInfos = new ArrayList<>();
        GsInfoBean f1 = new GsInfoBean();
        f1.setCompanyName("示例传媒股份有限公司");
        f1.setRegNo("430111000160548");
        f1.setEntStatus("注销");
        f1.setEntType("有限责任公司(自然人投资或控股)");
        f1.setFundedRatio("15%");
        f1.setRegCap("50.000026");
        f1.setSubCap("40.000026");
        f1.setPosition("监事");
        GsInfoBean f2 = new GsInfoBean();
        f2.setCompanyName("样本科技有限责任公司");
        f2.setRegNo("430111000160548");
        f2.setEntStatus("在营业");
        f2.setEntType("有限责任公司(自然人投资或控股)");
        f2.setFundedRatio("50.00%");
        f2.setRegCap("26.000000");
        f2.setSubCap("26.000000");
        f2.setPosition("法人，监事");
        gsInfos.add(f1);
        gsInfos.add(f2);
        businessBean.setGsInfo(gsInfos);
    }

    @OnClick({R.id.tv_query_history, R.id.iv_query})
    public void onViewClicked(View view) {
        // When showStatusDialog returns false, the click stops here, so neither the history screen
        // opens nor the list scrolls.
        if (!OpenAccountDialogs.showStatusDialog(this, accountState)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_query_history:
                QueryHistoryActivity.start(this, "3");
                break;
            case R.id.iv_query:
                // Once the scroll comes to rest at position 0, the scroll listener hides the icon
                // again and shows the history link.
                mRvLaw.smoothScrollToPosition(0);
                break;
        }
    }

    public void showMessage(String message) {
        // Passes the text unchanged to presenter.loadBusiness.
        presenter.loadBusiness(message);
    }

    //========================================Outputs===================================================
    @Override
    public void showBusiness(BusinessBean data) {
        // Null data ends the call without any change to the UI.
        if (data == null) {
            return;
        }
        // A non-blank tips value shows a BalanceDialog and skips the result screen; the dialog is
        // not given the tips text.
        if (TextUtil.isNotBlank(data.getTips())) {
            new BalanceDialog(this).show();
            return;
        }
        BusinessResultActivity.start(this, data);
    }

    //========================================Outputs===================================================

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the title text, so onPageStart here and onPageEnd in onPause use the
        // same name and form a pair.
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
