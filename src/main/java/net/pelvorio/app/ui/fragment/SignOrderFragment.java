/*
 * Lists sign orders page by page for one tab. The first request is made while the list is set up
 * in initView. A pull-down reloads page 1 and a pull-up requests the next page, each after a
 * one-second delay. The shared refreshing flag tells showSignOrders whether to replace the rows or
 * append to them. Tapping a row asks the presenter for that order's details, which
 * showSignOrderInfo opens. The row's tv_order_next button keeps the order and calls the presenter.
 * A fee dialog can then confirm the delay for the kept order, and a result dialog reloads the list
 * from page 1.
 */
package net.pelvorio.app.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.SignOrderBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerSignComponent;
import net.pelvorio.app.di.module.SignOrderModule;
import net.pelvorio.app.presenter.contract.SignOrderContract;
import net.pelvorio.app.presenter.SignOrderPresenter;
import net.pelvorio.app.ui.activity.SignOrderInfoActivity;
import net.pelvorio.app.ui.adapter.SignOrderAdapter;
import net.pelvorio.app.ui.decoration.SpaceItemDecoration;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * Sign order list for its own tab of SignOrderListActivity, with pull-to-refresh and paging.
 */
public class SignOrderFragment extends LazyFragment<SignOrderPresenter> implements SignOrderContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pcfl_order)
    PtrClassicFrameLayout mPcflOrder;
    /**
     * Page index sent with each request: a pull-down resets it to 1 and a pull-up adds 1, so after
     * two pull-ups it is 3.
     */
    private long pageNo = 1;
    /**
     * Frame where refreshTask was last posted by a pull-up; onDestroy removes the task from it.
     */
    private PtrFrameLayout loadMoreLayout;
    /**
     * Frame where loadMoreTask was last posted by a pull-down.
     */
    private PtrFrameLayout refreshLayout;
    /**
     * True makes the next result replace the list, false makes it append. It is set by the pull
     * handlers and by the delay result dialog, and starts true so the first load replaces.
     */
    private boolean refreshing = true;
    private List<SignOrderBean> orderList;
    private SignOrderAdapter adapter;
    /**
     * The order whose delay fee was last requested.
     */
    private SignOrderBean delayOrder;

    /**
     * Posted by the pull-up handler after one second: requests the next page, then ends the pull
     * animation without waiting for the result.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            loadNextPage();
            mPcflOrder.refreshComplete();
        }
    };
    private void reloadFirstPage() {
        pageNo = 1;
        loadData();
    }
    public void loadNextPage() {
        pageNo += 1;
        loadData();
    }

    /**
     * Posted by the pull-down handler after one second: requests page 1, then ends the animation
     * the same way.
     */
    private Runnable loadMoreTask = new Runnable() {
        @Override
        public void run() {
            reloadFirstPage();
            mPcflOrder.refreshComplete();
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each task is removed from the frame it was posted on and then nulled; a frame is still
        // null if its gesture never happened.
        if (refreshTask != null) {
            if (loadMoreLayout != null) {
                loadMoreLayout.removeCallbacks(refreshTask);
            }
            refreshTask = null;
        }
        if (loadMoreTask != null) {
            if (refreshLayout != null) {
                refreshLayout.removeCallbacks(loadMoreTask);
            }
            loadMoreTask = null;
        }
    }

    @Override
    public void initView() {
    
        // initRecyclerView makes the first request itself, since lazyLoad is empty here;
        // initPtrLayout then wires the pulls.
        initRecyclerView();
        initPtrLayout();
    }
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(30));
        // orderList is still null here; results reach the adapter later through setNewData and
        // addData.
        adapter = new SignOrderAdapter(R.layout.item_sign_order,orderList);
        // Set once and shown whenever the adapter has no rows.
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.mielishi,"暂无相关订单"));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The order is found by row index in orderList, so that list must match the
                // adapter's rows.
                presenter.loadSignOrderInfo(orderList.get(i).getId());
            }
        });
       adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
           @Override
           public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
               switch (view.getId()){
                   case R.id.tv_order_next:
                       // The order is kept here, since its row position can change if the list
                       // reloads before the fee is confirmed.
                       delayOrder = orderList.get(i);
                       // Calls the presenter with the fixed code 9 and the row index; the confirm
                       // button in showDelayFee later reads delayOrder.
                       presenter.updateSignStatus(9,i);
                       break;
                       default:
               }
           }
       });
        loadData();
    }

   public void initPtrLayout() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getActivity());
        
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        
        mPcflOrder.setHeaderView(header);
        mPcflOrder.addPtrUIHandler(header);
        mPcflOrder.setFooterView(footer);
        mPcflOrder.addPtrUIHandler(footer);
        // A mostly sideways drag does not start a pull.
        mPcflOrder.disableWhenHorizontalMove(true);
        mPcflOrder.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, header);
            }
            
            // pulled up: load the next page
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMoreLayout = frame;
                refreshing = false;
                // refreshTask is the pull-up task here; refreshing false makes its result append.
                frame.postDelayed(refreshTask, 1000);
            }
            
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }
            
            // pulled down: reload from the first page
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshLayout = frame;
                refreshing = true;
                // loadMoreTask is the pull-down task here; refreshing true makes its result
                // replace.
                frame.postDelayed(loadMoreTask, 1000);
            }
        });
    }

    private void loadData() {
        // The page's own tab position is sent as a string, so tab 2 becomes "2".
        presenter.getSignOrders(pageNo,null,getArguments().getInt("position")+"");
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
     // Builds the component from the app component and a module wrapping this view, and injects
     // this fragment.
     DaggerSignComponent.builder().initialize(appComponent).signOrderModule(new SignOrderModule(this)).build().inject(this);  
    }
 
    @Override
    protected void lazyLoad() {
        
    }

    @Override
    public void showSignOrderInfo(SignOrderInfoBean signOrderInfoBean) {
        SignOrderInfoActivity.start(getActivity(),signOrderInfoBean);
    }

    @Override
    public void showDelayResult(BaseBean baseBean) {
        // The data must be a String, or the cast throws ClassCastException; it is shown as the new
        // date.
        String time = (String) baseBean.getData();
        CommonDialog dialog = new CommonDialog(getActivity(),"延期结果","订单已延期至"+ time+"日","我知道了");
        dialog.show();
        // Only the tv_third button is wired, so the dismiss and the reload happen only from it.
        dialog.findViewById(R.id.tv_third).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Reloads the first page after the dialog closes, so the row shows its new date.
                refreshing = true;
                reloadFirstPage();
            }
        });

    }

    @Override
    public void showDelayFee(BaseBean baseBean, int i) {
        // The fee data is cast to String for the message, so a non-String value throws.
        CommonDialog dialog = new CommonDialog(getActivity(),"延期提示","延期手续费"+
        ((String) baseBean.getData())+"元，确认操作","取消","确定");
        dialog.show();
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, then confirms the order kept in delayOrder, which an
                        // earlier tv_order_next tap must have set.
                        dialog.dismiss();
                        // delayOrder is the order captured when the fee was requested.
                        presenter.confirmSignOrder(delayOrder.getId());
                    }
                }
        );
    }

    @Override
    public void showResult(BaseBean baseBean) {
        // Any result is shown as a delay result, with the same dialog and reload.
        showDelayResult(baseBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycle_fragment;
    }

    @Override
    public void showSignOrders(List<SignOrderBean> list) {
        // Created lazily on the first result.
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        // Replace refills the same list object and hands it to the adapter again; append passes
        // only the new page to the adapter.
        if (refreshing){
            orderList.clear();
            orderList.addAll(list);
            adapter.setNewData(orderList);
        }else {
            adapter.addData(list);
        }
        adapter.notifyDataSetChanged();
    }
}
