/*
 * Shows the details of one message passed in as a Serializable extra: a title picked from the
 * message's subtype, plus its content and send time. It has no presenter, so injectComponent is
 * empty. initViews reads the extra before binding it to the views. The back arrow closes the
 * screen through AppManager.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.MessageInfoBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;

public class MessageInfoActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_message_info_title)
    TextView mTvMessageInfoTitle;

    @BindView(R.id.tv_message_info_time)
    TextView mTvMessageInfoTime;

    @BindView(R.id.tv_message_info_content)
    TextView mTvMessageInfoContent;

    private MessageInfoBean messageInfo;

    /**
     * Stores the bean under "messageInfoBean", the key readIntentData reads back with
     * getSerializableExtra.
     */
    public static void launch(Context context, MessageInfoBean messageInfoBean) {
        Intent intent = new Intent(context, MessageInfoActivity.class);

        intent.putExtra("messageInfoBean", messageInfoBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_info;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void initViews() {
        initToolbar();

        // Must come before bindData, which dereferences messageInfo. A launch without the extra
        // leaves it null.
        readIntentData();

        bindData();
    }

    /**
     * Maps subtypes 0 through 6 to fixed titles; for example, 3 gives "银行限额变更通知". Any other value,
     * such as 7 or -1, gets "其他".
     */
    private void bindData() {
        String title;
        if (messageInfo.getMessageSubType() == 0) {
            title = "签约通知";
        } else if (1 == messageInfo.getMessageSubType()) {
            title = "划扣通知";
        } else if (2 == messageInfo.getMessageSubType()) {
            title = "意向客户通知";
        } else if (3 == messageInfo.getMessageSubType()) {
            title = "银行限额变更通知";
        } else if (4 == messageInfo.getMessageSubType()) {
            title = "系统升级消息";
        } else if (5 == messageInfo.getMessageSubType()) {
            title = "提现通知";
        } else if (6 == messageInfo.getMessageSubType()) {
            title = "系统维护通知";
        } else {
            title = "其他";
        }

        mTvMessageInfoTitle.setText(title);
        mTvMessageInfoContent.setText(messageInfo.getMessageContent());
        // Send time is shown as received, with no reformatting here.
        mTvMessageInfoTime.setText(messageInfo.getSendTime());
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);

        mTvTitle.setText("消息详情");

        Drawable drawable = iconHelper.createIconDrawable(IconResources.DrawableIds.
                pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20);

        mToolBar.setNavigationIcon(drawable);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen through AppManager's finishTopActivity rather than by calling
                // finish() directly.
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private void readIntentData() {
        messageInfo = (MessageInfoBean) getIntent().getSerializableExtra("messageInfoBean");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the title "消息详情" set in initToolbar.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }
}
