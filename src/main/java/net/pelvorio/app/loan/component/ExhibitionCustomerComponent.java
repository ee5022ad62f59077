/*
 * Declares the single inject entry point for an ExhibitionCustomerActivity.
 */
package net.pelvorio.app.loan.component;

import net.pelvorio.app.loan.mvp.ui.activity.ExhibitionCustomerActivity;

/**
 * DESC: 展业客户管理模块
 */
public interface ExhibitionCustomerComponent{
    void inject(ExhibitionCustomerActivity activity);
}
