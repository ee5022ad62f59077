package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.BuckleApiImpl;
import net.pelvorio.app.contract.ProductApplyContract;

/**
 * Holds the view it was built with and creates the ProductApplyContract.Api for it.
 */
public class ImageModule2 {
    private ProductApplyContract.View imageSource;

    public ImageModule2(ProductApplyContract.View imageSource) {
        this.imageSource = imageSource;
    }

    public ProductApplyContract.View getImageSource() {
        return imageSource;
    }

    /**
     * Returns ProductApplyContract.Api, not a Model, and builds a new BuckleApiImpl on every call.
     */
    public ProductApplyContract.Api createImage(ApiService api) {
        return new BuckleApiImpl(api);
    }
}
