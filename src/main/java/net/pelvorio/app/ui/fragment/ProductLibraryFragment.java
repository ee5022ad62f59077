/*
 * Shows a paged product list inside either a GoToBorrowFragment or a ProductLibraryActivity, and
 * asks the presenter for each page using the current page number and filters. The first page loads
 * lazily. After a pull on the frame, a one-second delayed task either resets pageNo or advances
 * it, then requests that page. The refreshing flag set by the pull decides whether
 * showProductLibraries replaces the list or appends to it. Each result also rebuilds the empty
 * view, which can offer the host's labels as tappable search tags, and a tapped row asks the
 * presenter for that product's details.
 */
package net.pelvorio.app.ui.fragment;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.pelvorio.net.flowtag.FlowTagLayout;
import app.pelvorio.net.flowtag.OnTagClickListener;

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
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.bean.FilterBean;
import net.pelvorio.app.bean.HistoryAndLablesBean;
import net.pelvorio.app.bean.ProductInfoBean;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.bean.ProductTypeBean;
import net.pelvorio.app.bean.ProductsCountBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerProductLibraryComponent;
import net.pelvorio.app.di.module.ProductLibraryModule;
import net.pelvorio.app.presenter.contract.ProductLibraryContract;
import net.pelvorio.app.presenter.FilterPresenter;
import net.pelvorio.app.ui.activity.ProductInfoActivity;
import net.pelvorio.app.ui.activity.ProductLibraryActivity;
import net.pelvorio.app.ui.adapter.ProductLibraryAdapter;
import net.pelvorio.app.ui.adapter.TagAdapter;

public class ProductLibraryFragment extends LazyFragment<FilterPresenter> implements ProductLibraryContract.View {
  
  /**
   * Both bound views are filled in by the binding class's constructor and set back to null by its
   * unbind.
   */
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  
  /**
   * Every host lookup in this class branches on this field: non-null goes to the fragment, null
   * casts getActivity() to ProductLibraryActivity.
   */
  private GoToBorrowFragment parentFragment;
  @BindView(R.id.pcfl_order)
  PtrClassicFrameLayout mPcflOrder;
  /**
   * Stays null until the first result, so initRecyclerView builds the adapter with null; after a
   * replace it is the list handed to the adapter, and row clicks index into it.
   */
  private List<ProductLibraryBean> productList;
  private ProductLibraryAdapter adapter;
  /**
   * Page index sent with each request: reloadFirstPage sets it to 1 and loadNextPage adds 1, so
   * two pull-ups after a refresh request page 3.
   */
  private long pageNo = 1;
  /**
   * Frames the load-more and refresh tasks were last posted on, kept so onDestroy can remove those
   * callbacks; each stays null until its pull gesture happens.
   */
  private PtrFrameLayout loadMoreLayout;
  private PtrFrameLayout refreshLayout;
  /**
   * True replaces the list with the next result, false appends it; only the pull handlers change
   * it, so any other loadData call follows the last gesture, and it starts true so the first
   * result replaces.
   */
  private boolean refreshing = true;
  private void reloadFirstPage() {
    pageNo = 1;
    loadData();
  }
  public void loadData() {
    // Every filter is read at call time from static fields, so a load uses whatever values are
    // current then. The type and city come from the host: a GoToBorrowFragment, or else the
    // ProductLibraryActivity.
    presenter.getProductLibraries(pageNo,parentFragment != null ? parentFragment.getCurrentTypeId() : ((ProductLibraryActivity) getActivity()).getCurrentTypeId(), ProductLibraryActivity.filterArea,
        ProductLibraryActivity.filterPrice, ProductLibraryActivity.filterTerm,
        ProductLibraryActivity.filterSort, ProductLibraryActivity.filterType, ProductLibraryActivity.filterExtra,
        (parentFragment != null ? GoToBorrowFragment.city : ProductLibraryActivity.city).getCode(), ProductLibraryActivity.searchKeyword);
  }
  public void loadNextPage() {
    pageNo += 1;
    loadData();
  }
  /**
   * Loads with the current pageNo, which is 1 unless a pull has already changed it.
   */
  @Override
  protected void lazyLoad() {
    loadData();
  }

  @Override
  public int getLayoutId() {
    return R.layout.recycle_fragment;
  }

  @Override
  public void initView() {
    // Must be assigned before any load, because loadData reads parentFragment; it is null when the
    // activity hosts the page. The cast throws ClassCastException if the parent is another fragment.
    parentFragment = (GoToBorrowFragment) getParentFragment();
    initLoadMore();
    initRefresh();
    initRecyclerView();
    initPtrLayout();
  }

