/*
 * Shows one BusinessBean, received through the launching Intent, as a list in a RecyclerView under
 * a toolbar with a back arrow. Callers open it with start(), which stores the bean under the same
 * key that loadBusinessBean() reads back. init() runs the toolbar, bean and list steps in that
 * order, so the adapter is handed the bean only after it has been read. Analytics page tracking is
 * keyed by the title text set in initToolbar().
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.bean.BusinessBean;
import net.pelvorio.app.ui.adapter.BusinessResultMultiAdapter;

public class BusinessResultActivity extends BaseActivity {
    private BusinessBean businessBean;
    private BusinessResultMultiAdapter adapter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_query_result)
    RecyclerView mRvQueryResult;

    /**
     * Left empty: nothing is injected into this activity.
     */
    @Override
    public void inject(AppComponent appComponent) {

    }

    @Override
    public void init() {
        initToolbar();
        // Must run before initRecyclerView(), which passes businessBean to the adapter; in the
        // other order the adapter would receive null.
        loadBusinessBean();
        initRecyclerView();
    }

    /**
     * 初始化话头条栏
     */
    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("个人工商");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation closes the screen through AppManager rather than by calling
                // finish() here.
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * 初始化话列表
     */
    private void initRecyclerView() {
        mRvQueryResult.setLayoutManager(new LinearLayoutManager(this));
        mRvQueryResult.setItemAnimator(new DefaultItemAnimator());
        adapter = new BusinessResultMultiAdapter(this);
        adapter.setBusinessBean(businessBean);
        mRvQueryResult.setAdapter(adapter);
    }

    private void loadBusinessBean() {
        // Yields null if the activity was started without this extra, for example not through
        // start(); the adapter then receives null.
        businessBean = getIntent().getParcelableExtra("businessBean");
    }

    public static void start(Context context, BusinessBean businessBean){
        Intent intent = new Intent(context, BusinessResultActivity.class);
        // The key must match the one read in loadBusinessBean().
        intent.putExtra("businessBean", businessBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_law_result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name comes from the toolbar title, so it matches the name passed to onPageEnd()
        // in onPause() as long as the title is not changed in between.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }
}
