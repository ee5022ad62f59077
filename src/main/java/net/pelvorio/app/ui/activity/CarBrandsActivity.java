/*
 * Lets the user pick a car in three steps: a letter-indexed list of brands, then a sliding panel
 * of that brand's series, then a second sliding panel of model rows. Each step asks the injected
 * CarPresenter for data, and the answers come back through the CarSelectContract.View callbacks
 * showCarBrands, showCarSeries and showCarModels, which fill the lists and slide the panels in.
 * The brands, series, models, titles and selectedSeries fields carry state between these steps.
 * Tapping view_second or view_third hides the matching panel.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableLayout;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.bean.BrandsBean;
import net.pelvorio.app.bean.CarBrandsBean;
import net.pelvorio.app.bean.CarModelsBean;
import net.pelvorio.app.bean.CarSeriesBean;
import net.pelvorio.app.bean.ModelsBean;
import net.pelvorio.app.contract.CarSelectContract;
import net.pelvorio.app.presenter.CarPresenter;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.CarBrandsComponentImpl;
import net.pelvorio.app.di.module.CarSelectModule;
import net.pelvorio.app.ui.adapter.CarBrandkHeaderAdapter;
import net.pelvorio.app.ui.adapter.CarBrandsAdapter;
import net.pelvorio.app.ui.adapter.CarModelsAdapter;
import net.pelvorio.app.ui.adapter.CarSeriesAdapter;
import net.pelvorio.app.ui.decoration.ItemSpaceDecoration;

/**
 * 汽车品牌选择界面
 */

