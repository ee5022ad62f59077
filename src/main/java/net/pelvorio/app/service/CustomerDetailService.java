/*
 * Declares batchOperate, which takes a state, the imeis and starlightPics strings, and two long
 * ids.
 */
package net.pelvorio.app.service;

/**
 * Follow-up record from the customer detail screen; fulfilled by presenter.ShoppingCartPresenter.
 */
public interface CustomerDetailService {
    void batchOperate(Integer state, String imeis, long custId, long productId, String starlightPics);
}
