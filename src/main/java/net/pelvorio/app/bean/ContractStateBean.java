/*
 * Exposes one boolean contract state, read-only, which is false when never set.
 */
package net.pelvorio.app.bean;

public class ContractStateBean {

    private boolean contractState;

    public boolean isContractState() {
        return contractState;
    }

}
