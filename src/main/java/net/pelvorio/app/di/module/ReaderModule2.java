package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.CustomerPickContract;

/**
 * The parameter type is the service-package CustomerApi. The result is the api-package
 * CustomerApi, hence the fully qualified name.
 */
public class ReaderModule2 {

    private CustomerPickContract.View readerSource;

    public ReaderModule2(CustomerPickContract.View readerSource) {
        this.readerSource = readerSource;
    }

    public CustomerPickContract.View getReaderSource() {
        return readerSource;
    }

    public CustomerPickContract.Api createReader(CustomerApi api) {
        return new net.pelvorio.app.api.CustomerApi(api);
    }
}