  private void initRecyclerView() {
  
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Results reach the adapter later through setNewData and addData in showProductLibraries.
    adapter = new ProductLibraryAdapter(R.layout.item_product_library, productList);
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Looks the bean up by row index in productList, so that list must match the adapter's
        // rows, and asks the presenter for the product by its id.
        presenter.getProductInfo(productList.get(i).getId());
      }
    });
  }
  @Override
  public void injectComponent(AppComponent appComponent) {
    // Builds the component from the app-wide one plus a module wrapping this view, then injects
    // this fragment.
    DaggerProductLibraryComponent.builder().appComponent(appComponent).productLibraryModule(new ProductLibraryModule(this)).build().inject(this);
  }

  @Override
  public void showProductInfo(ProductInfoBean productInfoBean) {
    ProductInfoActivity.start(getActivity(),productInfoBean);
  }

  @Override
  public void showProductTypes(List<ProductTypeBean> currencies) {

  }

  @Override
  public void showHistoryAndLabels(HistoryAndLablesBean historyAndLablesBean) {
  }

  @Override
  public void showProductsCount(ProductsCountBean productsCountBean) {
  }

  @Override
  public void showFilters(List<FilterBean> filterBeanList) {
  }
  /**
   * Posted one second after a pull-up: advances the page and requests it, then ends the pull
   * animation at once, without waiting for the result.
   */
  private Runnable loadMoreTask = new Runnable() {
    @Override
    public void run() {
      loadNextPage();
      mPcflOrder.refreshComplete();
    }
  };
  /**
   * Posted one second after a pull-down: resets to page 1 and requests it, ending the animation
   * the same way.
   */
  private Runnable refreshTask = new Runnable() {
    @Override
    public void run() {
      reloadFirstPage();
      mPcflOrder.refreshComplete();
    }
  };
  public void initPtrLayout() {
    PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
    // Adds 15 dp above the header and, below, 15 dp under the footer, converted to pixels for this
    // display.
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
        // Uses the library's default edge check, so load-more starts only when the content cannot
        // scroll further.
        return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, header);
      }
      
      // pulled up: load the next page
      @Override
      public void onLoadMoreBegin(PtrFrameLayout frame) {
        // Remembered so onDestroy can cancel a still pending task; refreshing false makes the
        // coming result append.
        loadMoreLayout = frame;
        refreshing = false;
        frame.postDelayed(loadMoreTask, 1000);
      }
      
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
      }
      
      // pulled down: reload from the first page
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        // Remembered for onDestroy as well; refreshing true makes the coming result replace the
        // list.
        refreshLayout = frame;
        refreshing = true;
        frame.postDelayed(refreshTask, 1000);
      }
    });
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels a task still waiting out its one-second delay and nulls it; a frame is still null if
    // its gesture never happened.
    if (loadMoreTask != null) {
      if (loadMoreLayout != null) {
        loadMoreLayout.removeCallbacks(loadMoreTask);
      }
      loadMoreTask = null;
    }
    if (refreshTask != null) {
      if (refreshLayout != null) {
        refreshLayout.removeCallbacks(refreshTask);
      }
      refreshTask = null;
    }
  }
  private void initRefresh() {
    
  }
  
  private void initLoadMore() {
    
  }
  @Override
  public void showProductLibraries(List<ProductLibraryBean> list) {
    if (productList==null){
      productList = new ArrayList<>();
    }
    // Replace refills the same list object and hands it to the adapter again, keeping productList
    // and the rows in step for clicks.
    if (refreshing){
      productList.clear();
      productList.addAll(list);
      adapter.setNewData(productList);
    }else {
      adapter.addData(list);
    }
    adapter.notifyDataSetChanged();
    // Tags are shown only with a non-empty search keyword and a non-empty label list; otherwise
    // the empty view has no tags. The empty view is rebuilt on every result.
    // The labels are the host's: a GoToBorrowFragment's, or else the ProductLibraryActivity's hot labels.
    List<String> labels = parentFragment != null ? parentFragment.labels : ((ProductLibraryActivity) getActivity()).hotSearchLabels;
    if (TextUtil.isNotEmpty(ProductLibraryActivity.searchKeyword)&& labels !=null&& !labels.isEmpty()){
      adapter.setEmptyView(createEmptyView(getActivity(),R.mipmap.ku,"没有符合的产品哦",labels,true));
    }else {
      adapter.setEmptyView(createEmptyView(getActivity(),R.mipmap.ku,"没有符合的产品哦",null,false));
    }
  }
  
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }
  /**
   * @param showTags 是否显示标签
   */
  private View createEmptyView(Context context, int icon, String hint, List<String> labels, boolean showTags){
    // Inflated fresh on each call with no parent; the tip text and the tag layout are shown or
    // hidden together according to showTags.
    View view = View.inflate(context, R.layout.empty_list_layout, null);
    ImageView ivEmpty = view.findViewById(R.id.iv_empty);
    TextView tvEmpty = view.findViewById(R.id.tv_empty);
    TextView tvSearchTip = view.findViewById(R.id.tv_search_tip);
    FlowTagLayout ftlLable = view.findViewById(R.id.ftl_lable);
    ivEmpty.setImageResource(icon);
    tvEmpty.setText(hint);
    if (showTags){
      AndroidUtils.show(tvSearchTip);
      AndroidUtils.show(ftlLable);
      // A new TagAdapter for each empty view, filled with the labels passed in.
      TagAdapter searchHistoryAdapter = new TagAdapter(context);
      ftlLable.setAdapter(searchHistoryAdapter);
      searchHistoryAdapter.setData(labels);
      ftlLable.setOnTagClickListener(new OnTagClickListener() {
        @Override
        public void onTagClick(FlowTagLayout parent, View view, int position) {
          // Reads the labels list captured when the view was built, so positions match the tags
          // shown; the tapped label goes to the host fragment's search if there is one, else to
          // the activity.
          if (parentFragment != null) parentFragment.search(labels.get(position));
          else ((ProductLibraryActivity) getActivity()).searchFor(labels.get(position));
        }
      });
    }else {
      // Without tags no listener is set, so a null labels list is never read.
      AndroidUtils.hide(tvSearchTip);
      AndroidUtils.hide(ftlLable);
    }
    return view;
  }
}
