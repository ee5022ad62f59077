/*
 * Wraps one boxed contract id, so the getter returns null while it is unset.
 */
package net.pelvorio.app.bean;

public class AddContractBean {
    private Long contractId;

    public Long getContractId() {
        return contractId;
    }
}
