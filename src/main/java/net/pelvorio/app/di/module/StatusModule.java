package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.StatusContract;

public class StatusModule {

    private StatusContract.View view;

    public StatusModule(StatusContract.View view) {
        this.view = view;
    }

    StatusContract.View getView() {
        return view;
    }

    /**
     * Takes the service-package ProductApi and returns a new api-package ProductApi, hence the
     * fully qualified name.
     */
    StatusContract.Model provideModel(ProductApi api) {
        return new net.pelvorio.app.api.ProductApi(api);
    }
}
