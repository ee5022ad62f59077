/*
 * Declares the single inject method through which LoanContractSigningActivity is handed to a
 * component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.LoanContractSigningActivity;

/**
 * 功   能：贷款合同签订
 */
public interface LoanContractSigningInjector {
    void inject(LoanContractSigningActivity loanContractSigningActivity);
}
