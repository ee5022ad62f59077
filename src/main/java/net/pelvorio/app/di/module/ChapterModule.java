package net.pelvorio.app.di.module;

import dagger.Module;
import dagger.Provides;
import net.pelvorio.app.api.AccountService;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.OpenAccountContract;

/**
 * Holds the account-opening view and builds AccountService around a CustomerApi.
 */
@Module
public class ChapterModule{

    private OpenAccountContract.View chapterDao;

    public ChapterModule(OpenAccountContract.View chapterDao) {
        this.chapterDao = chapterDao;
    }

    @Provides
    public OpenAccountContract.View getChapterDao() {
        return chapterDao;
    }

    /**
     * Returns a new AccountService on each call; nothing here caches it.
     */
    @Provides
    public OpenAccountContract.Api provideChapterReader(CustomerApi chapterApi){
        return new AccountService(chapterApi);
    }
}
