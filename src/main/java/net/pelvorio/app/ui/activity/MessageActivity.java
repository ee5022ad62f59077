/*
 * Lists the latest messages loaded by the presenter; tapping an item opens SystemMessageActivitty
 * for that item's message type. initViews sets up the toolbar and an adapter with an empty-state
 * view, then requests the list. showLatestMessages stores the result and hands it to the adapter.
 * The back arrow goes to MainActivity's first tab instead of simply finishing, and the toolbar
 * title serves as the analytics page name.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.MessageLatestBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.MessageComponent;
import net.pelvorio.app.di.module.MessageLatestModule;
import net.pelvorio.app.presenter.MessagePresenter;
import net.pelvorio.app.contract.MessageLatestContract;
import net.pelvorio.app.ui.adapter.MessageLatestAdapter;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageLatestContract.View {
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MessageLatestAdapter adapter;

    /**
     * Null until showLatestMessages runs. The click listener indexes into this same list that the
     * adapter holds, so the positions match.
     */
    private List<MessageLatestBean> messages;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        MessageComponent.builder().initialize(appComponent).messageLatestModule(new MessageLatestModule(this))
                .build().inject(this);
    }

    @Override
    public void initViews() {
        initToolbar();

        initRecyclerView();

        presenter.loadLatestMessages();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Created with the still-null list; data arrives later through setNewData.
        adapter = new MessageLatestAdapter(R.layout.message_list_item, messages);
        // Shows the mielishi image with the text "没有消息" whenever the adapter has no items.
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.mielishi,"没有消息"));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            MessageLatestBean temp = messages.get(position);
            SystemMessageActivitty.start(MessageActivity.this, temp.getMessageType());
        });
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);

        mTvTitle.setText("消息中心");

        Drawable drawable = iconHelper.createIconDrawable(IconResources.DrawableIds
                .pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20);
        mToolBar.setNavigationIcon(drawable);

        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity on its first tab, then removes this screen through
                // AppManager.
                MainActivity.launch(MessageActivity.this, 0);
                AppManager.getInstance().finishActivity(MessageActivity.this);
            }
        });
    }

    @Override
    public void showLatestMessages(List<MessageLatestBean> messages) {
        this.messages = messages;
        adapter.setNewData(messages);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the title "消息中心" set in initToolbar, and an empty string if there is no
        // text.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);

        // loadLatestMessages runs once in initViews and again on every resume, including the first one.
        if (presenter != null) {
            presenter.loadLatestMessages();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart so the start and end events pair up.
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }
}
