/*
 * Shows a paged list of customers with pull-to-refresh and load-more, and lets the user call a
 * customer after a confirmation dialog. The page counter and the isRefresh flag are shared between
 * the request side (refresh, onLoadMoreRequested) and the presenter callbacks. The callbacks
 * showCustomers and showEmptyState read isRefresh to decide whether to replace the list or append
 * to it. Views are bound into the annotated fields, and the presenter is injected in
 * setupComponent.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ExhibitionCustomerBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.component.DaggerExhibitionCustomerComponent;
import net.pelvorio.app.loan.di.module.ExhibitionCustomerModule;
import net.pelvorio.app.loan.mvp.contract.ExhibitionCustomerContract;
import net.pelvorio.app.loan.mvp.presenter.ExhibitionCustomerPresenter;
import net.pelvorio.app.loan.mvp.ui.adapter.ExhibitionCustomerAdapter;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * 展业客户
 */
public class ExhibitionCustomerActivity extends BaseActivity<ExhibitionCustomerPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener, ExhibitionCustomerContract.ExhibitionCustomerView {
    @BindView(R.id.tv_title)
    TextView                  mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar                   mToolBar;
    @BindView(R.id.rv_exhibition_customer)
    RecyclerView              mRvExhibitionCustomer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout        mRefreshLayout;

    private ExhibitionCustomerAdapter        adapter;
    /**
     * Backing list used on refresh; it stays null until the first result arrives, so the adapter
     * is created without data.
     */
    private List<ExhibitionCustomerBean> customers;
    /**
     * Page number of the latest request; refresh sets it to 1 and each load-more raises it by one.
     */
    private              long  page      = 1;
    /**
     * True when the current request replaces the list, false when it appends; it stays false after
     * a load-more until the next refresh.
     */
    private              boolean isRefresh = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExhibitionCustomerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerExhibitionCustomerComponent.builder()
                .appComponent(appComponent)
                .module(new ExhibitionCustomerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exhibition_customer;
    }

    @Override
    public void initViews() {
        initToolbar();
        initRecyclerView();
        // The adapter is set up before the first request so that showCustomers can use it when the
        // result comes back; this first load runs with page 1 and isRefresh true from the field
        // defaults.
        loadCustomers();
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }
    /**
     * 设置Toolbar
     */
    private                     void            initToolbar(){
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("展业客户");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,Color.parseColor("#0076FF"),20));
        mToolBar.setNavigationOnClickListener(ExhibitionCustomerActivity::onBackClick);
    }

    private static void onBackClick(View view) {
        AppManager.getInstance().finishTopActivity();

    }

    private void initRecyclerView() {
        mRvExhibitionCustomer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExhibitionCustomerAdapter(R.layout.item_exhibition_customer,customers);
        adapter.setPreLoadNumber(5);
        adapter.setOnLoadMoreListener(this, mRvExhibitionCustomer);
        mRvExhibitionCustomer.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter,view,position)->{
            onItemChildClick(adapter,view,position);
        });
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_exhibition_customer_contact_now) {
            // The dialog shows a masked number, while the confirm action dials the full number,
            // read again from the adapter at the same position.
            CommonDialog callDialog = new CommonDialog(this,null,"确认拨打："+ValidationUtils.maskPhone(this.adapter.getData().get(position).getCustomerMobile()),"取消","拨打");
            callDialog.show();
            callDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v->{
                onCallConfirm(callDialog, position, v);
            });
        }
    }

    private void onCallConfirm(CommonDialog callDialog, int position, View v) {
        callDialog.dismiss();
        AndroidUtils.callPhone(this,this.adapter.getData().get(position).getCustomerMobile());
    }

    private void loadCustomers() {
        presenter.loadCustomers(page);
    }

    public void refresh() {
        page = 1;
        isRefresh = true;
        loadCustomers();

    }

    public void loadMore() {
        isRefresh = false;
        loadCustomers();

    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request. showEmptyState lowers it again on failure.
        page++;
        loadMore();

    }


    @Override
    public void showCustomers(List<ExhibitionCustomerBean> customers) {
        if (this.customers == null) {
            this.customers = new ArrayList<>();
        }
        // A refresh replaces the whole list and ends the refresh indicator; a load-more appends
        // the new page to the adapter's data instead.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            this.customers.clear();
            this.customers.addAll(customers);
            adapter.setNewData(this.customers);
        } else {
            adapter.addData(customers);
        }

        // A page with fewer than 20 items is taken as the last one: 13 items ends load-more for
        // good, while exactly 20 leaves it open for the next page.
        if (customers.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        adapter.notifyDataSetChanged();
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.kong, "未查询到相关数据"));

    }

    @Override
    public void showEmptyState() {
        // Only a load-more failure is reported to the adapter. A failed refresh only ends the
        // refresh indicator.
        if (!isRefresh) {
            // Undoing the increment keeps the retry on the same page: after page 1 and two
            // load-mores page is 3, and a failure of page 3 sets it back to 2 so the next
            // load-more asks for 3 again.
            page--;
            adapter.loadMoreFail();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }
}
