/*
 * Shows a searchable, letter-indexed city list and returns the city the user taps to the calling
 * activity. After dependency injection, initData sets up the toolbar, installs custom pinyin
 * readings and asks the presenter to load cities. The presenter answers through showCities, which
 * stores the list and builds the index layout: a header of shortened hot-city names and the full
 * list below. A tap on a city puts it in the result intent under "CITY" with RESULT_OK and closes
 * the screen. The other view callbacks of the shared house contract are left empty here.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BuildBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.HouseBean;
import net.pelvorio.app.bean.HouseResultBean;
import net.pelvorio.app.bean.PropertyBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerHouseComponent;
import net.pelvorio.app.di.module.HouseModule;
import net.pelvorio.app.presenter.HouseCityPresenter;
import net.pelvorio.app.contract.HouseContract;
import net.pelvorio.app.ui.adapter.CarCityHeaderAdapter;
import net.pelvorio.app.ui.adapter.HouseCityAdapter;

/**
 * 选择城市
 */
public class HouseCityActivity extends BaseActivity<HouseCityPresenter> implements HouseContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.il_house_city)
    IndexableLayout mIlHouseCity;

    private HouseCityAdapter adapter;

    private List<CitysBean> cityList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_city;
    }

    /**
     * Builds a house component from the application component plus a HouseModule that wraps this
     * activity as the view, then injects into this activity.
     */
    @Override
    public void injectDependencies(AppComponent appComponent) {
        DaggerHouseComponent
                .builder()
                .initialize(appComponent)
                .houseModule(new HouseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        initToolbar();
        // Adds readings for characters that have more than one pronunciation, so 重庆 is indexed as
        // CHONG QING, 长 as CHANG and 厦门 as XIA MEN. It runs before the load so the dictionary is
        // in place when the list arrives.
        Pinyin.init(Pinyin.newConfig().with(new PinyinMapDict() {
            @Override public Map<String, String[]> mapping() {
                HashMap<String, String[]> map = new HashMap<>();
                map.put("重庆", new String[] {"CHONG", "QING"});
                map.put("长", new String[] {"CHANG"});
                map.put("厦门", new String[] {"XIA", "MEN"});
                return map;
            }
        }));
        // The result arrives through showCities.
        presenter.loadHouseCities();
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("选择城市");
        // Back arrow drawn from the icon font in color #0076FF at size 20.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * Builds a hot-city list from the loaded cities by matching names. 上海, 北京, 天津 and 重庆 must
     * equal their full "市(市辖区)" form, while the others only need to contain the city name. Each
     * match is renamed in place, for example "上海市(市辖区)" becomes "上海". The hot list follows
     * cityList's order rather than the order of these checks, and two beans that both contain,
     * say, 广州 are both added.
     */
    private void setupCityList() {
        List<String> hotList = new ArrayList<>();
        hotList.add("");
        List<CitysBean> list = new ArrayList<>();
        // The beans are renamed in place rather than copied, so the same shortened names also show
        // in the full list passed to setDatas below.
        for (CitysBean bean: cityList) {
            if (bean.getName().equals("上海市(市辖区)")) {
                bean.setName("上海");
                list.add(bean);
            } else if (bean.getName().equals("北京市(市辖区)")) {
                bean.setName("北京");
                list.add(bean);
            } else if (bean.getName().contains("广州")) {
                bean.setName("广州");
                list.add(bean);
            } else if (bean.getName().contains("深圳")) {
                bean.setName("深圳");
                list.add(bean);
            } else if (bean.getName().contains("武汉")) {
                bean.setName("武汉");
                list.add(bean);
            } else if (bean.getName().equals("天津市(市辖区)")) {
                bean.setName("天津");
                list.add(bean);
            } else if (bean.getName().contains("西安")) {
                bean.setName("西安");
                list.add(bean);
            } else if (bean.getName().contains("南京")) {
                bean.setName("南京");
                list.add(bean);
            } else if (bean.getName().contains("杭州")) {
                bean.setName("杭州");
                list.add(bean);
            } else if (bean.getName().contains("成都")) {
                bean.setName("成都");
                list.add(bean);
            } else if (bean.getName().equals("重庆市(市辖区)")) {
                bean.setName("重庆");
                list.add(bean);
            } else if (bean.getName().contains("郑州")) {
                bean.setName("郑州");
                list.add(bean);
            }
        }
        // The layout manager is set before any adapter is attached.
        mIlHouseCity.setLayoutManager(new LinearLayoutManager(this));

        CarCityHeaderAdapter headerAdapter = new CarCityHeaderAdapter(null, null, hotList, list, this);
        mIlHouseCity.addHeaderAdapter(headerAdapter);
        adapter = new HouseCityAdapter(this);
        mIlHouseCity.setAdapter(adapter);
        // The full list, including the beans renamed above, becomes the indexed content under the
        // hot-city header.
        adapter.setDatas(cityList);
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CitysBean>() {
                    @Override
                    public void onItemClick(View v, int originalPosition, int currentPosition, CitysBean entity) {
                        // Clicks with no entity are ignored. Otherwise the chosen CitysBean goes
                        // back to the caller under the "CITY" extra.
                        if (entity != null) {
                            Intent intent = new Intent();
                            intent.putExtra("CITY", entity);
                            HouseCityActivity.this.setResult(RESULT_OK, intent);
                            AppManager.getInstance().finishTopActivity();
                        }
                    }
                });
    }

    /**
     * Presenter callback: stores the list, then builds the UI from it, so setupCityList always
     * runs on the latest data.
     */
    @Override
    public void showCities(List<CitysBean> list) {
        cityList = list;
        setupCityList();
    }

    /**
     * Part of the shared house view contract; this screen only handles cities, so these callbacks
     * do nothing.
     */
    @Override
    public void showHouses(List<HouseBean> list) {

    }

    @Override
    public void showHouseResult(HouseResultBean result) {

    }

    @Override
    public void showProperties(List<PropertyBean> list) {

    }

    @Override
    public void showHouseResultPage(HouseResultBean result) {

    }

    /**
     * The caller should start this with startActivityForResult to get the chosen city back.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HouseCityActivity.class);
    }

    @Override
    public void showBuildings(List<BuildBean> list) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the toolbar title, set in initData, as the analytics page name; onPause ends the
        // page under the same name.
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
