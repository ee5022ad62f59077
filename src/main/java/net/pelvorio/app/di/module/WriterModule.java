package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.api.CityRepository;
import net.pelvorio.app.contract.CityListContract;

/**
 * Holds the view it was built with and creates the CityListContract.Model from a ProductApi.
 */
public class WriterModule {
    private CityListContract.View writerSource;

    public WriterModule(CityListContract.View writerSource) {
        this.writerSource = writerSource;
    }

    public CityListContract.View getWriterSource() {
        return writerSource;
    }

    /**
     * Builds a new CityRepository on every call; nothing is cached here.
     */
    public CityListContract.Model createWriter(ProductApi api) {
        return new CityRepository(api);
    }
}
