/*
 * Stores one SigningContract.View in a final field and returns it from getView without checks.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.presenter.contract.SigningContract;

/**
 * Holds the view of the signing tab.
 */
public class SigningModule {
    private final SigningContract.View view;

    public SigningModule(SigningContract.View view) {
        this.view = view;
    }

    public SigningContract.View getView() {
        return view;
    }
}
