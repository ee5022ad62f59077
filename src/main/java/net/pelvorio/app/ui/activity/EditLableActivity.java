/*
 * Lets the user edit a product's custom labels in a list and submit them through
 * ProductLabelPresenter. Both label lists and the product id arrive as intent extras that start
 * puts in. readIntent must run before initRecyclerView, because the adapter is created over
 * customizeLables. The adapter exposes its own labels list, which the handlers treat as the
 * current entries. Each add (from the footer) or delete (from an item's delete icon) first copies
 * that list into customizeLables, changes it, and then resets the adapter data. Confirm drops
 * blank entries and sends the rest to be saved, and showLoading hands customizeLables back to the
 * caller.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerEditLableComponent;
import net.pelvorio.app.di.module.ProductLabelModule;
import net.pelvorio.app.presenter.ProductLabelPresenter;
import net.pelvorio.app.contract.ProductLabelContract;
import net.pelvorio.app.ui.adapter.EditLableAdapter;
import net.pelvorio.app.ui.decoration.SpaceItemDecoration;

public class EditLableActivity extends BaseActivity<ProductLabelPresenter> implements ProductLabelContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    @BindView(R.id.rv_edit_lable)
    RecyclerView mRvEditLable;

    @BindView(R.id.tv_edit_lable_confirm)
    TextView mTvEditLableConfirm;

    /**
     * Upper limit on the number of custom labels. The initial 4 is overwritten in readIntent.
     */
    private int maxLabelCount = 4;

    private List<String> lables;

    private List<String> customizeLables;

    private EditLableAdapter adapter;

    private Long productId;

    @Override
    public void injectComponent(AppComponent component) {
        DaggerEditLableComponent.builder()
                .initialize(component)
                .setModule(new ProductLabelModule(this)).build()
                .inject(this);
    }

    @Override
    public void initViews() {
        readIntent();
        initToolbar();
        initRecyclerView();
    }

    private void readIntent() {
        lables = (List<String>) getIntent().getSerializableExtra("lables");
        customizeLables = (List<String>) getIntent().getSerializableExtra("customizeLable");
        // The limit is 4 minus (lables.size() - customizeLables.size() - 1). For example, 5 labels
        // with 2 custom gives 4 - (5 - 2 - 1) = 2. Both extras must be present, or size() throws
        // here.
        maxLabelCount = 4 - (lables.size() - customizeLables.size() - 1);
        // Falls back to 0 when no product id extra was supplied.
        productId = getIntent().getLongExtra("product_id", 0L);
    }

    private void initRecyclerView() {
        mRvEditLable.setLayoutManager(new LinearLayoutManager(this));
        mRvEditLable.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 15.0F)));
        adapter = new EditLableAdapter(R.layout.item_edit_lable, customizeLables);
        adapter.addFooterView(createFooterView());
        adapter.setFooterViewAsFlow(true);
        mRvEditLable.setAdapter(adapter);

        // position is used as an index into the list rebuilt from adapter.labels, so that list
        // must have the same order and size as the rows shown.
        adapter.setOnItemChildClickListener((BaseQuickAdapter quickAdapter, View view, int position) -> {
            if (view.getId() == R.id.iv_del_lable) {
                customizeLables.clear();
                for (int i = 0; i < this.adapter.labels.size(); i++) {
                    customizeLables.add(this.adapter.labels.get(i));
                }
                // Removes by index after the copy. For example, deleting position 1 of [a, b, c]
                // leaves [a, c].
                customizeLables.remove(position);
                this.adapter.syncLabels();
                EditLableActivity.this.adapter.setNewData(customizeLables);
                EditLableActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("编辑标签");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(v -> AppManager.getInstance().finishTopActivity());
    }

    @OnClick({R.id.tv_edit_lable_confirm})
    public void onViewClicked() {
        for (int i = 0; i < adapter.labels.size(); i++) {
            // Any non-blank label shorter than two characters blocks saving and shows a toast.
            // Blank labels pass this check and are dropped in the next loop.
            if (TextUtil.isNotBlank(adapter.labels.get(i)) && adapter.labels.get(i).length() < 2) {
                ToastUtils.showToast(this, "每个标签最少两个字符");
                return;
            }
        }

        customizeLables.clear();
        for (int i = 0; i < adapter.labels.size(); i++) {
            if (TextUtil.isNotBlank(adapter.labels.get(i))) {
                customizeLables.add(adapter.labels.get(i));
            }
        }
        adapter.notifyDataSetChanged();
        // An empty label list is sent as null instead of as an empty list.
        presenter.saveProductLabels(productId, adapter.getData().isEmpty() ? null : adapter.getData());
    }

    private View createFooterView() {
        View addHolderView = View.inflate(this, R.layout.item_add_edit_lable_footer, null);
        TextView tvAddLable = addHolderView.findViewById(R.id.tv_add_lable);
        tvAddLable.setOnClickListener(v -> {
            // Adding is blocked while any entry is too short or still empty. As a result, at most
            // one blank entry exists at a time.
            for (int i = 0; i < adapter.labels.size(); i++) {
                if (TextUtil.isNotBlank(adapter.labels.get(i)) && adapter.labels.get(i).length() < 2) {
                    ToastUtils.showToast(this, "每个标签最少两个字符");
                    return;
                } else if (TextUtil.isEmpty(adapter.labels.get(i))) {
                    ToastUtils.showToast(this, "您还有未填写标签");
                    return;
                }
            }
            // Compares the count before appending. With maxLabelCount 2, a list of 1 grows to 2,
            // while a list of 2 shows the limit toast.
            if (customizeLables.size() < maxLabelCount) {
                customizeLables.clear();
                for (int i = 0; i < adapter.labels.size(); i++) {
                    customizeLables.add(adapter.labels.get(i));
                }
                // The empty string becomes a new blank row for the user to fill in.
                customizeLables.add("");
                adapter.syncLabels();
                adapter.setNewData(customizeLables);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(this, "最多只能添加" + maxLabelCount + "个标签");
            }
        });
        return addHolderView;
    }

    /**
     * Only builds the intent and does not launch it. The extra keys must match the ones read in
     * readIntent.
     */
    public static Intent start(Context context, List<String> labels, List<String> customizes, Long productId) {
        Intent intent = new Intent(context, EditLableActivity.class);
        intent.putExtra("customizeLable", (Serializable) customizes);
        intent.putExtra("lables", (Serializable) labels);
        intent.putExtra("product_id", productId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_lable;
    }

    @Override
    public void showLoading() {
        // Returns the current customizeLables to the caller with RESULT_OK and then closes this
        // screen.
        Intent intent = new Intent();
        intent.putExtra("customizeLable", (Serializable) customizeLables);
        setResult(RESULT_OK, intent);
        AppManager.getInstance().finishTopActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking is keyed by the toolbar title text, and onPause ends the page
        // under the same name.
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
