package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ProductLabelApi;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ConfirmOperationContract;

/**
 * Package-private accessors keep use inside this package. provideModel builds a new ProductLabelApi
 * around the given api on each call.
 */
public class ConfirmOperationModule {

    private ConfirmOperationContract.View view;

    public ConfirmOperationModule(ConfirmOperationContract.View view) {
        this.view = view;
    }

    ConfirmOperationContract.View getView() {
        return view;
    }

    ConfirmOperationContract.Model provideModel(ProductApi api) {
        return new ProductLabelApi(api);
    }
}
