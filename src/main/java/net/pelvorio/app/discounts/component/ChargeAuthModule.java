/*
 * Dagger module holding the AddBankCardView passed to its constructor; it binds that view and a
 * ChargeAuthModel built around the injected TokenApi.
 */
package net.pelvorio.app.discounts.component;

import dagger.Module;
import dagger.Provides;

import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.discounts.mvp.contract.ChargeAuthContract;
import net.pelvorio.app.discounts.mvp.model.ChargeAuthModel;

@Module
public class ChargeAuthModule {
    private ChargeAuthContract.AddBankCardView view;

    public ChargeAuthModule(ChargeAuthContract.AddBankCardView view) {
        this.view = view;
    }

    @Provides
    ChargeAuthContract.AddBankCardView getView() {
        return view;
    }

    /**
     * Returns a new ChargeAuthModel on every call, since the binding is unscoped.
     */
    @Provides
    ChargeAuthContract.Model createModel(TokenApi api) {
        return new ChargeAuthModel(api);
    }
}
