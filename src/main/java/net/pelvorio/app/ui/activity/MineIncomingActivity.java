/*
 * Shows a paged list of per-month incoming records in a RecyclerView and opens a detail screen for
 * the tapped month. initData sets up the toolbar and list, then asks the presenter for page 1. The
 * presenter answers through showIncomingMonths on success or hideLoading on failure. The adapter's
 * load-more callback requests pageNo again, and pageNo advances only after a full page of 20
 * arrives, so a short or failed load never skips a page. Page views are reported to MobclickAgent
 * under the title text on resume and pause.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.MineIncomingMonthBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.MineIncomingComponent;
import net.pelvorio.app.di.module.MineIncomingModule;
import net.pelvorio.app.presenter.IncomingMonthPresenter;
import net.pelvorio.app.contract.MineIncomingContract;
import net.pelvorio.app.ui.adapter.MineIncomingMonthAdapter;
import net.pelvorio.app.ui.decoration.SpaceItemDecoration;

@SuppressLint("CheckResult")
public class MineIncomingActivity extends BaseActivity<IncomingMonthPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, MineIncomingContract.View {
    @BindView(R.id.tv_title)    TextView mTvTitle;
    @BindView(R.id.tool_bar)    Toolbar mToolBar;
    @BindView(R.id.rv_mine_incoming)    RecyclerView mRvMineIncoming;

    private MineIncomingMonthAdapter monthAdapter;
    private List<MineIncomingMonthBean> incomingMonths;
    /**
     * Next 1-based page to request; only showIncomingMonths changes it.
     */
    private long pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_incoming_month;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        // Builds this screen's component from the app-wide component plus a module that holds this
        // activity as the view, then injects into this activity.
        MineIncomingComponent.builder()
                .initialize(appComponent)
                .mineIncomingModule(new MineIncomingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        initToolbar();
        initRecyclerView();

        // The first request is page 1; later pages come only through onLoadMoreRequested.
        presenter.loadIncomingMonths(pageNo);
    }

    private void initToolbar() {
        // Assigns the inherited iconHelper before the next lines use it to draw the back icon.
        iconHelper = new IconHelper(this);
        mTvTitle.setText("我的进件");

        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, getResources().getColor(R.color.brand_color), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the activity AppManager tracks as topmost, rather than calling
                // finish() on this one directly.
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private void initRecyclerView() {
        mRvMineIncoming.setLayoutManager(new LinearLayoutManager(this));
        mRvMineIncoming.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(MineIncomingActivity.this ,15)));
        monthAdapter = new MineIncomingMonthAdapter(R.layout.item_mine_incoming_month, incomingMonths);
        // Load more fires once the user scrolls within 5 rows of the end, so the next page is
        // requested before the bottom is reached.
        monthAdapter.setPreLoadNumber(5);
        monthAdapter.setOnLoadMoreListener(this, mRvMineIncoming);
        // The empty view appears while the adapter holds no rows, for example when the first page
        // comes back empty.
        monthAdapter.setEmptyView(EmptyViewFactory.createEmptyView(MineIncomingActivity.this, R.mipmap.mielishi, "暂无进件信息，赶快去进件吧"));
        mRvMineIncoming.setAdapter(monthAdapter);

        monthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are dropped, so the detail screen is not opened twice.
                if (CallThrottle.shouldThrottle(view)) {
                    return;
                }

                // position indexes the adapter's data list, so the month passed is the one from
                // the tapped row.
                IncomingMonthDetailActivity.start(MineIncomingActivity.this, monthAdapter.getData().get(position).getMonth());
            }
        });
    }

    @Override
    public void showIncomingMonths(List<MineIncomingMonthBean> allData) {
        // Each page is appended to what the adapter already holds; this screen never replaces the
        // list.
        monthAdapter.addData(allData);
        // 20 is the page size. With 20 rows, pageNo goes from 1 to 2 and load more stays enabled.
        // With 13 rows, loadMoreEnd stops further requests and pageNo stays unchanged.
        if (allData.size() < 20) {
            monthAdapter.loadMoreEnd();
        } else {
            pageNo++;
            monthAdapter.loadMoreComplete();
        }
        monthAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // A failed load marks load more as failed and leaves pageNo alone, so a retry asks for the
        // same page.
        monthAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadIncomingMonths(pageNo);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The title text is the page name, and onPause passes the same string so each start has a
        // matching end.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));    //统计界面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));    //统计界面
        MobclickAgent.onPause(this);
    }
}
