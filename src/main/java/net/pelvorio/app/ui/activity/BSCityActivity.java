/*
 * Lets the user pick a city and returns it to the caller. initViews asks the presenter for cities,
 * sets up the toolbar and installs a pinyin dictionary. When the presenter answers through
 * showCities, the list is stored and setupCityList builds a header of selected cities plus the
 * full indexed list. Tapping a city puts it in the result under the key CITY with RESULT_OK and
 * closes the screen.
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
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.BSCityComponentImpl;
import net.pelvorio.app.di.module.CityListModule;
import net.pelvorio.app.presenter.CityPresenter;
import net.pelvorio.app.contract.CityListContract;
import net.pelvorio.app.ui.adapter.CarCityHeaderAdapter;
import net.pelvorio.app.ui.adapter.HouseCityAdapter;

public class BSCityActivity extends BaseActivity <CityPresenter> implements CityListContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.il_house_city)
    IndexableLayout mIlHouseCity;
    private HouseCityAdapter cityAdapter;
    /**
     * Only showCities sets this field and setupCityList reads it, so it is null until the
     * presenter has delivered.
     */
    private List<CitysBean> cityList;

    @Override
    public void injectComponent(AppComponent appComponent) {
        BSCityComponentImpl.builder().initialize(appComponent).cityListModule(new
                CityListModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_city;
    }

    @Override
    public void initViews() {
        presenter.loadCities();
        setupToolbar();
        // pinyin overrides for polyphonic characters in city names
        Pinyin.init(Pinyin.newConfig().with(new PinyinMapDict() {
            @Override
            public Map<String, String[]> mapping() {
                Map<String, String[]> map = new HashMap<>();
                map.put("重庆", new String[]{"CHONG", "QING"});
                map.put("长", new String[]{"CHANG"});
                map.put("厦门", new String[]{"XIA", "MEN"});
                return map;
            }
        }));
    }

    /**
     * Walks cityList once. The first matching check renames the city to its short form, adds it to
     * the header list and skips the remaining checks; unmatched cities are left alone. The same
     * objects stay in cityList, so renamed cities also show their short names in the full list.
     * Header order follows cityList, not the order of the checks.
     */
    private void setupCityList() {
        List<String> hotCityTag = new ArrayList<>();
        // A single empty-string tag is passed as the header's index label.
        hotCityTag.add("");
        // cities shown in the header, with short display names
        List<CitysBean> hotCityList = new ArrayList<>();
        for (CitysBean citysBean : cityList) {
            // The equals checks need the exact full name. The contains checks match any name that
            // includes the text, so every such city is renamed and added.
            if (citysBean.getName().equals("上海市")) {
                citysBean.setName("上海");
                hotCityList.add(citysBean);
                continue;
            }
            if (citysBean.getName().equals("北京市")) {
                citysBean.setName("北京");
                hotCityList.add(citysBean);
                continue;
            }
            if (citysBean.getName().contains("广州")) {
                citysBean.setName("广州");
                hotCityList.add(citysBean);
                continue;
            }
            if (citysBean.getName().contains("深圳")) {
                citysBean.setName("深圳");
                hotCityList.add(citysBean);
                continue;
            }
            if (citysBean.getName().contains("武汉")) {
                citysBean.setName("武汉");
                hotCityList.add(citysBean);
                continue;
            }
            if (citysBean.getName().equals("天津市")) {
                citysBean.setName("天津");
                hotCityList.add(citysBean);
                continue;
            }
            if (citysBean.getName().contains("西安")) {
                citysBean.setName("西安");
                hotCityList.add(citysBean);
                continue;
            }
            if (citysBean.getName().contains("南京")) {
                citysBean.setName("南京");
                hotCityList.add(citysBean);
                continue;
            }
            if (citysBean.getName().contains("杭州")) {
                citysBean.setName("杭州");
                hotCityList.add(citysBean);
                continue;
            }
            if (citysBean.getName().contains("成都")) {
                citysBean.setName("成都");
                hotCityList.add(citysBean);
                continue;
            }
            if (citysBean.getName().equals("重庆市")) {
                citysBean.setName("重庆");
                hotCityList.add(citysBean);
                continue;
            }
            if (citysBean.getName().contains("郑州")) {
                citysBean.setName("郑州");
                hotCityList.add(citysBean);
                continue;
            }
        }
        mIlHouseCity.setLayoutManager(new LinearLayoutManager(this));
        // The header adapter gets the single tag and the collected cities; its first two arguments
        // are passed as null.
        CarCityHeaderAdapter mCarCityHeaderAdapter = new CarCityHeaderAdapter(null, null, hotCityTag, hotCityList, this);
        mIlHouseCity.addHeaderAdapter(mCarCityHeaderAdapter);
        cityAdapter = new HouseCityAdapter(this);
        mIlHouseCity.setAdapter(cityAdapter);
        // The full list, including the renamed entries, goes to the indexed adapter.
        cityAdapter.setDatas(cityList);
        cityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CitysBean>() {
            @Override
            public void onItemClick(View view, int originalPosition, int currentposition, CitysBean citysBean) {
                // Null items are ignored. Otherwise the chosen city goes back under the key CITY
                // with RESULT_OK, and this screen is closed through AppManager.
                if (citysBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("CITY", citysBean);
                    setResult(RESULT_OK, intent);
                    AppManager.getInstance().finishTopActivity();
                }
            }
        });
    }

    /**
     * Sets the title and a back icon tinted with a fixed colour at size 20. Tapping the icon
     * closes this screen without setting a result.
     */
    private void setupToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("选择城市");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * Explicit intent for this activity; the caller reads the picked city from the CITY extra of
     * the result.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, BSCityActivity.class);
    }

    /**
     * Returns the same intent as getStartIntent.
     */
    public static Intent newIntent(Context context) {
        return getStartIntent(context);
    }

    /**
     * Each call stores the list and reruns setupCityList. That sets a new layout manager, adds
     * another header adapter and replaces the list adapter.
     */
    @Override
    public void showCities(List<CitysBean> cities) {
        this.cityList = cities;
        setupCityList();
    }

    /**
     * The analytics page name is the title text, shared by onResume and onPause so the start and
     * end match.
     */
    @Override
    public void onResume() {
        super.onResume();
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
