/*
 * Exposes one int contract state, read-only, which is 0 when never set.
 */
package net.pelvorio.app.bean;

public class ContractProcessBean {

    private int contractState;

    public int getContractState() {
        return contractState;
    }

}
