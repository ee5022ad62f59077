/*
 * Pairs two counts that are set together in the constructor and can be changed later by setters.
 * Nothing here keeps checkedNum within countNum or requires either to be non-negative.
 */
package net.pelvorio.app.bean;

public class CheckedNumBean {
    private int checkedNum;
    private int countNum;

    public CheckedNumBean(int checkedNum, int countNum) {
        this.checkedNum = checkedNum;
        this.countNum = countNum;
    }

    public int getCheckedNum() {
        return checkedNum;
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }
}
