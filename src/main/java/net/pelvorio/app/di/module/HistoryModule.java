package net.pelvorio.app.di.module;

import dagger.Module;
import dagger.Provides;
import net.pelvorio.app.api.HouseValuationService;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.HouseContract;

/**
 * Holds the house view and builds HouseValuationService around the ApiService.
 */
@Module
public class HistoryModule {

    private HouseContract.View historyDao;

    public HistoryModule(HouseContract.View historyDao) {
        this.historyDao = historyDao;
    }

    @Provides
    public HouseContract.View getHistoryDao() {

        return historyDao;
    }

    /**
     * Returns a new HouseValuationService on each call.
     */
    @Provides
    public HouseContract.Api provideHistory(ApiService bookApi){
        return new HouseValuationService(bookApi);
    }
}
