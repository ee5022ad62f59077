/*
 * Reports an error on a product through its long id, an int error type and free-text content, each
 * set through a setter and never read here.
 */
package net.pelvorio.app.bean.request;

/**
 * @title ProductErrorCorrectionRequestBean
 * @describe 产品纠错bean
 */
public class ProductErrorCorrectionRequestBean  extends BaseRequestBean {

    private long productId;

    private int errorType;

    private String  content;

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
