/*
 * Shows customers in groups and lets the user pick up to 100 of them for assignment. Data from the
 * presenter arrives in showBatchBuyCustomers, which flattens the groups into one list of header
 * entries (type 1) and customer entries (type 2). It also builds a per-group tally of selected
 * versus total customers, with a grand total in the last slot. Every toggle, whether from a list
 * row, the sticky header or the footer controls, first asks tryUpdateCounts to adjust that tally
 * against the 100 limit. Only then does it flip entries and redraw through refreshCheckedState.
 * The commit button gathers the checked customer ids and hands them to the member selection
 * screen.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oubowu.stickyitemdecoration.OnStickyChangeListener;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.oubowu.stickyitemdecoration.StickyItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.Logger;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.CustomersBatchAssignComponentImpl;
import net.pelvorio.app.di.module.BatchBuyModule;
import net.pelvorio.app.presenter.BatchBuyPresenter;
import net.pelvorio.app.contract.BatchBuyContract;
import net.pelvorio.app.bean.BatchBuyCustomerBean;
import net.pelvorio.app.bean.CheckedNumBean;
import net.pelvorio.app.bean.ItemSelectEntity;
import net.pelvorio.app.bean.request.DoBatchAssignBean;
import net.pelvorio.app.bean.request.SuccessCustomerRequestBean;
import net.pelvorio.app.ui.adapter.BatchAssignAdapter;
import net.pelvorio.app.ui.decoration.ItemSpaceDecoration;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * @Description: 客户分配
 */

public class CustomersBatchAssignActivity extends BaseActivity<BatchBuyPresenter> implements BatchBuyContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rv_mine_customer)
    RecyclerView rvMineCustomer;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.shc_header)
    StickyHeadContainer shcHeader;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.checkBox_foot)
    CheckBox checkBoxFoot;
    @BindView(R.id.tv_select100)
    TextView tvSelect100;
    @BindView(R.id.tv_count_title)
    TextView tvCountTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;

