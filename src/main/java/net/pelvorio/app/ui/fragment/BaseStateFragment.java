/*
 * Base for fragments that show one of three states (progress, content or empty) in a shared frame
 * inflated from fragment_progress. Each subclass's own layout is inflated into the content slot
 * and bound by ButterKnife. Injection, initViews and loadData wait until the fragment is first
 * visible. onActivityCreated builds the content view and replays the current visibility hint.
 * setUserVisibleHint then injects once and loads data on each visible hint. Subclasses supply the
 * layout id, the injection, the view setup and the loading.
 */
package net.pelvorio.app.ui.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.ui.BaseView;

/**
 * This is some convenient class to init multi states view and some convenient logic.
 */

public abstract class BaseStateFragment<T extends BasePresenter> extends Fragment implements BaseView {


    private FrameLayout contentContainer;
    private FrameLayout progressContainer;
    private View progressView;
    private TextView tipText;
    private View emptyView;
    protected BSApplication app;
    /**
     * Null until something assigns it, for example PresenterInjector.setPresenter;
     * setUserVisibleHint calls injectComponent before initViews and loadData.
     */
    public T presenter;
    private String filter;
    private Unbinder unbinder;
    private ImageView emptyIcon;
    /**
     * Cleared by the first onActivityCreated; while it is true, setUserVisibleHint returns early
     * because the content view is not built yet.
     */
    public boolean firstLoad = true;
    /**
     * True until the first visible hint runs injection and initViews; after that,
     * onActivityCreated re-runs initViews on each recreated view.
     */
    public boolean needsInit = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root frame holds the progress, content and empty children that showOnlyChild
        // toggles. It is inflated without attaching because the framework attaches the returned
        // view.
        progressContainer = (FrameLayout) inflater.inflate(R.layout.fragment_progress, container, false);
        progressView = progressContainer.findViewById(R.id.view_progress);
        contentContainer = progressContainer.findViewById(R.id.view_content);
        emptyView = progressContainer.findViewById(R.id.view_empty);
        tipText = progressContainer.findViewById(R.id.text_tip);
        emptyIcon = progressContainer.findViewById(R.id.iv_empty);

        // A click on the empty view calls onEmptyClick, which does nothing unless a subclass
        // overrides it.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyClick();
            }
        });

        return progressContainer;
    }

    /**
     * 空视图点击事件
     */
    public void onEmptyClick() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 设置好 child View
        showRefreshing();
        // Example: a fragment created off-screen gets the hint false here, so injection waits.
        // When it is shown later, setUserVisibleHint(true) injects, runs initViews and then
        // loadData.
        if (firstLoad) {
            // 首次创建时手动触发一次可见性回调
            firstLoad = false;
            // firstLoad must be cleared before this call, or setUserVisibleHint would return at
            // its guard.
            setUserVisibleHint(getUserVisibleHint());
        } else if (!needsInit) {
            // 视图重建后在新视图上重新初始化
            initViews();
        }
    }

    /**
     * Runs both from the framework and from onActivityCreated. Injection and the first initViews
     * happen at most once, guarded by needsInit; a recreated view gets initViews from
     * onActivityCreated. loadData runs on every visible hint, so a page that is shown again
     * reloads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (firstLoad) {
            // 视图尚未创建完成，不做处理
            return;
        }
        if (isVisibleToUser && needsInit) {
            // 首次可见时注入依赖并初始化视图，在此之前 presenter 为 null
            needsInit = false;
            // Needs an attached activity to reach the application and its component.
            app = (BSApplication) getActivity().getApplication();
            injectComponent(app.getAppComponent());

            initViews();
        }
        // Reads the hint that super has just stored, so it matches the parameter.
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    private void showRefreshing() {
        Fragment fragment = this;
        // With attach set to true, inflate returns contentContainer itself, so ButterKnife binds
        // against the container that holds the subclass layout.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(this.getLayoutId(), this.contentContainer, true);
        // Keeps the binding so that onDestroy can release it.
        unbinder = ButterKnife.bind(this, view);
    }

    public void showProgress() {
        this.showOnlyChild(R.id.view_progress);
    }

    public void showContent() {
        this.showOnlyChild(R.id.view_content);
    }


    public void showEmpty() {
        this.showOnlyChild(R.id.view_empty);
    }


    /**
     * content must not be null; an icon_res of 0 leaves the current icon as it is.
     */
    public void showEmptyTip(String content, int icon_res) {
        showEmpty();
        //解决 空视图文字有带色
        if (content.contains("您可以找管理员解决")){
            SpannableStringBuilder span = new SpannableStringBuilder(content);
            ForegroundColorSpan spanBlue = new ForegroundColorSpan(getResources().getColor(R.color.text_color_deep));
            ForegroundColorSpan spanDeepBlue = new ForegroundColorSpan(getResources().getColor(R.color.brand_color));
            if (content.contains("找产品")){
                span.setSpan(spanBlue, 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(spanDeepBlue, 14, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }else if (content.contains("找客户")){
                span.setSpan(spanBlue, 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(spanDeepBlue, 14, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            tipText.setText(span);
        }else {
            tipText.setText(content);
        }


        if (icon_res != 0) {
            emptyIcon.setImageDrawable(getResources().getDrawable(icon_res));
        }
    }

    /**
     * 根据给定的 id 显示其相应的 child View
     */
    public void showOnlyChild(int child_id) {
        // Only direct children of the root frame are toggled: the match becomes VISIBLE and every
        // other child becomes GONE. For example, showContent leaves view_content visible and hides
        // view_progress and view_empty; an id with no matching child hides them all.
        FrameLayout frameLayout = progressContainer;
        int i = 0;
        while (i < frameLayout.getChildCount()) {
            View view = frameLayout.getChildAt(i);
            if (view.getId() == child_id) {
                frameLayout.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                frameLayout.getChildAt(i).setVisibility(View.GONE);
            }
            i++;
        }
    }

    /**
     * Called once, on the first visible hint, before initViews.
     */
    public abstract void injectComponent(AppComponent applicationComponent);

    /**
     * Called after injection on first visibility, and again from onActivityCreated on each
     * recreated view.
     */
    public abstract void initViews();

    /**
     * Called on every visible hint once the view has been initialised.
     */
    protected abstract void loadData();

    /**
     * The layout that showRefreshing inflates into the content slot.
     */
    public abstract int getLayoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is what ButterKnife returns when it bound nothing, so there is nothing to
        // release in that case.
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void showFilteredEmpty(String content, int icon_res) {
        // Shows the empty tip only when filter equals "all"; for any other value, including null,
        // the current state stays as it is.
        if ("all".equals(filter)) {
            showEmptyTip(content, icon_res);
        }
    }

    @Override
    public void showContentState() {
        showContent();
    }
}
