/*
 * Shows a centered, non-cancelable dialog that asks for an SMS verification code sent to a phone
 * number, and passes send and verify requests to a BSSignSmsPresenter along with bizId, amount and
 * codeType. Layout inflation, view binding, sizing and the masked phone tip all happen in
 * onCreate, which runs on the first show, so the bound views are null before then. A 60-second
 * CountDownTimer drives the get-code button text, and the dismiss listener cancels it.
 */
package net.pelvorio.app.ui.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.presenter.BSSignSmsPresenter;

public class SpareChannelAuthSendSmsDialog extends Dialog {

  private Context context;
  private String phoneNumber;
  @BindView(R.id.tv_code_tips)
  TextView mTvCodeTips;
  @BindView(R.id.v_code_background)
  View mVCodeBackground;
  @BindView(R.id.et_balance_code)
  EditText mEtBalanceCode;
  @BindView(R.id.tv_get_code)
  TextView mTvGetCode;
  private Unbinder unbinder;

  private BSSignSmsPresenter presenter;

  private int codeType;
  private String bizId;
  private long amount;

  public SpareChannelAuthSendSmsDialog(@NonNull Context context, String phoneNumber,BSSignSmsPresenter presenter, String bizId , long amount, int codeType) {
    super(context, R.style.Dialog);
    this.context = context;
    this.phoneNumber = phoneNumber;
    this.presenter = presenter;
    this.bizId = bizId;
    this.amount = amount;
    this.codeType = codeType;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_query_balance_code, null));
    unbinder = ButterKnife.bind(this);
    Window window = this.getWindow();
    // The context must be an Activity; any other Context throws ClassCastException here.
    WindowManager windowManager = ((Activity) context).getWindowManager();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    window.setGravity(Gravity.CENTER);
    Display display = windowManager.getDefaultDisplay();
    // Size is a fraction of the display: on a 1080 by 2340 display the window is (int)(1080 × 0.8)
    // = 864 wide and (int)(2340 × 0.4) = 936 tall.
    layoutParams.width = (int) (display.getWidth() * 0.8);
    layoutParams.height = (int) (display.getHeight() * 0.4);
    window.setAttributes(layoutParams);
    // Back key and outside touches cannot close it, so it closes only through dismiss calls such
    // as the discard confirmation.
    this.setCancelable(false);
    setOnDismissListener(new DismissListener());
    showTips();
  }



  private void showTips() {
    String msg = String.format(context.getResources().getString(R.string.query_balance_tips), ValidationUtils.maskPhone(phoneNumber));
    mTvCodeTips.setText(msg);
  }


  @OnClick({R.id.tv_cancle, R.id.tv_confirm, R.id.tv_get_code})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_cancle:
        CommonDialog dialog = new CommonDialog(context, null, "您是否要放弃输入", "取消", "确定");
        dialog.show();
        // The prompt's confirm button is wired after show(); confirming closes both the prompt and
        // this dialog.
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener((v) -> onDiscardConfirmed(dialog, v));
        break;
      case R.id.tv_confirm:
        // 校验验证码合法
        if (AndroidUtils.getTextOrEmpty(mEtBalanceCode).length() < 4 || AndroidUtils.getTextOrEmpty(mEtBalanceCode).length() > 6 ) {
          ToastUtils.showToast(context, "请输入正确的验证码");
          return;
        }
        presenter.verifySignSms(bizId, AndroidUtils.getTextOrEmpty(mEtBalanceCode),amount,codeType);
        break;
      case R.id.tv_get_code:
        presenter.sendSignSms(bizId,amount,codeType);
        break;
    }
  }

  private void onDiscardConfirmed(CommonDialog dialog, View view) {
    dialog.dismiss();
    dismiss();
  }

  /**
   * Counts 60 seconds in 1-second ticks. Each tick shows the whole seconds left by integer
   * division, so 59400 ms shows 59, and keeps the button disabled until onFinish re-enables it
   * with resend text.
   */
  public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
      mTvGetCode.setText(millisUntilFinished / 1000 + "秒");
      mTvGetCode.setEnabled(false);
    }

    @Override
    public void onFinish() {
      mTvGetCode.setEnabled(true);
      mTvGetCode.setText("重新发送");
    }
  };


  public class DismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
      // The null check lets repeat dismissals pass; cancelling stops further ticks from touching
      // the views after the dialog closes.
      if (countDownTimer != null) {
        countDownTimer.cancel();
        countDownTimer = null;
      }
    }
  }

}
