/*
 * Declares the single inject entry point for a FindProductFragment.
 */
package net.pelvorio.app.loan.component;

import net.pelvorio.app.loan.mvp.ui.fragment.FindProductFragment;

/**
 * DESC: 发现产品
 */
public interface FindProductComponent {
    void inject(FindProductFragment findProductFragment);
}
