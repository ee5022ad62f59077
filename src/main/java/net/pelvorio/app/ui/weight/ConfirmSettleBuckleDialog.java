/*
 * Shows a full-width confirmation sheet at the bottom of the screen, for either ending a deduction
 * order or settling it early. It shows the total, remaining and already-deducted amounts. Each
 * constructor takes either a BuckleOrderInfoBean or a SignOrderInfoBean, together with a mode.
 * onCreate inflates the layout, binds the views through ConfirmSettleBuckleDialog_ViewBinding, and
 * calls refreshContent. refreshContent picks the wording from the mode, and picks the amounts from
 * the bean given and its sign type. Back presses and outside touches do not close it.
 */
package net.pelvorio.app.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BuckleOrderInfoBean;
import net.pelvorio.app.bean.BucklePlanDetailBean;
import net.pelvorio.app.bean.SignOrderBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;

public class ConfirmSettleBuckleDialog extends Dialog {
    private Context context;
    private BuckleOrderInfoBean buckleOrder;
    private SignOrderInfoBean signOrderInfo;
    private Unbinder unbinder;

    private BucklePlanDetailBean planDetail;
    /**
     * 0 selects the termination wording with red tips text; any other value selects the
     * early-settlement wording.
     */
    private int mode = 0;

    /**
     * Leaves signOrderInfo null, so refreshContent reads only the buckle order.
     */
    public ConfirmSettleBuckleDialog(@NonNull Context context,
                                     BuckleOrderInfoBean buckleOrder, int mode) {
        super(context, R.style.Dialog);
        this.context = context;
        this.buckleOrder = buckleOrder;
        this.mode = mode;
    }

    /**
     * Leaves buckleOrder null, so refreshContent reads only the sign order.
     */
    public ConfirmSettleBuckleDialog(@NonNull Context context,
                                     SignOrderInfoBean signOrderInfo, int mode) {
        super(context, R.style.Dialog);
        this.context = context;
        this.signOrderInfo = signOrderInfo;
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.tv_wait_amount)
    TextView mTvWaitAmount;
    @BindView(R.id.tv_alyready_amount)
    TextView mTvAlyreadyAmount;
    @BindView(R.id.tv_period_num)
    TextView mTvPeriodNum;
    @BindView(R.id.tv_confirm_settle)
    TextView mTvConfirmSettle;
    @BindView(R.id.textView36)
    TextView mTextView36;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tips)
    TextView mTvTips;


    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_repay_adance, null);
        setContentView(contentView);
        setCancelable(false);
        unbinder = ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = m.getDefaultDisplay();
        // Full display width and 45% of its height; a 1080x1920 display gives 1080x864.
        p.width = d.getWidth() * 1;
        p.height = (int) (d.getHeight() * 0.45);
        dialogWindow.setAttributes(p);
        refreshContent();
    }

    /**
     * The views must already be bound, which initView ensures by calling it after
     * ButterKnife.bind.
     */
    protected void refreshContent() {
        if (mode == 0) {
            mTvTitle.setText("终止划扣");
            mTvTips.setText("划扣终止即为订单终止，将无法进行划扣，请谨慎操作。");
            mTvTips.setTextColor(context.getResources().getColor(R.color.red_color));
            mTvConfirmSettle.setText("确认终止");
        } else {
            mTvTitle.setText("提前结清");
            mTvTips.setText("提请结清将一次性将未划扣金额全部扣除，若金额过大，将自动拆单划扣。点击确认还清后，将不可取消提前结清操作。");
            mTvConfirmSettle.setText("确认结清");
        }
        // Sign type 0 takes the amounts straight from the order; any other sign type reads the
        // plan detail and also fills in the period count.
        if (buckleOrder != null) {
            if (buckleOrder.getSignType() == 0) {
                mTvTotalAmount.setText(ValidationUtils.formatMoney(buckleOrder.getExpectAmount()));
                // Remaining is expected minus final: expectAmount 1000 and finalAmount 300 show
                // 1000, "/"700 and 300, each passed through formatMoney.
                mTvWaitAmount.setText("/" + ValidationUtils.formatMoney(buckleOrder.getExpectAmount() - buckleOrder.getFinalAmount()));
                mTvAlyreadyAmount.setText(ValidationUtils.formatMoney(buckleOrder.getFinalAmount()));
                AndroidUtils.invisible(mTvPeriodNum);
                AndroidUtils.invisible(mTextView36);
            } else {
                // For a non-zero sign type the plan detail must be present, since it is used
                // without a null check.
                planDetail = buckleOrder.getHuakouPlanDetail();
                mTvTotalAmount.setText(ValidationUtils.formatMoney(planDetail.getTotalAmount()));
                mTvWaitAmount.setText("/" + ValidationUtils.formatMoney(planDetail.getTotalAmount() - planDetail.getTotalSucAmount()));
                mTvAlyreadyAmount.setText(ValidationUtils.formatMoney(planDetail.getTotalSucAmount()));
                // Example: totalSucNum 2 and periodNum 6 render as "2期/共6期".
                mTvPeriodNum.setText(planDetail.getTotalSucNum() + "期/共" + planDetail.getPeriodNum() + "期");
            }
        }
        if (signOrderInfo != null) {
            SignOrderBean signOrder = signOrderInfo.getSignOrder();
            // Without a sign order, a toast is shown and the amount views keep their layout text.
            if (signOrder == null) {
                ToastUtils.showToast(context, "获取签约信息模型失败");
                return;
            }
            if (signOrder.getSignType() == 0) {
                // Nothing has been deducted yet for a sign order, so remaining equals
                // collectAmount and the deducted amount is a literal "0". The other branch differs
                // only in showing a zero period count.
                mTvTotalAmount.setText(ValidationUtils.formatMoney(signOrder.getCollectAmount()));
                mTvWaitAmount.setText("/" + ValidationUtils.formatMoney(signOrder.getCollectAmount()));
                mTvAlyreadyAmount.setText("0");
                AndroidUtils.invisible(mTvPeriodNum);
                AndroidUtils.invisible(mTextView36);
            } else {
                mTvTotalAmount.setText(ValidationUtils.formatMoney(signOrder.getCollectAmount()));
                mTvWaitAmount.setText("/" + ValidationUtils.formatMoney(signOrder.getCollectAmount()));
                mTvAlyreadyAmount.setText("0");
                mTvPeriodNum.setText("0期/共0期");
            }
        }
    }

    @OnClick({R.id.tv_confirm_settle, R.id.tv_dialog_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancle:
                dismiss();
                break;
            default:
                break;
        }
    }
}
