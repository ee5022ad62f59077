/*
 * Connects the fourteen view fields of LoanCalcResultActivity to the views with matching ids, and
 * releases them again. Construction looks up each id under the source view and casts it to the
 * field's type. unbind nulls the same fields and may run only once per binding.
 */
package net.pelvorio.app.toolkit.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.sevenheaven.segmentcontrol.SegmentControl;

import net.pelvorio.app.R;

public class LoanCalcResultActivity_ViewBinding implements Unbinder {
	private LoanCalcResultActivity target;

	/**
	 * Both constructors are marked for the main thread because they read the view hierarchy.
	 */
	@UiThread
	public LoanCalcResultActivity_ViewBinding(LoanCalcResultActivity target) {
		// Uses the window's decor view as the root, so the lookups succeed only once the
		// activity's layout is in the window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoanCalcResultActivity_ViewBinding(LoanCalcResultActivity target, View source) {
		this.target = target;

		// Each lookup throws, naming the field, if the id is missing or the view has another type,
		// rather than leaving a null field.
		target.segmentcontrol = Utils.findRequiredViewAsType(source, R.id.segmentcontrol, "field 'segmentcontrol'", SegmentControl.class);
		target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
		target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
		target.tvMonthAvgPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_monthAvgPayTitle, "field 'tvMonthAvgPayTitle'", TextView.class);
		target.tvMonthAvgPay = Utils.findRequiredViewAsType(source, R.id.tv_monthAvgPay, "field 'tvMonthAvgPay'", TextView.class);
		target.tvDecreaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_decrease_title, "field 'tvDecreaseTitle'", TextView.class);
		target.tvDecrease = Utils.findRequiredViewAsType(source, R.id.tv_decrease, "field 'tvDecrease'", TextView.class);
		target.tvLoanAmt = Utils.findRequiredViewAsType(source, R.id.tv_loan_amt, "field 'tvLoanAmt'", TextView.class);
		target.tvPayMonths = Utils.findRequiredViewAsType(source, R.id.tv_pay_months, "field 'tvPayMonths'", TextView.class);
		target.tvTotalInterest = Utils.findRequiredViewAsType(source, R.id.tv_total_interest, "field 'tvTotalInterest'", TextView.class);
		target.rvCaclResult = Utils.findRequiredViewAsType(source, R.id.rv_cacl_result, "field 'rvCaclResult'", RecyclerView.class);
		target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
		target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
		target.shcHeader = Utils.findRequiredViewAsType(source, R.id.shc_header, "field 'shcHeader'", StickyHeadContainer.class);
	}

	/**
	 * Subclasses that override unbind must call this version.
	 */
	@Override
	@CallSuper
	public void unbind() {
		LoanCalcResultActivity target = this.target;
		// A second call throws because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first drops the binding's own reference to the activity.
		this.target = null;

		// After this, every bound field reads null, so code touching the views after unbind gets
		// null rather than stale views.
		target.segmentcontrol = null;
		target.tvClear = null;
		target.mToolBar = null;
		target.tvMonthAvgPayTitle = null;
		target.tvMonthAvgPay = null;
		target.tvDecreaseTitle = null;
		target.tvDecrease = null;
		target.tvLoanAmt = null;
		target.tvPayMonths = null;
		target.tvTotalInterest = null;
		target.rvCaclResult = null;
		target.tvTotalPay = null;
		target.tv1 = null;
		target.shcHeader = null;
	}
}
