package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * An area a product is offered in. No field is read yet; Serializable, as ProductInfoBean holds a
 * list of it.
 */
public class AreasListBean implements Serializable {
}
