/*
 * Looks up the views of CarPreciseActivity's layout by ID, stores them in the activity's fields
 * and sends clicks on ten views to the activity's single onViewClicked(View) handler. The
 * constructor must run after the activity's content view is set, because every lookup is required
 * and fails when an ID is absent or the view has another type. unbind reverses the work: it clears
 * the activity's fields, then detaches every listener this class installed, and it can be called
 * only once.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import net.pelvorio.app.R;

public class CarPreciseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which also marks the binding as
   * released.
   */
  private CarPreciseActivity target;

  /**
   * Kept only so that unbind can detach the click listener; the same holds for each View field
   * below, including the ll_car_* rows that have no field on the activity.
   */
  private View tvTopView;

  private View tvValuationView;

  private View etCarKmView;

  private View etCarFrameNumView;

  private View tvQueryHistoryView;

  private View llCarModelView;

  private View llCarCityView;

  private View llCarDateView;

  private View llCarKmView;

  private View llCarFrameNumView;

  @UiThread
  public CarPreciseActivity_ViewBinding(CarPreciseActivity target) {
    // Uses the window's decor view as the search root, so IDs anywhere in the activity's window
    // are found; the activity must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPreciseActivity_ViewBinding(final CarPreciseActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The tv_top view is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and kept in tvTopView for later detaching.
    View view = Utils.findRequiredView(source, R.id.tv_top, "field 'mTvTop' and method 'onViewClicked'");
    target.mTvTop = Utils.castView(view, R.id.tv_top, "field 'mTvTop'", TextView.class);
    tvTopView = view;
    // DebouncingOnClickListener ignores further clicks until the previous click's dispatch has
    // finished on the main thread, so very rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself, and onViewClicked tells the sources
        // apart by the view's ID.
        target.onViewClicked(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mLlCarEvaluationInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_evaluation_info, "field 'mLlCarEvaluationInfo'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_valuation, "field 'mTvValuation' and method 'onViewClicked'");
    target.mTvValuation = Utils.castView(view, R.id.tv_valuation, "field 'mTvValuation'", TextView.class);
    tvValuationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvResultExpm = Utils.findRequiredViewAsType(source, R.id.tv_result_expm, "field 'mTvResultExpm'", TextView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvCarCity = Utils.findRequiredViewAsType(source, R.id.tv_car_city, "field 'mTvCarCity'", TextView.class);
    target.mTvCarDate = Utils.findRequiredViewAsType(source, R.id.tv_car_date, "field 'mTvCarDate'", TextView.class);
    // The mileage and frame-number edit texts are click targets as well as fields, so a tap on
    // either is reported to onViewClicked in addition to being bound to the activity.
    view = Utils.findRequiredView(source, R.id.et_car_km, "field 'mEtCarKm' and method 'onViewClicked'");
    target.mEtCarKm = Utils.castView(view, R.id.et_car_km, "field 'mEtCarKm'", EditText.class);
    etCarKmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_car_frame_num, "field 'mEtCarFrameNum' and method 'onViewClicked'");
    target.mEtCarFrameNum = Utils.castView(view, R.id.et_car_frame_num, "field 'mEtCarFrameNum'", EditText.class);
    etCarFrameNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPersonalExcellentPrice = Utils.findRequiredViewAsType(source, R.id.tv_personal_excellent_price, "field 'mTvPersonalExcellentPrice'", TextView.class);
    target.mTvPersonalExcellentInterval = Utils.findRequiredViewAsType(source, R.id.tv_personal_excellent_interval, "field 'mTvPersonalExcellentInterval'", TextView.class);
    target.mTvPersonalGeneralPrice = Utils.findRequiredViewAsType(source, R.id.tv_personal_general_price, "field 'mTvPersonalGeneralPrice'", TextView.class);
    target.mTvPersonalGeneralInterval = Utils.findRequiredViewAsType(source, R.id.tv_personal_general_interval, "field 'mTvPersonalGeneralInterval'", TextView.class);
    target.mIvCarLevel = Utils.findRequiredViewAsType(source, R.id.iv_car_level, "field 'mIvCarLevel'", ImageView.class);
    target.mTvCarSeries = Utils.findRequiredViewAsType(source, R.id.tv_car_series, "field 'mTvCarSeries'", TextView.class);
    target.mTvAnnualMileage = Utils.findRequiredViewAsType(source, R.id.tv_annual_mileage, "field 'mTvAnnualMileage'", TextView.class);
    target.mTvMaintainTime = Utils.findRequiredViewAsType(source, R.id.tv_mainTainTimes, "field 'mTvMaintainTime'", TextView.class);
    target.mClCarPersonalPrice = Utils.findRequiredViewAsType(source, R.id.cl_car_personal_price, "field 'mClCarPersonalPrice'", ConstraintLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinator'", CoordinatorLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mTvLastMainTainTime = Utils.findRequiredViewAsType(source, R.id.tv_last_main_tain_time, "field 'mTvLastMainTainTime'", TextView.class);
    target.mTvLastRepairTime = Utils.findRequiredViewAsType(source, R.id.tv_last_repair_time, "field 'mTvLastRepairTime'", TextView.class);
    target.mTvPriceErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_price_error_tips, "field 'mTvPriceErrorTips'", TextView.class);
    target.mIvPriceErrorTips = Utils.findRequiredViewAsType(source, R.id.iv_price_error_tips, "field 'mIvPriceErrorTips'", ImageView.class);
    target.mClPrecise = Utils.findRequiredViewAsType(source, R.id.cl_precise, "field 'mClPrecise'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_query_history, "field 'mTvQueryHistory' and method 'onViewClicked'");
    target.mTvQueryHistory = Utils.castView(view, R.id.tv_query_history, "field 'mTvQueryHistory'", TextView.class);
    tvQueryHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'mRlPrice'", RelativeLayout.class);
    // The five ll_car_* rows have no field on the activity; the description names only the method,
    // and the view is held here solely so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_car_model, "method 'onViewClicked'");
    llCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_city, "method 'onViewClicked'");
    llCarCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_date, "method 'onViewClicked'");
    llCarDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_km, "method 'onViewClicked'");
    llCarKmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_frame_num, "method 'onViewClicked'");
    llCarFrameNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * May be called at most once; a second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarPreciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call sees the binding as released.
    this.target = null;

    // Nulling these fields drops the activity's references to the view hierarchy; using any of
    // them after unbind gives a NullPointerException.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mViewPager = null;
    target.mTvTop = null;
    target.mTabLayout = null;
    target.mLlCarEvaluationInfo = null;
    target.mTvPrice = null;
    target.mTvValuation = null;
    target.mTvResultExpm = null;
    target.mTvCarModel = null;
    target.mTvCarCity = null;
    target.mTvCarDate = null;
    target.mEtCarKm = null;
    target.mEtCarFrameNum = null;
    target.mTvPersonalExcellentPrice = null;
    target.mTvPersonalExcellentInterval = null;
    target.mTvPersonalGeneralPrice = null;
    target.mTvPersonalGeneralInterval = null;
    target.mIvCarLevel = null;
    target.mTvCarSeries = null;
    target.mTvAnnualMileage = null;
    target.mTvMaintainTime = null;
    target.mClCarPersonalPrice = null;
    target.mAppbar = null;
    target.mCoordinator = null;
    target.mCollapsingToolbar = null;
    target.mTvLastMainTainTime = null;
    target.mTvLastRepairTime = null;
    target.mTvPriceErrorTips = null;
    target.mIvPriceErrorTips = null;
    target.mClPrecise = null;
    target.mTvQueryHistory = null;
    target.mRlPrice = null;

    // Each listener captured the activity, so removing them after the fields are cleared releases
    // the views' references back to the activity.
    tvTopView.setOnClickListener(null);
    tvTopView = null;
    tvValuationView.setOnClickListener(null);
    tvValuationView = null;
    etCarKmView.setOnClickListener(null);
    etCarKmView = null;
    etCarFrameNumView.setOnClickListener(null);
    etCarFrameNumView = null;
    tvQueryHistoryView.setOnClickListener(null);
    tvQueryHistoryView = null;
    llCarModelView.setOnClickListener(null);
    llCarModelView = null;
    llCarCityView.setOnClickListener(null);
    llCarCityView = null;
    llCarDateView.setOnClickListener(null);
    llCarDateView = null;
    llCarKmView.setOnClickListener(null);
    llCarKmView = null;
    llCarFrameNumView.setOnClickListener(null);
    llCarFrameNumView = null;
  }
}
