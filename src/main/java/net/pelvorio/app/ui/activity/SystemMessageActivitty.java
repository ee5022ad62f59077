/*
 * Shows a paged list of messages of one type, read from the launching Intent, inside a
 * pull-to-refresh layout. Each load asks the presenter's loadMessages for the current page number.
 * The answer comes back through showMessages, which uses isRefresh to choose between replacing the
 * list and appending another page. Pull-to-refresh goes back to page 1, while the adapter's
 * load-more callback moves to the next page. Tapping an item marks it read when needed and opens
 * its detail screen, and the toolbar action asks for confirmation before marking every message of
 * this type read.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.contract.MessageInfoContract;
import net.pelvorio.app.presenter.MessageInfoPresenter;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.SystemMessageComponent;
import net.pelvorio.app.di.module.MessageInfoModule;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.bean.MessageInfoBean;
import net.pelvorio.app.ui.adapter.MessageInfoAdapter;
import net.pelvorio.app.ui.weight.CommonDialog;

public class SystemMessageActivitty extends BaseActivity<MessageInfoPresenter> implements
        BaseQuickAdapter.RequestLoadMoreListener, MessageInfoContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.system_message)
    ConstraintLayout mSystemMessage;

    /**
     * Set from the "messageType" extra. Value 0 picks one toolbar title and any other value picks
     * the other, and the value is passed to every presenter call.
     */
    private int messageType;

    private MessageInfoAdapter adapter;
    /**
     * Stays null until the first showMessages call creates it, so the adapter is first built
     * around a null list.
     */
    private List<MessageInfoBean> messageList;
    /**
     * Page index starting at 1, sent to loadMessages. loadNextPage advances it, and resetPage and
     * showEmpty set it back to 1.
     */
    private long pageNum = 1;
    /**
     * True when the next result should replace the list (first load or pull-to-refresh), and false
     * when it should be appended as another page.
     */
    private boolean isRefresh = true;

    /**
     * Both fields must be set before loadData, because showMessages reads isRefresh only when the
     * answer arrives.
     */
    private void resetPage() {
        pageNum = 1;
        isRefresh = true;
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message_activitty;
    }


    private void loadData() {
        presenter.loadMessages(messageType, pageNum);
    }

    public void loadNextPage() {
        pageNum++;
        isRefresh = false;
        loadData();
    }
    @Override
    public void injectComponent(AppComponent appComponent) {
        SystemMessageComponent.builder().initialize(appComponent).setModule(new MessageInfoModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        readMessageType();
        initToolbar();
        initRecyclerView();
        loadData();
        // Registered after the first loadData. isRefresh is still true from its initial value, so
        // the first page replaces the empty list.
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        resetPage();
    }

    private void readMessageType() {
        messageType = getIntent().getIntExtra("messageType",0);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageInfoAdapter(R.layout.system_message_list_item, messageList);
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.mielishi, "没有消息"));
        // Asks for the next page through onLoadMoreRequested once the list is within 5 items of
        // its end.
        adapter.setPreLoadNumber(5);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // State 0 counts as unread. The presenter is told, and the local bean is set to 1, so a
        // later tap on the same item skips the call.
        if (messageList.get(position).getMessageState() == 0) {
            presenter.readMessage(messageList.get(position).getId());
            messageList.get(position).setMessageState(1);
        }
        MessageInfoActivity.launch(this, messageList.get(position));
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        if (messageType==0) {
            mTvTitle.setText("服务消息");
        }else {
            mTvTitle.setText("系统消息");
        }
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(
                IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    @Override
    public void showMessages(List<MessageInfoBean> result) {
        if(null == messageList){
            messageList = new ArrayList<>();
        }
        // The refresh path stops the pull-to-refresh spinner and replaces the list contents. The
        // load-more path appends the result to the adapter instead.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            messageList.clear();
            messageList.addAll(result);
            adapter.setNewData(messageList);
        } else {
            adapter.addData(result);
        }

        // Treats 20 items as a full page. 20 results keep load-more open, while 7 results end it
        // so no further page is requested.
        if (result.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Only a load-more request (isRefresh false) is marked failed here. A refresh gets no
        // change.
        if (!isRefresh){
            adapter.loadMoreFail();
        }
    }

    @Override
    public void hideLoading() {
        // Requests the current pageNum again, keeping the current isRefresh mode.
        loadData();
    }

    @Override
    public void showEmpty() {
        // Puts paging back to its first-page state, so the next result replaces the list rather
        // than being appended.
        isRefresh = true;
        pageNum = 1;
        adapter.notifyDataSetChanged();
    }


    /**
     * messageScene is stored under the "messageType" key that readMessageType reads, which falls
     * back to 0 when the key is absent.
     */
    public static void start(Context context, int messageScene) {
        Intent intent = new Intent(context, SystemMessageActivitty.class);
        intent.putExtra("messageType",messageScene);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the toolbar title text, so onPageStart here and onPageEnd in onPause
        // use the same name.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd((AndroidUtils.getTextOrEmpty(mTvTitle)));
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.tv_all_read)
    public void onViewClicked() {
        CommonDialog dialog = new CommonDialog(this, "确认已读", "确认将全部消息设为已读？", "取消", "确认");
        dialog.show();
        // Only the confirm button gets a listener here. It closes the dialog and then asks the
        // presenter to mark all messages of the current type read.
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.readAllMessages(messageType);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }


}
