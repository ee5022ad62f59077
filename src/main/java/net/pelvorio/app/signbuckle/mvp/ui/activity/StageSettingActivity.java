/*
 * Lets the user edit a list of deduction periods, each an amount and an execution time, taken from
 * a plan request passed in the starting intent, then checks them and submits the plan through the
 * presenter. A RecyclerView adapter shows one row per period; typed amounts first go to the
 * adapter's per-row cache and are copied into the period beans only by saveAmounts. Tapping a
 * row's time opens a minute-precision picker whose lower bound is the previous row's time, or the
 * current time for the first row. Confirming saves amounts, runs validation and, if it passes,
 * asks for confirmation before calling createBucklePlan.
 */
package net.pelvorio.app.signbuckle.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.PeriodDetailListBean;
import net.pelvorio.app.bean.request.BucklePlanCreateRequestBean;
import net.pelvorio.app.icon.IconResources.DrawableIds;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.signbuckle.di.component.StageSettingComponent;
import net.pelvorio.app.signbuckle.di.module.BucklePlanModule;
import net.pelvorio.app.signbuckle.mvp.contract.BucklePlanContract;
import net.pelvorio.app.signbuckle.mvp.presenter.BucklePlanPresenter;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.weight.BuckleResultDialog;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * 分期设置界面
 */
