package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ProductLabelApi;
import net.pelvorio.app.api.service.ProductApi;
import net.pelvorio.app.contract.ConfirmOperationContract;

/**
 * Package-private accessors keep use inside this package. createVideo builds a new ProductLabelApi
 * around the given api on each call.
 */
public class VideoModule {

    private ConfirmOperationContract.View2 videoSource;

    public VideoModule(ConfirmOperationContract.View2 videoSource) {
        this.videoSource = videoSource;
    }

    ConfirmOperationContract.View2 getVideoSource() {
        return videoSource;
    }

    ConfirmOperationContract.Model createVideo(ProductApi api) {
        return new ProductLabelApi(api);
    }
}
