/*
 * Inflates and binds the layout, injects dependencies when no presenter is set yet, then calls
 * lazyLoad whenever the fragment is visible while its view exists. onCreateView and
 * setUserVisibleHint both lead to dispatchVisibility, which does nothing until isViewCreated is
 * set. A visible hint that arrives before the view is built is therefore applied once onCreateView
 * finishes. onDestroyView resets both flags, so a recreated view starts over.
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

/**
 * Base fragment that calls lazyLoad each time it becomes visible while its view exists.
 */
public abstract class LazyFragment<T extends BasePresenter> extends Fragment implements BaseView {
    public T presenter;
    private View rootView;
    private Unbinder unbinder;

    protected boolean isViewCreated;
    protected boolean isDataLoaded;

    protected abstract int getLayoutId();

    protected abstract void lazyLoad();

    public abstract void injectComponent(AppComponent appComponent);

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Injection runs only while presenter is null, so a fragment whose view is recreated keeps
        // the presenter it already has.
        if (presenter == null) {
            injectComponent(((BSApplication) getActivity().getApplication()).getAppComponent());
        }
        initView();
        isViewCreated = true;
        dispatchVisibility();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    /**
     * lazyLoad runs on every visible dispatch, not just the first; isDataLoaded only keeps
     * onInvisible from running for a fragment that was never loaded.
     */
    private void dispatchVisibility() {
        if (!isViewCreated) return;

        if (getUserVisibleHint()) {
            lazyLoad();
            isDataLoaded = true;
        } else if (isDataLoaded) {
            onInvisible();
        }
    }

    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
        if (unbinder != Unbinder.EMPTY) unbinder.unbind();
    }
}
