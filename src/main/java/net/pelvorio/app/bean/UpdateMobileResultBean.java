/*
 * Carries one success flag, which is false unless set.
 */
package net.pelvorio.app.bean;

public class UpdateMobileResultBean {

//	(字符串)boolean	是否修改成功
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }
}
