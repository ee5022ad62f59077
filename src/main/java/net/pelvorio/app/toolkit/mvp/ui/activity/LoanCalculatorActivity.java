/*
 * Main loan calculator screen. The user types the amount, months and monthly rate, picks a
 * repayment scheme with the segment control, and either sees the summary figures in place or opens
 * LoanCalcResultActivity for the schedule. An RxJava combineLatest over the three fields asks the
 * presenter to validate on every change, and enables the calculate button and the schedule link
 * only while all three are positive numbers. Calculation goes through LoanCalculatorPresenter,
 * which calls showAvgCapResult, showAvgCapIntResult or showMessage back synchronously.
 * selectedIndex is the screen state shared by the segment handler, the click handler and the jump
 * to the schedule.
 */
package net.pelvorio.app.toolkit.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.sevenheaven.segmentcontrol.SegmentControl;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.LoanCalculator;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.DecimalRangeFilter;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.toolkit.component.LoanCalculatorComponent;
import net.pelvorio.app.toolkit.module.LoanCalculatorModule;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalculatorContract;
import net.pelvorio.app.toolkit.mvp.presenter.LoanCalculatorPresenter;
import net.pelvorio.app.ui.activity.BaseActivity;

public class LoanCalculatorActivity extends BaseActivity<LoanCalculatorPresenter> implements LoanCalculatorContract.LoanCalculatorView {

	@BindView(R.id.segmentcontrol)
	SegmentControl segmentcontrol;
	@BindView(R.id.tv_clear)
	TextView tvClear;
	@BindView(R.id.tool_bar)
	Toolbar mToolBar;
	@BindView(R.id.tv_monthAvgPayTitle)
	TextView tvMonthAvgPayTitle;
	@BindView(R.id.tv_monthAvgPay)
	TextView tvMonthAvgPay;
	@BindView(R.id.tv_decrease_title)
	TextView tvDecreaseTitle;
	@BindView(R.id.tv_decrease)
	TextView tvDecrease;
	@BindView(R.id.edt_loanAmt)
	EditText edtLoanAmt;
	@BindView(R.id.edt_payMonths)
	EditText edtPayMonths;
	@BindView(R.id.tv_total_interest)
	TextView tvTotalInterest;
	@BindView(R.id.edt_monthRate)
	EditText edtMonthRate;
	@BindView(R.id.tv_total_pay)
	TextView tvTotalPay;
	@BindView(R.id.btn_calculate)
	Button btnCalculate;
	@BindView(R.id.view_bg)
	View viewBg;
	@BindView(R.id.tv_jumpGroups)
	TextView tvJumpGroups;

	/**
	 * Starts at 0, matching the equal-installment labels set in initData, and changes only on
	 * segment clicks.
	 */
	private int selectedIndex = 0;

