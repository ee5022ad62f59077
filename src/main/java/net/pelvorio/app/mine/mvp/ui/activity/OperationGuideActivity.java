/*
 * Shows operation guides in a list where each entry opens a web page, plus a contact-service
 * button. initViews asks the presenter for the guides, which arrive through showOperationGuides
 * and build the adapter. The contact button is bound by annotation and asks the presenter for
 * customer service, and the answer is shown as a dialog in showCustomerService. setupComponent
 * injects the presenter through GuideModule, which receives the activity as its view.
 */
package net.pelvorio.app.mine.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.OperationGuideBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.mine.dagger.DaggerOperationGuideComponent;
import net.pelvorio.app.mine.di.GuideModule;
import net.pelvorio.app.mine.mvp.contract.GuideContract;
import net.pelvorio.app.mine.mvp.presenter.OperationGuidePresenter;
import net.pelvorio.app.mine.mvp.ui.adapter.OperationGuideAdapter;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.weight.CustomerServiceWeChatDialog;

/**
 * 操作指南
 */

public class OperationGuideActivity extends BaseActivity<OperationGuidePresenter> implements GuideContract.GuideView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_operation_guide)
    RecyclerView mRvOperationGuide;

    @Override
    public int getLayoutId() {
        return R.layout.activity_operation_guide;
    }

    @Override
    public void initViews() {
        // The list is built only when the presenter answers, not here.
        presenter.loadOperationGuides();
        initToolbar();
    }

    /**
     * A new layout manager and adapter are built on each call, so another delivery replaces the
     * list.
     */
    private void showGuideList(List<OperationGuideBean> list) {
        mRvOperationGuide.setLayoutManager(new LinearLayoutManager(this));
        OperationGuideAdapter adapter = new OperationGuideAdapter(R.layout.item_operation_guide, list);
        mRvOperationGuide.setAdapter(adapter);
        // The listener captures the same list the adapter shows, so a tapped position indexes it
        // directly.
        adapter.setOnItemClickListener((baseAdapter, view, position) ->
                onItemClick(list, baseAdapter, view, position));
    }

    /**
     * Casts the raw list element to OperationGuideBean and opens the guide page with its manual
     * type id as the id query parameter, titled 详情; for example, type id 4 yields id=4.
     */
    private void onItemClick(List list, BaseQuickAdapter baseAdapter, View view, int position) {
        OperationGuideBean bean = (OperationGuideBean) list.get(position);
        AgentWebActivity.openUrlWithTitle(
                this,
                "https://app.example/direction?id=" + bean.getManualTypeId(),
                "详情",
                null
        );

    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("操作指南");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076ff"), 20));
        mToolBar.setNavigationOnClickListener(OperationGuideActivity::onBackClick);
    }

    private static void onBackClick(View v) {
        AppManager.getInstance().finishTopActivity();
    }

    /**
     * Wired by OperationGuideActivity_ViewBinding, which debounces the click before calling this.
     */
    @OnClick(R.id.tv_contact_service)
    public void onViewClicked() {
        presenter.loadCustomerService();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OperationGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showOperationGuides(List<OperationGuideBean> beans) {
        showGuideList(beans);
    }

    /**
     * Each answer opens a new dialog built from the bean's WeChat number.
     */
    @Override
    public void showCustomerService(CustomerServiceWeChatBean bean) {
        // 展示客服微信
        new CustomerServiceWeChatDialog(this, bean.getCustomerServiceWxNum()).show();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the component from AppComponent and a GuideModule holding this view, then injects
        // this activity, which supplies the presenter.
        DaggerOperationGuideComponent
                .builder()
                .initialize(appComponent)
                .guideModule(new GuideModule(this))
                .build().inject(this);
    }
}
