/*
 * Shows a paged, pull-to-refresh list of analysis entries and opens a product detail screen when
 * an entry is tapped. initViews asks the presenter for page 1, and each reply comes back through
 * showMonthlyAnalysis, or through showEmptyState on the failure path. The fields pageNo and
 * refreshing are shared between the request side and those callbacks. refresh goes back to page 1
 * and replaces the list, while the adapter's load-more callback advances the page and appends to
 * the list. A reply with fewer than 20 entries ends paging.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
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
import net.pelvorio.app.bean.MouthAnalysisBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.component.DaggerMouthAnalysisComponent;
import net.pelvorio.app.loan.di.module.MouthAnalysisModule;
import net.pelvorio.app.loan.mvp.contract.MouthAnalysisContract;
import net.pelvorio.app.loan.mvp.presenter.MonthAnalysisPresenter;
import net.pelvorio.app.loan.mvp.ui.adapter.MouthAnalysisAdapter;
import net.pelvorio.app.ui.activity.BaseActivity;

/**
 * Serves both as the view the presenter reports to and as the adapter's load-more listener, so all
 * paging is driven from inside this activity.
 */
public class MouthAnalysisActivity extends BaseActivity<MonthAnalysisPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, MouthAnalysisContract.MouthAnalysisView {

  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.rv_mouth_analysis) RecyclerView mRvMouthAnalysis;
  @BindView(R.id.tool_bar) Toolbar mToolBar;
  @BindView(R.id.tv_title) TextView mTvTitle;
  private MouthAnalysisAdapter adapter;
  /**
   * Page to request next. It starts at 1, is incremented before each load-more request and is
   * reset to 1 by refresh.
   */
  private long pageNo = 1;
  /**
   * True while the pending request is a refresh, so its reply replaces the list; false for
   * load-more, so its reply is appended. It starts true because the first request from initViews
   * counts as a refresh.
   */
  private boolean refreshing = true;
  /**
   * Backing list reused across refreshes. It is created on the first reply rather than here.
   */
  private List<MouthAnalysisBean> analysisList;

  public static void start(Context context) {
    context.startActivity(new Intent(context, MouthAnalysisActivity.class));
  }

  @Override
  public void setupComponent(AppComponent appComponent) {
    DaggerMouthAnalysisComponent
        .builder()
        .initialize(appComponent)
        .mouthAnalysisModule(new MouthAnalysisModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_mouth_analysis;
  }

  @Override
  public void initViews() {
    initToolbar();
    requestData();
    initRecyclerView();
    mRefreshLayout.setOnRefreshListener(refreshLayout -> {
      refresh();
    });
  }

  private void initToolbar() {
    IconHelper iconHelper = new IconHelper(this);
    mTvTitle.setText("口子解析");
    mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
    mToolBar.setNavigationOnClickListener(MouthAnalysisActivity::onBackClick);
  }

  private static void onBackClick(View view) {
    AppManager.getInstance().finishTopActivity();
  }

  private void initRecyclerView() {
    mRvMouthAnalysis.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MouthAnalysisAdapter(R.layout.item_mouth_analysis, analysisList);
    // Starts load-more once the list scrolls to within 5 items of its end, before the user reaches
    // the bottom.
    adapter.setPreLoadNumber(5);
    // Registers this activity, so onLoadMoreRequested fires as the RecyclerView nears its end.
    adapter.setOnLoadMoreListener(this, mRvMouthAnalysis);
    mRvMouthAnalysis.setAdapter(adapter);

    adapter.setOnItemClickListener((adapter, view, position) -> {
      // Returns early when CallThrottle reports that this tap should be throttled, so rapid repeat
      // taps are dropped.
      if (CallThrottle.shouldThrottle(view)) {
        return;
      }
      // Uses this.adapter because the lambda parameter named adapter hides the field.
      LoanProductDetailActivity.start(this, this.adapter.getData().get(position).getProductId());
    });
  }

  private void requestData() {
    presenter.loadMonthAnalysis(pageNo);
  }

  /**
   * Pull-to-refresh entry point: resets paging to page 1 and marks the request as a refresh.
   */
  public void refresh() {
    pageNo = 1;
    refreshing = true;
    requestData();
  }

  /**
   * pageNo has already been advanced in onLoadMoreRequested, so this only clears the refresh flag.
   */
  public void loadMore() {
    refreshing = false;
    requestData();
  }

  @Override
  public void showMonthlyAnalysis(List<MouthAnalysisBean> monthAnalysisList) {
    if (analysisList == null) {
      analysisList = new ArrayList<>();
    }

    if (refreshing) {
      mRefreshLayout.finishRefresh();
      analysisList.clear();
      analysisList.addAll(monthAnalysisList);
      adapter.setNewData(analysisList);
    } else {
      adapter.addData(monthAnalysisList);
    }

    // a page shorter than 20 items means there is nothing more to load
    if(monthAnalysisList.size() < 20){
      adapter.loadMoreEnd();
    } else {
      adapter.loadMoreComplete();
    }
    adapter.notifyDataSetChanged();
    adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.kong, "没有符合的产品哦"));
  }

  @Override
  public void showEmptyState() {
    // A failed refresh only ends the refresh. A failed load-more is reported to the adapter and
    // its page number is given back, so a retry requests the same page.
    if (refreshing) {
      mRefreshLayout.finishRefresh();
    } else {
      pageNo--;
      adapter.loadMoreFail();
    }
  }

  @Override
  public void onLoadMoreRequested() {
    pageNo++;
    loadMore();
  }
}
