/*
 * Declares the single inject method through which ContractTransferActivity is handed to a
 * component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.ContractTransferActivity;

/**
 * 功   能：合同转件 Component
 */
public interface ContractTransferInjector {
    void inject(ContractTransferActivity activity);
}
