package net.pelvorio.app.bean.request;

/**
 * Shared body of chargeAuth and charge. Its builders are not part of the sources yet.
 */
public class ChargeRequestBean extends BaseRequestBean {
}
