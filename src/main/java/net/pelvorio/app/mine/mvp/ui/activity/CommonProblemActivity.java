/*
 * Shows the common-problem categories in a list and routes taps from it. initViews asks the
 * injected presenter for the data, and the presenter answers through showCommonProblems, which
 * builds the adapter with a contact-service footer. The footer's click asks the presenter for
 * customer service, and the answer arrives in showCustomerService as a dialog. Row taps either
 * open ProblemListActivity for a category or open one of two problem-detail web pages.
 * setupComponent wires this activity into its Dagger component through HelpModule, which receives
 * the activity as its view.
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

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CommonProblemBean;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.mine.dagger.DaggerCommonProblemComponent;
import net.pelvorio.app.mine.di.HelpModule;
import net.pelvorio.app.mine.mvp.contract.HelpContract;
import net.pelvorio.app.mine.mvp.presenter.CommonProblemPresenter;
import net.pelvorio.app.mine.mvp.ui.adapter.CommonProblemAdapter;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.weight.CustomerServiceWeChatDialog;

/**
 * 常见问题
 */

public class CommonProblemActivity extends BaseActivity<CommonProblemPresenter> implements HelpContract.HelpView {

    /**
     * Filled by CommonProblemActivity_ViewBinding from the layout's tv_title and set to null again
     * on unbind.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_common_problem)
    RecyclerView mRvCommonProblem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void initViews() {
        // The list is not built here; it appears only when the presenter answers through
        // showCommonProblems.
        presenter.loadCommonProblems();
        initToolbar();
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("常见问题");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076ff"), 20));
        mToolBar.setNavigationOnClickListener(CommonProblemActivity::onBackClick);
    }

    private static void onBackClick(View v) {
        AppManager.getInstance().finishTopActivity();
    }

    /**
     * Each call builds a new layout manager, adapter and footer around the given list, so a second
     * delivery replaces the whole list rather than appending to it.
     */
    private void showProblemList(List<CommonProblemBean> list) {
        mRvCommonProblem.setLayoutManager(new LinearLayoutManager(this));
        CommonProblemAdapter adapter = new CommonProblemAdapter(R.layout.item_common_problem, list);
        adapter.setFooterView(createFooterView(this));
        mRvCommonProblem.setAdapter(adapter);
        // The lambda captures the concrete adapter so the handler can read its data list by
        // position.
        adapter.setOnItemChildClickListener((baseAdapter, view, position) ->
                onItemChildClick(adapter, baseAdapter, view, position));
    }

    /**
     * Dispatches on which child view was tapped, and ids not listed do nothing. The bean is read
     * before the switch, so position must be a valid index into adapter.getData().
     */
    private void onItemChildClick(CommonProblemAdapter adapter, BaseQuickAdapter baseAdapter, View view, int position) {
        CommonProblemBean bean = adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.rv_problem_type:
                // 进入问题列表
                ProblemListActivity.start(this, bean.getProblemType(), bean.getProblemTypeName());

                break;
            // The first and second problem links each append their own id to the same
            // problem-detail address; for example, id 15 opens the detail page with id=15, titled
            // 详情.
            case R.id.tv_common_problem1:
                // 查看第一项问题详情
                AgentWebActivity.openUrlWithTitle(this,
                        "https://app.example/problemDetails?id=" + bean.getCommonProblemId1(),
                        "详情", null);
                break;
            case R.id.tv_common_problem2:
                // 查看第二项问题详情
                AgentWebActivity.openUrlWithTitle(this,
                        "https://app.example/problemDetails?id=" + bean.getCommonProblemId2(),
                        "详情", null);
                break;
        }
    }

    /**
     * Inflates the contact-service footer without a parent and wires its tv_contract_service to
     * ask the presenter for customer service; it is public, but here it is called only from
     * showProblemList.
     */
    public View createFooterView(Context context) {
        View commonView = View.inflate(context, R.layout.item_footer_contract_service, null);
        TextView tvContract = commonView.findViewById(R.id.tv_contract_service);
        tvContract.setOnClickListener(this::onContactServiceClick);
        return commonView;
    }

    private void onContactServiceClick(View v) {
        presenter.loadCustomerService();
    }

    /**
     * Launches with no extras, because this screen loads all of its data itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CommonProblemActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showCommonProblems(List<CommonProblemBean> mCommonProblemBeans) {
        showProblemList(mCommonProblemBeans);
    }

    @Override
    public void showCustomerService(CustomerServiceWeChatBean bean) {
        // 展示客服微信
        new CustomerServiceWeChatDialog(this, bean.getCustomerServiceWxNum()).show();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and a HelpModule holding this view,
        // then injects this activity, which supplies the presenter used above.
        DaggerCommonProblemComponent
                .builder()
                .initialize(appComponent)
                .helpModule(new HelpModule(this))
                .build().inject(this);
    }
}
