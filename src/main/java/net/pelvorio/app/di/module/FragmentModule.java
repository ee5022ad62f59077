/*
 * Keeps a BuckleMvp.BuckleView given at construction and returns it from getView. The field is
 * final, so that view never changes.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.presenter.contract.BuckleMvp;

/**
 * Holds the view of the deduction tab.
 */
public class FragmentModule {
    private final BuckleMvp.BuckleView view;

    public FragmentModule(BuckleMvp.BuckleView view) {
        this.view = view;
    }

    public BuckleMvp.BuckleView getView() {
        return view;
    }
}
