package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.BankChannelRepository;
import net.pelvorio.app.contract.BankChannelContract;

/**
 * Holds the view it was built with and creates the BankChannelContract.Model for it.
 */
public class ReaderModule3 {
    private BankChannelContract.View readerSource;

    public ReaderModule3(BankChannelContract.View readerSource) {
        this.readerSource = readerSource;
    }

    public BankChannelContract.View getReaderSource() {
        return readerSource;
    }

    /**
     * Builds a new BankChannelRepository on every call; nothing is cached here.
     */
    public BankChannelContract.Model createReader(ApiService api) {
        return new BankChannelRepository(api);
    }
}
