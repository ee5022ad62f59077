/*
 * Serializable type with no fields and only a no-argument constructor.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

public class BaseEmpty implements Serializable {

    public BaseEmpty() {
    }


}
