/*
 * Pairs a type name with a list of entries, each holding an id and a name. Unlike most beans here,
 * the getters return null when a value is unset. ListProductorInfoBean is a non-static inner
 * class, so each instance is tied to an enclosing ProductorTypeBean and cannot be created without
 * one.
 */
package net.pelvorio.app.bean;

import java.util.List;

public class ProductorTypeBean {

    private String productorType;
    private List<ListProductorInfoBean> listProductorInfo;

    public String getProductorType() {
        return productorType;
    }

    public void setProductorType(String productorType) {
        this.productorType = productorType;
    }

    public List<ListProductorInfoBean> getListProductorInfo() {
        return listProductorInfo;
    }

    public void setListProductorInfo(List<ListProductorInfoBean> listProductorInfo) {
        this.listProductorInfo = listProductorInfo;
    }

    public class ListProductorInfoBean{
        private long id;
        private String productorName;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getProductorName() {
            return productorName;
        }

        public void setProductorName(String productorName) {
            this.productorName = productorName;
        }
    }
}
