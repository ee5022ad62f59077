/*
 * Looks up the loan calculator screen's views by id, stores them in the activity's fields, and
 * attaches click listeners to the clear, calculate and schedule views; unbind reverses this. The
 * two-argument constructor does all the work, and the one-argument form feeds it the window's
 * decor view, so the activity's content must already be set. unbind may run only once, because it
 * drops the target before anything else and a second call then throws.
 */
package net.pelvorio.app.toolkit.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sevenheaven.segmentcontrol.SegmentControl;

import net.pelvorio.app.R;

/**
 * Binds the view fields of LoanCalculatorActivity and routes the clear, calculate and schedule
 * clicks to onViewClicked.
 */
public class LoanCalculatorActivity_ViewBinding implements Unbinder {
	private LoanCalculatorActivity target;

	/**
	 * The three clickable views are kept here only so unbind can remove their listeners; the other
	 * views need no such handle.
	 */
	private View clearView;
	private View calculateView;
	private View jumpGroupsView;

	@UiThread
	public LoanCalculatorActivity_ViewBinding(LoanCalculatorActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoanCalculatorActivity_ViewBinding(final LoanCalculatorActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is missing from the layout or the view has another
		// type, so a layout change fails at bind time rather than on first use.
		target.segmentcontrol = Utils.findRequiredViewAsType(source, R.id.segmentcontrol, "field 'segmentcontrol'", SegmentControl.class);
		view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
		target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
		clearView = view;
		// The debouncing listener drops a quick repeat tap, so one click runs onViewClicked once;
		// all three views share that handler, which receives the tapped view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
		target.tvMonthAvgPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_monthAvgPayTitle, "field 'tvMonthAvgPayTitle'", TextView.class);
		target.tvMonthAvgPay = Utils.findRequiredViewAsType(source, R.id.tv_monthAvgPay, "field 'tvMonthAvgPay'", TextView.class);
		target.tvDecreaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_decrease_title, "field 'tvDecreaseTitle'", TextView.class);
		target.tvDecrease = Utils.findRequiredViewAsType(source, R.id.tv_decrease, "field 'tvDecrease'", TextView.class);
		target.edtLoanAmt = Utils.findRequiredViewAsType(source, R.id.edt_loanAmt, "field 'edtLoanAmt'", EditText.class);
		target.edtPayMonths = Utils.findRequiredViewAsType(source, R.id.edt_payMonths, "field 'edtPayMonths'", EditText.class);
		target.tvTotalInterest = Utils.findRequiredViewAsType(source, R.id.tv_total_interest, "field 'tvTotalInterest'", TextView.class);
		target.edtMonthRate = Utils.findRequiredViewAsType(source, R.id.edt_monthRate, "field 'edtMonthRate'", EditText.class);
		target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate' and method 'onViewClicked'");
		target.btnCalculate = Utils.castView(view, R.id.btn_calculate, "field 'btnCalculate'", Button.class);
		calculateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
		view = Utils.findRequiredView(source, R.id.tv_jumpGroups, "field 'tvJumpGroups' and method 'onViewClicked'");
		target.tvJumpGroups = Utils.castView(view, R.id.tv_jumpGroups, "field 'tvJumpGroups'", TextView.class);
		jumpGroupsView = view;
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
		LoanCalculatorActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields, so the binding already counts as unbound for
		// any later call.
		this.target = null;

		// Nulling every bound field keeps the activity from holding on to views after unbind.
		target.segmentcontrol = null;
		target.tvClear = null;
		target.mToolBar = null;
		target.tvMonthAvgPayTitle = null;
		target.tvMonthAvgPay = null;
		target.tvDecreaseTitle = null;
		target.tvDecrease = null;
		target.edtLoanAmt = null;
		target.edtPayMonths = null;
		target.tvTotalInterest = null;
		target.edtMonthRate = null;
		target.tvTotalPay = null;
		target.btnCalculate = null;
		target.viewBg = null;
		target.tvJumpGroups = null;

		// Removing the listeners drops the anonymous classes that capture target, so the views no
		// longer reference the activity.
		clearView.setOnClickListener(null);
		clearView = null;
		calculateView.setOnClickListener(null);
		calculateView = null;
		jumpGroupsView.setOnClickListener(null);
		jumpGroupsView = null;
	}
}
