/*
 * Holds the model, the view and a Context taken from the view once at construction, for subclasses
 * to use in their requests and observers.
 */
package net.pelvorio.app.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import net.pelvorio.app.ui.BaseView;

public class BasePresenter<M, V extends BaseView> {
    protected M model;
    protected V view;
    protected Context context;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
        resolveContext();
    }

    /**
     * A Fragment view gives its host activity, which is null before the fragment is attached; any
     * other view must be an Activity, or the cast throws ClassCastException.
     */
    private void resolveContext() {
        if (view instanceof Fragment) {
            Fragment fragment = (Fragment) view;
            context = fragment.getActivity();
        } else {
            Activity activity = (Activity) view;
            context = activity;
        }
    }

}
