/*
 * Drives the free car valuation form. initData sizes four sections as fractions of the screen
 * height and hides the frame number row. It also shows the tv_top label only once scrolling passes
 * 28% of the content height. It builds a year-and-month picker once; a tap on the date row shows
 * it anchored to the date text, and its callback writes the chosen month there. The valuation
 * button opens CarFreeResultActivity, and onResume and onPause report the page to Umeng analytics
 * under the title text.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.ui.weight.SmartScrollView;

/**
 *
 *  免费评估
 */
public class CarFreeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.ll_car_evaluation_info)
    LinearLayout mLlCarEvaluationInfo;
    @BindView(R.id.cl_car_happen)
    ConstraintLayout mClCarHappen;
    @BindView(R.id.ll_car_frame_num)
    LinearLayout mLlCarFrameNum;
    @BindView(R.id.cl_car_dealer_price)
    ConstraintLayout mClCarDealerPrice;
    @BindView(R.id.cl_car_personal_price)
    ConstraintLayout mClCarPersonalPrice;
    @BindView(R.id.scrollView)
    SmartScrollView mScrollView;
    @BindView(R.id.cl_car_precise)
    ConstraintLayout mClCarPrecise;
    @BindView(R.id.tv_car_date)
    TextView mTvCarDate;
    @BindView(R.id.tv_top)
    TextView mTvTop;

    /**
     * Built once in setupTimePicker; a tap on the date row before initData has run would
     * dereference null.
     */
    private TimePickerView pickerView;

    @Override
    public void inject(AppComponent appComponent) {

    }

    @Override
    public void initData() {
        setupViewHeights();
        setupTitleBar();
        setupTimePicker();
    }

    /**
     * Heights come from the full screen height, not the parent's size. With a 2000 px screen the
     * info block gets 680, the happen block 700, each price block 640 and the precise block 580,
     * and the int cast drops any fraction. Each cast to LinearLayout.LayoutParams needs the view's
     * parent to be a LinearLayout, or it throws ClassCastException.
     */
    private void setupViewHeights() {
        int height = ScreenUtils.getScreenHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlCarEvaluationInfo.getLayoutParams();
        layoutParams.height = (int) (height * 0.34);
        mLlCarEvaluationInfo.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mClCarHappen.getLayoutParams();
        layoutParams1.height = (int) (height * 0.35);
        mClCarHappen.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mClCarDealerPrice.getLayoutParams();
        layoutParams2.height = (int) (height * 0.32);
        mClCarDealerPrice.setLayoutParams(layoutParams2);
        // The dealer and personal price blocks are given the same LayoutParams object, so both get
        // the 0.32 height and any later change to it reaches both.
        mClCarPersonalPrice.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) mClCarPrecise.getLayoutParams();
        layoutParams3.height = (int) (height * 0.29);
        mClCarPrecise.setLayoutParams(layoutParams3);
        // The frame number row starts hidden, and nothing in this class shows it again.
        AndroidUtils.hide(mLlCarFrameNum);
        mScrollView.setScrollViewListener(new SmartScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(SmartScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Reads the position from the view rather than the y argument. The threshold is
                // 28% of the scroll child's height, for example 280 px for a 1000 px child. The
                // visibility test stops show from being called on every scroll event past the
                // threshold.
                if (mScrollView.getScrollY() >= mScrollView.getChildAt(0).getHeight() * .28
                        && mTvTop.getVisibility() == View.INVISIBLE) {
                    AndroidUtils.show(mTvTop);
                }

                // Below the threshold the label becomes INVISIBLE, keeping its space and matching
                // the state the show branch tests for.
                if (mScrollView.getScrollY() < mScrollView.getChildAt(0).getHeight() * .28) {
                    AndroidUtils.invisible(mTvTop);
                }
            }
        });
    }

    private void setupTitleBar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("免费评估");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through AppManager rather than finish(), so whichever activity
                // AppManager tracks as topmost is the one closed.
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private void setupTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January.
        startDate.set(2000,0,1);
        endDate.set(2030,12,31);
        //时间选择器
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picker hands back the view given to show, which onViewClicked sets to
                // mTvCarDate; the ID check writes the yyyy-MM text only for that anchor.
                if (v.getId() == R.id.tv_car_date) {
                    mTvCarDate.setText(DateUtils.formatDate(date, "yyyy-MM"));
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setCancelText("关闭")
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_free;
    }

    @OnClick({R.id.ll_car_date, R.id.tv_valuation, R.id.tv_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_car_date:
                pickerView.show(mTvCarDate);
                break;
            case R.id.tv_valuation:
                CarFreeResultActivity.start(this);
                break;
            case R.id.tv_top:

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the title text, and onPause reads the same view, so start and end name
        // the same page while the title stays unchanged.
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
