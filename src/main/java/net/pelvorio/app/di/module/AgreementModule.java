/*
 * Dagger module for the agreement screen. It hands out the view passed to its constructor and
 * builds the model from a CustomerApi that the graph supplies.
 */
package net.pelvorio.app.di.module;

import dagger.Module;
import dagger.Provides;
import net.pelvorio.app.api.ReserveService;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.AgreementContract;

/**
 * Binds AgreementContract.View and AgreementContract.Model. Its provider methods are
 * package-private, so only code in this package can call them directly.
 */
@Module
public class AgreementModule {

    /**
     * Returned unchanged by getView. A null here is caught by AgreementViewFactory's check, not by
     * the constructor.
     */
    private AgreementContract.View view;

    public AgreementModule(AgreementContract.View view) {
        this.view = view;
    }

    @Provides
    AgreementContract.View getView() {

        return view;
    }

    /**
     * Returns a new ReserveService around the given CustomerApi on each call.
     */
    @Provides
    AgreementContract.Model provideModel(CustomerApi customerApi){
        return new ReserveService(customerApi);
    }
}
