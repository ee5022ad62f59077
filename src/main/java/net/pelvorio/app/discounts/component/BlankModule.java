/*
 * Dagger module that keeps the view given to its constructor and exposes two bindings: that view,
 * and a BlankModel built around the injected TokenApi.
 */
package net.pelvorio.app.discounts.component;

import dagger.Module;
import dagger.Provides;

import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.discounts.mvp.contract.BlankContract;
import net.pelvorio.app.discounts.mvp.model.BlankModel;

@Module
public class BlankModule {
    private BlankContract.TopUpResultsView view;

    public BlankModule(BlankContract.TopUpResultsView view) {
        this.view = view;
    }

    @Provides
    BlankContract.TopUpResultsView getView() {
        return view;
    }

    /**
     * Creates a new BlankModel on each call; nothing here is scoped.
     */
    @Provides
    BlankContract.Model createModel(TokenApi api) {
        return new BlankModel(api);
    }
}
