/*
 * Binds the views of a house valuation screen to fields of the activity and forwards taps on the
 * input and action views to its single onViewClicked handler. The constructor looks up each view
 * by id under a root view, stores it in the activity's field, and for clickable ones also keeps
 * the view here and attaches a debouncing listener. unbind later reverses this: it clears the
 * activity's fields, then detaches and drops every listener view. The constructor must run before
 * unbind, and unbind may run only once.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

/**
 * Implements Unbinder so the owning activity can release its view references through one unbind
 * call, usually when it is destroyed.
 */
public class HouseValuationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; it doubles as the "already unbound" flag, since unbind
   * sets it to null.
   */
  private HouseValuationActivity target;

  /**
   * Each view* field keeps a clickable view only so unbind can remove its listener; the activity's
   * own field may be a different type or absent.
   */
  private View viewHouseCity;

  private View viewHousePropertyName;

  private View viewHouseLoudong;

  private View viewHouseRoomNo;

  private View viewHouseArea;

  private View viewHouseFloor;

  private View viewHouseTotalFloor;

  private View viewHousePropertyType;

  private View viewHouseHouseType;

  private View viewHouseHeading;

  private View viewHouseLandscape;

  private View viewHouseRoad;

  private View viewHouseValuation;

  private View viewQueryHistory;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content; the window must already have its content set or the lookups fail.
   */
  @UiThread
  public HouseValuationActivity_ViewBinding(HouseValuationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is "required": if an id is missing under source, or has the wrong widget
   * type, ButterKnife throws and the description string names the field or method in the error.
   */
  @UiThread
  public HouseValuationActivity_ViewBinding(final HouseValuationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance can be cast into the field, kept for
    // unbind, and given a listener.
    View view;
    // Plain fields with no listener are looked up and cast in one step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    // Clickable views are found untyped first because the same view feeds both the field and the
    // listener; castView then checks its class.
    view = Utils.findRequiredView(source, R.id.tv_house_city, "field 'mTvHouseCity' and method 'onViewClicked'");
    target.mTvHouseCity = Utils.castView(view, R.id.tv_house_city, "field 'mTvHouseCity'", TextView.class);
    viewHouseCity = view;
    // DebouncingOnClickListener filters rapid repeat taps. Every listener in this class forwards
    // the tapped view to the same onViewClicked, which must tell the sources apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, not this.target, so the listener still reaches the
        // activity after unbind sets the field to null, until the listener is removed.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_property_name, "field 'mTvHousePropertyName' and method 'onViewClicked'");
    target.mTvHousePropertyName = Utils.castView(view, R.id.tv_house_property_name, "field 'mTvHousePropertyName'", TextView.class);
    viewHousePropertyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_loudong, "field 'mTvHouseLoudong' and method 'onViewClicked'");
    target.mTvHouseLoudong = Utils.castView(view, R.id.tv_house_loudong, "field 'mTvHouseLoudong'", TextView.class);
    viewHouseLoudong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_room_no, "field 'mTvHouseRoomNo' and method 'onViewClicked'");
    // Room number, area, floor and total floor are cast to EditText, unlike the other clickable
    // fields; if the layout declared tv_house_room_no as a plain TextView, this cast would throw
    // when the screen opens.
    target.mTvHouseRoomNo = Utils.castView(view, R.id.tv_house_room_no, "field 'mTvHouseRoomNo'", EditText.class);
    viewHouseRoomNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_area, "field 'mTvHouseArea' and method 'onViewClicked'");
    target.mTvHouseArea = Utils.castView(view, R.id.tv_house_area, "field 'mTvHouseArea'", EditText.class);
    viewHouseArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_floor, "field 'mTvHouseFloor' and method 'onViewClicked'");
    target.mTvHouseFloor = Utils.castView(view, R.id.tv_house_floor, "field 'mTvHouseFloor'", EditText.class);
    viewHouseFloor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_total_floor, "field 'mTvHouseTotalFloor' and method 'onViewClicked'");
    target.mTvHouseTotalFloor = Utils.castView(view, R.id.tv_house_total_floor, "field 'mTvHouseTotalFloor'", EditText.class);
    viewHouseTotalFloor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_property_type, "field 'mTvHousePropertyType' and method 'onViewClicked'");
    target.mTvHousePropertyType = Utils.castView(view, R.id.tv_house_property_type, "field 'mTvHousePropertyType'", TextView.class);
    viewHousePropertyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_house_type, "field 'mTvHouseHouseType' and method 'onViewClicked'");
    target.mTvHouseHouseType = Utils.castView(view, R.id.tv_house_house_type, "field 'mTvHouseHouseType'", TextView.class);
    viewHouseHouseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_heading, "field 'mTvHouseHeading' and method 'onViewClicked'");
    target.mTvHouseHeading = Utils.castView(view, R.id.tv_house_heading, "field 'mTvHouseHeading'", TextView.class);
    viewHouseHeading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_landscape, "field 'mTvHouseLandscape' and method 'onViewClicked'");
    target.mTvHouseLandscape = Utils.castView(view, R.id.tv_house_landscape, "field 'mTvHouseLandscape'", TextView.class);
    viewHouseLandscape = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_road, "field 'mTvHouseRoad' and method 'onViewClicked'");
    target.mTvHouseRoad = Utils.castView(view, R.id.tv_house_road, "field 'mTvHouseRoad'", TextView.class);
    viewHouseRoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to tv_house_fee the views are display-only: bound to fields with no click
    // handling, so no view* field is kept for them.
    target.mClHouseTable = Utils.findRequiredViewAsType(source, R.id.cl_house_table, "field 'mClHouseTable'", ConstraintLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mTvHouseAmount = Utils.findRequiredViewAsType(source, R.id.tv_house_amount, "field 'mTvHouseAmount'", TextView.class);
    target.mClHouseAmount = Utils.findRequiredViewAsType(source, R.id.cl_house_amount, "field 'mClHouseAmount'", ConstraintLayout.class);
    target.mTvShilianNo = Utils.findRequiredViewAsType(source, R.id.tv_shilian_no, "field 'mTvShilianNo'", TextView.class);
    target.mTvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'mTvUnitPrice'", TextView.class);
    target.mTvCaseNum = Utils.findRequiredViewAsType(source, R.id.tv_case_num, "field 'mTvCaseNum'", TextView.class);
    target.mTvCaseAverage = Utils.findRequiredViewAsType(source, R.id.tv_case_average, "field 'mTvCaseAverage'", TextView.class);
    target.mTvCaseMin = Utils.findRequiredViewAsType(source, R.id.tv_case_min, "field 'mTvCaseMin'", TextView.class);
    target.mTvCaseMax = Utils.findRequiredViewAsType(source, R.id.tv_case_max, "field 'mTvCaseMax'", TextView.class);
    target.mClHouseInstructions = Utils.findRequiredViewAsType(source, R.id.cl_house_instructions, "field 'mClHouseInstructions'", ConstraintLayout.class);
    target.mTvPropertyAddress = Utils.findRequiredViewAsType(source, R.id.tv_property_address, "field 'mTvPropertyAddress'", TextView.class);
    target.mTvBuildingType = Utils.findRequiredViewAsType(source, R.id.tv_building_type, "field 'mTvBuildingType'", TextView.class);
    target.mTvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'mTvUse'", TextView.class);
    target.mTvCompletionDate = Utils.findRequiredViewAsType(source, R.id.tv_completion_date, "field 'mTvCompletionDate'", TextView.class);
    target.mClHousePropertyInfo = Utils.findRequiredViewAsType(source, R.id.cl_house_property_info, "field 'mClHousePropertyInfo'", ConstraintLayout.class);
    target.mTvHouseFee = Utils.findRequiredViewAsType(source, R.id.tv_house_fee, "field 'mTvHouseFee'", TextView.class);
    // The valuation view gets both a field and a click listener, like the input rows above.
    view = Utils.findRequiredView(source, R.id.tv_house_valuation, "field 'mTvHouseValuation' and method 'onViewClicked'");
    target.mTvHouseValuation = Utils.castView(view, R.id.tv_house_valuation, "field 'mTvHouseValuation'", TextView.class);
    viewHouseValuation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_query_history is bound only for its click; the activity has no field for it, so there is
    // no castView step and only the view* field keeps it.
    view = Utils.findRequiredView(source, R.id.tv_query_history, "method 'onViewClicked'");
    viewQueryHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before nulling it so the rest of the method still has the
    // activity to clear.
    HouseValuationActivity target = this.target;
    // A second unbind, or one after the field was cleared, throws instead of failing later with a
    // NullPointerException on the view* fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call even if a step below throws.
    this.target = null;

    // Nulling the activity's fields stops it from keeping detached views alive; code in the
    // activity that touches these fields after unbind will see null.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvHouseCity = null;
    target.mTvHousePropertyName = null;
    target.mTvHouseLoudong = null;
    target.mTvHouseRoomNo = null;
    target.mTvHouseArea = null;
    target.mTvHouseFloor = null;
    target.mTvHouseTotalFloor = null;
    target.mTvHousePropertyType = null;
    target.mTvHouseHouseType = null;
    target.mTvHouseHeading = null;
    target.mTvHouseLandscape = null;
    target.mTvHouseRoad = null;
    target.mClHouseTable = null;
    target.mScrollView = null;
    target.mTvHouseAmount = null;
    target.mClHouseAmount = null;
    target.mTvShilianNo = null;
    target.mTvUnitPrice = null;
    target.mTvCaseNum = null;
    target.mTvCaseAverage = null;
    target.mTvCaseMin = null;
    target.mTvCaseMax = null;
    target.mClHouseInstructions = null;
    target.mTvPropertyAddress = null;
    target.mTvBuildingType = null;
    target.mTvUse = null;
    target.mTvCompletionDate = null;
    target.mClHousePropertyInfo = null;
    target.mTvHouseFee = null;
    target.mTvHouseValuation = null;

    // Removing each listener matters because the listeners capture the activity; a view that
    // outlives this binding would otherwise keep it reachable. Each view* field is then dropped as
    // well.
    viewHouseCity.setOnClickListener(null);
    viewHouseCity = null;
    viewHousePropertyName.setOnClickListener(null);
    viewHousePropertyName = null;
    viewHouseLoudong.setOnClickListener(null);
    viewHouseLoudong = null;
    viewHouseRoomNo.setOnClickListener(null);
    viewHouseRoomNo = null;
    viewHouseArea.setOnClickListener(null);
    viewHouseArea = null;
    viewHouseFloor.setOnClickListener(null);
    viewHouseFloor = null;
    viewHouseTotalFloor.setOnClickListener(null);
    viewHouseTotalFloor = null;
    viewHousePropertyType.setOnClickListener(null);
    viewHousePropertyType = null;
    viewHouseHouseType.setOnClickListener(null);
    viewHouseHouseType = null;
    viewHouseHeading.setOnClickListener(null);
    viewHouseHeading = null;
    viewHouseLandscape.setOnClickListener(null);
    viewHouseLandscape = null;
    viewHouseRoad.setOnClickListener(null);
    viewHouseRoad = null;
    viewHouseValuation.setOnClickListener(null);
    viewHouseValuation = null;
    // tv_query_history is the last listener detached; it has no activity field, so this is its
    // only cleanup.
    viewQueryHistory.setOnClickListener(null);
    viewQueryHistory = null;
  }
}
