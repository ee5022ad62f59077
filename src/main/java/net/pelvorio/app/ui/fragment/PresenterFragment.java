/*
 * Binds the layout at creation but defers dependency injection and loadData until the page is
 * first visible after its activity is created, then calls onVisible on each visible hint.
 * initPending blocks setUserVisibleHint until onActivityCreated, which replays the current hint
 * once. dataPending makes injection and loading happen once per instance.
 */
package net.pelvorio.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.ui.BaseView;

public abstract class PresenterFragment<T extends BasePresenter> extends Fragment implements BaseView {
    private Unbinder unbinder;
    /**
     * Package-private so PresenterBinder in this package can assign it.
     */
    T presenter;
    private View rootView;
    private BSApplication app;
    public boolean initPending = true;
    public boolean dataPending = true;

    protected abstract int getLayoutId();

    protected abstract void loadData();

    protected abstract void onVisible();

    public abstract void injectComponent(AppComponent appComponent);

    @Override
    public void showMessage(String msg, int code) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (initPending) {
            initPending = false;
            // A hint set before the activity existed was ignored by the early return, so it is
            // replayed here; a fragment already visible at this point loads right away.
            setUserVisibleHint(getUserVisibleHint());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (initPending) return;

        // inject and load only once, on the first time the page becomes visible
        if (isVisibleToUser && dataPending) {
            dataPending = false;
            app = (BSApplication) getActivity().getApplication();
            injectComponent(app.getAppComponent());
            loadData();
        }

        if (getUserVisibleHint()) onVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy rather than onDestroyView, so view fields stay bound
        // between those two callbacks.
        if (unbinder != Unbinder.EMPTY) unbinder.unbind();
    }
}
