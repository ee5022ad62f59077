/*
 * Shows a paged list of orders for the host activity's current tab and opens a detail screen for a
 * tapped row. initViews sets up the list and asks for the first page. The presenter answers
 * through showBuckleOrders, hideLoading and dismissLoadingDialog, and the fields page and
 * refreshing decide whether a reply replaces the list or is appended to it. Pull-to-refresh and a
 * return from the info screen go back to page 1, while the adapter's load-more callback moves one
 * page forward. A tap picks one of three presenter requests by the row's status and sign type, and
 * the replies open a settings or an info activity.
 */
package net.pelvorio.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BuckleOrderBean;
import net.pelvorio.app.bean.BuckleOrderInfoBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.BuckleOrderComponentImpl;
import net.pelvorio.app.di.module.BuckleOrderListModule;
import net.pelvorio.app.presenter.BuckleOrderListPresenter;
import net.pelvorio.app.contract.BuckleOrderListContract;
import net.pelvorio.app.ui.activity.BuckleOrderInfoActivity;
import net.pelvorio.app.ui.activity.BuckleOrderListActivity;
import net.pelvorio.app.ui.activity.BuckleSettingActivity;
import net.pelvorio.app.ui.adapter.BuckleOrderAdapter;
import net.pelvorio.app.ui.decoration.SpaceItemDecoration;

/**
 * 已签约 Fragment
 *
 */
public class BuckleOrderFragment extends BaseStateFragment<BuckleOrderListPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, BuckleOrderListContract.View {
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  private BuckleOrderAdapter adapter;
  /**
   * Stays null until the first reply creates it, even though the adapter is built with it earlier;
   * onItemClick reads rows from it by position.
   */
  private List<BuckleOrderBean> orders;
  /**
   * Page number sent to the presenter, starting at 1; onLoadMoreRequested raises it and
   * hideLoading lowers it again when that load fails.
   */
  private long page = 1;
  /**
   * True means the next reply replaces the list from page 1, false means it is appended; it starts
   * true so the first load from initViews replaces.
   */
  private boolean refreshing = true;
  /**
   * Status of the last tapped row, passed on to BuckleOrderInfoActivity when its info arrives.
   */
  private int status;
  /**
   * Set in onAttach and used for the current tab position that filters the list.
   */
  private BuckleOrderListActivity activity;

  @Override
  protected void loadData() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.recycle_fragment;
  }

  private void refresh() {
    page = 1;
    refreshing = true;
    loadOrders();
  }

  private void loadOrders() {
    // The tab position is sent as text, so tab 2 becomes "2"; the second argument is always null
    // here.
    presenter.loadBuckleOrderList(page, null, activity.getCurrentTabPosition() + "");
  }

  public void showRefreshing() {
    // Switches to append mode and loads the current page; onLoadMoreRequested raises page before
    // calling this.
    refreshing = false;
    loadOrders();
  }

  @Override
  public void initViews() {
    initRecyclerView();
    loadOrders();
    mRefreshLayout.setOnRefreshListener(refreshLayout -> BuckleOrderFragment.this.onRefresh(refreshLayout));
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    refresh();
  }

  private void initRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecyclerView.addItemDecoration(new SpaceItemDecoration(30));
    // orders is still null at this point; showBuckleOrders later hands the filled list to the
    // adapter through setNewData.
    adapter = new BuckleOrderAdapter(R.layout.item_sign_order, orders);
    // Asks for the next page while 5 items are still left to scroll.
    adapter.setPreLoadNumber(5);
    adapter.setOnLoadMoreListener(this, mRecyclerView);
    adapter.setEmptyView(EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.mielishi, "暂无相关订单"));
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener((adapter, view, position) -> BuckleOrderFragment.this.onItemClick(adapter, view, position));
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    BuckleOrderBean bean = orders.get(position);
    // Saved because showBuckleOrderInfo, called later by the presenter, passes it to the info
    // screen.
    status = bean.getHuakouStatus();
    // Status 1 loads the sign order, which leads to BuckleSettingActivity; otherwise sign type 0
    // loads order info and any other sign type loads order detail.
    if(1 == status){
      presenter.loadSignOrder(orders.get(position).getId());
    }else {
      if (bean.getSignType() == 0) {
        presenter.loadBuckleOrderInfo(orders.get(position).getId());
      } else {
        presenter.loadBuckleOrderDetail(orders.get(position).getId());
      }
    }
  }

  @Override
  public void injectComponent(AppComponent appComponent) {
    // Builds the component with a module that wraps this view, then injects the presenter used by
    // every load.
    BuckleOrderComponentImpl.builder().initialize(appComponent)
        .buckleOrderListModule(new BuckleOrderListModule(this))
        .build().inject(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException if the fragment is hosted by any other activity.
    activity = (BuckleOrderListActivity) context;
  }

  @Override
  public void showBuckleOrders(List<BuckleOrderBean> list) {
    // Created here so the first reply has a list to fill.
    if (orders == null) {
      orders = new ArrayList<>();
    }
    // Refresh mode clears and refills the same list and gives it to the adapter; append mode adds
    // only the new rows through the adapter.
    if (refreshing) {
      mRefreshLayout.finishRefresh();
      orders.clear();
      orders.addAll(list);
      adapter.setNewData(orders);
    } else {
      adapter.addData(list);
    }

    // A page of 20 counts as full: 20 rows leave load-more on, while 12 rows mark the end of the
    // list.
    if (list.size() < 20) {
      adapter.loadMoreEnd();
    } else {
      adapter.loadMoreComplete();
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void hideLoading() {
    // In append mode this reports the page load as failed to the adapter and steps the page back;
    // after a refresh it does nothing.
    if(!refreshing){
      page = page - 1;
      adapter.loadMoreFail();
    }
  }

  @Override
  public void dismissLoadingDialog() {
    // A first-page load ends here whether it succeeded or failed, so a refresh stops its indicator.
    if (refreshing) {
      mRefreshLayout.finishRefresh();
    }
  }

  @Override
  public void showMessage(String msg) {

  }

  @Override
  public void showSignOrderInfo(SignOrderInfoBean bean) {
    if (bean == null) {
      return;
    }
        BuckleSettingActivity.startBySignOrder(getActivity(), bean);
  }

  @Override
  public void showBuckleOrderInfo(BuckleOrderInfoBean bean) {
        if (bean == null) {
            return;
        }
        // Request code 1; onActivityResult checks only the returned intent, not this code.
        startActivityForResult(BuckleOrderInfoActivity.createIntent(getActivity(), bean, status), 1);
    }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads whenever the returned intent has "Refresh" under the key "Refresh", whatever the
    // request or result code. The load starts again from page 1 and replaces the list.
    if (data != null && "Refresh".equals(data.getStringExtra("Refresh"))) {
      refresh();
    }
  }

  @Override
  public void onLoadMoreRequested() {
    // Moves to the next page before loading; if page 2 fails, hideLoading sets page back to 1, so
    // the next attempt asks for page 2 again.
    page = page + 1;
    showRefreshing();
  }
}
