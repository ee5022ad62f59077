/*
 * Lets the user pick a city in two steps: a letter-indexed list of provinces with a header of
 * selected cities, then a sliding panel of the tapped province's cities. init() asks the injected
 * CityChoicePresenter for data, and showCity() flattens the answer and builds both lists. Tapping
 * a province fills the city panel from the province itself, with no further request. Tapping a
 * city sets RESULT_OK with the city under the key CITY and closes the screen.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import net.pelvorio.app.contract.CityChoiceContract;
import net.pelvorio.app.presenter.CityChoicePresenter;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.CarCityComponentImpl;
import net.pelvorio.app.di.module.CityChoiceModule;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.bean.ChoseCityBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.ProvincesBean;
import net.pelvorio.app.ui.adapter.CarChoseCityAdapter;
import net.pelvorio.app.ui.adapter.CarCityAdapter;
import net.pelvorio.app.ui.adapter.CarCityHeaderAdapter;

/**
 * 城市选择
 */

public class CarCityActivity extends BaseActivity<CityChoicePresenter> implements CityChoiceContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.il_car_brands)
    IndexableLayout mIlCarBrands;
    @BindView(R.id.view_second)
    View mViewSecond;
    @BindView(R.id.rv_car_brand_second)
    RecyclerView mRvCarBrandSecond;

    private CarCityAdapter provinceAdapter;
    private CarChoseCityAdapter cityAdapter;
    private List<ProvincesBean> provinces;
    /**
     * Cities of the last tapped province; the city click handler reads from this list, so it must
     * match the city adapter's data.
     */
    private List<CitysBean> citys;

    @Override
    public void inject(AppComponent appComponent) {
        // Builds the DI component with this activity as the view of CityChoiceModule and injects
        // this activity.
        CarCityComponentImpl.builder()
                .initialize(appComponent)
                .module(new CityChoiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void init() {
        initToolbar();
        // Registers fixed pinyin readings for the two listed names before data arrives, overriding
        // the library's default readings for them.
        Pinyin.init(Pinyin
                .newConfig()
                .with(new PinyinMapDict() {
                    @Override
                    public Map<String, String[]> mapping() {
                        Map<String, String[]> m = new HashMap<>();
                        m.put("重庆", new String[]{"CHONG", "QING"});
                        m.put("厦门", new String[]{"XIA", "MEN"});
                        return m;
                    }
                })
        );
        // The result arrives later through showCity().
        presenter.loadCities();
    }

    @Override
    public void showCity(ChoseCityBean choseCityBean) {
        // Provinces come in nested groups and are flattened in group order; groups of 4 and 6 give
        // 10 provinces.
        provinces = new ArrayList<>();
        List<List<ProvincesBean>> provinceList = choseCityBean.getProvinces();
        for (int i = 0; i < provinceList.size(); i++) {
            provinces.addAll(provinceList.get(i));
        }
        initCityViews();
    }

    private void initCityViews() {
        initProvinceList();
        // initCityList() runs in the same call, so cityAdapter exists before a province tap can
        // use it.
        initCityList();
    }

    /**
     * 初始化话头条栏
     */
    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("选择城市");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"),
                20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private void initProvinceList() {
        List<String> hotCities = new ArrayList<>();
        hotCities.add("");

        // Scans every city of every province; a city is picked by a substring test against one
        // comma-joined string, not an exact match per entry, and the header keeps province order.
        List<CitysBean> headList = new ArrayList<>();
        for (ProvincesBean province : provinces) {
            for (CitysBean city : province.getCitys()) {
                if ("北京,上海,深圳,杭州,南京,郑州,天津,武汉,重庆".contains(city.getName())) {
                    headList.add(city);
                }
            }
        }

        mIlCarBrands.setLayoutManager(new LinearLayoutManager(this));
        CarCityHeaderAdapter headAdapter = new CarCityHeaderAdapter(null, null, hotCities, headList,this);
        mIlCarBrands.addHeaderAdapter(headAdapter);//添加indexHeader
        provinceAdapter = new CarCityAdapter(this);//创建adapter
        mIlCarBrands.setAdapter(provinceAdapter);//设置Adapter
        provinceAdapter.setDatas(provinces);//添加数据
        provinceAdapter.setOnItemContentClickListener(new me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener<ProvincesBean>() {
            @Override
            public void onItemClick(View view, int originalPosition, int currentPosition, ProvincesBean entity) {
                // The province's own city list is shown; no request goes to the presenter.
                List<CitysBean> citys = entity.getCitys();
                // Stored in the field first so the city click handler indexes the same list the
                // adapter shows.
                CarCityActivity.this.citys = citys;
                cityAdapter.setNewData(CarCityActivity.this.citys);
                cityAdapter.notifyDataSetChanged();
                showCityPanel();
            }
        });
    }

    private void initCityList() {
        mRvCarBrandSecond.setLayoutManager(new LinearLayoutManager(this));
        // citys is null until a province is tapped.
        cityAdapter = new CarChoseCityAdapter(R.layout.item_text, citys);
        mRvCarBrandSecond.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                // The CitysBean goes in as an extra, so its type must be Parcelable or
                // Serializable.
                data.putExtra("CITY", citys.get(position));
                // setResult comes before closing so the result is delivered when the activity
                // finishes.
                setResult(RESULT_OK, data);
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private void showCityPanel() {
        Slide transition = new Slide(Gravity.RIGHT);
        // Begun before the visibility changes so the slide from the right animates them; the
        // transition root here is the city list itself.
        TransitionManager.beginDelayedTransition(mRvCarBrandSecond, transition);
        AndroidUtils.show(mViewSecond);
        AndroidUtils.show(mRvCarBrandSecond);
    }

    /**
     * Only view_second is bound; the default branch ignores any other id.
     */
    @OnClick(R.id.view_second)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_second:
                hideCityPanel();
                break;
            default:
                break;
        }
    }

    private void hideCityPanel() {
        Slide transition = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mRvCarBrandSecond, transition);
        AndroidUtils.hide(mViewSecond);
        AndroidUtils.hide(mRvCarBrandSecond);
    }

    /**
     * No extras are needed; provinces come from the presenter.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CarCityActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_citys;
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
