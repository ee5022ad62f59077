/*
 * Wraps a boxed Long contract id, so it stays null until setContractId is called.
 */
package net.pelvorio.app.bean.request;

public class ContractProcessRequestBean extends BaseRequestBean {

    private Long contractId;

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }
}
