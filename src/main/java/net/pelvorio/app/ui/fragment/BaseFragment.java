/*
 * Gives tab fragments a fixed start-up order. The layout is inflated and bound in onCreateView;
 * onActivityCreated then fetches the app component, runs the three injection hooks, initView and
 * initData, and marks the view ready. lazyLoad fires whenever the fragment is both ready and
 * visible to the user, from whichever of those two events comes last.
 */
package net.pelvorio.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.ui.BaseView;
import net.pelvorio.app.util.EmptyViewFactory;

/**
 * Base of the older tab fragments: binds the layout, injects, then runs initView and initData once
 * the activity exists; lazyLoad runs each time the page is shown. The hooks are empty so each
 * subclass overrides the names it uses.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    public T presenter;
    private Unbinder unbinder;
    /**
     * True from the end of onActivityCreated until onDestroyView, so a visibility change outside
     * that window does not call lazyLoad.
     */
    private boolean viewReady;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the application to be a BSApplication; otherwise the cast throws.
        AppComponent appComponent = ((BSApplication) getActivity().getApplication()).getAppComponent();
        injectComponent(appComponent);
        initInjector(appComponent);
        setupComponent(appComponent);
        initView();
        initData();
        viewReady = true;
        // Covers a fragment made visible before its view existed; that earlier setUserVisibleHint
        // call was skipped because viewReady was false.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewReady) {
            lazyLoad();
        }
    }

    public void injectComponent(AppComponent appComponent) {
    }

    public void initInjector(AppComponent appComponent) {
    }

    public void setupComponent(AppComponent appComponent) {
    }

    protected void initView() {
    }

    /**
     * Runs once after initView; by default it loads the data.
     */
    protected void initData() {
        loadData();
    }

    protected void loadData() {
    }

    protected void lazyLoad() {
    }

    protected void onLoadError() {
    }

    /**
     * Replaces the page content with the empty view showing the tip and icon.
     */
    protected void showEmptyView(String tip, int iconRes) {
        // The fragment's root view must exist and be a ViewGroup, so this works only between
        // onCreateView and onDestroyView; the previous content is removed until the view is
        // recreated.
        ViewGroup root = (ViewGroup) getView();
        root.removeAllViews();
        root.addView(EmptyViewFactory.createEmptyView(getActivity(), iconRes, tip));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        // EMPTY is what ButterKnife returns when there are no bindings.
        if (unbinder != Unbinder.EMPTY) unbinder.unbind();
    }
}
