/*
 * Binds HouseResultActivity's view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument
 * constructor searches the root it is given. Each of the 23 fields is filled through
 * Utils.findRequiredViewAsType, which checks that the view is present and has the expected type.
 * unbind nulls the same 23 fields and the stored target, so the binding can be cleared only once.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class HouseResultActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; null means the bindings have already been cleared.
     */
    private HouseResultActivity target;

    @UiThread
    public HouseResultActivity_ViewBinding(HouseResultActivity target) {
        // Searches the decor view, so the activity's content view must already be set when this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseResultActivity_ViewBinding(HouseResultActivity target, View source) {
        this.target = target;

        // The quoted field description only serves to name the field in the error thrown when a
        // required view is missing or has the wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTvHouseResultPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_house_result_property_name, "field 'mTvHouseResultPropertyName'", TextView.class);
        target.mTvHouseResultTime = Utils.findRequiredViewAsType(source, R.id.tv_house_result_time, "field 'mTvHouseResultTime'", TextView.class);
        target.mTvHouseResultFee = Utils.findRequiredViewAsType(source, R.id.tv_house_result_fee, "field 'mTvHouseResultFee'", TextView.class);
        target.mClHouseResult = Utils.findRequiredViewAsType(source, R.id.cl_house_result, "field 'mClHouseResult'", ConstraintLayout.class);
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
        target.mTvManualPrice = Utils.findRequiredViewAsType(source, R.id.tv_manual_price, "field 'mTvManualPrice'", TextView.class);
        target.mTextview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'mTextview'", TextView.class);
        target.mClEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'mClEmpty'", ConstraintLayout.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        HouseResultActivity target = this.target;
        // A second call to unbind finds target already null and throws IllegalStateException
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, and the local copy is kept so the fields can
        // still be reached, leaving the binding with no link to the activity.
        this.target = null;


        // After this, every bound field of the activity is null; any later use, such as bindData,
        // would throw NullPointerException.
        target.mTvTitle = null;
        target.mToolBar = null;
        target.mTvHouseResultPropertyName = null;
        target.mTvHouseResultTime = null;
        target.mTvHouseResultFee = null;
        target.mClHouseResult = null;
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
        target.mTvManualPrice = null;
        target.mTextview = null;
        target.mClEmpty = null;
    }
}
