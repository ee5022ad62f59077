/*
 * Loads the profile data for the account view and routes the account-opening step by status. Four
 * load methods each call one model request, compose RxSchedulers.applySchedulers() and pass the
 * result, or one field of it, to a view method. showOpenAccountTip makes no request; it opens a
 * page, a result screen or a dialog chosen by the given status code. The nested AccountStatus enum
 * pairs status codes 0 to 5 with a display label and a colour resource.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.MineUserInfoBean;
import net.pelvorio.app.bean.UnreadCustomerCountBean;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.MineInfoContract;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.SubmitResultActivity;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.rx.RxSchedulers;

public class UserInfoPresenter
        extends BasePresenter<MineInfoContract.Model, MineInfoContract.View> {

    public UserInfoPresenter(MineInfoContract.Model model, MineInfoContract.View view) {
        super(model, view);
    }

    public void loadUserInfo() {
        model.requestUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<MineUserInfoBean>(context, view) {

                    @Override
                    public void onNext(MineUserInfoBean response) {
                        handleUserInfo(response);
                    }

                    public void handleUserInfo(MineUserInfoBean response) {
                        UserInfoPresenter.this.view.showUserInfo(response);
                    }
                });
    }

    public void loadCustomerServiceWeChat() {
        model.requestWeChat()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CustomerServiceWeChatBean>(context, view) {

                    @Override
                    public void onNext(CustomerServiceWeChatBean response) {
                        handleWeChat(response);
                    }

                    public void handleWeChat(CustomerServiceWeChatBean response) {
                        UserInfoPresenter.this.view.showWeChat(response);
                    }
                });
    }

    public void loadChatKey() {
        model.requestChatKey()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ChatKeyBean>(context, view) {

                    @Override
                    public void onNext(ChatKeyBean response) {
                        handleChatKey(response);
                    }

                    public void handleChatKey(ChatKeyBean response) {
                        UserInfoPresenter.this.view.showMessage(response.getChatKey());
                    }
                });
    }

    /**
     * Only the unread count number from the response reaches showUnreadCount.
     */
    public void loadUnreadCount() {
        model.requestUnreadCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<UnreadCustomerCountBean>(context, view) {

                    @Override
                    public void onNext(UnreadCustomerCountBean response) {
                        handleUnreadCount(response);
                    }

                    public void handleUnreadCount(UnreadCustomerCountBean response) {
                        UserInfoPresenter.this.view.showUnreadCount(response.getUnReadCount());
                    }
                });
    }

    /**
     * Codes 0 to 4 each lead to one screen or dialog, while 5 and any other value do nothing. 0
     * opens a fixed web page in AgentWebActivity. 1 and 2 open SubmitResultActivity tagged
     * OPEN_ACCOUNT, with a fixed waiting message or the given failReason. 3 and 4 show a
     * CommonDialog, the first without a title. For example, accountStatus 2 with failReason "x"
     * launches the result screen with status 2 and text "x".
     */
    public void showOpenAccountTip(int accountStatus, String failReason) {
        if (0 == accountStatus) {
            AgentWebActivity.launch(context, "https://appv3.merchant.example/openAccEnt.html");
        } else if (1 == accountStatus) {
            SubmitResultActivity.launch(context, accountStatus, "审核人员将会在24小时内完成审核", "OPEN_ACCOUNT");
        } else if (2 == accountStatus) {
            SubmitResultActivity.launch(context, accountStatus, failReason, "OPEN_ACCOUNT");
        } else if (3 == accountStatus) {
            new CommonDialog(context, null,
                    "请登录商户后台www.merchant.example完成账户激活",
                    "我知道了").show();
        } else if (4 == accountStatus) {
            new CommonDialog(context, "开户通知",
                    "您的账户正在激活中，请耐心等待！预计激活时间3分钟",
                    "我知道了").show();
        }
    }

    /**
     * Each constant holds a numeric code, a label and a colour resource. The codes run 0 to 5: 0
     * to 4 are the values showOpenAccountTip acts on, and 5 has no branch there.
     */
    public enum AccountStatus {
        APPLY(0, "立即申请", R.color.brand_color),
        WAITING(1, "等待审核", R.color.emphasize_color),
        REJECT(2, "已驳回", R.color.red_color),
        ACTIVATE(3, "待激活", R.color.brand_color),
        ACTIVATEING(4, "激活中", R.color.emphasize_color),
        ACCOUNT(5, "已开户", R.color.text_color_shallow);

        private int code;
        private String label;
        private int colorRes;

        AccountStatus(int code, String label, int colorRes) {
            this.code = code;
            this.label = label;
            this.colorRes = colorRes;
        }

        public int getCode() {
            return code;
        }

        /**
         * Never returns null: a null label becomes the empty string.
         */
        public String getLabel() {
            return label == null ? "" : label;
        }

        /**
         * Scans the constants in declaration order and returns the label of the first one whose
         * code matches; for example, 2 gives REJECT's label. A code with no constant, such as 9,
         * returns null, unlike getLabel.
         */
        public static String getLabelByCode(int code) {
            for (AccountStatus info : AccountStatus.values()) {
                if (info.getCode() == code) {
                    return info.getLabel();
                }
            }
            return null;
        }
    }
}
