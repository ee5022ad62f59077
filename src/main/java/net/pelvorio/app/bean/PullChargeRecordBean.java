package net.pelvorio.app.bean;

/**
 * One charge record. Nothing reads its fields yet.
 */
public class PullChargeRecordBean {
}
