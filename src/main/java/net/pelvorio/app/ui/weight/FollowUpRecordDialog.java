/*
 * Collects a follow-up note about a customer and reports it through the one service the chosen
 * constructor was given. Each constructor sets one service and leaves the other two null, so the
 * tap handler picks its branch with null checks. Some branches instead test whether the context is
 * a SuccessCustomerActivity. onCreate inflates the layout, binds views, sizes the window and makes
 * the dialog non-cancelable. Cancel and confirm turn off focus on the note field, and onStart
 * turns it back on for the next showing.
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
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.service.CustomerDetailService;
import net.pelvorio.app.service.MineCustomerService;
import net.pelvorio.app.service.SuccessCustomerService;
import net.pelvorio.app.ui.activity.CustomerDetailActivity;
import net.pelvorio.app.ui.activity.MineCustomerActivity;
import net.pelvorio.app.ui.activity.SuccessCustomerActivity;

public class FollowUpRecordDialog extends Dialog {

    @BindView(R.id.et_follow_up)
    EditText mEtFollowUp;
    private Unbinder unbinder;
    private Context context;
    private SuccessCustomerService successCustomerService;
    private MineCustomerService mineCustomerService;
    private CustomerDetailService customerDetailService;
    /**
     * Passed unchanged to every service call.
     */
    private long customerId;
    /**
     * Set only by the CustomerDetailService constructor and null otherwise; the cancel path
     * compares it with "call".
     */
    private String followUpType;

    /**
     * The context is cast to Activity in setupView, and in the keyboard and confirm branches to
     * the matching activity type.
     */
    public FollowUpRecordDialog(@NonNull Context context, SuccessCustomerService successCustomerService, long customerId) {
        super(context, R.style.Dialog);
        this.context = context;
        this.successCustomerService = successCustomerService;
        this.customerId = customerId;
    }

    public FollowUpRecordDialog(@NonNull Context context, MineCustomerService mineCustomerService, long customerId) {
        super(context, R.style.Dialog);
        this.context = context;
        this.mineCustomerService = mineCustomerService;
        this.customerId = customerId;
    }

    public FollowUpRecordDialog(@NonNull Context context, CustomerDetailService customerDetailService, long customerId, String followUpType) {
        super(context, R.style.Dialog);
        this.context = context;
        this.customerDetailService = customerDetailService;
        this.customerId = customerId;
        this.followUpType = followUpType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    private void setupView() {
        View inflate = LayoutInflater.from(context).inflate(
                R.layout.dialog_follow_up_record, null);
        setContentView(inflate);
        unbinder = ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置控件位置
        window.setGravity(Gravity.CENTER);
        // The window is 80% of the display width and 51% of its height.
        Display display = windowManager.getDefaultDisplay();
        //设置控件宽度
        layoutParams.width = (int) (display.getWidth() * 0.8);
        //设置控件高度
        layoutParams.height = (int) (display.getHeight() * 0.51);
        //设置属性
        window.setAttributes(layoutParams);

        // The dialog can only be closed by cancel, or by confirm with a note that is not blank.
        setCancelable(false);

        setupListeners();
    }

    @OnClick({R.id.et_follow_up, R.id.v_content_bg, R.id.tv_cancle, R.id.tv_connfirm,R.id.tv_word_count,R.id.nsv_follow_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the scroll area or the background open the keyboard for the note field. The
            // activity type comes from a type check on the context for SuccessCustomerActivity,
            // and from which service is non-null for the other two.
            case R.id.nsv_follow_up:
            case R.id.v_content_bg:
                if (context instanceof SuccessCustomerActivity) {
                    AndroidUtils.showKeyboard((SuccessCustomerActivity) context, mEtFollowUp);
                } else if(customerDetailService!=null) {
                    AndroidUtils.showKeyboard((CustomerDetailActivity) context, mEtFollowUp);
                } else if(mineCustomerService!=null){
                    AndroidUtils.showKeyboard((MineCustomerActivity) context, mEtFollowUp);
                }
                break;
            case R.id.tv_cancle:
                // The dialog is dismissed first, then the field loses focus so the keyboard does
                // not stay up.
                dismiss();
                mEtFollowUp.setFocusable(false);
                mEtFollowUp.setFocusableInTouchMode(false);
                // Cancel still records a fixed phone-call note with status 0 for the success and
                // mine services. The success branch is chosen by the context's type here, but by a
                // non-null successCustomerService in confirm.
                if (context instanceof SuccessCustomerActivity) {
                    successCustomerService.updateCustomer(0, "业务员与客户进行了电话沟通", customerId);
                } else if (customerDetailService != null) {
                    // With the detail service, cancel records the note only when followUpType is
                    // "call"; otherwise nothing is sent.
                    if (TextUtil.isNotBlank(followUpType) && "call".equals(followUpType)) {
                        // The call time is read from a static field on CustomerDetailActivity, and
                        // the timestamp is the current time in the pattern yyyy-MM-dd HH:mm:ss.
                        customerDetailService.batchOperate(0, "业务员与客户进行了电话沟通", customerId, CustomerDetailActivity.callTime, DateUtils.formatCurrent("yyyy-MM-dd HH:mm:ss"));
                    }
                } else if(mineCustomerService != null){
                    mineCustomerService.updateCustomerStatus(0, "业务员与客户进行了电话沟通", customerId, CustomerDetailActivity.callTime, DateUtils.formatCurrent("yyyy-MM-dd HH:mm:ss"));
                }
                // Clearing the field means the next showing starts empty.
                mEtFollowUp.setText("");
                break;
            case R.id.tv_connfirm:
                // A blank note does nothing and leaves the dialog open.
                if (TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtFollowUp))) {
                    dismiss();
                    mEtFollowUp.setFocusable(false);
                    mEtFollowUp.setFocusableInTouchMode(false);
                    if (successCustomerService != null) {
                        // The note is read after dismiss, which still works because the text is
                        // cleared only at the end of this branch.
                        successCustomerService.updateCustomer(0, AndroidUtils.getTextOrEmpty(mEtFollowUp), customerId);
                    } else if(customerDetailService!=null) {
                        CustomerDetailActivity activity = (CustomerDetailActivity) context;
                        // Only the detail service gets an action type, read from the activity; the
                        // other services always get 0.
                        customerDetailService.batchOperate(activity.actionType, AndroidUtils.getTextOrEmpty(mEtFollowUp), customerId, CustomerDetailActivity.callTime, DateUtils.formatCurrent("yyyy-MM-dd HH:mm:ss"));
                    } else if(mineCustomerService != null){
                        mineCustomerService.updateCustomerStatus(0, AndroidUtils.getTextOrEmpty(mEtFollowUp), customerId, CustomerDetailActivity.callTime, DateUtils.formatCurrent("yyyy-MM-dd HH:mm:ss"));
                    }
                    mEtFollowUp.setText("");
                }
                break;
            // The word-count view takes the tap and does nothing.
            case R.id.tv_word_count:
                break;
            default:

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Focus is restored on each start because cancel and confirm turn it off.
        mEtFollowUp.setFocusable(true);
        mEtFollowUp.setFocusableInTouchMode(true);
    }

    private void setupListeners() {

    }
}
