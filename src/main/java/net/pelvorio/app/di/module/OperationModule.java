package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ProductErrorApi;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.OperationContract;

/**
 * Package-private accessors keep use inside this package. provideModel returns a new
 * ProductErrorApi around the given api per call.
 */
public class OperationModule {

    private OperationContract.View view;

    public OperationModule(OperationContract.View view) {
        this.view = view;
    }

    OperationContract.View getView() {
        return view;
    }

    OperationContract.Model provideModel(ProductApi api) {
        return new ProductErrorApi(api);
    }
}
