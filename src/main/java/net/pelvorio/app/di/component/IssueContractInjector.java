/*
 * Declares the one inject method through which LssueContractActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.LssueContractActivity;

public interface IssueContractInjector {
    void inject(LssueContractActivity activity);
}
