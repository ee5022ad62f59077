/*
 * Gates account features on an account status code by showing a notice dialog for the three
 * blocking statuses. For the not-opened status, the dialog's button leads to the application web
 * page.
 */
package net.pelvorio.app.openaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

public class OpenAccountDialogs {

    /**
     * Returns false after showing a dialog for statuses 0, 1 and 2. Any other value shows nothing
     * and returns true. For example, 1 opens the reviewing notice and returns false, while 3
     * returns true.
     */
    public static boolean showStatusDialog(Context context, int status) {
        boolean shouldProceed = true;
        switch (status) {
            case STATUS_NEED_SIGN: {
                showNotOpenedDialog(context);
                shouldProceed = false;
                break;
            }
            case STATUS_UNDER_REVIEW: {
                showReviewingDialog(context);
                shouldProceed = false;
                break;
            }
            case STATUS_REVIEW_FAIL: {
                showReviewFailedDialog(context);
                shouldProceed = false;
                break;
            }
        }
        return shouldProceed;
    }

    private static void showNotOpenedDialog(Context context) {
        CommonDialog dialog = new CommonDialog(context, "开户通知", "您还未开户，请前往“我的”→“开户申请”去申请开户，再来使用，谢谢", "去开户");
        dialog.show();
        // The single button opens the application page in AgentWebActivity and then dismisses the
        // dialog.
        dialog.findViewById(R.id.tv_third).setOnClickListener(view -> openApplyPage(context, dialog, view));
    }

    private static void openApplyPage(Context context, CommonDialog dialog, View view) {
        AgentWebActivity.start(context, "https://app.example//openAccEnt.html", "开户申请");
        dialog.dismiss();
    }

    private static void showReviewingDialog(Context context) {
        CommonDialog dialog = new CommonDialog(context, "开户通知", "您的开户资料正在审核中，请前往个人中心查看详细信息", "我知道了");
        dialog.show();
    }

    private static void showReviewFailedDialog(Context context) {
        CommonDialog dialog = new CommonDialog(context, "开户通知", "您的开户资料审核失败，请前往个人中心查看详细信息", "我知道了");
        dialog.show();
    }

    /**
     * Status codes checked by showStatusDialog.
     */
    private static final int STATUS_NEED_SIGN = 0;
    private static final int STATUS_UNDER_REVIEW = 1;
    private static final int STATUS_REVIEW_FAIL = 2;
}
