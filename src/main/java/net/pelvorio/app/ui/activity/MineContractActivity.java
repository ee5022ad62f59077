/*
 * Shows a paged list of contracts loaded through MineContractPresenter, twenty per page, with
 * pull-to-refresh for the first page and scroll-triggered loading for later pages. The page
 * counter and the refresh flag are shared state. resetAndLoad and onLoadMoreRequested set them
 * before loadData asks the presenter. showContracts, hideLoading and dismissLoadingDialog then
 * read refresh to decide whether a result replaces or extends the list. Tapping a row opens that
 * contract in a web page, and both the toolbar arrow and the back key go to MainActivity when the
 * caller passed ContractTransferActivity as the origin.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.MineContractBean;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.MineContractComponent;
import net.pelvorio.app.di.module.MineContractListModule;
import net.pelvorio.app.presenter.MineContractPresenter;
import net.pelvorio.app.contract.MineContractListContract;
import net.pelvorio.app.ui.adapter.MineContractAdapter;

import static net.pelvorio.app.icon.IconResources.DrawableIds.pelvorio_titlebar_back;

public class MineContractActivity extends BaseActivity<MineContractPresenter>
        implements MineContractListContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    MineContractAdapter contractAdapter;

    /**
     * Backing list handed to the adapter on a first-page load; created lazily when the first
     * result arrives.
     */
    private List<MineContractBean> contracts;

    /**
     * One-based page number sent to the presenter; resetAndLoad sets it to 1 and
     * onLoadMoreRequested advances it.
     */
    private long page = 1;
    /**
     * True while the pending load is a first-page load, so showContracts replaces the list instead
     * of appending; it stays false after a load-more until the next pull-to-refresh.
     */
    private boolean refresh = true;
    /**
     * Origin tag read from the "whereCome" extra that start() writes; it decides where back
     * navigation goes.
     */
    private String whereCome;

    private void loadData() {
        presenter.loadMineContracts(page);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the injector with this activity as the list view, so presenter is set before
        // initViews calls loadData.
        MineContractComponent
                .builder()
                .initialize(appComponent)
                .mineContractListModule(new MineContractListModule(this))
                .build()
                .inject(this);
    }

    /**
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_contract;
    }

    /**
     * 初始化视图/初始化控件样式
     */
    @Override
    public void initViews() {
        readArguments();
        initToolbar();
        initRecyclerView();

        // The first load uses the field defaults, page 1 with refresh true, so its result replaces
        // the empty list.
        loadData();
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            resetAndLoad();
        });
    }

    private void readArguments() {
        whereCome = getIntent().getStringExtra("whereCome");
    }

    private void initToolbar() {
        iconHelper = new IconHelper(this);
        mTvTitle.setText("我的合同");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(pelvorio_titlebar_back, getResources().getColor(R.color.brand_color), 20));
        mToolBar.setNavigationOnClickListener(view -> {
            if ("ContractTransferActivity".equals(whereCome)) {
                MainActivity.launch(this, 0);
            } else {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contractAdapter = new MineContractAdapter(R.layout.item_mine_contract);
        // Load-more is requested once the list scrolls within five items of its end, before the
        // user reaches the bottom.
        contractAdapter.setPreLoadNumber(5);
        contractAdapter.setOnLoadMoreListener(this, mRecyclerView);
        contractAdapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.mielishi,
                "暂无相关订单"));
        mRecyclerView.setAdapter(contractAdapter);
        contractAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The contract id is appended to the query string of the contract page, and the row is
            // read from the adapter's data so appended pages are included.
            AgentWebActivity.openUrlWithTitle(this,
                    "https://contracts.example/dataQueryContract?contractId=" + contractAdapter.getData().get(position).getContractId(),
                    "居间服务协议", "webviewBack"
            );
        });
    }

    /**
     * Callers pass the origin tag; "ContractTransferActivity" makes back navigation open
     * MainActivity instead of only closing this screen.
     */
    public static void start(Context context, String whereCome) {
        Intent starter = new Intent(context, MineContractActivity.class);
        starter.putExtra("whereCome", whereCome);
        context.startActivity(starter);
    }

    @Override
    public void showContracts(List<MineContractBean> mineContractBeans) {
        if (contracts == null) {
            contracts = new ArrayList<>();
        }
        // For example, a pull-to-refresh returning 20 contracts replaces the whole list, while a
        // later page of results is appended through the adapter.
        if (refresh) {
            mRefreshLayout.finishRefresh();
            contracts.clear();
            contracts.addAll(mineContractBeans);
            contractAdapter.setNewData(contracts);
        } else {
            contractAdapter.addData(mineContractBeans);
        }

        // Twenty is the page size. A short page such as 7 items marks the end so no further loads
        // are requested, while a full page of 20 keeps load-more enabled.
        if (mineContractBeans.size() < 20) {
            contractAdapter.loadMoreEnd();
        } else {
            contractAdapter.loadMoreComplete();
        }
        contractAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // A failed load-more steps the page back, so the retry asks for the same page again.
        if (!refresh) {
            page--;
            contractAdapter.loadMoreFail();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // A first-page load ends here whether it succeeded or failed, so a refresh stops its indicator.
        if (refresh) {
            mRefreshLayout.finishRefresh();
        }
    }

    private void resetAndLoad() {
        page = 1;
        refresh = true;
        loadData();
    }

    public void loadMore() {
        refresh = false;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 2 is shown a scroll asks for page 3; if that fails hideLoading
        // steps back to 2, so the next scroll asks for 3 again.
        page++;
        loadMore();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same origin rule as the toolbar arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("ContractTransferActivity".equals(whereCome)) {
                MainActivity.launch(this, 0);
            } else {
                AppManager.getInstance().finishTopActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
