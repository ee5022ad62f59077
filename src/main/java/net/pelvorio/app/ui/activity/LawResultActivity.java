/*
 * Shows a result screen for a LawBean handed over by the static start helper. initViews sets up
 * the toolbar, reads the parcelable from the launching Intent, then builds a vertical RecyclerView
 * whose adapter receives that bean. The toolbar title text is also the page name that
 * MobclickAgent records in onResume and onPause.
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
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.ui.adapter.LawResultMultiAdapter;

public class LawResultActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_query_result)
    RecyclerView mRvLawResult;
    private LawResultMultiAdapter adapter;
    /**
     * Set by readIntentData and then given to the adapter; it is null when the Intent has no
     * "lawBean" extra.
     */
    private LawBean lawBean;

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void initViews() {
        setupToolbar();
        // readIntentData must run before setupRecyclerView, because the adapter gets lawBean when
        // it is created. Swapping these two calls would hand it null.
        readIntentData();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mRvLawResult.setLayoutManager(new LinearLayoutManager(this));
        mRvLawResult.setItemAnimator(new DefaultItemAnimator());
        adapter = new LawResultMultiAdapter(this);
        // The bean is set before setAdapter, so the adapter has it from its first layout pass.
        adapter.setLawBean(lawBean);
        mRvLawResult.setAdapter(adapter);
    }

    private void readIntentData() {
        Intent intent = getIntent();
        lawBean = (LawBean) intent.getParcelableExtra("lawBean");
    }

    private void setupToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("法院失信");
        int backColor = Color.parseColor("#0076FF");
        // The back arrow is drawn by IconHelper in the parsed color at size 20. Tapping it asks
        // AppManager to finish the top activity.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, backColor, 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * The bean is stored under "lawBean", the key readIntentData reads. Renaming the key on one
     * side only would leave lawBean null.
     */
    public static void start(Context context, LawBean lawBean) {
        Intent intent = new Intent(context, LawResultActivity.class);
        intent.putExtra("lawBean", lawBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_law_result;
    }

    @Override
    public void onResume() {
        // The page name comes from the title set in initViews, so it matches the name that onPause
        // ends with.
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        //在此方法中统计页面调用
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same title text as onPageStart, so each start/end pair is recorded under one
        // page name.
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }


}
