/*
 * Pairs one MineInfoContract.View with a model builder: MineInfoViewFactory reads the view, and
 * MineInfoModelFactory supplies the ApiService that provideModel wraps.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.UserInfoRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.MineInfoContract;

/**
 * Keeps the view given at construction and builds the model; each provideModel call returns a new
 * UserInfoRepository around the given api.
 */
public class MineInfoModule {
    private MineInfoContract.View view;

    public MineInfoModule(MineInfoContract.View view) {
        // Stored without a check; a null fails later, in MineInfoViewFactory.
        this.view = view;
    }

    public MineInfoContract.View getView() {
        return view;
    }

    public MineInfoContract.Model provideModel(ApiService api) {
        return new UserInfoRepository(api);
    }
}
