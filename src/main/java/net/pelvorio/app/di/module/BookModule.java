package net.pelvorio.app.di.module;

import dagger.Module;
import dagger.Provides;
import net.pelvorio.app.api.BankSignService;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BankSignContract;

/**
 * Holds one view handed in at construction and builds the bank-sign service on request.
 */
@Module
public class BookModule{

    private BankSignContract.View bookDao;

    public BookModule(BankSignContract.View bookDao) {
        this.bookDao = bookDao;
    }

    @Provides
    public BankSignContract.View getBookDao() {

        return bookDao;
    }

    /**
     * Each call wraps the given ApiService in a new BankSignService.
     */
    @Provides
    public BankSignContract.Api provideBookReader(ApiService bookApi){
        return new BankSignService(bookApi);
    }
}
