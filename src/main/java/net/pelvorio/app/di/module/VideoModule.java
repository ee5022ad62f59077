package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ProductLabelApi;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ConfirmOperationContract;

/**
 * Package-private accessors keep use inside this package. createVideo builds a new ProductLabelApi
 * around the given api on each call.
 */
public class VideoModule {

    private ConfirmOperationContract.View videoSource;

    public VideoModule(ConfirmOperationContract.View videoSource) {
        this.videoSource = videoSource;
    }

    ConfirmOperationContract.View getVideoSource() {
        return videoSource;
    }

    ConfirmOperationContract.Model createVideo(ProductApi api) {
        return new ProductLabelApi(api);
    }
}
