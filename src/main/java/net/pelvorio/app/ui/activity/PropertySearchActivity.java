/*
 * Search screen for properties in one city. The user types a keyword, the presenter loads the
 * matching properties, and tapping one sends it back as an activity result. The city arrives in
 * the CITY extra, and earlier keywords come from a cache entry under CACHE_SEARCH_HISTORY.
 * initialize reads both before building the input and list views that depend on them.
 * performSearch asks the presenter and switches the screen to results mode, and the presenter
 * answers through showProperties, which swaps the list data. Up to ten recent keywords are shown
 * as tags that can be tapped or cleared.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pelvorio.net.flowtag.FlowTagLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BuildBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.HouseBean;
import net.pelvorio.app.bean.HouseResultBean;
import net.pelvorio.app.bean.PropertyBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.DataCache;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerHouseComponent;
import net.pelvorio.app.di.module.HouseModule;
import net.pelvorio.app.presenter.HouseCityPresenter;
import net.pelvorio.app.contract.HouseContract;
import net.pelvorio.app.ui.adapter.HousePropertyAdapter;
import net.pelvorio.app.ui.adapter.SearchLabelAdapter;

/**
 找房搜索页**
 */
public class PropertySearchActivity extends BaseActivity<HouseCityPresenter> implements HouseContract.View {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search_cancle)
    TextView mTvSearchCancle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_del_search_history)
    ImageView mIvDelSearchHistory;
    @BindView(R.id.ftl_search_history)
    FlowTagLayout mFtlSearchHistory;
    @BindView(R.id.tv_search_no_result_tip)
    TextView mTvSearchNoResultTip;
    @BindView(R.id.tv_search_history_tip)
    TextView mTvSearchHistoryTip;

    /**
     * Most recent keyword first, at most ten entries.
     */
    private List<String>    searchHistory;
    private HousePropertyAdapter adapter;
    private CitysBean       city;
    /**
     * Latest presenter result. Item clicks index into it, so it must match the rows the adapter
     * shows.
     */
    private List<PropertyBean> propertyList;

    /**
     * The CitysBean goes in as an extra and is read back with getSerializableExtra in
     * loadSearchHistory.
     */
    public static Intent createIntent(Context context, CitysBean bean) {
        Intent intent = new Intent(context, PropertySearchActivity.class);
        intent.putExtra("CITY", bean);
        return intent;
    }

    @Override
    public void injectComponent(AppComponent appComponent){
        DaggerHouseComponent.builder().initialize(appComponent).houseModule(new HouseModule(this)).build().inject(this);
    }

    /**
     * Order matters: history and city must be loaded before setupSearchInput picks which views to
     * show, and before any search uses the city.
     */
    @Override
    public void initialize() {
        loadSearchHistory();
        setupSearchInput();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with propertyList, which is null until the first showProperties; BaseQuickAdapter
        // treats a null list as empty.
        adapter = new HousePropertyAdapter(R.layout.item_text, propertyList);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Returns the tapped property in the PROPERTY extra with RESULT_OK, then finishes the top
     * activity through AppManager. The position indexes propertyList, the list last given to the
     * adapter.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Intent intent = new Intent();
        intent.putExtra("PROPERTY", propertyList.get(i));
        setResult(Activity.RESULT_OK, intent);
        AppManager.getInstance().finishTopActivity();
    }

    private void loadSearchHistory() {
        // Unchecked cast of whatever the cache stored. An absent entry gives null and is replaced
        // by an empty list, so later code uses searchHistory without a null check.
        searchHistory = (List<String>) DataCache.getInstance(this).getObject("CACHE_SEARCH_HISTORY");
        if(searchHistory == null) searchHistory = new ArrayList<>();

        city = (CitysBean) getIntent().getSerializableExtra("CITY");
    }

    private void setupSearchInput() {
        mEtSearch.setHint("请输入楼盘名称");
        mEtSearch.setOnEditorActionListener(this::onEditorAction);

        // Offsets 11 up to, but not including, 15 become a clickable span that opens the fill-in
        // page. LinkMovementMethod on the TextView is what lets the span receive taps.
        SpannableStringBuilder style = new SpannableStringBuilder("若未搜索到相关结果请点击此处进行编辑");
        style.setSpan(new FillInClickableSpan(), 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvSearchNoResultTip.setMovementMethod(LinkMovementMethod.getInstance());
        mTvSearchNoResultTip.setText(style);

        // With no history the screen starts in results mode with the tip hidden. Otherwise the
        // history tags are built and shown.
        if (searchHistory == null || searchHistory.isEmpty()) {
            showNoHistoryViews();
        } else {
            showHistoryViews();
            setupHistoryTags();
        }
    }

    private boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
        // Fires for the IME send action or a hardware Enter key. event is null for IME actions,
        // hence the check. Returning true consumes the action even when the keyword is rejected.
        if (keyCode == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            //搜索
            if(AndroidUtils.getTextOrEmpty(mEtSearch).length() >= 2) {
                performSearch(AndroidUtils.getTextOrEmpty(mEtSearch));
                //缓存搜索历史
                if(!searchHistory.contains(AndroidUtils.getTextOrEmpty(mEtSearch))) {
                    if(searchHistory.size() >= 10) searchHistory.remove(searchHistory.size() -1);
                    searchHistory.add(0, AndroidUtils.getTextOrEmpty(mEtSearch));
                    // The whole list is written to the cache after each change. The cast assumes
                    // the list object is Serializable.
                    DataCache.getInstance(this).putObject("CACHE_SEARCH_HISTORY", (Serializable) searchHistory);
                }
            }else {
                ToastUtils.showToast(this, "请至少输入两位关键字");
            }
            return true;
        }
        return false;
    }

    private void setupHistoryTags() {
        SearchLabelAdapter labelAdapter = new SearchLabelAdapter(this);
        mFtlSearchHistory.setAdapter(labelAdapter);
        labelAdapter.addItems(searchHistory);

        // Tapping a tag puts its keyword in the box and searches it without changing history
        // order.
        mFtlSearchHistory.setOnTagClickListener((parent, view, pos) -> onHistoryTagClick(parent, view, pos));
    }

    private void onHistoryTagClick(FlowTagLayout parent, View view, int position) {
        mEtSearch.setText(searchHistory.get(position));
        performSearch(AndroidUtils.getTextOrEmpty(mEtSearch));
    }

    @OnClick({ R.id.iv_del_search_history, R.id.tv_search_cancle })
    public void onViewClicked(View view) {
        // Clearing removes the cache entry, empties the in-memory list, and switches the screen to
        // results mode.
        switch (view.getId()) {
            case R.id.iv_del_search_history:
                //删除搜索历史
                DataCache.getInstance(this).remove("CACHE_SEARCH_HISTORY");
                searchHistory.clear();
                showNoHistoryViews();
                break;
            case R.id.tv_search_cancle:
                AppManager.getInstance().finishTopActivity();
                break;
        }
    }

    private void showHistoryViews(){
        AndroidUtils.show(mTvSearchHistoryTip);
        AndroidUtils.show(mIvDelSearchHistory);
        AndroidUtils.show(mFtlSearchHistory);
        AndroidUtils.hide(mTvSearchNoResultTip);
        AndroidUtils.hide(mRecyclerView);
    }

    private void showNoHistoryViews(){
        AndroidUtils.hide(mTvSearchHistoryTip);
        AndroidUtils.hide(mIvDelSearchHistory);
        AndroidUtils.hide(mFtlSearchHistory);
        AndroidUtils.hide(mTvSearchNoResultTip);
        AndroidUtils.show(mRecyclerView);
    }

    /**
     * Needs the city from the CITY extra. Results arrive later through showProperties, while the
     * no-result tip is shown at once, before any answer.
     */
    private void performSearch(final String keyword) {
        presenter.loadProperties(city.getId(), city.getName(), keyword);
        showNoHistoryViews();
        AndroidUtils.show(mTvSearchNoResultTip);
    }

    /**
     * 键入文字点击事件
     */
    private class FillInClickableSpan extends ClickableSpan {
        /**
         * Opens the fill-in page with all three extra arguments null.
         */
        @Override
        public void onClick(View widget) {
            //进入补充楼盘信息页面
            FillInPropertyInfoActivity.start(PropertySearchActivity.this, null, null, null);
        }

        /**
         * super is not called, so the base class's default link colour and underline are not
         * applied; only the brand colour is set.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.brand_color));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_property_search;
    }

    /**
     * The shared view contract also covers cities, houses and buildings, which this screen leaves
     * empty. Only showProperties acts.
     */
    @Override
    public void showCities(List<CitysBean> cityList) {

    }

    @Override
    public void showHouseResult(HouseResultBean result) {

    }

    @Override
    public void showHouseResultPage(HouseResultBean result) {

    }

    @Override
    public void showBuildings(List<BuildBean> buildings) {

    }

    @Override
    public void showHouses(List<HouseBean> houses) {

    }

    /**
     * Replaces both the field and the adapter's data, so item clicks stay in step with the visible
     * rows.
     */
    @Override
    public void showProperties(List<PropertyBean> property) {
        propertyList = property;
        adapter.setNewData(propertyList);
        adapter.notifyDataSetChanged();
    }

    /*
     * 友盟统计
     */
    @Override
    public void onResume() {
        // The page name sent to the analytics SDK must be the same here and in onPause for the
        // start and end of the page to pair up.
        super.onResume();

        MobclickAgent.onPageStart("楼栋搜索");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("楼栋搜索");
        MobclickAgent.onPause(this);
    }
}
