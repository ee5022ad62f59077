/*
 * Carries one unread count, which reads as 0 when not set.
 */
package net.pelvorio.app.bean;

public class UnreadCustomerCountBean {
//	Integer	派单消息总数
    private int unReadCount;

    public int getUnReadCount() {
        return unReadCount;
    }
}
