package net.pelvorio.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment that calls initData each time it becomes visible while its view exists.
 */
public abstract class LazyFragment extends Fragment {
    private View rootView;
    private Unbinder unbinder;

    protected boolean isViewCreated;
    protected boolean isDataLoaded;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        isViewCreated = true;
        // Covers the case where the hint was already true before the view was made.
        dispatchVisibility();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    private void dispatchVisibility() {
        if (!isViewCreated) return;

        if (getUserVisibleHint()) {
            // Runs on every visible hint, not once; subclasses must tolerate repeated calls.
            initData();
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
        // Reset so a recreated view loads again.
        isDataLoaded = false;
        if (unbinder != Unbinder.EMPTY) unbinder.unbind();
    }
}
