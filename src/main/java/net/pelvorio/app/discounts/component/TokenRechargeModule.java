/*
 * Dagger module that keeps the TopUpView handed to its constructor and binds it, together with a
 * TokenRechargeModel built around the injected TokenApi.
 */
package net.pelvorio.app.discounts.component;

import dagger.Module;
import dagger.Provides;

import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.discounts.mvp.contract.TokenRechargeContract;
import net.pelvorio.app.discounts.mvp.model.TokenRechargeModel;

@Module
public class TokenRechargeModule {
    private TokenRechargeContract.TopUpView view;

    public TokenRechargeModule(TokenRechargeContract.TopUpView view) {
        this.view = view;
    }

    @Provides
    TokenRechargeContract.TopUpView getView() {
        return view;
    }

    /**
     * Returns a new TokenRechargeModel on each call, because the binding has no scope.
     */
    @Provides
    TokenRechargeContract.Model createModel(TokenApi api) {
        return new TokenRechargeModel(api);
    }
}
