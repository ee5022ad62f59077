package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ProductErrorApi;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.OperationContract;

/**
 * Package-private accessors keep use inside this package. createImage returns a new
 * ProductErrorApi around the given api per call.
 */
public class ImageModule {

    private OperationContract.View imageSource;

    public ImageModule(OperationContract.View imageSource) {
        this.imageSource = imageSource;
    }

    OperationContract.View getImageSource() {
        return imageSource;
    }

    OperationContract.Model createImage(ProductApi api) {
        return new ProductErrorApi(api);
    }
}
