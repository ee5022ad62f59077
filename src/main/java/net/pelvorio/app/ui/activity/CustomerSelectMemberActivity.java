/*
 * Lets the user pick one member from a list the presenter loads, then assigns either one customer
 * or a batch of customers to that member. The intent's type extra picks the mode and decides which
 * extras readIntentArgs reads. initView loads the list, showMembers builds a new adapter, and a
 * row tap stores the choice in the static selectedPosition and in the map from the adapter's
 * static getCheckedStates. The confirm view then calls the presenter, and its callbacks
 * hideLoading or showRefreshDone close the screen.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.DistributingMembersBean;
import net.pelvorio.app.bean.MineCustomerBean;
import net.pelvorio.app.bean.request.DoBatchAssignBean;
import net.pelvorio.app.contract.CustomerContract;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.MineCustomerComponent;
import net.pelvorio.app.di.module.CustomerModule;
import net.pelvorio.app.presenter.MineCustomerPresenter;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.ui.adapter.CustomerSelectMemberAdapter;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;

public class CustomerSelectMemberActivity extends BaseActivity<MineCustomerPresenter> implements
	CustomerContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_select_member)
    TextView mTvSelectMember;
    /**
     * The confirm handler reads this list at the index in selectedPosition, so it must be the list
     * given to the current adapter.
     */
    private List<DistributingMembersBean> members;
    /**
     * Expected to match typeValues[0] or typeValues[1]; any other value means no extras are read
     * and confirming does nothing.
     */
    private String assignType;
    /**
     * Read only in single mode and 0 when the extra is missing, so hideLoading sends back 0 in
     * batch mode.
     */
    private long customerId;
    private String customerName;
    /**
     * Read only in batch mode; the confirm click writes the chosen member into it before it is
     * sent.
     */
    private DoBatchAssignBean batchRequest;
    /**
     * Index 0 is single mode and uses the createSingleIntent extras; index 1 is batch mode and
     * uses the startForBatch extras.
     */
    public static final String[] typeValues = {"single", "batch"};
    // Index of the checked member, kept as a string; null or empty when nothing is selected
    public static String selectedPosition = "";
    /**
     * Set when the keyboard search action fires and never cleared for this instance.
     */
    private boolean hasSearched = false;

    /**
     * Starts the screen directly; the bean must be Serializable because readIntentArgs reads it
     * back with getSerializableExtra.
     */
    public static void startForBatch(Context context, DoBatchAssignBean bean, String type) {
	Intent i = new Intent(context, CustomerSelectMemberActivity.class);
	i.putExtra("type", type);
	i.putExtra("requestBean", bean);
	context.startActivity(i);
    }

    /**
     * Returns the intent instead of starting it, so the caller launches it. Pass typeValues[0] as
     * type, or the id and name extras are never read.
     */
    public static Intent createSingleIntent(Context context, long customerId, String customerName,
	    String type) {
	Intent i = new Intent(context, CustomerSelectMemberActivity.class);
	i.putExtra("type", type);
	i.putExtra("customerId", customerId);
	i.putExtra("customerName", customerName);
	return i;
    }


    @Override
    public void initView() {
	readIntentArgs();
	setupToolbar();
	setupSearch();
	// hasSearched is still false on first load, so the presenter gets null instead of the search
	// text.
	String searchPhone = (hasSearched
		? AndroidUtils.getTextOrEmpty(mEtSearch)
		: null);
	presenter.loadDistributingMembers(searchPhone);
    }

    private void setupSearch() {
	// Only the keyboard's search action triggers a reload; other actions return false and keep
	// their default handling.
	mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
	    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
		AndroidUtils.hideKeyboard(this);
		// Set before the ternary below, so every search sends the box text from getTextOrEmpty.
		hasSearched = true;
		String searchPhone = (hasSearched
			? AndroidUtils.getTextOrEmpty(mEtSearch)
			: null);
		presenter.loadDistributingMembers(searchPhone);
		return true;
	    }
	    return false;
	});
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
	MineCustomerComponent.builder()
		.initialize(appComponent)
		.customerModule(new CustomerModule(this))
		.build()
		.inject(this);
    }


    @Override
    public void showCustomers(List<MineCustomerBean> customers) {

    }

    @Override
    public void showMembers(List<DistributingMembersBean> members) {
	// A fresh list may not line up with the old index, so the selection is cleared and a new
	// adapter is built.
	this.members = members;
	selectedPosition = "";
	setupRecyclerView();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
	// Presenter callback: returns RESULT_OK with isDistribution true and customerId to the
	// launching screen, then closes the top activity.
	Intent mIntent = new Intent();
	mIntent.putExtra("isDistribution", true);
	mIntent.putExtra("customerId", customerId);
	setResult(Activity.RESULT_OK, mIntent);
	AppManager.getInstance().finishTopActivity();
    }

    private void readIntentArgs() {
	assignType = getIntent().getStringExtra("type");
	// The constant is the receiver of equals, so a missing type extra (null) matches neither
	// branch.
	if (typeValues[0].equals(assignType)) {
	    customerId = getIntent().getLongExtra("customerId", 0);
	    customerName = getIntent().getStringExtra("customerName");
	}
	if (typeValues[1].equals(assignType)) {
	    batchRequest = (DoBatchAssignBean) getIntent().getSerializableExtra("requestBean");
	}
    }

    private void setupRecyclerView() {
	mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
	CustomerSelectMemberAdapter adapter = new CustomerSelectMemberAdapter(
		R.layout.item_customer_select_member, members);
	adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
	    @Override
	    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		CheckBox checkBox = view.findViewById(R.id.cb_select);
		// A tap on an unchecked row makes it the selection. For example, with row 0 chosen,
		// tapping row 2 calls resetChecked, sets selectedPosition to "2" and puts true for
		// position 2.
		if (!checkBox.isChecked()) {
		    ((CustomerSelectMemberAdapter) adapter).resetChecked();
		    selectedPosition = position + "";
		    CustomerSelectMemberAdapter.getCheckedStates().put(position, true);
		    refreshSelection(adapter);
		} else if ((position + "").equals(selectedPosition)) {
		    selectedPosition = null;
		    CustomerSelectMemberAdapter.getCheckedStates().put(position, false);
		}
	    }
	});
	mRecyclerView.setAdapter(adapter);
    }

    private void refreshSelection(BaseQuickAdapter adapter) {
	adapter.notifyDataSetChanged();
	// The confirm view is enabled only while selectedPosition is non-empty.
	mTvSelectMember.setEnabled(!TextUtil.isEmpty(selectedPosition));
    }

    private void setupToolbar() {
	IconHelper iconHelper = new IconHelper(this);
	mTvTitle.setText("选择成员");
	mToolBar.setNavigationIcon(iconHelper
		.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
			Color.parseColor("#0076ff"), 20));
	mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		AppManager.getInstance().finishTopActivity();
	    }
	});
    }

    @OnClick({R.id.et_search, R.id.tv_select_member})
    public void onViewClicked(View view) {
	switch (view.getId()) {
	    case R.id.et_search:
		break;
	    case R.id.tv_select_member:
		// Does nothing without a selection or without rows, so the index parse below only runs on
		// a stored position.
		if (!TextUtil.isNotBlank(selectedPosition) || members == null || members.isEmpty()) {
		    break;
		}
		// selectedPosition holds a decimal index into members; for example, "2" picks the third
		// row.
		DistributingMembersBean member = members.get(Integer.valueOf(selectedPosition));
		if (CustomerSelectMemberActivity.typeValues[0].equals(assignType)) {
		    presenter.transferCustomer(
			    member.getUserId(), member.getUserRealName(),
			    customerId, customerName);
		}
		if (CustomerSelectMemberActivity.typeValues[1].equals(assignType)) {
		    // Batch mode writes the chosen member into the request bean from startForBatch and
		    // then sends it.
		    batchRequest.setUserId(member.getUserId());
		    batchRequest.setUserRealName(member.getUserRealName());
		    presenter.batchAssign(batchRequest);
		}
		break;
	}
    }

    @Override
    public void onResume() {
	super.onResume();
	// The title text is used as the analytics page name and is paired with onPageEnd in onPause.
	MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
	MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
	super.onPause();
	MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
	MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	selectedPosition = "";
    }

    @Override
    public int getLayoutResId() {
	return R.layout.activity_customer_select_member;
    }

    @Override
    public void showRefreshDone() {
	// The presenter's other completion path opens MineCustomerActivity with these arguments and
	// then closes this screen.
	MineCustomerActivity.start(this, "buy", 2000);
	AppManager.getInstance().finishTopActivity();
    }

    @Override
    public void showAssignResult(String msg, long amt) {

    }


    @Override
    public void showCustomerDetail(CustomerDetailBean bean) {

    }
}