	public static void start(Context context) {
		Intent intent = new Intent(context, LoanCalculatorActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_main_loan_calculator;
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		LoanCalculatorComponent.builder()
				.initialize(appComponent)
				.loanCalculatorModule(new LoanCalculatorModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void initData() {
		initToolbar();
		updateLabels(selectedIndex);
		setupInputFilters();
	}

	private void setupInputFilters() {
		// The upper bound of 9999.9 ten-thousands becomes 99,999,000 after the presenter's
		// scaling. A rate of 5 percent per month becomes 0.05.
		edtLoanAmt.setFilters(new InputFilter[]{new DecimalRangeFilter(0.1, 9999.9, 1)});
		edtPayMonths.setFilters(new InputFilter[]{new DecimalRangeFilter(1, 360, 0)});
		edtMonthRate.setFilters(new InputFilter[]{new DecimalRangeFilter(0.00001, 5, 5)});

		// combineLatest emits only after each field has emitted once. RxTextView.textChanges emits
		// the current text on subscription, so the buttons get their state immediately; empty
		// fields disable them.
		Observable.combineLatest(
				RxTextView.textChanges(edtLoanAmt),
				RxTextView.textChanges(edtPayMonths),
				RxTextView.textChanges(edtMonthRate),
				(loanAmount, payMonths, monthRate) -> validateInputs(loanAmount, payMonths, monthRate))
				.subscribe(valid -> updateButtons(valid));
	}

	/**
	 * Declares throws Exception because it is called inside RxJava's combiner and consumer, whose
	 * methods allow checked exceptions.
	 */
	private Boolean validateInputs(CharSequence loanAmount, CharSequence payMonths, CharSequence monthRate) throws Exception {
		return presenter.validateInputs(loanAmount, payMonths, monthRate);
	}

	private void updateButtons(Boolean valid) throws Exception {
		// The calculate button and the schedule link are always enabled or disabled together.
		btnCalculate.setEnabled(valid);
		tvJumpGroups.setEnabled(valid);
	}

	private void initToolbar() {
		IconHelper iconHelper = new IconHelper(this);
		mToolBar.setNavigationIcon(
				iconHelper.createIconDrawable(
						IconResources.DrawableIds.pelvorio_titlebar_back,
						Color.parseColor("#FFFFFF"),
						20));
		// This screen offers clearing, unlike the schedule screen.
		AndroidUtils.show(tvClear);
		mToolBar.setNavigationOnClickListener(v -> {
			onNavigationClick(v);
		});
		segmentcontrol.setOnSegmentControlClickListener(index -> onSegmentChanged(index));
	}

	private static void onNavigationClick(View view) {
		AppManager.getInstance().finishTopActivity();
	}

	private void onSegmentChanged(final int index) {
		selectedIndex = index;
		// The labels switch even when the inputs are invalid.
		updateLabels(selectedIndex);

		// 重新计算
		if (presenter.validateInputs(
				edtLoanAmt.getText().toString().trim(),
				edtPayMonths.getText().toString().trim(),
				edtMonthRate.getText().toString().trim())) {
			// Only valid inputs are recomputed. Otherwise the previously shown figures stay until
			// the next calculate.
			presenter.calculate(
					selectedIndex,
					edtLoanAmt.getText().toString().trim(),
					edtPayMonths.getText().toString().trim(),
					edtMonthRate.getText().toString().trim());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@OnClick({R.id.tv_clear, R.id.btn_calculate, R.id.tv_jumpGroups})
	public void onViewClicked(View view) {
		// The three ids here must match the @OnClick list.
		switch (view.getId()) {
			case R.id.tv_clear:
				clearInputs();
				break;

			case R.id.btn_calculate:
				// The inputs are trimmed before parsing. Because the button is enabled only after
				// validation, errors here mostly come from the calculator itself.
				presenter.calculate(
						selectedIndex,
						edtLoanAmt.getText().toString().trim(),
						edtPayMonths.getText().toString().trim(),
						edtMonthRate.getText().toString().trim());
				break;

			case R.id.tv_jumpGroups:
				// Passes the current segment and the same trimmed strings. The schedule screen
				// parses them again through its own presenter.
				LoanCalcResultActivity.start(selectedIndex, edtLoanAmt.getText().toString().trim(),
						edtPayMonths.getText().toString().trim(), edtMonthRate.getText().toString().trim(), this);
				break;
		}
	}

	public void clearInputs() {
		// Each setText("") fires textChanges, so combineLatest re-validates and disables both
		// buttons.
		edtLoanAmt.setText("");
		edtPayMonths.setText("");
		edtMonthRate.setText("");

		// The decrease field is reset too, even when hidden, so switching to index 1 does not show
		// an old value.
		tvMonthAvgPay.setText("0.00");
		tvDecrease.setText("0.00");
		tvTotalInterest.setText("0.00");
		tvTotalPay.setText("0.00");
	}

	public void updateLabels(int segmentIndex) {
		// 等额本息
		if (segmentIndex == 0) {
			tvMonthAvgPayTitle.setText("月均还款额(元)");
			AndroidUtils.hide(tvDecrease);
			AndroidUtils.hide(tvDecreaseTitle);
		}
		// 等额本金
		else {
			tvMonthAvgPayTitle.setText("首月还款额(元)");
			AndroidUtils.show(tvDecrease);
			AndroidUtils.show(tvDecreaseTitle);
		}
	}

	@Override
	public void showAvgCapResult(LoanCalculator.ResultAvgCap result) {
		// Writes four figures including the monthly decrease, which updateLabels shows for index
		// 1.
		tvMonthAvgPay.setText(BigDecimalUtils.formatDouble(result.getFirstMonthPay(), 2));
		tvDecrease.setText(BigDecimalUtils.formatDouble(result.getDecrease(), 2));
		tvTotalInterest.setText(BigDecimalUtils.formatDouble(result.getTotalInterest(), 2));
		tvTotalPay.setText(BigDecimalUtils.formatDouble(result.getLoanTotal(), 2));
	}

	@Override
	public void showAvgCapIntResult(LoanCalculator.ResultAvgCapInt result) {
		// Three figures only; the decrease field stays hidden for index 0.
		tvMonthAvgPay.setText(BigDecimalUtils.formatDouble(result.getMonthAvgPay(), 2));
		tvTotalInterest.setText(BigDecimalUtils.formatDouble(result.getTotalInterest(), 2));
		tvTotalPay.setText(BigDecimalUtils.formatDouble(result.getLoanTotal(), 2));
	}

	@Override
	public void showMessage(String message) {
		// Shows the presenter's format-error text or the exception message as a toast.
		ToastUtils.showToast(this, message);
	}
}