private String token;

    /**
     * 每组的选中人数和全部人数，最后一项为所有分组的合计
     */
    private CheckedNumBean[] checkedNums;
    /**
     * Adapter position of the header entry currently shown in the sticky container; set by the
     * container's data callback and read when that container is clicked.
     */
    private int currentGroupPosition;

    private static final String REQUEST_BEAN = "requestBean";

    /**
     * Groups as last delivered by the presenter; their order fixes each entry's outIndex and each
     * slot of checkedNums.
     */
    private List<List<BatchBuyCustomerBean>> customerGroups = new ArrayList<>();

    /**
     * Flat list of header and customer entries; the adapter below is built on this same list, so
     * rebuilding it and calling notifyDataSetChanged is how the screen updates.
     */
    private List<ItemSelectEntity<BatchBuyCustomerBean>> items = new ArrayList<>();

    private BatchAssignAdapter<ItemSelectEntity<BatchBuyCustomerBean>> adapter = new BatchAssignAdapter<>(items);
    private long pageIndex = 1;
    private CommonDialog dialog;

    private Handler handler = new Handler();

    /**
     * Launches this screen, putting the request bean into the intent under REQUEST_BEAN.
     */
    public static void start(SuccessCustomerRequestBean requestBean, Context context) {
        Intent intent = new Intent(context, CustomersBatchAssignActivity.class);
        intent.putExtra(REQUEST_BEAN, requestBean);
        context.startActivity(intent);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the DI component from the app component plus a BatchBuyModule bound to this view,
        // then injects this activity's fields.
        CustomersBatchAssignComponentImpl.builder()
                .initialize(appComponent)
                .module(new BatchBuyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void init() {

        // Fixed labels and the toolbar come first, then the data request, then list and click
        // wiring; the customers come back through showBatchBuyCustomers.
        setStaticTexts();

        initToolbar();

        resetPaging();

        bindListeners();
    }

    private void setStaticTexts() {
        tvTitle3.setText("购买时间");
        btnCommit.setText("去分配");
        tvCountTitle.setText("已选:");
    }


    private void bindListeners() {
        // When the sticky container binds a new header, copy that header's range label and checked
        // state into the pinned copy and remember its position for clicks on it.
        shcHeader.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int itemPosition) {
                Logger.error("shcHeader.setDataCallback" + itemPosition + "Visibility" + shcHeader.getVisibility());
                currentGroupPosition = itemPosition;
                ItemSelectEntity<BatchBuyCustomerBean> item = adapter.getItem(itemPosition);
                tvGroupNum.setText(item.getPinnedHeaderName());

                checkBox.setChecked(item.isChecked());

            }
        });

        shcHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.error("OnClickListener");

                // The pinned header works like tapping the header row itself: compute the toggled
                // state and let tryUpdateCounts accept or refuse it against the 100 limit. Only on
                // acceptance does it flip the header, sync its group and redraw; a refused toggle
                // leaves all state untouched and shows the limit dialog.
                boolean isChecked = !adapter.getData().get(currentGroupPosition).isChecked();

                if (tryUpdateCounts(adapter.getData().get(currentGroupPosition).getOutIndex(),
                        isChecked,
                        adapter.getData().get(currentGroupPosition).getItemType()))

                {

                    adapter.getData().get(currentGroupPosition).setChecked(isChecked);

                    updateGroupSelection(currentGroupPosition, isChecked, adapter.getData().get(currentGroupPosition).getItemType());

                    refreshCheckedState();
                } else {
                    showDialog("单次选择客户数不能超过<font color='#ff0000'>100人</font>");
                }

            }
        });


        rvMineCustomer.setLayoutManager(new LinearLayoutManager(this));
        // The 1 matches the item type that buildItemList gives to group header entries, so only
        // those rows stick to the top.
        StickyItemDecoration stickyItemDecoration = new StickyItemDecoration(shcHeader, 1);
        // Shows the pinned header while a header has scrolled past the top and resets and hides it
        // when none applies.
        stickyItemDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int itemPosition) {
                shcHeader.scrollChild(itemPosition);
                shcHeader.setVisibility(View.VISIBLE);
                Logger.error("onScrollable" + itemPosition + "Visibility" + shcHeader.getVisibility());
            }

            @Override
            public void onInVisible() {
                shcHeader.reset();
                shcHeader.setVisibility(View.INVISIBLE);
                Logger.error("onInVisibleVisibility" + shcHeader.getVisibility());
            }
        });

        rvMineCustomer.addItemDecoration(stickyItemDecoration);
        rvMineCustomer.addItemDecoration(new ItemSpaceDecoration(rvMineCustomer.getContext()));

        rvMineCustomer.setAdapter(adapter);

        // Row taps follow the same check-then-apply order as the pinned header. Counts must be
        // adjusted before updateGroupSelection runs, because that method reads the already updated
        // group tally to decide the header's state.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {

                Logger.error("setOnItemClickListener");

                boolean isChecked = !adapter.getData().get(position).isChecked();

                if (tryUpdateCounts(adapter.getData().get(position).getOutIndex(),
                        isChecked,
                        adapter.getData().get(position).getItemType()))

                {

                    adapter.getData().get(position).setChecked(isChecked);

                    updateGroupSelection(position, isChecked, adapter.getData().get(position).getItemType());

                    refreshCheckedState();
                } else {
                    showDialog("单次选择客户数不能超过<font color='#ff0000'>100人</font>");
                }
            }
        });

        adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.kong, "没有符合的客户哦"));
        // Inflated against the list's parent only for layout parameters; attachToRoot false leaves
        // attaching it to the adapter.
        adapter.setFooterView(getLayoutInflater().inflate(R.layout.item_batch_select_footer,
                (ViewGroup) rvMineCustomer.getParent(), false));
    }

    private void resetPaging() {
        // Resets the page counter to the first page and asks the presenter for the customer
        // groups.
        pageIndex = 1;

        presenter.loadBatchBuyCustomers();
    }

    private void initToolbar() {

        IconHelper iconHelper = new IconHelper(this);
        tvTitle.setText("客户分配");
        // The back arrow is tinted and sized by IconHelper; tapping it finishes the topmost
        // activity through AppManager.
        toolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private Runnable heartbeatTask = new Runnable() {
        public void run() {
            elapsedMillis += 2000;
            TextUtil.isNotBlank(token);
            if (!stopped) {
                handler.postDelayed(this, 2000);
            } else {
                if (heartbeatTask != null) {
                    handler.removeCallbacks(heartbeatTask);
                    heartbeatTask = null;
                }
            }
        }
    };
    private boolean stopped = false;
    private long elapsedMillis = 0;

    @Override
    public void showBatchBuyCustomers(List<List<BatchBuyCustomerBean>> batchBuyCustomers) {
        if (customerGroups == null) {
            customerGroups = new ArrayList<>();
        }
        customerGroups.clear();
        customerGroups.addAll(batchBuyCustomers);

        buildItemList();

        refreshCheckedState();
    }

    private void refreshCheckedState() {
        // Requires checkedNums to be built, so it must not run before buildItemList; the commit
        // button is enabled only while at least one customer is selected.
        adapter.notifyDataSetChanged();

        final int checkedNumAll = checkedNums[checkedNums.length - 1].getCheckedNum();
        tvCount.setText(checkedNumAll + "");

        if (checkedNumAll > 0) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }

    }

    /**
     * Each group yields one header entry followed by its customers, labelled with the 1-based
     * range of customer positions across all groups, and every tally starts at zero. The last
     * constructor argument is a running 0-based customer index, and a header carries its group's
     * first index. Example: groups of sizes 3 and 2 give header "1-3" (outIndex 0), three
     * customers (inIndex 0 to 2), header "4-5" (outIndex 1), two customers, and a checkedNums of
     * length 3 whose last slot totals 5.
     */
    private void buildItemList() {
        checkedNums = null;
        checkedNums = new CheckedNumBean[customerGroups.size() + 1];

        items.clear();
        int countNum = 0;
        int checkedNum = 0;
        int count = 0;

        for (int i = 0; i < customerGroups.size(); i++) {
            countNum = count + 1;
            count += customerGroups.get(i).size();

            checkedNums[i] = new CheckedNumBean(0, customerGroups.get(i).size());

            items.add(new ItemSelectEntity<>(null, 1,
                    countNum + "-" + count, i, 0, checkedNum));

            for (int j = 0; j < customerGroups.get(i).size(); j++) {
                items.add(new ItemSelectEntity<>(customerGroups.get(i).get(j), 2,
                        countNum + "-" + count, i, j, checkedNum));
                checkedNum++;
            }

        }

        checkedNums[customerGroups.size()] = new CheckedNumBean(0, count);

    }


    /**
     * Reuses a single dialog. The first call passes the tip to the constructor; later calls
     * rewrite its content view with Html.fromHtml so markup such as the red font tag renders.
     */
    public void showDialog(String tip) {

        if (dialog == null) {
            dialog = new CommonDialog(CustomersBatchAssignActivity.this, "", tip, "确定", true);
        } else {
            TextView tvDialogContent = dialog.findViewById(R.id.tv_dialog_content);
            tvDialogContent.setText(Html.fromHtml(tip));
        }
        dialog.show();
    }


    /**
     * 点选分组头时同步组内条目的选中状态，点选组内条目时按选中人数同步分组头的选中状态
     */
    private void updateGroupSelection(int position, boolean isChecked, int type) {

        // This local shadows the currentGroupPosition field; here it is the group index (outIndex)
        // of the tapped entry, used to index checkedNums.
        int currentGroupPosition = adapter.getData().get(position).getOutIndex();

        int checkedNumAll = checkedNums[checkedNums.length - 1].getCheckedNum();
        int currentGroupCountNum = checkedNums[currentGroupPosition].getCountNum();
        int currentGroupCheckedNum = checkedNums[currentGroupPosition].getCheckedNum();

        switch (type) {
            case 1:
                // Header case: walk forward from the header, setting it and every entry of the
                // same group; entries of a group are contiguous, so the first entry of a later
                // group ends the walk.
                for (int i = position; i < adapter.getData().size(); i++) {

                    if (adapter.getData().get(i).getOutIndex() == currentGroupPosition) {
                        adapter.getData().get(i).setChecked(isChecked);
                    }

                    if (adapter.getData().get(i).getOutIndex() > currentGroupPosition) {
                        break;
                    }
                }
                break;
            case 2:
                // Customer case: walk back to the group's header and check it when the group's
                // tally says all are selected, or uncheck it otherwise. Example: a group of 4 with
                // 3 selected leaves the header unchecked; selecting the fourth makes 4 of 4 and
                // checks it.
                for (int i = position; i >= 0; i--) {

                    if (adapter.getData().get(i).getOutIndex() == currentGroupPosition && adapter
                            .getData().get(i).getItemType() == 1 && currentGroupCountNum == currentGroupCheckedNum) {
                        adapter.getData().get(i).setChecked(true);
                    }

                    if (adapter.getData().get(i).getOutIndex() == currentGroupPosition && adapter
                            .getData().get(i).getItemType() == 1 && currentGroupCheckedNum < currentGroupCountNum) {
                        adapter.getData().get(i).setChecked(false);
                    }

                    if (adapter.getData().get(i).getOutIndex() < currentGroupPosition) {
                        break;
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Applies a proposed toggle to the per-group and grand-total tallies and returns whether it is
     * allowed; callers change entry states only on true. The grand total lives in the slot after
     * the last group.
     */
    private boolean tryUpdateCounts(int outIndex, boolean isChecked, int type) {


        int currentGroupCheckedNum = checkedNums[outIndex].getCheckedNum();
        int currentGroupCountNum = checkedNums[outIndex].getCountNum();
        int checkedNumAll = checkedNums[customerGroups.size()].getCheckedNum();
        int countNumAll = checkedNums[customerGroups.size()].getCountNum();

        if (isChecked && type == 2) {
            // A single customer is refused once 100 are already selected, so the total can reach
            // 100 but never pass it this way.
            if (checkedNumAll >= 100) {
                return false;
            } else {
                checkedNums[outIndex].setCheckedNum(currentGroupCheckedNum + 1);
                checkedNums[customerGroups.size()].setCheckedNum(checkedNumAll + 1);
                return true;
            }

        }

        if (!isChecked && type == 2) {
            checkedNums[outIndex].setCheckedNum(currentGroupCheckedNum - 1);
            checkedNums[customerGroups.size()].setCheckedNum(checkedNumAll - 1);
            return true;
        }

        if (isChecked && type == 1) {
            // Selecting a header adds only the group's not yet selected customers. Example: 95
            // selected overall and a group of 10 with 3 selected gives 95 + 10 - 3 = 102, which is
            // over 100, so the whole toggle is refused rather than partly applied; a sum of
            // exactly 100 is accepted.
            int sum = checkedNumAll + currentGroupCountNum - currentGroupCheckedNum;

            if (sum > 100) {
                return false;
            }
            checkedNums[outIndex].setCheckedNum(currentGroupCountNum);
            checkedNums[customerGroups.size()].setCheckedNum(sum);
            return true;
        }

        // Clearing a header removes all of that group's selected customers from the total.
        if (!isChecked && type == 1) {
            checkedNums[outIndex].setCheckedNum(0);
            checkedNums[customerGroups.size()].setCheckedNum(checkedNumAll - currentGroupCheckedNum);
            return true;
        }

        // Reached only for an item type other than 1 or 2, which is refused.
        return false;
    }

    @OnClick({R.id.checkBox_foot, R.id.tv_select100, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkBox_foot:
                // No tally exists before the first result arrives, so the tap is undone and
                // ignored. A CheckBox has already toggled itself by the time its click arrives
                // here, so isChecked below is the new state.
                if (checkedNums == null) {
                    checkBoxFoot.setChecked(false);
                    break;
                }
                selectAll(checkBoxFoot.isChecked());
                int checkedNumAll = checkedNums[checkedNums.length - 1].getCheckedNum();
                // The confirmation is shown only when fewer than 100 customers ended up selected.
                if (checkBoxFoot.isChecked() && checkedNumAll < 100) {
                    showDialog("已为您选中" + checkedNumAll + "个客户");
                }

                break;
            case R.id.tv_select100:
                if (checkedNums == null) {
                    break;
                }

                // The text link has no state of its own, so it toggles the footer box by hand and
                // then follows the same path as the box.
                boolean isChecked = !checkBoxFoot.isChecked();
                checkBoxFoot.setChecked(isChecked);

                selectAll(isChecked);

                int checkedNumAll1 = checkedNums[checkedNums.length - 1].getCheckedNum();
                if (isChecked && checkedNumAll1 < 100) {
                    showDialog("已为您选中" + checkedNumAll1 + "个客户");
                }

                break;

            case R.id.btn_commit:

                // Only checked customer entries count, since headers carry no customer. Ids are
                // collected in list order and sent with the stored token and device info through
                // startForBatch with typeValues[1].
                List<Long> customerIds = new ArrayList<>();

                for (ItemSelectEntity<BatchBuyCustomerBean> item : items) {
                    if (item.getItemType() == 2) {
                        if (item.isChecked()) {
                            customerIds.add(new Long(item.getData().getCustomerId()));
                        }
                    }
                }

                DoBatchAssignBean bean = new DoBatchAssignBean();
                bean.setToken(TokenHelper.getToken());
                bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
                bean.setCustomerIds(customerIds);
                CustomerSelectMemberActivity.startForBatch(this, bean, CustomerSelectMemberActivity.typeValues[1]);

                break;
        }
    }

    /**
     * Rebuilds the selection from scratch: every tally is zeroed first. When selecting, entries
     * are checked while their getCount() is below 100, and each checked customer is counted
     * through tryUpdateCounts.
     */
    private void selectAll(boolean isChecked) {

        for (int i = 0; i < checkedNums.length; i++) {
            checkedNums[i].setCheckedNum(0);
        }

        if (isChecked) {

            for (int i = 0; i < items.size(); i++) {
                ItemSelectEntity<BatchBuyCustomerBean> item = items.get(i);

                if (item.getCount() < 100) {
                    item.setChecked(true);

                    if (item.getItemType() == 2) {
                        tryUpdateCounts(item.getOutIndex(), true, item.getItemType());
                    }
                } else if (item.getCount() == 100 && item.getItemType() == 2) {
                    item.setChecked(false);
                    items.get(i - item.getInIndex() - 1).setChecked(false);
                } else {
                    item.setChecked(false);
                }
            }

        } else {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setChecked(false);
            }
        }

        // Redraws the rows and updates the count label and commit button from the rebuilt tally.
        refreshCheckedState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customers_batch_assign;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page start and resume to Umeng analytics under the title text; onPause ends the
        // same page name, so the two must stay paired.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(tvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(tvTitle));
        MobclickAgent.onPause(this);
    }

}