public class CarBrandsActivity extends BaseActivity<CarPresenter> implements CarSelectContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.il_car_brands)
    IndexableLayout mIlCarBrands;
    @BindView(R.id.view_second)
    View mViewSecond;
    @BindView(R.id.iv_car_brand_second)
    ImageView mIvCarBrandSecond;
    @BindView(R.id.tv_car_brand_second)
    TextView mTvCarBrandSecond;
    @BindView(R.id.rv_car_brand_second)
    RecyclerView mRvCarBrandSecond;
    @BindView(R.id.view_third)
    View mViewThird;
    @BindView(R.id.cl_car_brands)
    ConstraintLayout mClCarBrands;
    @BindView(R.id.cl_car_brand_second)
    ConstraintLayout mClCarBrandSecond;
    @BindView(R.id.rv_car_models)
    RecyclerView mRvCarModels;

    private CarBrandsAdapter brandsAdapter;
    private CarSeriesAdapter seriesAdapter;
    private CarModelsAdapter modelsAdapter;
    /**
     * Flattened brands from all groups of the last showCarBrands() response; also the data of the
     * indexed list.
     */
    private List<BrandsBean> brands;
    /**
     * Series of the last tapped brand; the series click handler indexes into this list, so it must
     * stay the list shown by seriesAdapter.
     */
    private List<CarSeriesBean> series;
    /**
     * Flat list built by showCarModels(), mixing header and title rows with model rows.
     */
    private List<ModelsBean> models;
    private List<String> titles;
    /**
     * Series tapped last; handed to CarModelsAdapter together with the models.
     */
    private CarSeriesBean selectedSeries;


    @Override
    public void inject(AppComponent appComponent) {
        // Builds the DI component with this activity as the view of CarSelectModule and injects
        // this activity.
        CarBrandsComponentImpl.builder()
                .initialize(appComponent)
                .module(new CarSelectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void init() {
        initToolbar();
        // Registers fixed pinyin readings for the listed names before any data arrives, overriding
        // the library's default readings for these words so the list sorts and indexes them by
        // these readings.
        Pinyin.init(Pinyin
                .newConfig()
                .with(new PinyinMapDict() {
                    @Override
                    public Map<String, String[]> mapping() {
                        Map<String, String[]> m = new HashMap<>();
                        m.put("长城", new String[]{"CHANG", "CHENG"});
                        m.put("长安", new String[]{"CHANG", "AN"});
                        m.put("长安(跨越)", new String[]{"CHANG", "AN", "KUA", "YUE"});
                        m.put("长安商用", new String[]{"CHANG", "AN", "SHANG", "YONG"});
                        return m;
                    }
                })
        );
        // The result arrives later through showCarBrands().
        presenter.loadCarBrands();
    }

    @Override
    public void showCarBrands(CarBrandsBean carBrandsBean) {
        // Replaces rather than appends to the flattened list; groups of sizes 3 and 5 give a field
        // list of 8 brands in group order.
        brands = new ArrayList<>();
        // This local holds the nested groups and shadows the field, which is why the loop writes
        // to this.brands.
        List<List<BrandsBean>> brands = carBrandsBean.getBrands();
        for (int i = 0; i < brands.size(); i++) {
            this.brands.addAll(brands.get(i));
        }
        setupBrands();
    }

    private void setupBrands() {
        // Both adapters are set up in one pass, so seriesAdapter exists before any brand tap can
        // lead to showCarSeries().
        initBrandList();
        initSeriesList();
    }

    /**
     * 初始化话头条栏
     */
    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("选择品牌车型");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"),
                20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private void initBrandList() {

        List<String> hotCities = new ArrayList<>();
        hotCities.add("");

        // Header brands are picked by a substring test against one comma-joined string, not an
        // exact match per entry, and keep the order of brands.
        List<BrandsBean> headList = new ArrayList<>();
        for (BrandsBean brandsBean : brands) {
            if ("大众,丰田,宝马,别克,斯巴鲁".contains(brandsBean.getName())) {
                headList.add(brandsBean);
            }
        }

        mIlCarBrands.setLayoutManager(new LinearLayoutManager(this));
        // The header adapter gets this activity and the presenter, unlike the main brand adapter.
        CarBrandkHeaderAdapter headAdapter = new CarBrandkHeaderAdapter(null, null, hotCities, headList,this, presenter);
        mIlCarBrands.addHeaderAdapter(headAdapter);//添加indexHeader
        brandsAdapter = new CarBrandsAdapter(this);//创建adapter
        mIlCarBrands.setAdapter(brandsAdapter);//设置Adapter
        brandsAdapter.setDatas(brands);//添加数据
        // A brand tap starts the series request and fills the series panel's logo and name at
        // once; the panel slides in only when showCarSeries() receives the result.
        brandsAdapter.setOnItemContentClickListener(new me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener<BrandsBean>() {
            @Override
            public void onItemClick(View view, int originalPosition, int currentPosition, BrandsBean entity) {
                presenter.loadCarSeries(entity.getBrandId());
                ImageLoader.load(entity.getLogoUrl(), mIvCarBrandSecond);
                mTvCarBrandSecond.setText(entity.getName());
            }
        });
    }

    private void initSeriesList() {
        mRvCarBrandSecond.setLayoutManager(new LinearLayoutManager(this));
        // series is null unless showCarSeries() has already run; it is filled later by
        // showCarSeries().
        seriesAdapter = new CarSeriesAdapter(R.layout.item_text, series);
        mRvCarBrandSecond.setAdapter(seriesAdapter);
        seriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the series field, which showCarSeries() keeps equal to the adapter's
                // data, so position maps to the tapped row.
                selectedSeries = series.get(position);
                // The numeric id is turned into a String by concatenation because loadCarModels
                // takes a string.
                presenter.loadCarModels("" + selectedSeries.getId());
            }
        });
    }

    @Override
    public void showCarSeries(List<CarSeriesBean> carSeriesBeans) {
        // Stored before the adapter update so the click handler indexes the same list the adapter
        // shows.
        this.series = carSeriesBeans;
        seriesAdapter.setNewData(series);
        seriesAdapter.notifyDataSetChanged();
        // Called on every response, even when the panel is already showing.
        showSeriesPanel();
    }

    @Override
    public void showCarModels(CarModelsBean carModelsBean) {
        // Builds a flat list: a header row, a default ModelsBean, then for each group a title row
        // followed by its models. Groups of 3 and 2 models give 2 + (1 + 3) + (1 + 2) = 9 entries.
        models = new ArrayList<>();
        ModelsBean header = new ModelsBean();
        header.setName("年款");
        header.setId(99999999);
        header.setItemType(10);

        // Inserted second, right after the header row, with all fields left at their defaults.
        ModelsBean footer = new ModelsBean();
        models.add(header);
        models.add(footer);

        List<List<ModelsBean>> modelsBeans = carModelsBean.getModels();
        titles = carModelsBean.getTitles();

        // titles.get(i) needs at least as many titles as model groups; with fewer it throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < modelsBeans.size(); i++) {
            // Title rows get the same id and item type values as the header row.
            ModelsBean tp = new ModelsBean();
            tp.setName(titles.get(i));
            tp.setId(99999999);
            tp.setItemType(10);
            models.add(tp);
            models.addAll(modelsBeans.get(i));
        }
        // A new adapter is built from the fresh list on each response rather than updating the old
        // one.
        initModelList();
        showModelPanel();
    }

    private void initModelList() {
        // Runs on every model response; the ItemSpaceDecoration is added to the RecyclerView only
        // once.
        mRvCarModels.setLayoutManager(new LinearLayoutManager(this));
        if (mRvCarModels.getItemDecorationCount() == 0) {
            mRvCarModels.addItemDecoration(new ItemSpaceDecoration());
        }
        modelsAdapter = new CarModelsAdapter(this, models, selectedSeries, titles);
        mRvCarModels.setAdapter(modelsAdapter);
    }

    private void showModelPanel() {
        Slide transition = new Slide(Gravity.RIGHT);
        // The transition must begin before the visibility changes so the framework records the
        // earlier state and slides the shown views in from the right.
        TransitionManager.beginDelayedTransition(mClCarBrands, transition);
        AndroidUtils.show(mViewThird);
        AndroidUtils.show(mRvCarModels);
    }

    private void showSeriesPanel() {
        Slide transition = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClCarBrands, transition);
        AndroidUtils.show(mViewSecond);
        AndroidUtils.show(mClCarBrandSecond);
    }

    /**
     * Both ids share this handler and the switch picks the panel; hiding the series panel leaves
     * the model panel as it is.
     */
    @OnClick({R.id.view_second, R.id.view_third})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_second:
                hideSeriesPanel();
                break;
            case R.id.view_third:
                hideModelPanel();
                break;
            default:
                break;
        }
    }

    private void hideSeriesPanel() {
        Slide transition = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClCarBrands, transition);
        AndroidUtils.hide(mViewSecond);
        AndroidUtils.hide(mClCarBrandSecond);
    }

    private void hideModelPanel() {
        Slide transition = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClCarBrands, transition);
        AndroidUtils.hide(mViewThird);
        AndroidUtils.hide(mRvCarModels);
    }

    /**
     * No extras are needed; all data comes from the presenter.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CarBrandsActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_brands;
    }

    /**
     * Exposes the series panel's logo view, and with the next two accessors the panel views, to
     * code outside this class.
     */
    public ImageView getIvCarBrandSecond() {
        return mIvCarBrandSecond;
    }

    public TextView getTvCarBrandSecond() {
        return mTvCarBrandSecond;
    }

    public RecyclerView getRvCarModels() {
        return mRvCarModels;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page name is the title set in initToolbar(), matching the onPageEnd() call in
        // onPause().
        com.umeng.analytics.MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
}
