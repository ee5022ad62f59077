/*
 * Holds one MineContract.View, final and set once in the constructor, and exposes it through
 * getView.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.presenter.contract.MineContract;

/**
 * Holds the view of the older mine tab.
 */
public class MineFragmentModule {
    private final MineContract.View view;

    public MineFragmentModule(MineContract.View view) {
        this.view = view;
    }

    public MineContract.View getView() {
        return view;
    }
}
