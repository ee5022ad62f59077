/*
 * Shows the problems of one category chosen by the caller through start, and opens a detail page
 * for a tapped problem. initViews reads the category id and name from the intent, requests the
 * problems for that id, and titles the toolbar with the name. The presenter answers through
 * showProblems, which builds the list with a contact-service footer. The footer asks the presenter
 * for customer service, and showCustomerService shows the answer as a dialog. setupComponent
 * injects the presenter through ProblemModule, which receives this activity as its view.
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
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.ProblemListBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.mine.dagger.DaggerProblemListComponent;
import net.pelvorio.app.mine.di.ProblemModule;
import net.pelvorio.app.mine.mvp.contract.ProblemContract;
import net.pelvorio.app.mine.mvp.presenter.ProblemListPresenter;
import net.pelvorio.app.mine.mvp.ui.adapter.ProblemListAdapter;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.weight.CustomerServiceWeChatDialog;

/**
 * 问题列表
 */

public class ProblemListActivity extends BaseActivity<ProblemListPresenter> implements ProblemContract.ProblemView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_problem)
    RecyclerView mRvProblem;
    /**
     * Category id from the intent, or 0 when the extra is absent.
     */
    private long problemType;
    /**
     * Toolbar title, falling back to 常见问题 when the extra is null or empty.
     */
    private String problemTypeName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_list;
    }

    @Override
    public void initViews() {
        // readIntentExtras must run first, because initToolbar reads the problemTypeName it sets.
        readIntentExtras();
        initToolbar();
    }

    private void readIntentExtras() {
        // These keys must match the ones written in start.
        problemType = getIntent().getLongExtra("problemType", 0L);
        problemTypeName = getIntent().getStringExtra("problemTypeName");
        if (TextUtil.isEmpty(problemTypeName)) {
            problemTypeName = "常见问题";
        }
        // The request uses the id just read, so a launch without the extra asks for category 0.
        presenter.loadProblems(problemType);
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText(problemTypeName);
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076ff"), 20));
        mToolBar.setNavigationOnClickListener(ProblemListActivity::onBackClick);
    }

    private static void onBackClick(View v) {
        AppManager.getInstance().finishTopActivity();
    }

    /**
     * Builds a new adapter with a fresh footer on each call, so a later delivery replaces the
     * list.
     */
    private void showProblemList(List<ProblemListBean> list) {
        mRvProblem.setLayoutManager(new LinearLayoutManager(this));
        ProblemListAdapter adapter = new ProblemListAdapter(R.layout.item_problem_list, list);
        adapter.setFooterView(createFooterView(this));
        mRvProblem.setAdapter(adapter);
        // The captured list is the one the adapter shows, so position indexes it.
        adapter.setOnItemClickListener((baseAdapter, view, position) ->
                onItemClick(list, baseAdapter, view, position));
    }

    /**
     * The raw list element is cast to ProblemListBean; for example, problem id 12 opens the detail
     * page with id=12.
     */
    private void onItemClick(List list, BaseQuickAdapter baseAdapter, View view, int position) {
        // 用问题详情ID 跳转问题详情
        ProblemListBean bean = (ProblemListBean) list.get(position);
        AgentWebActivity.openUrlWithTitle(
                this,
                "https://app.example/problemDetails?id=" + bean.getProblemId(),
                "详情",
                null
        );

    }

    /**
     * Passes the category id and name as extras that readIntentExtras reads back; a null or empty
     * name gives the default title.
     */
    public static void start(Context context, long problemType, String problemTypeName) {
        Intent intent = new Intent(context, ProblemListActivity.class);
        intent.putExtra("problemType", problemType);
        intent.putExtra("problemTypeName", problemTypeName);
        context.startActivity(intent);
    }

    @Override
    public void showProblems(List<ProblemListBean> list) {
        showProblemList(list);
    }

    /**
     * Inflates the contact-service footer without a parent and wires its text to ask the presenter
     * for customer service.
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
     * Each answer opens a new dialog built from the bean's WeChat number.
     */
    @Override
    public void showCustomerService(CustomerServiceWeChatBean bean) {
        // 展示客服微信
        new CustomerServiceWeChatDialog(this, bean.getCustomerServiceWxNum()).show();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the component from AppComponent and a ProblemModule holding this view, then
        // injects this activity, which supplies the presenter.
        DaggerProblemListComponent
                .builder()
                .initialize(appComponent)
                .problemModule(new ProblemModule(this))
                .build().inject(this);
    }
}
