/*
 * Dagger module holding the ChargeRecordView given to its constructor; it binds that view and a
 * PullRecordModel built around the injected TokenApi.
 */
package net.pelvorio.app.discounts.component;

import dagger.Module;
import dagger.Provides;

import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.discounts.mvp.contract.PullRecordContract;
import net.pelvorio.app.discounts.mvp.model.PullRecordModel;

@Module
public class PullRecordModule {
    private PullRecordContract.ChargeRecordView view;

    public PullRecordModule(PullRecordContract.ChargeRecordView view) {
        this.view = view;
    }

    @Provides
    PullRecordContract.ChargeRecordView getView() {
        return view;
    }

    /**
     * Creates a new PullRecordModel whenever it is called, since nothing here is scoped.
     */
    @Provides
    PullRecordContract.Model createModel(TokenApi api) {
        return new PullRecordModel(api);
    }
}