public class StageSettingActivity extends BaseActivity<BucklePlanPresenter> implements BucklePlanContract.BucklePlanView {

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tool_bar)
  Toolbar mToolBar;
  @BindView(R.id.rv_stage_setting)
  RecyclerView mRvStageSetting;
  @BindView(R.id.tv_confirm_stage)
  TextView mTvConfirmStage;
  /**
   * Sum of the period amounts counted by the last validatePeriods run; also shown in the result
   * dialog.
   */
  private double totalAmount;
  private BucklePlanCreateRequestBean planRequest;
  private List<PeriodDetailListBean> periodList;
  private DeductionAdapter adapter;
  /**
   * Row whose time the picker edits; set on each tap and read when a time is picked.
   */
  private int selectedPosition = -1;
  private TimePickerView pickerView;
  /**
   * Cleared by validatePeriods on any failure and set back to true by onViewClicked, so every
   * confirm tap starts from true.
   */
  private boolean canSubmit = true;

  @Override
  public int getLayoutId() {
    return R.layout.activity_stage_setting;
  }

  @Override
  public void injectDependencies(AppComponent appComponent) {
    StageSettingComponent.builder()
        .setAppComponent(appComponent)
        .setModule(new BucklePlanModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void initData() {
    // Must run first: the toolbar and adapter setup need the plan request and its period list.
    loadPlanFromIntent();
    setupToolbar();
    setupRecyclerView();
  }

  private void loadPlanFromIntent() {
    // The extra is written by start(); launching without it leaves planRequest null and the next
    // line throws.
    planRequest = (BucklePlanCreateRequestBean) getIntent().getSerializableExtra("BUCKLE_SETTING_INFO");
    periodList = planRequest.getPeriodDetailList();
  }

  private void setupRecyclerView() {
    mRvStageSetting.setLayoutManager(new LinearLayoutManager(this));
    adapter = new DeductionAdapter(R.layout.item_stage_setting, periodList);
    mRvStageSetting.setAdapter(adapter);
    // Only child views registered with addOnClickListener, the time text of each row, reach this
    // listener.
    adapter.setOnItemChildClickListener((adapter, view, i) -> onItemChildClick(adapter, view, i));
  }

  private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    AndroidUtils.hideKeyboard(this);
    selectedPosition = position;
    // The picker's start bound is the current time for the first row and the previous row's time
    // otherwise, and its initial selection is this row's current time; for example, tapping row 2
    // bounds the choice below by row 1's time.
    showTimePicker(position == 0 ? DateUtils.formatCurrent("yyyy-MM-dd HH:mm") :
        periodList.get(position - 1).getExecuteTime(), periodList.get(position).getExecuteTime());
    pickerView.show();
  }

  private void setupToolbar() {
    iconHelper = new IconHelper(this);
    mTvTitle.setText("分期设置");
    mToolBar.setNavigationIcon(iconHelper.createIconDrawable(DrawableIds.pelvorio_titlebar_back, Color.parseColor
        ("#0076FF"), 20));
    mToolBar.setNavigationOnClickListener(view -> onBackClick(view));
  }

  /**
   * Closes the top activity through AppManager rather than calling finish() on this instance.
   */
  private static void onBackClick(View view) {
    AppManager.getInstance().finishTopActivity();
  }

  @OnClick(R.id.tv_confirm_stage)
  public void onViewClicked() {
    // Amounts must be copied from the cache into the beans before validation, which reads them
    // from the beans.
    adapter.saveAmounts();
    validatePeriods();
    if (!canSubmit) {
      canSubmit = true;
      return;
    }
    // The confirm button is wired after show(), looking the button up inside the dialog; the
    // cancel button is not wired in this method.
    CommonDialog dialog = new CommonDialog(this, "分期确认", "确认后将按照您的设置结果进行划扣", "取消", "确认");
    dialog.show();
    dialog.findViewById(R.id.tv_dialog_confirm)
        .setOnClickListener(view -> onConfirmClick(dialog, view));
  }

  private void onConfirmClick(CommonDialog dialog, View view) {
    presenter.createBucklePlan(planRequest);
    dialog.dismiss();
  }

  /**
   * 验证分期金额和时间是否有效
   */
  private void validatePeriods() {
    // Reset so a repeated confirm does not add to the previous run's total.
    totalAmount = 0;
    String previousExecuteTime = null;
    for (int i = 0; i < periodList.size(); i++) {
      PeriodDetailListBean bean = periodList.get(i);
      // Checks run in order per period and the first failure stops the loop with a single message:
      // empty amount, unparsable amount, amount below 100, then time order.
      if (TextUtil.isEmpty(bean.getPeriodAmount())) {
        canSubmit = false;
        ToastUtils.showToast(this, "划扣金额不能为空");
        break;
      }
      // Text that is not a number, for example a lone ".", stops validation here.
      double amount;
      try {
        amount = Double.valueOf(bean.getPeriodAmount());
      } catch (NumberFormatException e) {
        canSubmit = false;
        ToastUtils.showToast(this, "划扣金额格式有误");
        break;
      }
      // For example, "99.5" fails here and "100" passes.
      if (BigDecimalUtils.compare(amount, 100.0) < 0) {
        //单笔不能小于100元
        canSubmit = false;
        new CommonDialog(this, "分期失败", "单笔金额不得小于100元，请重新设置", "我知道了").show();
        break;
      }
      totalAmount += amount;
      if (i > 0) {
        // Any result of zero or above from comparing the previous time with this one fails, so two
        // rows with the same time are rejected too.
        int dateCompare = DateUtils.compareDates(previousExecuteTime, bean.getExecuteTime(), "yyyy-MM-dd HH:mm");
        if (dateCompare >= 0) {
          canSubmit = false;
          new CommonDialog(this, "分期失败", "您设置的分期时间有误，请重新设置", "我知道了").show();
          break;
        }
      }
      previousExecuteTime = bean.getExecuteTime();
    }
    // Runs after the loop even when it stopped early, comparing the sum of the periods accepted so
    // far against the pre-deduction limit; for example, amounts 300 and 400 against a limit of 600
    // give 700 and fail here.
    if (BigDecimalUtils.compare(totalAmount, planRequest.getPreBuckleAmount()) > 0) {
      new CommonDialog(this, "分期失败", "您的预划扣额为" + planRequest.getPreBuckleAmount() + "元，已超限，请重新设置", "我知道了").show();
      canSubmit = false;
      return;
    }
  }

  @Override
  public void showLoading() {
    showResultDialog();
  }

  private void showResultDialog() {
    BuckleResultDialog dialog;
    // The amount passed is totalAmount joined to an empty string, for example "700.0"; the time is
    // the first period's time only when the request's first time is not blank, and "0" otherwise.
    dialog = new BuckleResultDialog(StageSettingActivity.this, planRequest.getRealName(), totalAmount + "",
        TextUtil.isNotBlank(planRequest.getFirstTime()) ? periodList.get(0).getExecuteTime() : "0", 1);
    dialog.show();
  }


  /**
   * Edits are held in amountCache and survive rebinding; periods refers to the same list passed to
   * the base adapter, which saveAmounts writes to.
   */
  private class DeductionAdapter extends BaseQuickAdapter<PeriodDetailListBean, BaseViewHolder> {
    private List<PeriodDetailListBean> periods;
    /**
     * Keyed by row position; cacheAmounts fills one entry per period, so keys 0 to size-1 match
     * the period list.
     */
    public SparseArray<String> amountCache = new SparseArray<>();
    /**
     * Row whose EditText last gained focus; typed text is stored under this key, not under the row
     * that created the watcher, so a row must gain focus before its edits are recorded.
     */
    int focusedPosition = -1;
    /**
     * True while bindItem sets row text, so the watcher does not store that text as a user edit.
     */
    boolean binding;

    public DeductionAdapter(int layoutResId, @Nullable List<PeriodDetailListBean> data) {
      super(layoutResId, data);
      this.periods = data;
      cacheAmounts();
    }

    public void cacheAmounts() {
      amountCache.clear();
      for (int i = 0; i < getData().size(); i++)
        amountCache.put(i, getData().get(i).getPeriodAmount());
    }

    /**
     * Copies each cached amount into its bean and redraws, so rows show the same cached text
     * afterwards.
     */
    public void saveAmounts() {
      for (int i = 0; i < amountCache.size(); i++)
        periods.get(i).setPeriodAmount(amountCache.get(i));
      notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PeriodDetailListBean item) {
      bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, PeriodDetailListBean item) {
      binding = true;
      // The first row is labelled "首期" whatever its period number; later rows show their period
      // number followed by "期".
      helper.setText(R.id.tv_number_periods, helper
                         .getAdapterPosition() == 0 ? "首期" :
                         item.getPeriodNum() + "期")//期数
          .setText(R.id.et_deduction_amount, amountCache.get(helper.getAdapterPosition(), item
              .getPeriodAmount()))//划扣金额
          .setText(R.id.tv_deduction_time, item.getExecuteTime())//执行时间
          .addOnClickListener(R.id.tv_deduction_time);//选择划扣时间
      EditText etAmount = helper.getView(R.id.et_deduction_amount);
      // The row shows its cached text, so typed but unsaved amounts survive a re-bind. Watchers
      // ignore the text set during binding.
      binding = false;
      TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Stores the whole current text on each change, so the cache always holds the latest
          // text typed into the focused row.
          if (!binding)
            amountCache.put(focusedPosition, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      };

      etAmount.setOnFocusChangeListener((view, focus) -> onFocusChanged(helper, view, focus));
      etAmount.addTextChangedListener(textWatcher);
    }

    private void onFocusChanged(BaseViewHolder helper, View view, boolean focus) {
      // Only focus gain updates the key; losing focus leaves it on the last focused row.
      if (focus)
        focusedPosition = helper.getLayoutPosition();
    }
  }

  private void showTimePicker(String startTimeStr, String pickedTime){
    Calendar pickedCalendar = Calendar.getInstance();
    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    //设定时间变化范围
    pickedCalendar.setTime(DateUtils.parseDate(pickedTime, "yyyy-MM-dd HH:mm"));
    startCalendar.setTime(DateUtils.parseDate(startTimeStr, "yyyy-MM-dd HH:mm"));
    // Fixed upper bound for all picked times; if the start bound lies after it, no new picker is
    // built.
    endCalendar.setTime(DateUtils.parseDate("2050-12-21 23:59", "yyyy-MM-dd HH:mm"));
    //判断startCalendar是否大于endCalendar
    if (startCalendar.after(endCalendar))
      return;
    //时间选择器
    pickerView = new TimePickerBuilder(this,
        (date, v) -> onTimePicked(startCalendar, date, v))
        .setDecorView((ViewGroup) ((ViewGroup) getWindow().getDecorView()
            .findViewById(android.R.id.content)).getChildAt(0))
        .setType(new boolean[]{true, true, true, true, true, false})
        .setCancelText("取消")
        .setSubmitText("确认")
        .setContentTextSize(18)
        .setTitleSize(20)
        .setOutSideCancelable(false)
        .isCyclic(false)
        .setSubmitColor(getResources().getColor(R.color.brand_color))
        .setCancelColor(getResources().getColor(R.color.text_color_deep))
        .setTitleBgColor(getResources().getColor(R.color.white_color))
        .setBgColor(getResources().getColor(R.color.white_color))
        .setRangDate(startCalendar, endCalendar)
        .setDate(pickedCalendar)
        .setRangDate(startCalendar, endCalendar)
        .setLabel("年", "月", "日", "时", "分", "秒")
        .isDialog(false)
        .build();

  }

  /**
   * Both times are formatted with seconds set to 00, so the comparison ignores seconds.
   */
  private void onTimePicked(Calendar startCalendar, Date date, View v) {
    int compare = DateUtils.compareDates(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:00"),
        DateUtils.formatDate(startCalendar.getTime(), "yyyy-MM-dd HH:mm:00"), "yyyy-MM-dd HH:mm:00");

    // Only results 1 or 0 accept, so a time equal to the start bound is accepted here; for a later
    // row that equals the previous row's time it still fails the strict order check in
    // validatePeriods.
    if (1 == compare || 0 == compare) {
      String executionDate = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
      periodList.get(selectedPosition).setExecuteTime(executionDate);
      // Saves cached amounts and redraws, so the new time appears and typed amounts are kept in
      // the beans.
      adapter.saveAmounts();
    } else {
      ToastUtils.showToast(StageSettingActivity.this, "设定时间必须晚于当前时间");
    }
  }

  /**
   * Launches the screen with the plan request under the same extra key that loadPlanFromIntent
   * reads.
   */
  public static void start(Context context, BucklePlanCreateRequestBean planRequest) {
    Intent intent = new Intent(context, StageSettingActivity.class);
    intent.putExtra("BUCKLE_SETTING_INFO", planRequest);
    context.startActivity(intent);
  }
}
