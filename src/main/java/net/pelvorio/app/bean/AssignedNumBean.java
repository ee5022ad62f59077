/*
 * Mutable holder for one long count, which is zero until it is set.
 */
package net.pelvorio.app.bean;

public class AssignedNumBean {
    private long assignedNum;

    public long getAssignedNum() {
        return assignedNum;
    }

    public void setAssignedNum(long assignedNum) {
        this.assignedNum = assignedNum;
    }
}
