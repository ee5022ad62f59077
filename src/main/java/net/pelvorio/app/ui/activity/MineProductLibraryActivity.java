/*
 * Lists products a page at a time, with keyword search, toggling of each product's collected flag,
 * and navigation to a product's detail screen. initData wires the toolbar, search box and list,
 * then loadData asks the presenter for pageNo with searchKeyword. The presenter replies through
 * showProducts, hideLoading or showProductCount. Search and load more share pageNo: a search
 * resets it to 1 so the next result replaces the list, and a full page of 20 advances it. Flag
 * changes made on another screen return through onActivityResult and patch the matching row in
 * place.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.MineProductLibraryComponent;
import net.pelvorio.app.di.module.MineProductLibraryModule;
import net.pelvorio.app.loan.mvp.ui.activity.LoanProductDetailActivity;
import net.pelvorio.app.presenter.ProductLibraryPresenter;
import net.pelvorio.app.contract.ProductLibraryContract;
import net.pelvorio.app.ui.adapter.ProductLibraryAdapter;
import net.pelvorio.app.ui.weight.CommonDialog;

@SuppressLint("CheckResult")
public class MineProductLibraryActivity extends BaseActivity<ProductLibraryPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, ProductLibraryContract.View {
    @BindView(R.id.tv_title)    TextView mTvTitle;
    @BindView(R.id.tool_bar)    Toolbar mToolBar;
    @BindView(R.id.et_search)    EditText mEtSearch;
    @BindView(R.id.recyclerView)    RecyclerView mRecyclerView;

    private ProductLibraryAdapter productAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * The keyword sent with every page request. It stays null until the first search, and after
     * that holds whatever AndroidUtils.getTextOrEmpty read from the box.
     */
    private String searchKeyword;
    private List<ProductLibraryBean> productList;
    /**
     * Next 1-based page; showProducts treats 1 as a fresh list.
     */
    private long pageNo = 1;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_product_library;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        MineProductLibraryComponent.builder()
                .initialize(appComponent)
                .mineProductLibraryModule(new MineProductLibraryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        initToolbar();
        initSearch();
        initRecyclerView();

        loadData();
    }

    private void initSearch() {
        mEtSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> onSearchAction(textView, actionId, keyEvent));
    }

    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the IME search action is handled; returning false leaves other actions to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Reset before loading so that showProducts calls setNewData and the results replace
            // the previous ones instead of being appended.
            pageNo = 1;
            AndroidUtils.hideKeyboard(this);

            searchKeyword = AndroidUtils.getTextOrEmpty(mEtSearch);
            loadData();
            return true;
        }
        return false;
    }

    private void initToolbar() {
        iconHelper = new IconHelper(this);
        mTvTitle.setText("我的收藏");

        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, getResources().getColor(R.color.brand_color), 20));
        mToolBar.setNavigationOnClickListener(v -> onBackClick(v));
    }

    private static void onBackClick(View v) {
        AppManager.getInstance().finishTopActivity();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        productAdapter = new ProductLibraryAdapter(R.layout.item_product_library, productList);
        // Load more fires within 5 rows of the end.
        productAdapter.setPreLoadNumber(5);
        productAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(productAdapter);

        productAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        productAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (CallThrottle.shouldThrottle(view)) {
            return;
        }

        ProductLibraryBean data = productAdapter.getData().get(position);

        // Only the collection icon is handled; clicks on other child views do nothing.
        if (view.getId() == R.id.iv_product_collection) {
            if (data.getIsEnshrine() == 0) { // 没有被收藏的情况 去服务端修改收藏状态
                // The flag is 0 here, so the ternary yields 1 and collecting is requested without
                // confirmation. The outcome arrives in showProductCount with the same position.
                presenter.switchProduct(position, data.getId(), (data.getIsEnshrine() == 0 ? 1 : 0));
            } else { // 取消收藏
                // Un-collecting goes through a confirmation dialog instead.
                CommonDialog dialog = new CommonDialog(MineProductLibraryActivity.this, "取消关注", "确定要取消收藏此产品吗？", "确定", " 再想想");
                dialog.show();

                // Clicks on tv_dialog_cancle dismiss the dialog and send the switch request;
                // clicks on tv_dialog_confirm only dismiss it. The label each id shows is set
                // inside CommonDialog.
                com.jakewharton.rxbinding3.view.RxView.clicks(dialog.findViewById(R.id.tv_dialog_cancle)).subscribe(unused -> onCancelCollectionConfirmed(dialog, position, data, unused));
                com.jakewharton.rxbinding3.view.RxView.clicks(dialog.findViewById(R.id.tv_dialog_confirm)).subscribe(unused -> dismissDialog(dialog, unused));
            }
        }
    }

    private void onCancelCollectionConfirmed(CommonDialog dialog, int position, ProductLibraryBean data, Object unused) throws Exception {
        dialog.dismiss();
        // The flag is read again at click time. Here it is nonzero, so for example 1 becomes a
        // request with 0.
        presenter.switchProduct(position, data.getId(), (data.getIsEnshrine() == 0 ? 1 : 0));
    }

    private static void dismissDialog(CommonDialog dialog, Object unused) throws Exception {
        dialog.dismiss();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (CallThrottle.shouldThrottle(view)) {
            return;
        }

        ProductLibraryBean data = productAdapter.getData().get(position);
        // The detail screen is opened by product id, not by position.
        LoanProductDetailActivity.start(MineProductLibraryActivity.this, data.getId());
    }

    public void loadData() {
        presenter.loadProductLibrary(pageNo, searchKeyword);
    }

    @Override
    public void showProducts(List<ProductLibraryBean> allData) {
        // Page 1, meaning the first load or a new search, replaces the rows; later pages append to
        // them.
        if (pageNo == 1) {
            productAdapter.setNewData(allData);
        } else {
            productAdapter.addData(allData);
        }
        // For example, a search returning 20 rows sets pageNo to 2 and keeps load more open. A
        // search returning 4 rows calls loadMoreEnd, and no further pages are requested until a
        // new search resets pageNo.
        if (allData.size() < 20) {
            productAdapter.loadMoreEnd();
        } else {
            pageNo ++;
            productAdapter.loadMoreComplete();
        }
        productAdapter.notifyDataSetChanged();
        // The empty view is set again after every load, but it shows only while the data list is
        // empty.
        productAdapter.setEmptyView(EmptyViewFactory.createEmptyView(MineProductLibraryActivity.this, R.mipmap.mielishi, "暂无关注产品，赶快去添加吧"));
    }

    @Override
    public void hideLoading() {
        // On failure pageNo is unchanged, so a retried load more asks for the same page.
        productAdapter.loadMoreFail();
    }

    @Override
    public void showProductCount(int position, int isCollection) {
        if (1 == isCollection) {
            // The toast appears only when the flag becomes 1; un-collecting is silent.
            ToastUtils.showToast(MineProductLibraryActivity.this, "已收藏到“我的产品库”");
        }

        productAdapter.getData().get(position).setIsEnshrine(isCollection);
        // findViewByPosition returns null for rows that are not laid out, and that skips the icon
        // update. The cast requires each row's root view to be a ConstraintLayout.
        ConstraintLayout itemView = (ConstraintLayout) layoutManager.findViewByPosition(position);
        if (itemView != null) {
            ImageView ivCollection = itemView.findViewById(R.id.iv_product_collection);
            // 0 selects cp_shoucnag; any other value selects cp_shoucnag_s.
            ivCollection.setImageResource(isCollection == 0 ? R.mipmap.cp_shoucnag : R.mipmap.cp_shoucnag_s);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current pageNo and searchKeyword, so paging stays within the active search.
        loadData();
    }

    /**
     * Launches this screen without a request code.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineProductLibraryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a non-null intent with RESULT_OK and request code 5003 is used.
        if (data != null && RESULT_OK == resultCode && 5003 == requestCode) {
            // Missing extras default to 0 for both the id and the flag.
            long productId = data.getLongExtra("product_id", 0L);
            int collection = data.getIntExtra("collection", 0);
            Iterator<ProductLibraryBean> iterator = productAdapter.getData().iterator();
            while (iterator.hasNext()) {
                ProductLibraryBean item = iterator.next();
                // The first row whose id matches and whose flag differs is updated, the list is
                // refreshed, and the method returns. A matching row that already holds the value
                // changes nothing, and the scan continues.
                if (productId == item.getId()) {
                    if (collection != item.getIsEnshrine()) {
                        item.setIsEnshrine(collection);
                        productAdapter.notifyDataSetChanged();

                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
