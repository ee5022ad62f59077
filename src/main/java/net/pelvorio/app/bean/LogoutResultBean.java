/*
 * Empty type with no fields or methods, so it carries no data.
 */
package net.pelvorio.app.bean;

public class LogoutResultBean {
}
