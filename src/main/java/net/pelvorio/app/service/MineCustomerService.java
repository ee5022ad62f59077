/*
 * Declares updateCustomerStatus, which takes a status, a remark, customer and assignee ids, and an
 * assignStatus string.
 */
package net.pelvorio.app.service;

/**
 * Follow-up record for one of the agent's customers; fulfilled by presenter.MineCustomerPresenter.
 */
public interface MineCustomerService {
    void updateCustomerStatus(Integer status, String remark, long customerId, long assignee, String assignStatus);
}
