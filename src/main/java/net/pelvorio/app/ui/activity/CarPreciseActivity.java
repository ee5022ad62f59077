/*
 * Screen that shows a vehicle maintenance and history report, or collects the details needed to
 * request one. When opened in "query" mode, initData rebuilds a report from intent extras, hides
 * the request form and fills in the price and history summary. In other modes the user picks a
 * model and a city through other activities, chooses a month and types mileage and frame number,
 * and the valuation button is enabled only while every field is valid. Submitting goes through the
 * presenter, and showResult clears the form and offers the query history. Seven tabs in a
 * ViewPager hold report sections, and each tab swaps its icon between a selected and an unselected
 * variant.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.contract.FormSubmitContract;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.CarPreciseComponentImpl;
import net.pelvorio.app.di.module.FormSubmitModule;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.openaccount.mvp.ui.dialog.OpenAccountDialogs;
import net.pelvorio.app.presenter.ApplyPresenter;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CarInfoBean;
import net.pelvorio.app.bean.CarReportBean;
import net.pelvorio.app.bean.CarSeriesBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.FragmentInfo;
import net.pelvorio.app.bean.GetCarReportBean;
import net.pelvorio.app.bean.ModelsBean;
import net.pelvorio.app.bean.PricesBean;
import net.pelvorio.app.ui.adapter.FragmentInfoPagerAdapter;
import net.pelvorio.app.ui.fragment.CarAccidentFragment;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ValidationUtils;

@SuppressLint({"CheckResult", "SetTextI18n"})
public class CarPreciseActivity extends BaseActivity<ApplyPresenter> implements FormSubmitContract.View {

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.tv_car_city)
    TextView mTvCarCity;
    @BindView(R.id.tv_car_date)
    TextView mTvCarDate;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinator;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_car_evaluation_info)
    LinearLayout mLlCarEvaluationInfo;
    @BindView(R.id.tv_car_series)
    TextView mTvCarSeries;
    @BindView(R.id.iv_car_level)
    ImageView mIvCarLevel;
    @BindView(R.id.tv_annual_mileage)
    TextView mTvAnnualMileage;
    @BindView(R.id.tv_maintain_time)
    TextView mTvMaintainTime;
    @BindView(R.id.tv_last_main_tain_time)
    TextView mTvLastMainTainTime;
    @BindView(R.id.tv_last_repair_time)
    TextView mTvLastRepairTime;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_valuation)
    TextView mTvValuation;
    @BindView(R.id.tv_result_expm)
    TextView mTvResultExpm;
    @BindView(R.id.tv_query_history)
    TextView mTvQueryHistory;
    @BindView(R.id.cl_precise)
    ConstraintLayout mClPrecise;
    @BindView(R.id.tv_personal_excellent_price)
    TextView mTvPersonalExcellentPrice;
    @BindView(R.id.tv_personal_excellent_interval)
    TextView mTvPersonalExcellentInterval;
    @BindView(R.id.tv_personal_general_price)
    TextView mTvPersonalGeneralPrice;
    @BindView(R.id.tv_personal_general_interval)
    TextView mTvPersonalGeneralInterval;
    @BindView(R.id.cl_car_personal_price)
    ConstraintLayout mClCarPersonalPrice;
    @BindView(R.id.et_car_km)
    EditText mEtCarKm;
    @BindView(R.id.et_car_frame_num)
    EditText mEtCarFrameNum;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.iv_price_error_tips)
    ImageView mIvPriceErrorTips;
    @BindView(R.id.tv_price_error_tips)
    TextView mTvPriceErrorTips;
    @BindView(R.id.rl_price)
    RelativeLayout mRlPrice;

    // Neither mode constant is read anywhere in this class; the mode is taken from whereComeType.
    private final int modeQuery = 0;
    private final int modeValuation = 1;

    private TimePickerView datePicker;
    // Overwritten in readIntentExtras by the intent extra, so it is null when the launcher passes
    // none; comparisons use "query".equals(...) to tolerate that.
    private String whereComeType = "query";
    // carSeries and carModel are set only by the brand picker result (request code 0), and city
    // only by the city picker result (request code 1); the valuation submit reads all three.
    private CarSeriesBean carSeries;
    private CitysBean city;
    private ModelsBean carModel;
    private CarInfoBean carInfo;
    // Filled from intent extras only in query mode; showReport reads this field, not
    // carReportBean.getPrices().
    private PricesBean prices;
    private CarReportBean carReport;
    private GetCarReportBean carReportBean; // 查询才使用
    private int state; // 报告的状态
    public String fee;

    // Loaded from preferences under "ACCOUNT_STATE" (default 0) and passed to OpenAccountDialogs
    // on every click in onViewClicked.
    private int accountState = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_precise;
    }

    @Override
    public void inject(AppComponent appComponent) {
        CarPreciseComponentImpl.builder()
                .initialize(appComponent)
                .module(new FormSubmitModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        initToolbar();
        // Must run before initReportViews and showReport, which depend on whereComeType, fee and
        // carReportBean read here.
        readIntentExtras();
        adjustLayoutHeights();
        initReportViews();
        showReport();
        initDatePicker();
        observeInputs();
    }

    // Does nothing outside query mode, because carReportBean is built only there.
    private void showReport() {
        if (carReportBean == null) {
            return;
        }

        // State 1 with prices present shows the four price fields; any other state, or missing
        // prices, shows the error tips instead, and the history lines below are still filled.
        if (carReportBean.getState() == 1 && prices != null) {
            AndroidUtils.hide(mTvPriceErrorTips);
            AndroidUtils.hide(mIvPriceErrorTips);
            final PricesBean priceBean = prices;

            mTvPersonalExcellentPrice.setText(priceBean.getRecommendSellPrice() + "");
            // Interval text is top then bottom with a unit suffix, e.g. top 12.5 and bottom 10.8
            // give "12.5-10.8万".
            mTvPersonalExcellentInterval.setText(
                    priceBean.getIndustrySellTopPrice() + "-"
                            + priceBean.getIndustrySellBottomPrice() + "万");
            mTvPersonalGeneralPrice.setText(priceBean.getRecommendBuyPrice() + "");
            mTvPersonalGeneralInterval.setText(
                    priceBean.getIndustryBuyTopPrice() + "-"
                            + priceBean.getIndustryBuyBottomPrice() + "万");
        } else {
            AndroidUtils.show(mTvPriceErrorTips);
            AndroidUtils.show(mIvPriceErrorTips);
        }


        // This local shadows the carReport field, but in query mode it holds the same object,
        // since readIntentExtras stored it in carReportBean.
        CarReportBean carReport = carReportBean.getCarReport();
        if (carReport == null) {
            return;
        }

        mTvCarSeries.setText(carReport.getBrand() + "-" + carReport.getManufacturer() + "历史车况综合评价");

        mTvAnnualMileage.setText(carReport.getMileageEveryYear() + "公里/年");
        mTvMaintainTime.setText(carReport.getMainTainTimes() + "次/年");
        mTvLastMainTainTime.setText(carReport.getLastMainTainTime());
        mTvLastRepairTime.setText(carReport.getLastRepairTime());
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("维保查询");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        // Back navigation finishes the top activity through AppManager rather than calling
        // finish() on this instance.
        mToolBar.setNavigationOnClickListener(v -> AppManager.getInstance().finishTopActivity());
    }

    private void observeInputs() {
        // combineLatest emits only after all five sources have emitted; RxBinding's textChanges
        // emits the current text on subscribe, so the button state is set right away and then
        // again on every edit.
        Observable.combineLatest(
                RxTextView.textChanges(mTvCarModel),
                RxTextView.textChanges(mTvCarCity),
                RxTextView.textChanges(mTvCarDate),
                RxTextView.textChanges(mEtCarKm),
                RxTextView.textChanges(mEtCarFrameNum),
                new Function5<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, CharSequence charSequence5) throws Exception {
                        // Model, city, date and frame number only need to be non-empty, while
                        // mileage must also pass ValidationUtils.isNumeric.
                        return isNotEmpty(charSequence.toString())
                                && isNotEmpty(charSequence2.toString())
                                && isNotEmpty(charSequence3.toString())
                                && ValidationUtils.isNumeric(charSequence4.toString())
                                && isNotEmpty(charSequence5.toString());
                    }
                }
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enabled) throws Exception {
                mTvValuation.setEnabled(enabled);
            }
        });
    }

    // Only tests length, so a string of spaces counts as not empty.
    private boolean isNotEmpty(String s) {
        return s.length() > 0;
    }

    // All extras, including fee, are read from the same intent extras, because start() merges its
    // bundle into the intent.
    private void readIntentExtras() {
        accountState = PrefsUtil.get("ACCOUNT_STATE", 0);
        whereComeType = getIntent().getStringExtra("whereComeType");
        fee = getIntent().getStringExtra("fee");
        if ("query".equals(whereComeType)) {
            state = getIntent().getIntExtra("state", 0);
            carReport = getIntent().getParcelableExtra("carReport");
            carInfo = getIntent().getParcelableExtra("carInfo");
            prices = getIntent().getParcelableExtra("prices");

            // Only query mode builds carReportBean, wrapping the four extras so showReport and
            // getCarReportBean can read them as one object.
            carReportBean = new GetCarReportBean();
            carReportBean.setCarInfo(carInfo);
            carReportBean.setCarReport(carReport);
            carReportBean.setState(state);
            carReportBean.setPrices(prices);
        }
    }

    private void initReportViews() {
        setupViewPager();

        // Falls back to "*6.5/次" when no fee was passed; e.g. fee "8" gives "*8/次".
        mTvPrice.setText(TextUtil.isEmpty(fee) ? "*6.5/次" : "*" + fee + "/次");

        // Query mode hides the whole request form, including the price and valuation controls,
        // because the report arrived with the intent.
        if ("query".equals(whereComeType)) {
            AndroidUtils.hide(mLlCarEvaluationInfo);
            AndroidUtils.hide(mTvPrice);
            AndroidUtils.hide(mTvValuation);
            AndroidUtils.hide(mTvResultExpm);
            AndroidUtils.hide(mTvQueryHistory);
            AndroidUtils.hide(mRlPrice);
        }
    }

    // Each cast requires the view's parent to be of the matching layout type. For a 2000 px screen
    // the sizes become 800, 1400 and 220 px, truncated by the int cast.
    private void adjustLayoutHeights() {
        int screenHeight = ScreenUtils.getScreenHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlCarEvaluationInfo.getLayoutParams();
        layoutParams.height = (int) (0.4 * screenHeight); // 40% of the screen height
        mLlCarEvaluationInfo.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) mClCarPersonalPrice.getLayoutParams();
        layoutParams.height = (int) (0.7 * screenHeight); // 70% of the screen height
        mClCarPersonalPrice.setLayoutParams(layoutParams);

        AppBarLayout.LayoutParams layoutParams1 = (AppBarLayout.LayoutParams) mTabLayout.getLayoutParams();
        layoutParams1.height = (int) (screenHeight * 0.11); // 11% of the screen height
        mTabLayout.setLayoutParams(layoutParams1);
    }

    // Seven entries, all using the same fragment class; the list order defines the tab indices 0
    // to 6 that createTabView and the tab listener rely on.
    private List<FragmentInfo> createFragmentInfos() {
        List<FragmentInfo> fragmentInfos = new ArrayList<>(7);
        fragmentInfos.add(new FragmentInfo("事故排查", CarAccidentFragment.class));
        fragmentInfos.add(new FragmentInfo("重要部位", CarAccidentFragment.class));
        fragmentInfos.add(new FragmentInfo("车身外观", CarAccidentFragment.class));
        fragmentInfos.add(new FragmentInfo("维修记录", CarAccidentFragment.class));
        fragmentInfos.add(new FragmentInfo("保养记录", CarAccidentFragment.class));
        fragmentInfos.add(new FragmentInfo("里程记录", CarAccidentFragment.class));
        fragmentInfos.add(new FragmentInfo("车辆信息", CarAccidentFragment.class));
        return fragmentInfos;
    }

    private void setupViewPager() {
        iconHelper = new IconHelper(this);
        PagerAdapter pagerAdapter = new FragmentInfoPagerAdapter(getSupportFragmentManager(), createFragmentInfos());

        // Setting the limit to the page count (7) keeps every page's fragment alive instead of
        // recreating it when swiping.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);


        // getTabAt(0..6) assumes the adapter produced exactly seven tabs, matching
        // createFragmentInfos.
        mTabLayout.getTabAt(0).setCustomView(createTabView(0));
        mTabLayout.getTabAt(1).setCustomView(createTabView(1));
        mTabLayout.getTabAt(2).setCustomView(createTabView(2));
        mTabLayout.getTabAt(3).setCustomView(createTabView(3));
        mTabLayout.getTabAt(4).setCustomView(createTabView(4));
        mTabLayout.getTabAt(5).setCustomView(createTabView(5));
        mTabLayout.getTabAt(6).setCustomView(createTabView(6));

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (null != tab.getCustomView()) {
                    // The image is looked up from the custom view's parent, i.e. the tab view that
                    // hosts it, by the id the item_tab layout gives the icon.
                    ImageView imageView = ((View)tab.getCustomView().getParent()).findViewById(R.id.img_title);
                    // Tabs are matched by identity against getTabAt(i), and the "_s" resource is
                    // the selected variant of that tab's icon.
                    if (tab == mTabLayout.getTabAt(0)) {
                        imageView.setImageResource(R.mipmap.shigu_s);
                    } else if (tab == mTabLayout.getTabAt(1)) {
                        imageView.setImageResource(R.mipmap.zhongyao_s);
                    } else if (tab == mTabLayout.getTabAt(2)) {
                        imageView.setImageResource(R.mipmap.waiguan_s);
                    } else if (tab == mTabLayout.getTabAt(3)) {
                        imageView.setImageResource(R.mipmap.weixiu_s);
                    } else if (tab == mTabLayout.getTabAt(4)) {
                        imageView.setImageResource(R.mipmap.baoyang_s);
                    } else if (tab == mTabLayout.getTabAt(5)) {
                        imageView.setImageResource(R.mipmap.licheng_s);
                    } else if (tab == mTabLayout.getTabAt(6)) {
                        imageView.setImageResource(R.mipmap.cheliang_s);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null != tab.getCustomView()) {
                    // Mirror of onTabSelected: it restores the plain, unselected icon for the same
                    // index.
                    ImageView imageView = ((View)tab.getCustomView().getParent()).findViewById(R.id.img_title);
                    if (tab == mTabLayout.getTabAt(0)) {
                        imageView.setImageResource(R.mipmap.shigu);
                    } else if (tab == mTabLayout.getTabAt(1)) {
                        imageView.setImageResource(R.mipmap.zhongyao);
                    } else if (tab == mTabLayout.getTabAt(2)) {
                        imageView.setImageResource(R.mipmap.waiguan);
                    } else if (tab == mTabLayout.getTabAt(3)) {
                        imageView.setImageResource(R.mipmap.weixiu);
                    } else if (tab == mTabLayout.getTabAt(4)) {
                        imageView.setImageResource(R.mipmap.baoyang);
                    } else if (tab == mTabLayout.getTabAt(5)) {
                        imageView.setImageResource(R.mipmap.licheng);
                    } else if (tab == mTabLayout.getTabAt(6)) {
                        imageView.setImageResource(R.mipmap.cheliang);
                    }


                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // Builds the list again only to read the title, then sets the initial icon. Index 0 gets its
    // "_s" variant and the rest their plain variant, matching tab 0 being selected at start.
    public View createTabView(int number) {
        List<FragmentInfo> list = createFragmentInfos();
        // Inflated with no parent; TabLayout attaches it when setCustomView is called.
        View rl = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView textView = rl.findViewById(R.id.txt_title);
        textView.setText(list.get(number).getTitle());
        ImageView imageView = rl.findViewById(R.id.img_title);
        List<Drawable> listIcon = new ArrayList<>();
        listIcon.add(getResources().getDrawable(R.mipmap.shigu_s));
        listIcon.add(getResources().getDrawable(R.mipmap.zhongyao));
        listIcon.add(getResources().getDrawable(R.mipmap.waiguan));
        listIcon.add(getResources().getDrawable(R.mipmap.weixiu));
        listIcon.add(getResources().getDrawable(R.mipmap.baoyang));
        listIcon.add(getResources().getDrawable(R.mipmap.licheng));
        listIcon.add(getResources().getDrawable(R.mipmap.cheliang));
        imageView.setImageDrawable(listIcon.get(number));


        return rl;
    }

    public GetCarReportBean getCarReportBean() {
        return carReportBean;
    }

    // TabLayout reports -1 when no tab is selected; callers get 0 instead, so the result can
    // always index the tab list.
    public int getSelectedTabPosition() {
        int position = mTabLayout.getSelectedTabPosition();
        if (-1 == position) {
            position = 0;
        }
        return position;
    }

    // fee is put on the intent directly and the rest in a bundle, and putExtras merges both, so
    // readIntentExtras finds every key with getIntent().get*Extra.
    public static void start(Context context, String whereComeType, CarReportBean carReport, CarInfoBean carInfo, PricesBean prices, int state, String fee) {
        Intent intent = new Intent(context, CarPreciseActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("fee", fee);
        bundle.putParcelable("carReport", carReport);
        bundle.putParcelable("carInfo", carInfo);
        bundle.putParcelable("prices", prices);
        bundle.putString("whereComeType", whereComeType);
        bundle.putInt("state", state);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        //底部弹出时间选择框
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 月份从0开始
        startDate.set(2000, 0, 1);
        endDate.set(2030, 11, 31);
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the view passed to datePicker.show(...), so only the date field reacts; the
                // chosen date is written as year and month in "yyyy-MM" form.
                switch (v.getId()) {
                    case R.id.tv_car_date:
                        mTvCarDate.setText(DateUtils.formatDate(date, "yyyy-MM"));
                        break;
                }
            }
        }).setDecorView((ViewGroup) ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("关闭")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.brand_color))
                .setCancelColor(getResources().getColor(R.color.text_color_shallow))
                .setTitleBgColor(getResources().getColor(R.color.white_color))
                .setBgColor(getResources().getColor(R.color.background_color))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    @OnClick({R.id.et_car_frame_num, R.id.et_car_km, R.id.ll_car_frame_num, R.id.ll_car_km, R.id.ll_car_city, R.id.ll_car_date, R.id.ll_car_model, R.id.tv_query_history, R.id.tv_valuation})
    public void onViewClicked(View view) {
        // The status dialog call runs for every click, but its result only gates the history and
        // valuation cases below.
        boolean open = OpenAccountDialogs.showStatusDialog(this, accountState);
        switch (view.getId()) {
            case R.id.ll_car_date:
                AndroidUtils.hideKeyboard(CarPreciseActivity.this);
                datePicker.show(mTvCarDate);
                break;
            case R.id.et_car_km:
            case R.id.ll_car_km:
                AndroidUtils.showKeyboard(CarPreciseActivity.this, mEtCarKm);
                break;
            case R.id.et_car_frame_num:
            case R.id.ll_car_frame_num:
                AndroidUtils.showKeyboard(CarPreciseActivity.this, mEtCarFrameNum);
                break;
            case R.id.ll_car_city:
                // Before opening a picker activity, both edit texts are made unfocusable and the
                // soft input mode is set to hidden, so neither field takes focus and raises the
                // keyboard over the picker flow.
                mEtCarFrameNum.setFocusable(false);
                mEtCarFrameNum.setFocusableInTouchMode(false);
                mEtCarKm.setFocusable(false);
                mEtCarKm.setFocusableInTouchMode(false);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.
                        SOFT_INPUT_STATE_HIDDEN);
                // Request code 1 is the city picker and 0 the brand/model picker; onActivityResult
                // dispatches on these same numbers.
                startActivityForResult(CarCityActivity.createIntent(this), 1);
                break;
            case R.id.ll_car_model:
                mEtCarFrameNum.setFocusable(false);
                mEtCarFrameNum.setFocusableInTouchMode(false);
                mEtCarKm.setFocusable(false);
                mEtCarKm.setFocusableInTouchMode(false);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.
                        SOFT_INPUT_STATE_HIDDEN);
                startActivityForResult(CarBrandsActivity.createIntent(this), 0);
                break;
            case R.id.tv_query_history:
                if (!open) {
                    return;
                }
                QueryCarHistoryActivity.start(this);
                break;
            case R.id.tv_valuation:
                if (!open) {
                    return;
                }
                // Ids are turned into strings by concatenating with "". Empty text fields are sent
                // as "" via getTextOrEmpty.
                presenter.submitApplication("" + carSeries.getId(), carSeries.getName(), "" + city.getId(), city.getName(), "" + carModel.getId(), carModel.getName(), AndroidUtils.getTextOrEmpty(mTvCarDate), AndroidUtils.getTextOrEmpty(mEtCarKm), AndroidUtils.getTextOrEmpty(mEtCarFrameNum));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AndroidUtils.hideKeyboard(this);
        // Canceled results or a null intent leave the current selections untouched.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 0) {
                carSeries = data.getParcelableExtra("CAR_SERIES");
                carModel = data.getParcelableExtra("CAR_MODEL");
                // Setting the text feeds the combineLatest stream in observeInputs, which
                // re-checks whether valuation can be enabled.
                mTvCarModel.setText(carModel.getName());
            } else if (1 == requestCode) {
                city = (CitysBean) data.getSerializableExtra("CITY");
                mTvCarCity.setText(city.getName());
            }
        }
        AndroidUtils.hideKeyboard(this);
    }

    // Called by the presenter after a successful submit; clearing all five fields makes
    // observeInputs disable the valuation button again.
    @Override
    public void showResult(BaseBean result) {
        mTvCarModel.setText("");
        mTvCarCity.setText("");
        mTvCarDate.setText("");
        mEtCarKm.setText("");
        mEtCarFrameNum.setText("");

        CommonDialog dialog = new CommonDialog(this, "正在查询", "正在为您查询车辆信息，预计10分钟内向您反馈结果，结果将在查询历史中展示，请注意查看。", "返回", "查询历史");
        dialog.show();

        // Confirm opens the query history; cancel closes the top activity. Both dismiss the
        // dialog.
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            QueryCarHistoryActivity.start(this);
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tv_dialog_cancle).setOnClickListener(v -> {
            AppManager.getInstance().finishTopActivity();
            dialog.dismiss();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title text ("维保查询") serves as the analytics page name; onPause ends the same page so
        // start and end calls stay paired.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));//统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));//统计页面
        MobclickAgent.onPause(this);
    }
}
