package net.pelvorio.app.di.module;

import dagger.Module;
import dagger.Provides;
import net.pelvorio.app.api.IndexService;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.IndexContract;

/**
 * Holds the index view and builds IndexService around the shared ApiService.
 */
@Module
public class ShelfModule {

    private IndexContract.View shelfDao;

    public ShelfModule(IndexContract.View shelfDao) {
        this.shelfDao = shelfDao;
    }

    @Provides
    public IndexContract.View getShelfDao() {

        return shelfDao;
    }

    /**
     * Returns a new IndexService on each call.
     */
    @Provides
    public IndexContract.Api provideShelf(ApiService bookApi){
        return new IndexService(bookApi);
    }
}
