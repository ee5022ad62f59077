/*
 * Collects a home's location and attributes, sends them to the presenter for a valuation, and
 * routes the answer to a result screen or a dialog. Location is chosen step by step: a city from
 * one screen, a property from a search screen, then a building and a room from lists. The
 * presenter loads those lists and hands them back through showBuildings and showHouses, which feed
 * one shared picker. A second path skips the lists: a fill-in form supplies typed property,
 * building and room values through onNewIntent, and the valuation click then sends a detail query
 * instead. Choosing a city or a property clears the picked levels below it, so the picked objects
 * belong together.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.openaccount.mvp.ui.dialog.OpenAccountDialogs;
import net.pelvorio.app.data.options.PropertyOptions;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.bean.BuildBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.HouseBean;
import net.pelvorio.app.bean.HouseResultBean;
import net.pelvorio.app.bean.PropertyBean;
import net.pelvorio.app.contract.HouseContract;
import net.pelvorio.app.presenter.HouseCityPresenter;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerHouseComponent;
import net.pelvorio.app.di.module.HouseModule;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * App 住宅评估
 */
@SuppressLint("CheckResult")
public class HouseValuationActivity extends BaseActivity<HouseCityPresenter> implements HouseContract.View {

    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_house_city)
    TextView mTvHouseCity;
    @BindView(R.id.tv_house_property_name)
    TextView mTvHousePropertyName;
    @BindView(R.id.tv_house_loudong)
    TextView mTvHouseLoudong;
    @BindView(R.id.tv_house_room_no)
    EditText mTvHouseRoomNo;
    @BindView(R.id.tv_house_area)
    EditText mTvHouseArea;
    @BindView(R.id.tv_house_property_type)
    TextView mTvHousePropertyType;
    @BindView(R.id.tv_house_house_type)
    TextView mTvHouseHouseType;
    @BindView(R.id.tv_house_floor)
    EditText mTvHouseFloor;
    @BindView(R.id.tv_house_total_floor)
    EditText mTvHouseTotalFloor;
    @BindView(R.id.tv_house_heading)
    TextView mTvHouseHeading;
    @BindView(R.id.tv_house_landscape)
    TextView mTvHouseLandscape;
    @BindView(R.id.tv_house_road)
    TextView mTvHouseRoad;
    @BindView(R.id.cl_house_table)
    ConstraintLayout mClHouseTable;
    @BindView(R.id.tv_unit_price)
    TextView mTvUnitPrice;
    @BindView(R.id.tv_house_amount)
    TextView mTvHouseAmount;
    @BindView(R.id.tv_use)
    TextView mTvUse;
    @BindView(R.id.tv_house_fee)
    TextView mTvHouseFee;
    @BindView(R.id.cl_house_amount)
    ConstraintLayout mClHouseAmount;
    @BindView(R.id.tv_case_average)
    TextView mTvCaseAverage;
    @BindView(R.id.tv_case_max)
    TextView mTvCaseMax;
    @BindView(R.id.tv_case_min)
    TextView mTvCaseMin;
    @BindView(R.id.tv_case_num)
    TextView mTvCaseNum;
    @BindView(R.id.cl_house_instructions)
    ConstraintLayout mClHouseInstructions;
    @BindView(R.id.tv_building_type)
    TextView mTvBuildingType;
    @BindView(R.id.tv_completion_date)
    TextView mTvCompletionDate;
    @BindView(R.id.tv_shilian_no)
    TextView mTvShilianNo;
    @BindView(R.id.tv_property_address)
    TextView mTvPropertyAddress;
    @BindView(R.id.cl_house_property_info)
    ConstraintLayout mClHousePropertyInfo;
    @BindView(R.id.tv_house_valuation)
    TextView mTvHouseValuation;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    /**
     * Per-use fee passed in by start. initData shows it in the price label, so a fee of "8" shows
     * "*8/次", and a missing or empty fee shows "*5.5/次".
     */
    public String fee;

    /**
     * One picker serves every option field and both loaded lists. Each use refills its items with
     * setPicker, and the view passed to show comes back in the selection callback to tell which
     * field is being set.
     */
    private OptionsPickerView pickerView;

    /**
     * Property, building and room picked through the lists. Each is cleared when a level above it
     * changes, and the list-based valuation needs a picked room.
     */
    private PropertyBean property;
    private BuildBean building;
    private HouseBean house;

    /**
     * City from the city screen, which the property search needs. The five attribute beans below
     * get defaults in initData, so their ids exist even if their pickers are never opened.
     */
    private CitysBean city;
    private PropertyBean propertyType;
    private PropertyBean houseType;
    private PropertyBean heading;
    private PropertyBean landscape;
    private PropertyBean road;
    /**
     * Lists last shown in the picker. The selection callback indexes into them by position, so
     * they must be the lists whose names are on screen.
     */
    private List<BuildBean> buildings;
    private List<HouseBean> houses;

    /**
     * Values typed on the fill-in form and delivered through onNewIntent. When any is non-empty,
     * valuation uses the detail query, and the building and room fields reopen the form instead of
     * loading lists. Picking a property clears them.
     */
    private String propertyName;
    private String loudong;
    private String roomNo;

    /**
     * Account status read from preferences in initData with a default of 0. It is handed to the
     * account-opening dialog check on every click.
     */
    private int accountState = 0;

    /**
     * Opens the screen with the fee to display; initData reads it back under the same key.
     */
    public static void start(Context context, String fee) {
        Intent intent = new Intent(context, HouseValuationActivity.class);
        intent.putExtra("fee", fee);
        context.startActivity(intent);
    }

    /**
     * Sends the typed property, building and room values under the three keys that onNewIntent
     * reads.
     */
    public static void startWithProperty(Context context, String propertyName, String loudong, String roomNo) {
        Intent intent = new Intent(context, HouseValuationActivity.class);
        intent.putExtra("HOUSE_PROPERTY_NAME_KEY", propertyName);
        intent.putExtra("HOUSE_LOU_DONG_KEY", loudong);
        intent.putExtra("HOUSE_ROOM_NO_KEY", roomNo);
        context.startActivity(intent);
    }

    /**
     * Puts the typed values from a new intent into the three fields. A null intent changes
     * nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null == intent) {
            return;
        }

        propertyName = intent.getStringExtra("HOUSE_PROPERTY_NAME_KEY");
        loudong = intent.getStringExtra("HOUSE_LOU_DONG_KEY");
        roomNo = intent.getStringExtra("HOUSE_ROOM_NO_KEY");

        mTvHousePropertyName.setText(propertyName);
        mTvHouseLoudong.setText(loudong);
        mTvHouseRoomNo.setText(roomNo);

        // Clearing the picked chain leaves the typed values as the only source of the address, so
        // valuation takes the detail-query branch.
        property = null;
        building = null;
        house = null;
    }

    /**
     * Dispatches every input click. The account-status dialog check runs first on each click, but
     * only the history and valuation cases stop when it returns false. Attribute fields refill the
     * shared picker and show it on their own view.
     */
    @OnClick({R.id.tv_house_city, R.id.tv_house_property_name, R.id.tv_house_property_type, R.id.tv_house_house_type, R.id.tv_house_heading, R.id.tv_house_landscape, R.id.tv_house_road, R.id.tv_house_loudong, R.id.tv_house_room_no, R.id.tv_house_area, R.id.tv_house_floor, R.id.tv_house_valuation, R.id.tv_query_history})
    public void onViewClicked(View view) {
        //开户提示
        boolean valuation = OpenAccountDialogs.showStatusDialog(this, accountState);
        switch (view.getId()) {
            case R.id.tv_query_history://查询历史
                if (!valuation) {
                    return;
                }
                QueryHouseHistoryActivity.start(this);
                break;
            case R.id.tv_house_valuation://立即估值
                if (!valuation) {
                    return;
                }

                String str;
                // Any typed value selects the detail query. For example, typed values "Garden",
                // "3" and "101" give the query string "Garden3101".
                if (!TextUtil.isEmpty(propertyName) || !TextUtil.isEmpty(loudong) || !TextUtil.isEmpty(roomNo)) {
                    str = propertyName + loudong + roomNo;
                    // The detail query sends the city id, the typed property name and the layout
                    // type id, along with area, floor and total floor exactly as typed.
                    presenter.queryHouseDetail(str, AndroidUtils.getTextOrEmpty(mTvHouseArea), city.getId(), propertyName, houseType.getId(), AndroidUtils.getTextOrEmpty(mTvHouseFloor), AndroidUtils.getTextOrEmpty(mTvHouseTotalFloor));
                } else {
                    // The list path needs a picked room; without one the click does nothing.
                    if (null == house) {
                        return;
                    }
                    // The address text joins the city, property, building and room names with no
                    // separator.
                    str = city.getName()
                            + property.getName()
                            + building.getName()
                            + house.getName();
                    // The list path sends the ids of the picked property, building and room plus
                    // every attribute id, in the order the presenter method takes them.
                    presenter.queryHouses(property.getId()
                            , building.getId()
                            , house.getId()
                            , AndroidUtils.getTextOrEmpty(mTvHouseArea)
                            , str
                            , AndroidUtils.getTextOrEmpty(mTvHouseFloor)
                            , AndroidUtils.getTextOrEmpty(mTvHouseTotalFloor)
                            , road.getId(), landscape.getId(), propertyType.getId(), houseType.getId(), heading.getId());
                }
                break;
            case R.id.tv_house_city://城市选择
                // Request code 1 marks a city result in onActivityResult.
                startActivityForResult(HouseCityActivity.createIntent(this), 1);
                break;
            case R.id.tv_house_property_name://楼盘选择
                // The property search is scoped to a city, so nothing opens until a city is
                // chosen.
                if (null == city) {
                    return;
                }
                // Request code 2 marks a property result in onActivityResult.
                startActivityForResult(PropertySearchActivity.createIntent(this, city), 2);
                break;
            case R.id.tv_house_loudong://楼栋号选择
                // Buildings are loaded per property, so a property must be chosen first unless a
                // building was typed in.
                if (null == property && TextUtil.isEmpty(loudong)) {
                    return;
                }
                // With no typed building, the presenter loads the property's buildings and answers
                // through showBuildings. Otherwise the form reopens with all three typed values.
                if (TextUtil.isEmpty(loudong)) {
                    presenter.loadBuildings(property.getId());
                } else {
                    FillInPropertyInfoActivity.start(this, propertyName,loudong,roomNo);
                }
                break;
            case R.id.tv_house_room_no://房号
                // Rooms are loaded per building, so a building must be chosen first unless a room
                // was typed in.
                if (null == building && TextUtil.isEmpty(roomNo)) {
                    return;
                }
                // The room field follows the same rule as the building field. It either loads the
                // rooms of the chosen building or reopens the fill-in form when a room was typed
                // in.
                if (TextUtil.isEmpty(roomNo)) {
                    presenter.loadHouses(building.getId());
                } else {
                    FillInPropertyInfoActivity.start(this, propertyName,loudong,roomNo);
                }
                break;
            case R.id.tv_house_area:
            case R.id.tv_house_floor:
                // 面积、楼层由输入框填写
                break;
            // Each attribute case loads its option names and shows the picker on its own field.
            // The callback then uses that field to store the chosen bean.
            case R.id.tv_house_property_type://物业类型
                pickerView.setPicker(PropertyOptions.extractNames(PropertyOptions.getHousingTypes()));
                pickerView.show(mTvHousePropertyType);
                break;
            case R.id.tv_house_house_type://户型
                pickerView.setPicker(PropertyOptions.extractNames(PropertyOptions.getLayoutTypes()));
                pickerView.show(mTvHouseHouseType);
                break;
            case R.id.tv_house_heading://朝向
                pickerView.setPicker(PropertyOptions.extractNames(PropertyOptions.getOrientations()));
                pickerView.show(mTvHouseHeading);
                break;
            case R.id.tv_house_landscape://景观
                pickerView.setPicker(PropertyOptions.extractNames(PropertyOptions.getViewTypes()));
                pickerView.show(mTvHouseLandscape);
                break;
            case R.id.tv_house_road://临路
                pickerView.setPicker(PropertyOptions.extractNames(PropertyOptions.getRoadTypes()));
                pickerView.show(mTvHouseRoad);
                break;
        }
    }

    /**
     * Sets up state before any click. It reads the account state and fee, sets default attributes,
     * builds the toolbar, section heights and picker, then ties the valuation button's enabled
     * state to seven fields. combineLatest emits once each text stream has emitted, and each
     * stream starts with the field's current text. The button state is therefore computed at once
     * and again on every later edit, and the button is enabled only when all seven fields are
     * non-blank.
     */
    @Override
    public void initData() {
        accountState = PrefsUtil.get("ACCOUNT_STATE", 0);
        fee = getIntent().getStringExtra("fee");
        mTvHouseFee.setText(TextUtil.isEmpty(fee) ? "*5.5/次" : "*" + fee + "/次");
        // Default attribute beans give valuation ids to send before the user touches any attribute
        // picker.
        propertyType = new PropertyBean(0, "普通住宅");
        houseType = new PropertyBean(0, "平面");
        heading = new PropertyBean(2, "南");
        landscape = new PropertyBean(0, "无景观");
        road = new PropertyBean(2, "不临路(侧对)");

        initToolbar();
        initAdjustHeight();
        // The picker is built here, before any click can call setPicker on it.
        initPickerView();

        // 输入监控，控制按钮是否可点击
        Observable.combineLatest(RxTextView.textChanges(mTvHouseCity),
                RxTextView.textChanges(mTvHousePropertyName),
                RxTextView.textChanges(mTvHouseLoudong),
                RxTextView.textChanges(mTvHouseRoomNo),
                RxTextView.textChanges(mTvHouseArea),
                RxTextView.textChanges(mTvHouseFloor),
                RxTextView.textChanges(mTvHouseTotalFloor),
                (s1, s2, s3, s4, s5, s6, s7) ->
                        TextUtil.isNotBlank(s1.toString()) &&
                                TextUtil.isNotBlank(s2.toString()) &&
                                TextUtil.isNotBlank(s3.toString()) &&
                                TextUtil.isNotBlank(s4.toString()) &&
                                TextUtil.isNotBlank(s5.toString()) &&
                                TextUtil.isNotBlank(s6.toString()) &&
                                TextUtil.isNotBlank(s7.toString())
        ).subscribe(isButtonEnabled -> mTvHouseValuation.setEnabled(isButtonEnabled));
    }

    /**
     * Sets the title and a back icon whose click closes the top activity through the app's
     * activity stack.
     */
    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("房产评估");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes through the activity manager rather than calling finish on this instance.
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * Sizes four sections as fractions of screen height; the casts assume each section sits in a
     * LinearLayout. On a 1920-pixel screen, the table gets 1920, amount 447, instructions 620 and
     * property info 589, each truncated by the int cast.
     */
    private void initAdjustHeight() {
        int i = ScreenUtils.getScreenHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mClHouseTable.getLayoutParams();
        params.height = i * 1;
        mClHouseTable.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) mClHouseAmount.getLayoutParams();
        params.height = (int) (0.233 * i);
        mClHouseAmount.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) mClHouseInstructions.getLayoutParams();
        params.height = (int) (0.323 * i);
        mClHouseInstructions.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) mClHousePropertyInfo.getLayoutParams();
        params.height = (int) (0.307 * i);
        mClHousePropertyInfo.setLayoutParams(params);
    }

    /**
     * Builds the shared picker, attached to the first child of the content view. The callback
     * receives the first-level index and the view passed to show. It stores the bean at that index
     * from the matching source list and writes its name into the field.
     */
    private void initPickerView() {
        pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            switch (v.getId()) {
                case R.id.tv_house_property_type://物业类型
                    propertyType = PropertyOptions.getHousingTypes().get(options1);
                    mTvHousePropertyType.setText(propertyType.getName());
                    break;
                case R.id.tv_house_house_type://户型
                    houseType = PropertyOptions.getLayoutTypes().get(options1);
                    mTvHouseHouseType.setText(houseType.getName());
                    break;
                case R.id.tv_house_heading://朝向
                    heading = PropertyOptions.getOrientations().get(options1);
                    mTvHouseHeading.setText(heading.getName());
                    break;
                case R.id.tv_house_landscape://景观
                    landscape = PropertyOptions.getViewTypes().get(options1);
                    mTvHouseLandscape.setText(landscape.getName());
                    break;
                case R.id.tv_house_road://临路
                    road = PropertyOptions.getRoadTypes().get(options1);
                    mTvHouseRoad.setText(road.getName());
                    break;
                case R.id.tv_house_loudong://楼栋号
                    // Choosing a building clears the room, because rooms are loaded per building.
                    building = buildings.get(options1);
                    mTvHouseLoudong.setText(building.getName());
                    house = null;
                    mTvHouseRoomNo.setText("");
                    break;
                case R.id.tv_house_room_no://房号
                    house = houses.get(options1);
                    mTvHouseRoomNo.setText(house.getName());
                    break;
            }
        }).setDecorView((ViewGroup) ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0))
                .setSubmitText("确定").setCancelText("取消").setSubCalSize(18).setTitleSize(20).setSubmitColor(getResources().getColor(R.color.brand_color))
                .setCancelColor(getResources().getColor(R.color.text_color_deep)).setTitleBgColor(getResources().getColor(R.color.white_color))
                .setBgColor(getResources().getColor(R.color.white_color)).setContentTextSize(18).setCyclic(false, false, false).setSelectOptions(0, 0, 0).setOutSideCancelable(false)
                .isDialog(false).build();
    }

    /**
     * Handles the two selection screens; cancelled results and missing data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data || RESULT_OK != resultCode) {
            return;
        }

        // A new city clears the property, building and room, both the objects and their text,
        // because they belong to the old city.
        if (1 == requestCode) {
            city = (CitysBean) data.getSerializableExtra("CITY");
            mTvHouseCity.setText(city.getName());

            property = null;
            building = null;
            house = null;
            mTvHousePropertyName.setText("");
            mTvHouseLoudong.setText("");
            mTvHouseRoomNo.setText("");
        } else if (2 == requestCode) {
            // A new property clears the building and room and also the typed values, so later
            // clicks and valuation use the list path.
            property = (PropertyBean) data.getSerializableExtra("PROPERTY");
            mTvHousePropertyName.setText(property.getName());

            building = null;
            house = null;
            mTvHouseLoudong.setText("");
            mTvHouseRoomNo.setText("");

            propertyName = null;
            loudong = null;
            roomNo = null;
        }
    }

    @Override
    public void showCities(List<CitysBean> citys) {

    }

    @Override
    public void showProperties(List<PropertyBean> property) {

    }

    /**
     * Answers loadBuildings. An empty list shows a dialog whose confirm button dismisses it and
     * calls the service phone. Otherwise the list is kept for the picker callback and its names
     * are shown on the building field.
     */
    @Override
    public void showBuildings(List<BuildBean> list) {
        if (list.isEmpty()) {
            CommonDialog dialog = new CommonDialog(this, null, "该楼盘暂不支持评估",
                    "取消", "人工报单");
            dialog.show();
            dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
                dialog.dismiss();
                AndroidUtils.callServicePhone(this);
            });
        } else {
            this.buildings = list;
            pickerView.setPicker(presenter.toBuildNames(list));
            pickerView.show(mTvHouseLoudong);
        }
    }

    /**
     * Same flow for rooms, answering loadHouses, with the picker shown on the room field.
     */
    @Override
    public void showHouses(List<HouseBean> list) {
        if (list.isEmpty()) {
            CommonDialog dialog = new CommonDialog(this, null, "该楼盘暂不支持评估",
                    "取消", "人工报单");
            dialog.show();
            dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
                dialog.dismiss();
                AndroidUtils.callServicePhone(this);
            });
        } else {
            this.houses = list;
            pickerView.setPicker(presenter.toHouseNames(list));
            pickerView.show(mTvHouseRoomNo);
        }
    }

    /**
     * Opens the result screen with the bean as received.
     */
    @Override
    public void showHouseResult(HouseResultBean bean) {
        HouseResultActivity.start(this, bean);
    }

    /**
     * Routes by result state: 1 or 2 opens the result screen, 3 shows a manual-valuation dialog,
     * and any other state does nothing.
     */
    @Override
    public void showHouseResultPage(HouseResultBean bean) {
        if (1 == bean.getState() || 2 == bean.getState()) {
            HouseResultActivity.start(this, bean);
        } else if (3 == bean.getState()) {
            CommonDialog dialog = new CommonDialog(this, "正在估价", "您的房产信息已进入人工估值环节，预计1小时内向您反馈结果，结果将在查询历史中展示，请注意查看。",
                    "返回", "查询历史");
            dialog.show();
            // Confirm opens query history, where the manual result is later listed.
            dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
                QueryHouseHistoryActivity.start(this);
                dialog.dismiss();
            });
            // Cancel closes this screen as well as the dialog.
            dialog.findViewById(R.id.tv_dialog_cancle).setOnClickListener(v -> {
                AppManager.getInstance().finishTopActivity();
                dialog.dismiss();
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_valuation;
    }

    /**
     * Builds the injection component from the app component, with this screen as the module's
     * view, and injects into this activity.
     */
    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerHouseComponent.builder()
                .initialize(appComponent)
                .houseModule(new HouseModule(this))
                .build()
                .inject(this);
    }

    /**
     * Reports page start and resume to the analytics agent, using the title text as the page name.
     * onPause reports the matching end with the same name.
     */
    @Override
    public void onResume() {
        super.onResume();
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
