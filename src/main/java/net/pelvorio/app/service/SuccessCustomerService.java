/*
 * Declares updateCustomer; SuccessCustomerPresenter implements it by passing all three arguments
 * to its model.
 */
package net.pelvorio.app.service;

/**
 * Follow-up record for a successful customer; fulfilled by presenter.SuccessCustomerPresenter.
 */
public interface SuccessCustomerService {
    void updateCustomer(Integer cid, String customerFollowUpId, long flag);
}
