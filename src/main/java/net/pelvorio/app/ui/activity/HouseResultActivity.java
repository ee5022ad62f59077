/*
 * Shows one property valuation result that arrives in the launching Intent as a serialized
 * HouseResultBean. init runs four steps in a fixed order: it sizes the four sections from the
 * screen height, reads the bean from the extras, sets up the toolbar, and then copies the bean's
 * fields into the text views. start and loadHouseResult share the "houseResult" extra key.
 * onResume and onPause report page start and end to analytics, using the toolbar title as the page
 * name.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.HouseResultBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;

public class HouseResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_house_result_property_name)
    TextView mTvHouseResultPropertyName;//房产名称
    @BindView(R.id.tv_house_result_time)
    TextView mTvHouseResultTime;     // 查询时间
    @BindView(R.id.tv_house_result_fee)
    TextView mTvHouseResultFee;      // 费用
    @BindView(R.id.cl_house_result)
    ConstraintLayout mClHouseResult;
    @BindView(R.id.tv_house_amount)
    TextView mTvHouseAmount;   // 房子金额
    @BindView(R.id.cl_house_amount)
    ConstraintLayout mClHouseAmount;
    @BindView(R.id.tv_shilian_no)
    TextView mTvShilianNo;     // 史连编码
    @BindView(R.id.tv_unit_price)
    TextView mTvUnitPrice;     // 单价
    @BindView(R.id.tv_case_num)
    TextView mTvCaseNum;       // 可比案例个数
    @BindView(R.id.tv_case_average)
    TextView mTvCaseAverage;   // 平均单价
    @BindView(R.id.tv_case_min)
    TextView mTvCaseMin;       // 最低单价
    @BindView(R.id.tv_case_max)
    TextView mTvCaseMax;       // 最高单价
    @BindView(R.id.cl_house_instructions)
    ConstraintLayout mClHouseInstructions;
    @BindView(R.id.tv_property_address)
    TextView mTvPropertyAddress;  // 房产地址
    @BindView(R.id.tv_building_type)
    TextView mTvBuildingType;     // 建筑类型
    @BindView(R.id.tv_use)
    TextView mTvUse;              // 用途
    @BindView(R.id.tv_completion_date)
    TextView mTvCompletionDate;   // 完工日期
    @BindView(R.id.cl_house_property_info)
    ConstraintLayout mClHousePropertyInfo;
    @BindView(R.id.tv_manual_price)
    TextView mTvManualPrice;
    @BindView(R.id.textview)
    TextView mTextview;

    /**
     * Only loadHouseResult sets this, and bindData reads it without a null check, so the launching
     * Intent must carry the extra.
     */
    private HouseResultBean houseResult;
    @BindView(R.id.cl_empty)
    ConstraintLayout mClEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_result;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    /**
     * loadHouseResult must run before bindData, because bindData dereferences houseResult; the
     * height step only touches layout params, so it can run first.
     */
    @Override
    public void init() {

        adjustLayoutHeights();
        loadHouseResult();
        initToolbar();
        bindData();
    }

    private void bindData() {
        mTvHouseResultPropertyName.setText(houseResult.getConstructionName());
        mTvHouseResultTime.setText(houseResult.getQueryTime());
        mTvHouseResultFee.setText(ValidationUtils.formatMoney(houseResult.getFee()));
        // Total price is divided by 10000.0 and turned into text by concatenation, so it shows in
        // default double form: 1250000 becomes "125.0" and 1234567 becomes "123.4567".
        mTvHouseAmount.setText(houseResult.getTotalPrice() / 10000.0 + "");
        mTvUnitPrice.setText(ValidationUtils.formatInteger(houseResult.getUnitPrice()));
        mTvCaseNum.setText(houseResult.getAllQuotationCount() + "");
        mTvCaseAverage.setText(ValidationUtils.formatInteger(houseResult.getAvgUnitPrice()));
        mTvCaseMin.setText(ValidationUtils.formatInteger(houseResult.getMinPrice()));
        mTvCaseMax.setText(ValidationUtils.formatInteger(houseResult.getMaxPrice()));
        mTvPropertyAddress.setText(houseResult.getAddress());
        mTvBuildingType.setText(houseResult.getBuildingTypeName());
        mTvUse.setText(houseResult.getPurposeName());
        mTvCompletionDate.setText(houseResult.getEndDate());
        // The note is split on ":" and only the second piece is shown, so "X:123" shows "123" and
        // "a:b:c" shows "b"; a note with no colon gives one piece and clears the field.
        String[] array = houseResult.getNote().split(":");
        if (array.length > 1) {
            mTvShilianNo.setText(array[1]);
        } else {
            mTvShilianNo.setText("");
        }
        // Only a total price of exactly zero shows the manual price view; for any other value,
        // that view keeps the visibility the layout gives it.
        if (0 == houseResult.getTotalPrice()){
            AndroidUtils.show(mTvManualPrice);
        }
    }

    private void loadHouseResult() {
        houseResult = (HouseResultBean) getIntent().getSerializableExtra("houseResult");
    }

    // Section heights are fixed fractions of the screen height
    private void adjustLayoutHeights() {
        int deviceHeight = ScreenUtils.getScreenHeight(this);

        // Each cast assumes the section's parent is a LinearLayout, otherwise it throws
        // ClassCastException. The fractions add up to 1.116, so on a 2000 px screen the sections
        // come to 506, 466, 646 and 614 px, which totals 2232 px; each (int) cast truncates.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mClHouseResult.getLayoutParams();
        layoutParams.height = (int)(deviceHeight * 0.253);
        mClHouseResult.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) mClHouseAmount.getLayoutParams();
        layoutParams.height = (int)(deviceHeight * 0.233);
        mClHouseAmount.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) mClHouseInstructions.getLayoutParams();
        layoutParams.height = (int)(deviceHeight * 0.323);
        mClHouseInstructions.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) mClHousePropertyInfo.getLayoutParams();
        layoutParams.height = (int)(deviceHeight * 0.307);
        mClHousePropertyInfo.setLayoutParams(layoutParams);

    }


    /**
     * The title set here is also the analytics page name read in onResume and onPause. The back
     * icon is tinted #0076FF at size 20, and a tap finishes the top activity through AppManager.
     */
    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("房产评估");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(
                IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }


    /**
     * The bean travels as a Serializable extra; the key here must match the one loadHouseResult
     * reads.
     */
    public static void start(Context context, HouseResultBean houseResult) {
        Intent intent = new Intent(context, HouseResultActivity.class);
        intent.putExtra("houseResult", houseResult);
        context.startActivity(intent);
    }

    /**
     * The title is set in init before the activity resumes, so onPageStart and onPageEnd get the
     * same page name.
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
