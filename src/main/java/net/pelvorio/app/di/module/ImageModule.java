package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ProductErrorApi;
import net.pelvorio.app.api.service.ProductApi;
import net.pelvorio.app.contract.OperationContract;

/**
 * Package-private accessors keep use inside this package. createImage returns a new
 * ProductErrorApi around the given api per call.
 */
public class ImageModule {

    private OperationContract.View2 imageSource;

    public ImageModule(OperationContract.View2 imageSource) {
        this.imageSource = imageSource;
    }

    OperationContract.View2 getImageSource() {
        return imageSource;
    }

    OperationContract.Model createImage(ProductApi api) {
        return new ProductErrorApi(api);
    }
}
